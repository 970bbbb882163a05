/*
 * Gives typed access to the views of the level-up dialog layout R.layout.diaolgue_levelup, whose
 * root must be a ConstraintLayout. inflate creates the tree and hands the layout root to bind.
 * bind resolves seven required children in a fixed order: two buttons, a badge image, a
 * KonfettiView and three text views. It then builds a binding through the private constructor, or
 * throws a NullPointerException naming the first missing id. The fields are final, so the binding
 * keeps pointing at the tree it was built from.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import it.calnoto.pedometer.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public final class DiaolgueLevelupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final MaterialButton buttonViewAll;

  /**
   * Holds the root itself cast to ConstraintLayout, so it is the same object getRoot returns and
   * not a separate child.
   */
  @NonNull
  public final ConstraintLayout cdEditExe;

  @NonNull
  public final AppCompatImageView imageViewBadge;

  /**
   * Typed as the konfetti library's KonfettiView, so the view under this id must be that class or
   * a subclass. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final MaterialTextView textViewLevel;

  @NonNull
  public final MaterialTextView textViewTitle;

  @NonNull
  public final MaterialTextView textviewDescription;

  private DiaolgueLevelupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOk, @NonNull MaterialButton buttonViewAll,
      @NonNull ConstraintLayout cdEditExe, @NonNull AppCompatImageView imageViewBadge,
      @NonNull KonfettiView konfettiView, @NonNull MaterialTextView textViewLevel,
      @NonNull MaterialTextView textViewTitle, @NonNull MaterialTextView textviewDescription) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.buttonViewAll = buttonViewAll;
    this.cdEditExe = cdEditExe;
    this.imageViewBadge = imageViewBadge;
    this.konfettiView = konfettiView;
    this.textViewLevel = textViewLevel;
    this.textViewTitle = textViewTitle;
    this.textviewDescription = textviewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaolgueLevelupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied and the root is returned
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaolgueLevelupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because attaching here would make inflate return the
    // parent and bind would receive the wrong view. The parent only shapes the layout params.
    View root = inflater.inflate(R.layout.diaolgue_levelup, parent, false);
    if (attachToParent) {
      // A null parent combined with a true attachToParent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaolgueLevelupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view is named in the exception.
    int id;
    missingId: {
      // R.id.button_ok and R.id.textViewTitle are also used by the help dialog binding. Lookups
      // are limited to the tree under rootView, so each layout resolves its own instances.
      id = R.id.button_ok;
      MaterialButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.button_view_all;
      MaterialButton buttonViewAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewAll == null) {
        break missingId;
      }

      // The cast runs only after both buttons are found. A missing button is therefore reported
      // before a wrong root type, which would otherwise throw a ClassCastException here.
      ConstraintLayout cdEditExe = (ConstraintLayout) rootView;

      id = R.id.imageViewBadge;
      AppCompatImageView imageViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBadge == null) {
        break missingId;
      }

      id = R.id.konfettiView;
      KonfettiView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.textViewLevel;
      MaterialTextView textViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLevel == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textviewDescription;
      MaterialTextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      return new DiaolgueLevelupBinding((ConstraintLayout) rootView, buttonOk, buttonViewAll,
          cdEditExe, imageViewBadge, konfettiView, textViewLevel, textViewTitle, textviewDescription);
    }
    // Only a break leads here. If both buttons and the badge are found but konfettiView is not, id
    // is R.id.konfettiView and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
