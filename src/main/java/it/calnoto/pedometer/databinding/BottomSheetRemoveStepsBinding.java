/*
 * Binds the bottom_sheet_remove_steps layout to typed fields for its buttons, label and input.
 * inflate builds the tree and hands the root to bind. bind casts the root, then looks up six
 * children by ID in order and builds the binding only when all exist, so no public field of a
 * returned binding is null.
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

/**
 * Instances come only from bind through the private constructor, and every field is final, so one
 * binding keeps the same views for as long as it is held.
 */
public final class BottomSheetRemoveStepsBinding implements ViewBinding {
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

  /**
   * Holds the view with ID text_view_date, which must be a MaterialButton; textViewTime likewise
   * holds text_view_time as a MaterialButton.
   */
  @NonNull
  public final MaterialButton textViewDate;

  /**
   * The only editable field in this binding; its view must be a TextInputEditText under ID
   * textViewSteps.
   */
  @NonNull
  public final TextInputEditText textViewSteps;

  @NonNull
  public final MaterialButton textViewTime;

  private BottomSheetRemoveStepsBinding(@NonNull ConstraintLayout rootView,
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
  public static BottomSheetRemoveStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached, so parent only supplies layout parameters. attachToParent
   * true adds it afterwards and then requires a non-null parent.
   */
  @NonNull
  public static BottomSheetRemoveStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_remove_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRemoveStepsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported.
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

      id = R.id.text_view_date;
      MaterialButton textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewSteps;
      // A child under this ID of another class throws ClassCastException at this assignment
      // instead of the missing-view error.
      TextInputEditText textViewSteps = ViewBindings.findChildViewById(rootView, id);
      if (textViewSteps == null) {
        break missingId;
      }

      id = R.id.text_view_time;
      MaterialButton textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      return new BottomSheetRemoveStepsBinding((ConstraintLayout) rootView, linearLayout2,
          materialButtonAdd, materialButtonCancel, textView11, textViewDate, textViewSteps,
          textViewTime);
    }
    // Reached only through a break, with id still set to the lookup that failed; for example, if
    // textView11 and text_view_time are both absent, only textView11 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
