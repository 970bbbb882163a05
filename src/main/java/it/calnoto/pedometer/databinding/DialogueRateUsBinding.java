/*
 * Gives typed access to the views of the rate-us dialog layout. inflate builds the tree from
 * R.layout.dialogue_rate_us and passes its root to bind. bind looks up five required children by
 * id and either returns a binding holding them or throws a NullPointerException naming the first
 * one it could not find. Every field is final and set once by the private constructor, so one
 * binding always refers to a single view tree.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import it.calnoto.pedometer.R;

public final class DialogueRateUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child view: bind fills it with the root itself cast to LinearLayout, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout cdEditExe;

  @NonNull
  public final MaterialButton later;

  @NonNull
  public final MaterialButton no;

  @NonNull
  public final MaterialButton ratenow;

  @NonNull
  public final MaterialTextView rateusText;

  @NonNull
  public final RatingBar ratingBar;

  private DialogueRateUsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cdEditExe,
      @NonNull MaterialButton later, @NonNull MaterialButton no, @NonNull MaterialButton ratenow,
      @NonNull MaterialTextView rateusText, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.cdEditExe = cdEditExe;
    this.later = later;
    this.no = no;
    this.ratenow = ratenow;
    this.rateusText = rateusText;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's layout_ attributes are not turned into layout params,
    // so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent instead of the layout root, so
    // attaching is left to addView below; this way bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialogue_rate_us, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueRateUsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view is named in the exception.
    int id;
    missingId: {
      // Throws a ClassCastException if rootView is not a LinearLayout, before any child lookup
      // runs.
      LinearLayout cdEditExe = (LinearLayout) rootView;

      id = R.id.later;
      MaterialButton later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.no;
      MaterialButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.ratenow;
      MaterialButton ratenow = ViewBindings.findChildViewById(rootView, id);
      if (ratenow == null) {
        break missingId;
      }

      id = R.id.rateus_text;
      MaterialTextView rateusText = ViewBindings.findChildViewById(rootView, id);
      if (rateusText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new DialogueRateUsBinding((LinearLayout) rootView, cdEditExe, later, no, ratenow,
          rateusText, ratingBar);
    }
    // Reached only through a break, with id still holding the failed lookup's id; for example, if
    // later and no are found but ratenow is not, id is R.id.ratenow and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
