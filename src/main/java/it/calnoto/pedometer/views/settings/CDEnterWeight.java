/*
 * Same flow as the step-length dialog. Both stored weights and the unit are loaded into fields,
 * and updateWeightPickers shows the current unit's value and range. A unit switch redraws from the
 * fields without converting what was picked. Save reads the picker once, converts into the other
 * unit with truncation and writes the unit and both weights.
 */
package it.calnoto.pedometer.views.settings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.NumberPicker;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.databinding.DialogueEnterWightBinding;

/**
 * Dialog of the Settings tab for the body weight in kg or lbs, as the onboarding weight step:
 * Save stores the unit and the weight in both units; Cancel stores nothing.
 */
public class CDEnterWeight extends Dialog {

    NumberPicker weightPicker;
    NumberPicker unitPicker;
    int weight;
    int weightLbs;
    /**
     * The factor is a float, so products are computed in float before truncation: for example, 80
     * kg gives 176.37 and is stored as 176 lbs.
     */
    final float poundsPerKg = 2.20462f;
    String weightUnit = "kg";

    public CDEnterWeight(Activity activity) {
        super(activity);
    }

    /**
     * Unit index 0 is kg (5 to 500) and 1 is lbs (10 to 1000).
     */
    void updateWeightPickers() {
        // Only kg maps to index 0; any other value selects index 1.
        unitPicker.setValue(weightUnit.equals("kg") ? 0 : 1);
        // Only lbs takes the pound range; any other unit gets the kg range.
        if (weightUnit.equals("lbs")) {
            weightPicker.setMaxValue(1000);
            weightPicker.setMinValue(10);
            weightPicker.setValue(weightLbs);
        } else {
            weightPicker.setMaxValue(500);
            weightPicker.setMinValue(5);
            weightPicker.setValue(weight);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogueEnterWightBinding binding = DialogueEnterWightBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SettingsRepository settingsRepository = new SettingsRepository(getContext().getApplicationContext());
        unitPicker = binding.numberPickerWeightUnit;
        unitPicker.setMinValue(0);
        unitPicker.setMaxValue(1);
        // Index 0 shows the kg label and 1 the lbs label; the picker's value stays the index.
        unitPicker.setDisplayedValues(new String[]{getContext().getString(R.string.kg), getContext().getString(R.string.lbs)});
        weightPicker = binding.numberPickerYob;

        weightUnit = settingsRepository.getWeightUnit();
        weight = settingsRepository.getWeight();
        weightLbs = settingsRepository.getWeightLbs();
        updateWeightPickers();

        // Switching units shows the stored value of the new unit.
        unitPicker.setOnValueChangedListener((picker, oldValue, newValue) -> {
            // Index 1 is lbs and anything else is kg, matching the labels.
            weightUnit = (newValue == 1) ? "lbs" : "kg";
            updateWeightPickers();
        });

        binding.buttonSave.setOnClickListener(v -> {
            settingsRepository.setWeightUnit(weightUnit);
            // The other unit is converted and truncated: 70 kg gives 154 lbs, 150 lbs gives 68 kg.
            if (weightUnit.equals("lbs")) {
                weightLbs = weightPicker.getValue();
                // Example: 200 lbs divided by 2.20462 is 90.72, stored as 90 kg.
                weight = (int) (weightLbs / poundsPerKg);
            } else {
                weight = weightPicker.getValue();
                weightLbs = (int) (weight * poundsPerKg);
            }
            settingsRepository.setWeight(weight);
            // Both weights are written on every save, keeping them matched for whichever unit the
            // dialog opens in next.
            settingsRepository.setWeightLbs(weightLbs);
            dismiss();
        });
        binding.buttonCancel.setOnClickListener(v -> dismiss());
    }
}
