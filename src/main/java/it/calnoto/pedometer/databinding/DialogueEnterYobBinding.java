/*
 * Binds the dialogue_enter_yob layout, with two buttons, one NumberPicker and a title, to typed
 * fields. inflate creates the tree and passes the root to bind, which finds four children by ID in
 * order and calls the private constructor only if all exist.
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

public final class DialogueEnterYobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * Same object as the root, so getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout cdEditExe;

  /**
   * Looked up by ID number_picker_yob, the same ID DialogueEnterStepLengthBinding and
   * DialogueEnterWightBinding use.
   */
  @NonNull
  public final NumberPicker numberPickerYob;

  @NonNull
  public final MaterialTextView textViewTitle;

  private DialogueEnterYobBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSave,
      @NonNull ConstraintLayout cdEditExe, @NonNull NumberPicker numberPickerYob,
      @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.cdEditExe = cdEditExe;
    this.numberPickerYob = numberPickerYob;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueEnterYobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so parent provides only layout parameters. A true attachToParent
   * adds the root afterwards and needs parent non-null.
   */
  @NonNull
  public static DialogueEnterYobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialogue_enter_yob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueEnterYobBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.button_cancel;
      // A view with this ID that is not a MaterialButton throws ClassCastException here instead of
      // the missing-view error.
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise ClassCastException is thrown after
      // the two button lookups.
      ConstraintLayout cdEditExe = (ConstraintLayout) rootView;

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

      // Only reached with all four children found, so the constructor gets no null.
      return new DialogueEnterYobBinding((ConstraintLayout) rootView, buttonCancel, buttonSave,
          cdEditExe, numberPickerYob, textViewTitle);
    }
    // Only the first failure in order is reported; with both buttons missing, the message names
    // button_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
