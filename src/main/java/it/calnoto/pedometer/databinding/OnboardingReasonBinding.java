/*
 * Binds the onboarding_reason layout, a ConstraintLayout root with cancel and save buttons, three
 * MaterialCardViews and a title. bind checks the six child ids in a fixed order and throws a
 * NullPointerException naming the first one missing. The root itself is exposed as cdEditExe, and
 * only a fully resolved set of views reaches the private constructor.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import it.calnoto.pedometer.R;

public final class OnboardingReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final MaterialCardView cardHealth;

  @NonNull
  public final MaterialCardView cardLoseWeight;

  @NonNull
  public final MaterialCardView cardOther;

  /**
   * Refers to the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout cdEditExe;

  @NonNull
  public final MaterialTextView textViewTitle;

  private OnboardingReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSave,
      @NonNull MaterialCardView cardHealth, @NonNull MaterialCardView cardLoseWeight,
      @NonNull MaterialCardView cardOther, @NonNull ConstraintLayout cdEditExe,
      @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.cardHealth = cardHealth;
    this.cardLoseWeight = cardLoseWeight;
    this.cardOther = cardOther;
    this.cdEditExe = cdEditExe;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout parameters; the caller attaches getRoot()
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, which keeps the returned view
    // equal to this layout's root.
    View root = inflater.inflate(R.layout.onboarding_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingReasonBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id left at the id being searched, skipping the constructor.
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

      // The three card lookups follow the buttons, so a layout missing both a button and a card
      // reports the button.
      id = R.id.card_health;
      MaterialCardView cardHealth = ViewBindings.findChildViewById(rootView, id);
      if (cardHealth == null) {
        break missingId;
      }

      id = R.id.card_lose_weight;
      MaterialCardView cardLoseWeight = ViewBindings.findChildViewById(rootView, id);
      if (cardLoseWeight == null) {
        break missingId;
      }

      id = R.id.card_other;
      MaterialCardView cardOther = ViewBindings.findChildViewById(rootView, id);
      if (cardOther == null) {
        break missingId;
      }

      // The root is cast rather than searched because findChildViewById looks only below the root.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout cdEditExe = (ConstraintLayout) rootView;

      id = R.id.textViewTitle;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new OnboardingReasonBinding((ConstraintLayout) rootView, buttonCancel, buttonSave,
          cardHealth, cardLoseWeight, cardOther, cdEditExe, textViewTitle);
    }
    // Example: if card_other is missing, the four lookups before it succeed and the message ends
    // in "id/card_other".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
