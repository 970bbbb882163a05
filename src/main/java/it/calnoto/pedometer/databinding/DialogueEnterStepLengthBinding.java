/*
 * Binds the dialogue_enter_step_length layout, with two buttons, two NumberPickers and a title, to
 * typed fields. The inflate overloads create the view tree and defer to bind. bind checks each
 * required child by ID in a fixed order and builds the binding only once all are present; the
 * first absent one ends in a NullPointerException naming its resource.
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

public final class DialogueEnterStepLengthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * Refers to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cdEditExe;

  @NonNull
  public final NumberPicker numberPickerStepLengthUnit;

  /**
   * Holds the child with ID number_picker_yob; DialogueEnterWightBinding and
   * DialogueEnterYobBinding look up the same ID.
   */
  @NonNull
  public final NumberPicker numberPickerYob;

  @NonNull
  public final MaterialTextView textViewTitle;

  private DialogueEnterStepLengthBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSave,
      @NonNull ConstraintLayout cdEditExe, @NonNull NumberPicker numberPickerStepLengthUnit,
      @NonNull NumberPicker numberPickerYob, @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.cdEditExe = cdEditExe;
    this.numberPickerStepLengthUnit = numberPickerStepLengthUnit;
    this.numberPickerYob = numberPickerYob;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueEnterStepLengthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only for layout parameters, since the inflater never attaches. A true
   * attachToParent adds the root by hand and then needs parent non-null.
   */
  @NonNull
  public static DialogueEnterStepLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogue_enter_step_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueEnterStepLengthBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // A view under this ID that is not a MaterialButton throws ClassCastException here, not the
      // missing-view error.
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

      // This cast needs a ConstraintLayout root; any other root class throws ClassCastException
      // once both buttons are found.
      ConstraintLayout cdEditExe = (ConstraintLayout) rootView;

      id = R.id.number_picker_step_length_unit;
      NumberPicker numberPickerStepLengthUnit = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerStepLengthUnit == null) {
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

      // Returning here skips the throw, which runs only after a break.
      return new DialogueEnterStepLengthBinding((ConstraintLayout) rootView, buttonCancel,
          buttonSave, cdEditExe, numberPickerStepLengthUnit, numberPickerYob, textViewTitle);
    }
    // id holds the last ID tried, so a dialog missing both pickers reports
    // number_picker_step_length_unit only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
