/*
 * Binds the history_lis_item layout, a LinearLayout root with three image views and five text
 * views, to public fields. bind resolves the eight ids in a fixed order and throws a
 * NullPointerException naming the first one not found. The private constructor runs only after all
 * eight lookups succeed, so every field of a returned binding is set.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import it.calnoto.pedometer.R;

public final class HistoryLisItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final AppCompatImageView appCompatImageView6;

  @NonNull
  public final MaterialTextView cal;

  @NonNull
  public final MaterialTextView distance;

  @NonNull
  public final MaterialTextView exReps;

  @NonNull
  public final AppCompatImageView star;

  @NonNull
  public final MaterialTextView time;

  @NonNull
  public final MaterialTextView timedate;

  /**
   * Reachable only from bind; it stores each view reference without checking it again.
   */
  private HistoryLisItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3,
      @NonNull AppCompatImageView appCompatImageView6, @NonNull MaterialTextView cal,
      @NonNull MaterialTextView distance, @NonNull MaterialTextView exReps,
      @NonNull AppCompatImageView star, @NonNull MaterialTextView time,
      @NonNull MaterialTextView timedate) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.appCompatImageView6 = appCompatImageView6;
    this.cal = cal;
    this.distance = distance;
    this.exReps = exReps;
    this.star = star;
    this.time = time;
    this.timedate = timedate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryLisItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while inflating with attach set to false lets the parent's layout
   * parameters apply and keeps the item's own root as the returned view. With attachToParent true,
   * the parent must be non-null.
   */
  @NonNull
  public static HistoryLisItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_lis_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryLisItemBinding bind(@NonNull View rootView) {
    // The labeled block exits at the first null lookup with id still set to the id just tried.
    int id;
    missingId: {
      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView6;
      AppCompatImageView appCompatImageView6 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView6 == null) {
        break missingId;
      }

      id = R.id.cal;
      MaterialTextView cal = ViewBindings.findChildViewById(rootView, id);
      if (cal == null) {
        break missingId;
      }

      id = R.id.distance;
      MaterialTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // R.id.ex_reps maps to the field exReps; field names here drop the underscores of the id.
      id = R.id.ex_reps;
      MaterialTextView exReps = ViewBindings.findChildViewById(rootView, id);
      if (exReps == null) {
        break missingId;
      }

      id = R.id.star;
      AppCompatImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.time;
      MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timedate;
      MaterialTextView timedate = ViewBindings.findChildViewById(rootView, id);
      if (timedate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new HistoryLisItemBinding((LinearLayout) rootView, appCompatImageView3,
          appCompatImageView6, cal, distance, exReps, star, time, timedate);
    }
    // Example: with no view for R.id.star, the five earlier lookups succeed and id equals
    // R.id.star at the break. The message then ends in "id/star".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
