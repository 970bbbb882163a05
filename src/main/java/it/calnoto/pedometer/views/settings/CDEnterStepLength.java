/*
 * The dialog keeps both stored lengths in fields, together with a current unit.
 * updateStepLengthPickers shows the field for that unit in the length picker, using the unit's
 * range. Changing the unit only redraws from the fields, so a value picked before a switch is
 * dropped. Save reads the picker once and derives the other unit from it.
 */
package it.calnoto.pedometer.views.settings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.NumberPicker;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.databinding.DialogueEnterStepLengthBinding;

/**
 * Dialog of the Settings tab for the step length in cm or in, with the pickers of the onboarding
 * weight step: Save stores the unit and the length in both units; Cancel stores nothing.
 */
public class CDEnterStepLength extends Dialog {

    NumberPicker lengthPicker;
    NumberPicker unitPicker;
    int stepLength;
    int stepLengthInch;
    final double cmPerInch = 2.54;
    String unitStepLength = "cm";

    public CDEnterStepLength(Activity activity) {
        super(activity);
    }

    /**
     * Unit index 0 is cm and 1 is in. The ranges are the lengths the older settings accepted,
     * 9 to 209 cm, and the same in inches, 4 to 82.
     */
    void updateStepLengthPickers() {
        // Any unit other than in is treated as cm, both for the picker index and for the range.
        unitPicker.setValue(unitStepLength.equals("in") ? 1 : 0);
        if (unitStepLength.equals("in")) {
            lengthPicker.setMaxValue(82);
            lengthPicker.setMinValue(4);
            lengthPicker.setValue(stepLengthInch);
        } else {
            lengthPicker.setMaxValue(209);
            lengthPicker.setMinValue(9);
            lengthPicker.setValue(stepLength);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogueEnterStepLengthBinding binding = DialogueEnterStepLengthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SettingsRepository settingsRepository = new SettingsRepository(getContext().getApplicationContext());
        unitPicker = binding.numberPickerStepLengthUnit;
        unitPicker.setMinValue(0);
        unitPicker.setMaxValue(1);
        // The displayed values label indices 0 and 1 as cm and in; the picker's value stays the
        // index.
        unitPicker.setDisplayedValues(new String[]{getContext().getString(R.string.cm), getContext().getString(R.string.inch)});
        lengthPicker = binding.numberPickerYob;

        unitStepLength = settingsRepository.getUnitStepLength();
        stepLength = settingsRepository.getStepLength();
        stepLengthInch = settingsRepository.getStepLengthInch();
        // The fields must be loaded before this call, since it reads unitStepLength and both
        // lengths.
        updateStepLengthPickers();

        // Switching units shows the stored value of the new unit.
        unitPicker.setOnValueChangedListener((picker, oldValue, newValue) -> {
            // Index 1 is in and anything else is cm, matching the displayed labels.
            unitStepLength = (newValue == 1) ? "in" : "cm";
            updateStepLengthPickers();
        });

        binding.buttonSave.setOnClickListener(v -> {
            settingsRepository.setUnitStepLength(unitStepLength);
            // The other unit is converted and truncated, as the defaults are: 70 cm gives 27 in,
            // 50 in gives 127 cm (in double: the float 2.54f would make it 126).
            if (unitStepLength.equals("in")) {
                stepLengthInch = lengthPicker.getValue();
                // Example in inches: 30 in gives 76.2, stored as 76 cm; 82 in gives 208 cm.
                stepLength = (int) (stepLengthInch * cmPerInch);
            } else {
                stepLength = lengthPicker.getValue();
                // Example in cm: 175 cm gives 68.9, stored as 68 in.
                stepLengthInch = (int) (stepLength / cmPerInch);
            }
            settingsRepository.setStepLength(stepLength);
            settingsRepository.setStepLengthInch(stepLengthInch);
            // Both units are written on every save, so the dialog opens in either unit with a
            // matching value.
            dismiss();
        });
        binding.buttonCancel.setOnClickListener(v -> dismiss());
    }
}
