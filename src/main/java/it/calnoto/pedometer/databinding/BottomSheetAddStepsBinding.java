/*
 * Binds the bottom_sheet_add_steps layout, whose ConstraintLayout root holds six required child
 * views found by id. inflate inflates the resource and delegates to bind. bind searches the six
 * ids in a fixed order and either returns a binding with every field set or throws naming the
 * first id it could not find.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import it.calnoto.pedometer.R;

public final class BottomSheetAddStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final MaterialButton materialButtonAdd;

  @NonNull
  public final MaterialButton materialButtonCancel;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final MaterialButton textViewDate;

  @NonNull
  public final TextInputEditText textViewSteps;

  @NonNull
  public final MaterialButton textViewTime;

  private BottomSheetAddStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout2, @NonNull MaterialButton materialButtonAdd,
      @NonNull MaterialButton materialButtonCancel, @NonNull TextView textView11,
      @NonNull MaterialButton textViewDate, @NonNull TextInputEditText textViewSteps,
      @NonNull MaterialButton textViewTime) {
    this.rootView = rootView;
    this.linearLayout2 = linearLayout2;
    this.materialButtonAdd = materialButtonAdd;
    this.materialButtonCancel = materialButtonCancel;
    this.textView11 = textView11;
    this.textViewDate = textViewDate;
    this.textViewSteps = textViewSteps;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_add_steps, parent, false);
    // parent must be non-null when attachToParent is true. Inflating with false and adding by hand
    // keeps root as the sheet's own layout rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddStepsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // linearLayout2 is the root itself, obtained by cast instead of lookup, so it is never null
      // and is the same object getRoot returns. A root that is not a ConstraintLayout fails here
      // with ClassCastException before any id is checked.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.materialButtonAdd;
      MaterialButton materialButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonAdd == null) {
        break missingId;
      }

      id = R.id.materialButtonCancel;
      MaterialButton materialButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonCancel == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // This id and text_view_time are written with underscores while their fields are camel case.
      // The resource names, not the field names, must match the ids in the layout.
      id = R.id.text_view_date;
      MaterialButton textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewSteps;
      TextInputEditText textViewSteps = ViewBindings.findChildViewById(rootView, id);
      if (textViewSteps == null) {
        break missingId;
      }

      id = R.id.text_view_time;
      MaterialButton textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      return new BottomSheetAddStepsBinding((ConstraintLayout) rootView, linearLayout2,
          materialButtonAdd, materialButtonCancel, textView11, textViewDate, textViewSteps,
          textViewTime);
    }
    // The id left by the failed lookup is converted to its resource name. If text_view_date is
    // absent, the message names it even when later ids such as text_view_time are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
