/*
 * Gives typed access to the views of the day session card layout R.layout.fragment_day_session,
 * whose root must be a FrameLayout. inflate creates the tree and hands the layout root to bind.
 * bind looks up ten required children in a fixed order: an image, a CardView and eight
 * MaterialTextViews. It either builds a binding through the private constructor or throws a
 * NullPointerException naming the first missing id. All fields are final, so the binding stays
 * tied to the tree it was built from, and the FrameLayout cast happens only after every child has
 * been found.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import it.calnoto.pedometer.R;

public final class FragmentDaySessionBinding implements ViewBinding {
  /**
   * Only exposed through getRoot; no public field refers to the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  /**
   * Typed as a MaterialTextView whatever its name suggests, so the view under this id must be one
   * or a subclass. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final MaterialTextView appCompatTextView;

  @NonNull
  public final MaterialTextView appCompatTextView4;

  @NonNull
  public final MaterialTextView calSession;

  /**
   * Typed as the androidx CardView. A MaterialCardView extends it and would also be accepted, but
   * any view outside that hierarchy fails the assignment in bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialTextView distanceSession;

  @NonNull
  public final MaterialTextView distanceSub;

  @NonNull
  public final MaterialTextView durationSession;

  @NonNull
  public final MaterialTextView startTime;

  @NonNull
  public final MaterialTextView stepSessionNew;

  private FragmentDaySessionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView appCompatImageView5,
      @NonNull MaterialTextView appCompatTextView,
      @NonNull MaterialTextView appCompatTextView4, @NonNull MaterialTextView calSession,
      @NonNull CardView cardView, @NonNull MaterialTextView distanceSession,
      @NonNull MaterialTextView distanceSub, @NonNull MaterialTextView durationSession,
      @NonNull MaterialTextView startTime, @NonNull MaterialTextView stepSessionNew) {
    this.rootView = rootView;
    this.appCompatImageView5 = appCompatImageView5;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView4 = appCompatTextView4;
    this.calSession = calSession;
    this.cardView = cardView;
    this.distanceSession = distanceSession;
    this.distanceSub = distanceSub;
    this.durationSession = durationSession;
    this.startTime = startTime;
    this.stepSessionNew = stepSessionNew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaySessionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied and the caller must attach the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDaySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because attaching here would return the parent and bind
    // would look up children from the wrong view. The parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_day_session, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaySessionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view is named in the exception.
    int id;
    // The lookup order decides which id is reported when several views are absent. For example, if
    // both cal_session and start_time are missing, only cal_session is named.
    missingId: {
      id = R.id.appCompatImageView5;
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = R.id.appCompatTextView;
      MaterialTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView4;
      MaterialTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.cal_session;
      MaterialTextView calSession = ViewBindings.findChildViewById(rootView, id);
      if (calSession == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.distance_session;
      MaterialTextView distanceSession = ViewBindings.findChildViewById(rootView, id);
      if (distanceSession == null) {
        break missingId;
      }

      id = R.id.distanceSub;
      MaterialTextView distanceSub = ViewBindings.findChildViewById(rootView, id);
      if (distanceSub == null) {
        break missingId;
      }

      id = R.id.duration_session;
      MaterialTextView durationSession = ViewBindings.findChildViewById(rootView, id);
      if (durationSession == null) {
        break missingId;
      }

      id = R.id.start_time;
      MaterialTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.step_session_new;
      MaterialTextView stepSessionNew = ViewBindings.findChildViewById(rootView, id);
      if (stepSessionNew == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all ten lookups succeed. If the root has another
      // type, a ClassCastException is thrown here instead of the NullPointerException below.
      return new FragmentDaySessionBinding((FrameLayout) rootView, appCompatImageView5,
          appCompatTextView, appCompatTextView4, calSession, cardView, distanceSession, distanceSub,
          durationSession, startTime, stepSessionNew);
    }
    // Only a break leads here. For example, if the first six lookups succeed and distanceSub
    // fails, id holds R.id.distanceSub and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
