/*
 * Binds the bottom_sheet_goal layout to typed fields. An inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required child by ID in a fixed order and calls the
 * private constructor only when all are found, so every field of a returned binding is non-null.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calnoto.pedometer.R;

public final class BottomSheetGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonDecrease;

  @NonNull
  public final AppCompatImageButton buttonIncrease;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewGoal;

  private BottomSheetGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonDecrease, @NonNull AppCompatImageButton buttonIncrease,
      @NonNull ConstraintLayout linearLayout2, @NonNull TextView textView2,
      @NonNull TextView textViewGoal) {
    this.rootView = rootView;
    this.buttonDecrease = buttonDecrease;
    this.buttonIncrease = buttonIncrease;
    this.linearLayout2 = linearLayout2;
    this.textView2 = textView2;
    this.textViewGoal = textViewGoal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so parent only lends layout parameters. With
   * attachToParent true the root is added afterwards, and parent must then be non-null.
   */
  @NonNull
  public static BottomSheetGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGoalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.buttonDecrease;
      // A child found under this ID but of another class throws ClassCastException here, not the
      // missing-view error.
      AppCompatImageButton buttonDecrease = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecrease == null) {
        break missingId;
      }

      id = R.id.buttonIncrease;
      AppCompatImageButton buttonIncrease = ViewBindings.findChildViewById(rootView, id);
      if (buttonIncrease == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textViewGoal;
      TextView textViewGoal = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoal == null) {
        break missingId;
      }

      // Returning inside the labeled block means the throw below runs only after a break.
      return new BottomSheetGoalBinding((ConstraintLayout) rootView, buttonDecrease, buttonIncrease,
          linearLayout2, textView2, textViewGoal);
    }
    // Only the first missing ID in lookup order is named; if both buttons are absent, the message
    // cites buttonDecrease alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
