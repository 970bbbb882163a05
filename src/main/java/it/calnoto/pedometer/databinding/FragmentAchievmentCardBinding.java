/*
 * Gives typed access to the views of the achievement card layout
 * R.layout.fragment_achievment_card, whose root must be a FrameLayout. inflate creates the tree
 * and passes the layout root to bind. bind looks up eight required children in a fixed order: a
 * card, a badge image, a linear progress indicator, a button and four text views. Only after all
 * eight are found does bind cast the root and build the binding. Otherwise it throws a
 * NullPointerException naming the first id that was missing. Every field is final and set once in
 * the private constructor.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import it.calnoto.pedometer.R;

public final class FragmentAchievmentCardBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; unlike the dialog bindings, no public field aliases the root
   * here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardConqueror;

  @NonNull
  public final MaterialTextView descriptionConqueror;

  /**
   * Uses the same R.id.imageViewBadge constant as the level-up dialog's badge. Lookups are scoped
   * to this card's rootView, so the two layouts never resolve each other's views.
   */
  @NonNull
  public final AppCompatImageView imageViewBadge;

  @NonNull
  public final MaterialTextView numberProgressConqueror;

  /**
   * Must be a LinearProgressIndicator, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator progressBarConqueror;

  @NonNull
  public final MaterialTextView textViewConquerorTitle;

  /**
   * Shares R.id.textViewLevel with the level-up dialog; the lookup in bind finds only the instance
   * inside this card's tree.
   */
  @NonNull
  public final MaterialTextView textViewLevel;

  @NonNull
  public final MaterialButton viewAllAchievementButton;

  private FragmentAchievmentCardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardConqueror, @NonNull MaterialTextView descriptionConqueror,
      @NonNull AppCompatImageView imageViewBadge, @NonNull MaterialTextView numberProgressConqueror,
      @NonNull LinearProgressIndicator progressBarConqueror,
      @NonNull MaterialTextView textViewConquerorTitle, @NonNull MaterialTextView textViewLevel,
      @NonNull MaterialButton viewAllAchievementButton) {
    this.rootView = rootView;
    this.cardConqueror = cardConqueror;
    this.descriptionConqueror = descriptionConqueror;
    this.imageViewBadge = imageViewBadge;
    this.numberProgressConqueror = numberProgressConqueror;
    this.progressBarConqueror = progressBarConqueror;
    this.textViewConquerorTitle = textViewConquerorTitle;
    this.textViewLevel = textViewLevel;
    this.viewAllAchievementButton = viewAllAchievementButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView below, because
    // inflating with attach set to true would return the parent instead of the card root.
    View root = inflater.inflate(R.layout.fragment_achievment_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or a NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievmentCardBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view is named in the exception.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several views are missing. For example, if
      // both the card and the progress bar are absent, only cardConqueror is named.
      id = R.id.cardConqueror;
      MaterialCardView cardConqueror = ViewBindings.findChildViewById(rootView, id);
      if (cardConqueror == null) {
        break missingId;
      }

      id = R.id.descriptionConqueror;
      MaterialTextView descriptionConqueror = ViewBindings.findChildViewById(rootView, id);
      if (descriptionConqueror == null) {
        break missingId;
      }

      id = R.id.imageViewBadge;
      AppCompatImageView imageViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBadge == null) {
        break missingId;
      }

      id = R.id.numberProgressConqueror;
      MaterialTextView numberProgressConqueror = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressConqueror == null) {
        break missingId;
      }

      id = R.id.progressBarConqueror;
      LinearProgressIndicator progressBarConqueror = ViewBindings.findChildViewById(rootView, id);
      if (progressBarConqueror == null) {
        break missingId;
      }

      id = R.id.textViewConquerorTitle;
      MaterialTextView textViewConquerorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewConquerorTitle == null) {
        break missingId;
      }

      id = R.id.textViewLevel;
      MaterialTextView textViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLevel == null) {
        break missingId;
      }

      id = R.id.viewAllAchievementButton;
      MaterialButton viewAllAchievementButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllAchievementButton == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all eight lookups succeed. A missing child is
      // reported as a NullPointerException before a wrong root type can cause a
      // ClassCastException.
      return new FragmentAchievmentCardBinding((FrameLayout) rootView, cardConqueror,
          descriptionConqueror, imageViewBadge, numberProgressConqueror, progressBarConqueror,
          textViewConquerorTitle, textViewLevel, viewAllAchievementButton);
    }
    // Only a break leads here. For example, if the first five lookups succeed and
    // textViewConquerorTitle fails, id holds R.id.textViewConquerorTitle when the message is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
