/*
 * Binds the dialogue_enter_wight layout to typed fields: two buttons, two NumberPickers, a title
 * and the root. inflate builds the tree and calls bind. bind checks the required children by ID in
 * a set order and constructs the binding only when none is missing, so each public field of a
 * result is non-null.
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

/**
 * Shares the IDs button_cancel, button_save, number_picker_yob and textViewTitle with
 * DialogueEnterStepLengthBinding and DialogueEnterYobBinding; only number_picker_weight_unit is
 * its own.
 */
public final class DialogueEnterWightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * The root view itself, cast in bind rather than looked up.
   */
  @NonNull
  public final ConstraintLayout cdEditExe;

  @NonNull
  public final NumberPicker numberPickerWeightUnit;

  @NonNull
  public final NumberPicker numberPickerYob;

  @NonNull
  public final MaterialTextView textViewTitle;

  private DialogueEnterWightBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueEnterWightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so parent is used only for layout parameters. attachToParent true
   * adds the root afterwards and then needs a non-null parent.
   */
  @NonNull
  public static DialogueEnterWightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogue_enter_wight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueEnterWightBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.button_cancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both buttons
      // were found.
      ConstraintLayout cdEditExe = (ConstraintLayout) rootView;

      id = R.id.number_picker_weight_unit;
      // The view under this ID must be a NumberPicker; another class throws ClassCastException at
      // this assignment.
      NumberPicker numberPickerWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerWeightUnit == null) {
        break missingId;
      }

      id = R.id.number_picker_yob;
      NumberPicker numberPickerYob = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerYob == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Normal exit from the labeled block; the throw below is reached only by a break.
      return new DialogueEnterWightBinding((ConstraintLayout) rootView, buttonCancel, buttonSave,
          cdEditExe, numberPickerWeightUnit, numberPickerYob, textViewTitle);
    }
    // id still holds the failed lookup; with only textViewTitle absent, the message names
    // textViewTitle even though every other child was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
