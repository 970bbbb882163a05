/*
 * Gives typed access to the line chart layout R.layout.fragment_daily_cumuliative_line_progress.
 * inflate passes the layout root to bind, which requires a single LineChart child and a
 * FrameLayout root.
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

import com.github.mikephil.charting.charts.LineChart;

import it.calnoto.pedometer.R;

public final class FragmentDailyCumuliativeLineProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineChart chart;

  private FragmentDailyCumuliativeLineProgressBinding(@NonNull FrameLayout rootView,
      @NonNull LineChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyCumuliativeLineProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyCumuliativeLineProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root and not the parent; attaching
    // happens through addView.
    View root = inflater.inflate(R.layout.fragment_daily_cumuliative_line_progress, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyCumuliativeLineProgressBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the chart is found, so a missing chart is reported
      // before a wrong root type.
      return new FragmentDailyCumuliativeLineProgressBinding((FrameLayout) rootView, chart);
    }
    // Only reached when the chart lookup returned null, so the message always names R.id.chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
