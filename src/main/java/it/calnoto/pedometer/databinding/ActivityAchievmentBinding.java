/*
 * Holds typed references to the views of the activity_achievment layout, so callers reach them as
 * fields instead of searching the tree. Creation goes through inflate, which inflates the layout
 * resource and hands its root to bind, or through bind directly on a tree that is already
 * inflated. bind looks up twenty-nine child ids beneath the root in a fixed order. It either
 * builds the object with the root plus all twenty-nine views or throws on the first id it cannot
 * find. The fields are final, so a binding keeps the same view objects for its whole life.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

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

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot without knowing which
 * layout it came from.
 */
public final class ActivityAchievmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the passed view to ScrollView, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is assigned once in the private constructor. It can carry a non-null
   * annotation because bind refuses to construct the binding while any of these views is missing.
   */
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialCardView cardAcheivement;

  @NonNull
  public final MaterialCardView cardChampion;

  @NonNull
  public final MaterialCardView cardConqueror;

  @NonNull
  public final MaterialCardView cardWarrior;

  @NonNull
  public final MaterialTextView descriptionConqueror;

  @NonNull
  public final MaterialTextView descriptionRegal;

  @NonNull
  public final MaterialTextView descriptionWarrior;

  @NonNull
  public final MaterialTextView descriptionWise;

  /**
   * The image fields are typed AppCompatImageView. findChildViewById returns whatever type the
   * assignment asks for, so a layout element of another class surfaces as a ClassCastException at
   * that assignment in bind.
   */
  @NonNull
  public final AppCompatImageView imageBow;

  @NonNull
  public final AppCompatImageView imageRegal;

  @NonNull
  public final AppCompatImageView imageSage;

  @NonNull
  public final AppCompatImageView imageViewBadge;

  @NonNull
  public final MaterialTextView levelConqueror;

  @NonNull
  public final MaterialTextView levelRegal;

  @NonNull
  public final MaterialTextView levelSage;

  @NonNull
  public final MaterialTextView levelWarrior;

  @NonNull
  public final MaterialTextView numberProgressConqueror;

  @NonNull
  public final MaterialTextView numberProgressRegal;

  @NonNull
  public final MaterialTextView numberProgressWise;

  @NonNull
  public final MaterialTextView numberProgressWrrior;

  /**
   * bind expects each of these four ids to resolve to a Material LinearProgressIndicator, under
   * the same type rule as the image fields.
   */
  @NonNull
  public final LinearProgressIndicator progressBarConqueror;

  @NonNull
  public final LinearProgressIndicator progressBarRegal;

  @NonNull
  public final LinearProgressIndicator progressBarWarrior;

  @NonNull
  public final LinearProgressIndicator progressBarWise;

  @NonNull
  public final MaterialTextView regalTitle;

  @NonNull
  public final MaterialTextView textViewConquerorTitle;

  @NonNull
  public final MaterialTextView textWarriorTitle;

  @NonNull
  public final MaterialTextView titleWise;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The body just stores each reference.
   */
  private ActivityAchievmentBinding(@NonNull ScrollView rootView, @NonNull MaterialButton backButton,
      @NonNull MaterialCardView cardAcheivement, @NonNull MaterialCardView cardChampion,
      @NonNull MaterialCardView cardConqueror, @NonNull MaterialCardView cardWarrior,
      @NonNull MaterialTextView descriptionConqueror, @NonNull MaterialTextView descriptionRegal,
      @NonNull MaterialTextView descriptionWarrior, @NonNull MaterialTextView descriptionWise,
      @NonNull AppCompatImageView imageBow, @NonNull AppCompatImageView imageRegal,
      @NonNull AppCompatImageView imageSage, @NonNull AppCompatImageView imageViewBadge,
      @NonNull MaterialTextView levelConqueror, @NonNull MaterialTextView levelRegal,
      @NonNull MaterialTextView levelSage, @NonNull MaterialTextView levelWarrior,
      @NonNull MaterialTextView numberProgressConqueror,
      @NonNull MaterialTextView numberProgressRegal, @NonNull MaterialTextView numberProgressWise,
      @NonNull MaterialTextView numberProgressWrrior,
      @NonNull LinearProgressIndicator progressBarConqueror,
      @NonNull LinearProgressIndicator progressBarRegal,
      @NonNull LinearProgressIndicator progressBarWarrior,
      @NonNull LinearProgressIndicator progressBarWise, @NonNull MaterialTextView regalTitle,
      @NonNull MaterialTextView textViewConquerorTitle,
      @NonNull MaterialTextView textWarriorTitle, @NonNull MaterialTextView titleWise) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cardAcheivement = cardAcheivement;
    this.cardChampion = cardChampion;
    this.cardConqueror = cardConqueror;
    this.cardWarrior = cardWarrior;
    this.descriptionConqueror = descriptionConqueror;
    this.descriptionRegal = descriptionRegal;
    this.descriptionWarrior = descriptionWarrior;
    this.descriptionWise = descriptionWise;
    this.imageBow = imageBow;
    this.imageRegal = imageRegal;
    this.imageSage = imageSage;
    this.imageViewBadge = imageViewBadge;
    this.levelConqueror = levelConqueror;
    this.levelRegal = levelRegal;
    this.levelSage = levelSage;
    this.levelWarrior = levelWarrior;
    this.numberProgressConqueror = numberProgressConqueror;
    this.numberProgressRegal = numberProgressRegal;
    this.numberProgressWise = numberProgressWise;
    this.numberProgressWrrior = numberProgressWrrior;
    this.progressBarConqueror = progressBarConqueror;
    this.progressBarRegal = progressBarRegal;
    this.progressBarWarrior = progressBarWarrior;
    this.progressBarWise = progressBarWise;
    this.regalTitle = regalTitle;
    this.textViewConquerorTitle = textViewConquerorTitle;
    this.textWarriorTitle = textWarriorTitle;
    this.titleWise = titleWise;
  }

  /**
   * Covariant override of the ViewBinding method, so callers get the concrete ScrollView without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the inflated root gets no layout parameters from a container and is not
   * attached anywhere, so the caller must place it.
   */
  @NonNull
  public static ActivityAchievmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the view is
   * added to it by hand.
   */
  @NonNull
  public static ActivityAchievmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, so the inflater uses parent only to build
    // layout parameters. The inflater then returns the inflated view itself rather than parent,
    // and attaching happens just below.
    View root = inflater.inflate(R.layout.activity_achievment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same checks as one supplied from outside.
    return bind(root);
  }

  /**
   * Searches for each required child in a fixed order. The first absent id aborts binding with an
   * exception naming that id, and the ids after it are not checked.
   */
  @NonNull
  public static ActivityAchievmentBinding bind(@NonNull View rootView) {
    // Assigned before each search, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Labelled block used as a forward jump: every failed lookup breaks out to the error path
    // below, while success returns from inside the block. Code after the block therefore runs only
    // on failure.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the children of rootView for the id; a null result means the
      // tree has no view with that id.
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardAcheivement;
      MaterialCardView cardAcheivement = ViewBindings.findChildViewById(rootView, id);
      if (cardAcheivement == null) {
        break missingId;
      }

      id = R.id.cardChampion;
      MaterialCardView cardChampion = ViewBindings.findChildViewById(rootView, id);
      if (cardChampion == null) {
        break missingId;
      }

      id = R.id.cardConqueror;
      MaterialCardView cardConqueror = ViewBindings.findChildViewById(rootView, id);
      if (cardConqueror == null) {
        break missingId;
      }

      id = R.id.cardWarrior;
      MaterialCardView cardWarrior = ViewBindings.findChildViewById(rootView, id);
      if (cardWarrior == null) {
        break missingId;
      }

      id = R.id.descriptionConqueror;
      MaterialTextView descriptionConqueror = ViewBindings.findChildViewById(rootView, id);
      if (descriptionConqueror == null) {
        break missingId;
      }

      id = R.id.descriptionRegal;
      MaterialTextView descriptionRegal = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRegal == null) {
        break missingId;
      }

      id = R.id.descriptionWarrior;
      MaterialTextView descriptionWarrior = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWarrior == null) {
        break missingId;
      }

      id = R.id.descriptionWise;
      MaterialTextView descriptionWise = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWise == null) {
        break missingId;
      }

      id = R.id.imageBow;
      AppCompatImageView imageBow = ViewBindings.findChildViewById(rootView, id);
      if (imageBow == null) {
        break missingId;
      }

      id = R.id.imageRegal;
      AppCompatImageView imageRegal = ViewBindings.findChildViewById(rootView, id);
      if (imageRegal == null) {
        break missingId;
      }

      id = R.id.imageSage;
      AppCompatImageView imageSage = ViewBindings.findChildViewById(rootView, id);
      if (imageSage == null) {
        break missingId;
      }

      id = R.id.imageViewBadge;
      AppCompatImageView imageViewBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBadge == null) {
        break missingId;
      }

      id = R.id.levelConqueror;
      MaterialTextView levelConqueror = ViewBindings.findChildViewById(rootView, id);
      if (levelConqueror == null) {
        break missingId;
      }

      id = R.id.levelRegal;
      MaterialTextView levelRegal = ViewBindings.findChildViewById(rootView, id);
      if (levelRegal == null) {
        break missingId;
      }

      id = R.id.levelSage;
      MaterialTextView levelSage = ViewBindings.findChildViewById(rootView, id);
      if (levelSage == null) {
        break missingId;
      }

      id = R.id.levelWarrior;
      MaterialTextView levelWarrior = ViewBindings.findChildViewById(rootView, id);
      if (levelWarrior == null) {
        break missingId;
      }

      id = R.id.numberProgressConqueror;
      MaterialTextView numberProgressConqueror = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressConqueror == null) {
        break missingId;
      }

      id = R.id.numberProgressRegal;
      MaterialTextView numberProgressRegal = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressRegal == null) {
        break missingId;
      }

      id = R.id.numberProgressWise;
      MaterialTextView numberProgressWise = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressWise == null) {
        break missingId;
      }

      id = R.id.numberProgressWrrior;
      MaterialTextView numberProgressWrrior = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressWrrior == null) {
        break missingId;
      }

      id = R.id.progressBarConqueror;
      LinearProgressIndicator progressBarConqueror = ViewBindings.findChildViewById(rootView, id);
      if (progressBarConqueror == null) {
        break missingId;
      }

      id = R.id.progressBarRegal;
      LinearProgressIndicator progressBarRegal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRegal == null) {
        break missingId;
      }

      id = R.id.progressBarWarrior;
      LinearProgressIndicator progressBarWarrior = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWarrior == null) {
        break missingId;
      }

      id = R.id.progressBarWise;
      LinearProgressIndicator progressBarWise = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWise == null) {
        break missingId;
      }

      id = R.id.regalTitle;
      MaterialTextView regalTitle = ViewBindings.findChildViewById(rootView, id);
      if (regalTitle == null) {
        break missingId;
      }

      id = R.id.textViewConquerorTitle;
      MaterialTextView textViewConquerorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewConquerorTitle == null) {
        break missingId;
      }

      id = R.id.textWarriorTitle;
      MaterialTextView textWarriorTitle = ViewBindings.findChildViewById(rootView, id);
      if (textWarriorTitle == null) {
        break missingId;
      }

      id = R.id.titleWise;
      MaterialTextView titleWise = ViewBindings.findChildViewById(rootView, id);
      if (titleWise == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded. The cast of rootView to ScrollView is
      // checked only now, so a root of another type throws ClassCastException here instead of the
      // missing-view error.
      return new ActivityAchievmentBinding((ScrollView) rootView, backButton, cardAcheivement,
          cardChampion, cardConqueror, cardWarrior, descriptionConqueror, descriptionRegal,
          descriptionWarrior, descriptionWise, imageBow, imageRegal, imageSage, imageViewBadge,
          levelConqueror, levelRegal, levelSage, levelWarrior, numberProgressConqueror,
          numberProgressRegal, numberProgressWise, numberProgressWrrior, progressBarConqueror,
          progressBarRegal, progressBarWarrior, progressBarWise, regalTitle,
          textViewConquerorTitle, textWarriorTitle, titleWise);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message, and
    // throws NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so the non-null return contract of bind always
    // holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
