/*
 * Plain dialog inflated with view binding, whose only action, the OK button, dismisses it.
 */
package it.calnoto.pedometer.dialogues;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import it.calnoto.pedometer.databinding.DiaolgueHelpBinding;

/**
 * Help dialog of the Settings tab; OK closes it.
 */
public class CDHelpClose extends Dialog {

    public CDHelpClose(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or Android throws because the
        // content is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DiaolgueHelpBinding binding = DiaolgueHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.buttonOk.setOnClickListener(v -> dismiss());
    }
}
