/*
 * Onboarding screen where the user enters body weight in kilograms or pounds, and both figures are
 * saved. A two-entry unit picker (0 for kg, 1 for lbs) drives weightUnit. updateWeightPickers then
 * resets the weight picker's range and value for that unit from the cached weight or weightLbs.
 * Save reads the picker in the chosen unit, derives the other unit with poundsPerKg, and stores
 * the unit and both values before opening the main screen. Cancel also opens the main screen.
 */
package it.calnoto.pedometer.views.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.widget.NumberPicker;

import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.MainActivity;
import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.SettingsRepository;

import javax.inject.Inject;

@AndroidEntryPoint(AppCompatActivity.class)
public class OnBoardingWeight extends Hilt_OnBoardingWeight {
    @Inject
    SettingsRepository settingsRepository;

    NumberPicker weightPicker;
    NumberPicker unitPicker;
    /**
     * Weight in kilograms, kept alongside weightLbs, which Save sets to the same weight in pounds.
     */
    int weight;
    int weightLbs;
    /**
     * Used in both directions, and the int casts truncate. For example, 70 kg gives (int) 154.32 =
     * 154 lbs, and 154 lbs gives back (int) 69.85 = 69 kg.
     */
    final float poundsPerKg = 2.20462f;
    String weightUnit = "kg";

    /**
     * Switching units shows the cached value for the new unit rather than converting what is on
     * the picker, so an unsaved edit is not carried over.
     */
    void updateWeightPickers() {
        // Switch unit picker value
        unitPicker.setValue(weightUnit.equals("kg") ? 0 : 1);
        // A unit other than kg or lbs matches neither case and leaves the weight picker untouched,
        // while the unit picker shows lbs.
        switch (weightUnit) {
            case "lbs":
                // The lbs range is 10 to 1000, against 5 to 500 for kg.
                weightPicker.setMaxValue(1000);
                weightPicker.setMinValue(10);
                weightPicker.setValue(weightLbs);
                break;
            case "kg":
                weightPicker.setMaxValue(500);
                weightPicker.setMinValue(5);
                weightPicker.setValue(weight);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.OverlayPrimaryColorPink);
        setContentView(R.layout.onboarding_weight);

        // This local repository, not the injected field, is the one read here and captured by the
        // Save handler.
        SettingsRepository settingsRepository = new SettingsRepository(getApplicationContext());
        unitPicker = findViewById(R.id.number_picker_weight_unit);
        unitPicker.setMinValue(0);
        unitPicker.setMaxValue(1);

        // Labels map index 0 to kg and 1 to lbs, the same mapping that updateWeightPickers and the
        // change listener use.
        unitPicker.setDisplayedValues(
                new String[]{getString(R.string.kg), getString(R.string.lbs)});

        weightPicker = findViewById(R.id.number_picker_yob);

        // All three values must be loaded before updateWeightPickers, which reads them.
        weightUnit = settingsRepository.getWeightUnit();
        weight = settingsRepository.getWeight();
        weightLbs = settingsRepository.getWeightLbs();

        updateWeightPickers();

        unitPicker.setOnValueChangedListener((picker, oldValue, newValue) -> {
            // User has changed weight unit
            weightUnit = (newValue == 1) ? "lbs" : "kg";
            updateWeightPickers();
        });

        MaterialButton buttonSave = (MaterialButton) findViewById(R.id.button_save);
        buttonSave.setOnClickListener(v -> {
            settingsRepository.setWeightUnit(weightUnit);
            // The picker value is taken in the selected unit and the other unit is derived. For
            // example, 200 lbs stores weight (int) (200 / 2.20462) = 90.
            if (weightUnit.equals("lbs")) {
                weightLbs = weightPicker.getValue();
                weight = (int) (weightLbs / poundsPerKg);
            } else {
                weight = weightPicker.getValue();
                weightLbs = (int) (weight * poundsPerKg);
            }
            // Both values are stored together, so the kg and lbs settings describe the same saved
            // weight.
            settingsRepository.setWeight(weight);
            settingsRepository.setWeightLbs(weightLbs);

            navigateNextPage();
        });

        MaterialButton buttonCancel = (MaterialButton) findViewById(R.id.button_cancel);
        buttonCancel.setOnClickListener(v -> navigateBack());
    }

    private void navigateNextPage() {
        startActivity(new Intent(OnBoardingWeight.this, MainActivity.class));
    }

    private void navigateBack() {
        startActivity(new Intent(OnBoardingWeight.this, MainActivity.class));
    }
}
