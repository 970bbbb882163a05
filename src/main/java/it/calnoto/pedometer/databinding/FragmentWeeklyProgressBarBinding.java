/*
 * Binds the fragment_weekly_progress_bar layout, whose root is a FrameLayout, to typed fields for
 * its goal card and bar chart. Both inflate overloads create the view tree and pass it to bind.
 * bind looks up each child by id and throws with the resource name of the first one missing, so a
 * returned binding has no null field.
 */
package it.calnoto.pedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;

import it.calnoto.pedometer.R;

public final class FragmentWeeklyProgressBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardViewGoal;

  @NonNull
  public final BarChart chart;

  private FragmentWeeklyProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardViewGoal, @NonNull BarChart chart) {
    this.rootView = rootView;
    this.cardViewGoal = cardViewGoal;
    this.chart = chart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeeklyProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeeklyProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_weekly_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeeklyProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor while id still names the view that was not
    // found.
    missingId: {
      id = R.id.cardViewGoal;
      MaterialCardView cardViewGoal = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGoal == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      return new FragmentWeeklyProgressBarBinding((FrameLayout) rootView, cardViewGoal, chart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
