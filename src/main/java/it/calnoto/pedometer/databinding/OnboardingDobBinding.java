/*
 * Binds the onboarding_dob layout, a ConstraintLayout holding cancel and save buttons, the
 * number_picker_yob NumberPicker and a title. bind looks up the four children by id in order and
 * throws a NullPointerException with the first missing id's name. It reuses the root itself as
 * cdEditExe.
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

public final class OnboardingDobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * Same object as the root; this field exposes it under the cdEditExe name.
   */
  @NonNull
  public final ConstraintLayout cdEditExe;

  @NonNull
  public final NumberPicker numberPickerYob;

  @NonNull
  public final MaterialTextView textViewTitle;

  private OnboardingDobBinding(@NonNull ConstraintLayout rootView,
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
  public static OnboardingDobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingDobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but without attaching, so bind receives this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.onboarding_dob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingDobBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it at the id that failed.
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

      // No lookup here: ViewBindings.findChildViewById searches only the root's descendants, so a
      // view that is the root itself is taken by casting. This step cannot fail with a missing id.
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

      return new OnboardingDobBinding((ConstraintLayout) rootView, buttonCancel, buttonSave,
          cdEditExe, numberPickerYob, textViewTitle);
    }
    // Example: if number_picker_yob is missing, id still holds R.id.number_picker_yob and the
    // message ends in "id/number_picker_yob".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
