/*
 * Binds the fragment_pedometer layout, whose root is a ScrollView, to one ConstraintLayout and
 * four FrameLayout descendants found by id. inflate creates the tree and bind checks each id in
 * order, throwing on the first one missing. contentMain is not looked up but is the root itself,
 * so it and getRoot return the same ScrollView.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.calnoto.pedometer.R;

public final class FragmentPedometerBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot narrows the ViewBinding return type and callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ScrollView contentMain;

  @NonNull
  public final FrameLayout fragmentAchievement;

  /**
   * The four FrameLayout fields differ only by id. Each must stay paired with its own constant in
   * bind, because a mix-up would still compile and bind.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout fragmentMain;

  @NonNull
  public final FrameLayout fragmentSession;

  private FragmentPedometerBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ScrollView contentMain,
      @NonNull FrameLayout fragmentAchievement, @NonNull FrameLayout fragmentContainer,
      @NonNull FrameLayout fragmentMain, @NonNull FrameLayout fragmentSession) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.contentMain = contentMain;
    this.fragmentAchievement = fragmentAchievement;
    this.fragmentContainer = fragmentContainer;
    this.fragmentMain = fragmentMain;
    this.fragmentSession = fragmentSession;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPedometerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPedometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout root itself, not the parent.
    // Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_pedometer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPedometerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView and never matches the root, so the root is
      // cast directly and needs no null check. The cast throws ClassCastException when the root is
      // not a ScrollView.
      ScrollView contentMain = (ScrollView) rootView;

      id = R.id.fragment_achievement;
      FrameLayout fragmentAchievement = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAchievement == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_main;
      FrameLayout fragmentMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMain == null) {
        break missingId;
      }

      id = R.id.fragment_session;
      FrameLayout fragmentSession = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSession == null) {
        break missingId;
      }

      // rootView is cast again here, yielding the same object already stored in contentMain.
      return new FragmentPedometerBinding((ScrollView) rootView, constraintLayout, contentMain,
          fragmentAchievement, fragmentContainer, fragmentMain, fragmentSession);
    }
    // Only the ids actually looked up can appear here, so contentMain is never reported as
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
