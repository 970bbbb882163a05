/*
 * Onboarding screen where the user picks a birth year on a number picker, starting from the year
 * stored in settings. The picker's change listener keeps birthYear current. Save writes it through
 * a SettingsRepository and then opens the weight screen. Cancel also opens the weight screen.
 */
package it.calnoto.pedometer.views.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.SettingsRepository;

import javax.inject.Inject;

@AndroidEntryPoint(AppCompatActivity.class)
public class OnBoardingDob extends Hilt_OnBoardingDob {
    @Inject
    SettingsRepository settingsRepository;

    int birthYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(it.calnoto.pedometer.R.style.OverlayPrimaryColorPink);
        setContentView(R.layout.onboarding_dob);

        // This locally built repository, not the injected field, is the one the Save handler
        // captures and writes to.
        SettingsRepository settingsRepository = new SettingsRepository(getApplicationContext());
        NumberPicker numberPickerDob = findViewById(R.id.number_picker_yob);

        // Limits the selectable years to 1900 through 2020.
        numberPickerDob.setMaxValue(2020);
        numberPickerDob.setMinValue(1900);

        // birthYear starts from the stored value, so pressing Save without touching the picker
        // writes that value back.
        birthYear = settingsRepository.getBirthYear();
        numberPickerDob.setValue(birthYear);
        numberPickerDob.setOnValueChangedListener((picker, oldValue, newValue) -> {
            // User has changed year of birth
            birthYear = picker.getValue();
        });

        AppCompatButton buttonSave = (AppCompatButton) findViewById(R.id.button_save);
        buttonSave.setOnClickListener(v -> {
            // Persists the chosen year before leaving for the weight screen.
            settingsRepository.setBirthYear(birthYear);
            navigateNextPage();
        });

        MaterialButton buttonCancel = (MaterialButton) findViewById(R.id.button_cancel);
        buttonCancel.setOnClickListener(v -> navigateBack());
    }

    private void navigateNextPage() {
        startActivity(new Intent(OnBoardingDob.this, OnBoardingWeight.class));
    }

    private void navigateBack() {
        startActivity(new Intent(OnBoardingDob.this, OnBoardingWeight.class));
    }
}
