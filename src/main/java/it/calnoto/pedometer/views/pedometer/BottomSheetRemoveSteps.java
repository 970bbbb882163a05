/*
 * Shows a bottom sheet for taking steps away from the stored history on a chosen day, either
 * across the whole day or from one hour. It starts in anytime mode with today's date. Picking a
 * day sets selectedDate, and confirming a time sets selectedHour and leaves anytime mode for good.
 * The confirm listener parses the typed count and calls decreaseStepAnytime with day and hour
 * merged into one timestamp, or decreaseStepHour with day and hour passed apart. It then tells the
 * step service, refreshes today's total in the activity's MainViewModel and closes the sheet.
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

@AndroidEntryPoint(BottomSheetDialogFragment.class)
public class BottomSheetRemoveSteps extends Hilt_BottomSheetRemoveSteps {

    @Inject
    SqlRepository sqlRepository;
    @Inject
    ServiceUtils serviceUtils;
    MainViewModel mainViewModel;
    @Inject
    TimeUtils timeUtils;

    Button timeButton;
    Button dateButton;

    /**
     * Starts at the current hour even in anytime mode, and that hour is still merged into the
     * timestamp passed to decreaseStepAnytime.
     */
    int selectedHour;
    /**
     * True until the time picker is confirmed once. Nothing sets it back, so reopening the picker
     * and cancelling keeps the hour mode.
     */
    boolean anytime = true;
    /**
     * Holds the current instant at first, then the local midnight of a picked day.
     */
    long selectedDate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_remove_steps, container, false);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        dateButton = v.findViewById(R.id.text_view_date);
        selectedDate = System.currentTimeMillis();
        dateButton.setText(timeUtils.getDateShortFormat(selectedDate));
        // Same view as dateButton, looked up again by its id.
        Button b = v.findViewById(R.id.text_view_date);
        b.setOnClickListener(v1 -> {
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
            builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());
            MaterialDatePicker<Long> picker = builder.build();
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
        // Always takes the first branch here, since anytime starts true; the label shows the
        // anytime text until an hour is picked.
        if (anytime)
            timeButton.setText(R.string.anytime);
        else
            timeButton.setText(TimeUtils.getHourFormatted(selectedHour));
        timeButton.setOnClickListener(v12 -> {
            // Opens at the current selectedHour with minute 0; the device setting chooses the 12
            // or 24 hour clock.
            MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder()
                    .setHour(selectedHour)
                    .setMinute(0)
                    .setTimeFormat(DateFormat.is24HourFormat(requireActivity()) ? TimeFormat.CLOCK_24H : TimeFormat.CLOCK_12H);

            MaterialTimePicker picker = builder.build();

            picker.addOnPositiveButtonClickListener(v13 -> {
                selectedHour = picker.getHour();
                timeButton.setText(TimeUtils.getHourFormatted(selectedHour));
                // Only a confirmed pick reaches this line; a cancelled picker leaves the mode
                // unchanged.
                anytime = false;
            });

            picker.show(getParentFragmentManager(), picker.getTag());
        });

        final TextInputEditText text = v.findViewById(R.id.textViewSteps);
        // Confirm button of this sheet; its click removes steps.
        MaterialButton add = v.findViewById(R.id.materialButtonAdd);
        add.setOnClickListener(v14 -> {
            // Blank, non-numeric or out-of-int-range input leaves 0, and the removal call still
            // runs with 0.
            int steps = 0;
            try {
                steps = Integer.parseInt(text.getText().toString());
            } catch (NumberFormatException ignored) {

            }
            // Example: with anytime still true, removing 200 passes the chosen date set to the
            // current hour to decreaseStepAnytime. After picking 14, decreaseStepHour gets the
            // date and 14 as separate arguments.
            if (anytime)
                sqlRepository.decreaseStepAnytime(steps, timeUtils.setHour(selectedDate, selectedHour));
            else
                sqlRepository.decreaseStepHour(steps, selectedDate, selectedHour);

            // Runs after the write, so the service and the refreshed total both include the
            // removal.
            serviceUtils.notifyStepEdited();
            mainViewModel.setStep(sqlRepository.getTodaySteps());
            this.dismiss();
        });
        MaterialButton cancel = v.findViewById(R.id.materialButtonCancel);
        if (cancel != null) {
            cancel.setOnClickListener(v15 -> {
                this.dismiss();
            });
        }
        return v;
    }
}
