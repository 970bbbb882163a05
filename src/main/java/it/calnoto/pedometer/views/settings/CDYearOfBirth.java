/*
 * Builds the dialog's view from its binding and opens the year picker on the birth year read from
 * SettingsRepository. The value-change listener copies every scroll into birthYear, and that is
 * the only way the field changes before Save writes it back.
 */
package it.calnoto.pedometer.views.settings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.databinding.DialogueEnterYobBinding;

/**
 * Dialog of the Settings tab for the birth year, stored on Save; Cancel stores nothing.
 */
public class CDYearOfBirth extends Dialog {

    /**
     * Holds the year that Save will write. It starts as the stored year, so Save without a scroll
     * writes the same value back.
     */
    int birthYear;

    public CDYearOfBirth(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, as Android only accepts window features before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogueEnterYobBinding binding = DialogueEnterYobBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SettingsRepository settingsRepository = new SettingsRepository(getContext().getApplicationContext());
        // The same years as the onboarding step: 1900 to 2020.
        binding.numberPickerYob.setMaxValue(2020);
        binding.numberPickerYob.setMinValue(1900);
        birthYear = settingsRepository.getBirthYear();
        binding.numberPickerYob.setValue(birthYear);
        // Without this listener birthYear would keep the stored year, and Save would ignore the
        // picker.
        binding.numberPickerYob.setOnValueChangedListener((picker, oldValue, newValue) -> birthYear = newValue);

        binding.buttonSave.setOnClickListener(v -> {
            settingsRepository.setBirthYear(birthYear);
            dismiss();
        });
        binding.buttonCancel.setOnClickListener(v -> dismiss());
    }
}
