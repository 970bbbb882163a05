/*
 * Holds typed references to the views of the onboarding_weight layout, so callers reach them
 * without looking them up by id. Both inflate overloads create the layout and pass its root to
 * bind, which finds each required child once and builds the instance through the private
 * constructor. bind can also be called on a root that was inflated elsewhere. Once built, every
 * field is final and non-null, and no further lookup happens.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import it.calnoto.pedometer.R;

public final class OnboardingWeightBinding implements ViewBinding {
    /**
     * This is the root of the layout, and bind stores the same object in cdEditExe.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonCancel;

    @NonNull
    public final MaterialButton buttonSave;

    @NonNull
    public final ConstraintLayout cdEditExe;

    @NonNull
    public final NumberPicker numberPickerWeightUnit;

    @NonNull
    public final NumberPicker numberPickerYob;

    @NonNull
    public final MaterialTextView textViewTitle;

    @NonNull
    public static OnboardingWeightBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingWeightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here, so the parent only shapes layout params. Attaching is done
        // below, which makes bind receive the inflated root rather than the parent. If
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.onboarding_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
     */
    private OnboardingWeightBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSave,
            @NonNull ConstraintLayout cdEditExe, @NonNull NumberPicker numberPickerWeightUnit,
            @NonNull NumberPicker numberPickerYob, @NonNull MaterialTextView textViewTitle) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.cdEditExe = cdEditExe;
        this.numberPickerWeightUnit = numberPickerWeightUnit;
        this.numberPickerYob = numberPickerYob;
        this.textViewTitle = textViewTitle;
    }

    @NonNull
    public static OnboardingWeightBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id is missing.
        int id;
        // The lookups run in this fixed order, so when several views are absent the message names
        // the first one tried.
        missingId: {
            id = R.id.button_cancel;
            // findChildViewById searches below the root and returns null for an unknown id. Its
            // result is cast at this assignment, so a view of another class under this id throws
            // ClassCastException.
            MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, R.id.button_cancel);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_save;
            MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, R.id.button_save);
            if (buttonSave == null) {
                break missingId;
            }

            // The root itself becomes cdEditExe, so this step has no lookup and cannot break out.
            // A root that is not a ConstraintLayout fails this cast.
            ConstraintLayout cdEditExe = (ConstraintLayout) rootView;

            id = R.id.number_picker_weight_unit;
            NumberPicker numberPickerWeightUnit = ViewBindings.findChildViewById(rootView, R.id.number_picker_weight_unit);
            if (numberPickerWeightUnit == null) {
                break missingId;
            }

            id = R.id.number_picker_yob;
            NumberPicker numberPickerYob = ViewBindings.findChildViewById(rootView, R.id.number_picker_yob);
            if (numberPickerYob == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, R.id.textViewTitle);
            if (textViewTitle == null) {
                break missingId;
            }

            // This line is reached only when all five lookups found a view.
            return new OnboardingWeightBinding((ConstraintLayout) rootView, buttonCancel,
                    buttonSave, cdEditExe, numberPickerWeightUnit, numberPickerYob,
                    textViewTitle);
        }
        // Here id still holds the value set before the failed lookup. getResourceName turns it
        // into a name of the form package:id/button_save.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
