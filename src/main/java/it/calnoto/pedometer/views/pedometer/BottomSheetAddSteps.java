/*
 * Shows a bottom sheet where the user picks a day and an hour, types a step count and adds those
 * steps to the stored history. The date and hour start at the current moment. The two pickers
 * overwrite selectedDate and selectedHour, and the Add listener reads both only when clicked, so
 * the last picked values win. On Add the count goes to SqlRepository.increaseStep at the chosen
 * day and hour, the step service is notified, the activity's MainViewModel gets today's total
 * again, and the sheet closes.
 */
package it.calnoto.pedometer.views.pedometer;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.SqlRepository;
import it.calnoto.pedometer.tools.ServiceUtils;
import it.calnoto.pedometer.tools.TimeUtils;

import java.util.TimeZone;

/**
 * Hilt fills the three injected fields through the Hilt_BottomSheetAddSteps base class while the
 * fragment attaches, before the view is built, so onCreateView can use timeUtils at once.
 */
@AndroidEntryPoint(BottomSheetDialogFragment.class)
public class BottomSheetAddSteps extends Hilt_BottomSheetAddSteps {

    @Inject
    SqlRepository sqlRepository;
    @Inject
    ServiceUtils serviceUtils;
    @Inject
    TimeUtils timeUtils;

    Button timeButton;
    Button dateButton;

    /**
     * Hour of day chosen for the entry. Minutes are never kept, because the picker opens at minute
     * 0 and only getHour is read.
     */
    int selectedHour;
    /**
     * Epoch milliseconds of the chosen day. It holds the current instant at first, then the local
     * midnight of a picked day; setHour combines it with selectedHour at Add time.
     */
    long selectedDate;
    MainViewModel mainViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_add_steps, container, false);
        // Scoped to the activity, so the screen showing today's total shares this view model
        // instance.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        dateButton = v.findViewById(R.id.text_view_date);
        selectedDate = System.currentTimeMillis();
        dateButton.setText(timeUtils.getDateShortFormat(selectedDate));
        // Same view as dateButton, found again by the same id.
        Button b = v.findViewById(R.id.text_view_date);
        b.setOnClickListener(v1 -> {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            // The picker always opens on today, not on a day picked earlier.
            builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());
            MaterialDatePicker<Long> picker = builder.build();
            // Example in a UTC+2 zone: a pick of 00:00 UTC minus two hours gives 22:00 UTC of the
            // day before, which is 00:00 local on the picked day.
            picker.addOnPositiveButtonClickListener((MaterialPickerOnPositiveButtonClickListener<Long>) selection -> {
                // On click on positive button in the picker, take the action. The picker gives the
                // day's UTC midnight; the day's local midnight is the zone's offset away from it.
                selectedDate = selection - TimeZone.getDefault().getOffset(selection);
                b.setText(timeUtils.getDateShortFormat(selectedDate));
            });
            picker.show(getParentFragmentManager(), picker.getTag());
        });

        timeButton = v.findViewById(R.id.text_view_time);
        selectedHour = timeUtils.getHourNow();
        timeButton.setText(TimeUtils.getHourFormatted(selectedHour));
        timeButton.setOnClickListener(v12 -> {
            // Opens on the current selectedHour at minute 0 and follows the device's 12 or 24 hour
            // setting.
            MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder()
                    .setHour(selectedHour)
                    .setMinute(0)
                    .setTimeFormat(DateFormat.is24HourFormat(requireActivity()) ? TimeFormat.CLOCK_24H : TimeFormat.CLOCK_12H);

            MaterialTimePicker picker = builder.build();

            picker.addOnPositiveButtonClickListener(v13 -> {
                selectedHour = picker.getHour();
                timeButton.setText(TimeUtils.getHourFormatted(selectedHour));
            });
            picker.show(getParentFragmentManager(), picker.getTag());

        });

        final TextInputEditText text = v.findViewById(R.id.textViewSteps);
        MaterialButton add = v.findViewById(R.id.materialButtonAdd);
        add.setOnClickListener(v14 -> {
            // Blank, non-numeric or out-of-int-range text such as "abc" or "9999999999" throws
            // NumberFormatException, so steps stays 0 and that 0 is still written.
            int steps = 0;
            try {
                steps = Integer.parseInt(text.getText().toString());
            } catch (NumberFormatException ignored) {

            }
            // The entry is written first, then the service is told and today's total is read
            // again, so the view model includes this entry.
            sqlRepository.increaseStep(steps, timeUtils.setHour(selectedDate, selectedHour));
            serviceUtils.notifyStepEdited();
            mainViewModel.setStep(sqlRepository.getTodaySteps());
            this.dismiss();
        });
        MaterialButton cancel = v.findViewById(R.id.materialButtonCancel);
        // The cancel button is looked up with a null check, so a layout without it still works.
        if (cancel != null) {
            cancel.setOnClickListener(v15 -> {
                this.dismiss();
            });
        }
        return v;
    }
}
