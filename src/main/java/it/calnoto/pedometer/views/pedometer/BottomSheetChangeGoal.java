/*
 * Shows the current daily step goal in a bottom sheet, with buttons that raise or lower it by 500.
 * Each click reads the goal from the activity's MainViewModel and computes the new value. It then
 * shows the value with the locale's digit grouping, saves it through SettingsRepository and pushes
 * it to the view model. The next click starts from that value as long as getGoal returns what
 * setGoal stored.
 */
package it.calnoto.pedometer.views.pedometer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;

import java.text.NumberFormat;

@AndroidEntryPoint(BottomSheetDialogFragment.class)
public class BottomSheetChangeGoal extends Hilt_BottomSheetChangeGoal {

    @Inject
    SqlRepository sqlRepository;
    @Inject
    SettingsRepository settingsRepository;

    TextView goalText;
    ImageButton increaseButton;
    ImageButton decreaseButton;

    MainViewModel mainViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Activity-scoped, so the goal set here is the one the main screen reads.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        View v = inflater.inflate(R.layout.bottom_sheet_goal, container, false);
        goalText = v.findViewById(R.id.textViewGoal);
        increaseButton = v.findViewById(R.id.buttonIncrease);
        decreaseButton = v.findViewById(R.id.buttonDecrease);
        // Needs a goal value already present in the view model. The locale's integer format groups
        // digits, e.g. 10000 shows as 10,000 in an English locale.
        goalText.setText(String.format("%s", NumberFormat.getIntegerInstance().format(mainViewModel.getGoal().getValue())));

        goalText.setText(String.format("%s", NumberFormat.getIntegerInstance().format(mainViewModel.getGoal().getValue())));
        increaseButton.setOnClickListener(v1 -> {
            // No upper limit: 10000 becomes 10500, and repeated clicks keep adding 500.
            int newGoal = mainViewModel.getGoal().getValue() + 500;
            goalText.setText(String.format("%s", NumberFormat.getIntegerInstance().format(newGoal)));
            // The value is saved before the view model update, so the stored setting and the view
            // model agree after each click.
            settingsRepository.setGoal(newGoal);
            mainViewModel.setGoal(newGoal);
        });
        decreaseButton.setOnClickListener(v12 -> {
            int newGoal = mainViewModel.getGoal().getValue() - 500;
            // Undoes a decrease that would reach zero or below. For example, 300 becomes -200,
            // which returns to 300, so goals up to 500 cannot be lowered.
            if (newGoal <= 0) newGoal += 500;
            goalText.setText(String.valueOf(newGoal));
            goalText.setText(String.format("%s", NumberFormat.getIntegerInstance().format(newGoal)));
            settingsRepository.setGoal(newGoal);
            mainViewModel.setGoal(newGoal);
        });
        return v;
    }
}
