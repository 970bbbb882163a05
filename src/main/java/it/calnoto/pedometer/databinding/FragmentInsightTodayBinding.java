/*
 * Binds the views of the fragment_insight_today layout to typed final fields so callers reach them
 * without repeated lookups. Either inflate overload creates the view tree and hands it to bind,
 * which looks up four required children by id and builds an instance only when all four are
 * present. Otherwise it throws, naming the first missing id. The FrameLayout root is kept
 * privately and returned by getRoot.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import it.calnoto.pedometer.R;

public final class FragmentInsightTodayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardConqueror;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final MaterialTextView textBody;

  @NonNull
  public final MaterialTextView textTitle;

  private FragmentInsightTodayBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardConqueror, @NonNull LineChart chart,
      @NonNull MaterialTextView textBody, @NonNull MaterialTextView textTitle) {
    this.rootView = rootView;
    this.cardConqueror = cardConqueror;
    this.chart = chart;
    this.textBody = textBody;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsightTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes have no parent to build layout params
    // from, and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsightTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent can still supply layout params, then attaches
    // separately below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_insight_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsightTodayBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cardConqueror;
      MaterialCardView cardConqueror = ViewBindings.findChildViewById(rootView, id);
      if (cardConqueror == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.textBody;
      MaterialTextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.textTitle;
      MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout root is a
      // FrameLayout, and any other root type throws ClassCastException here.
      return new FragmentInsightTodayBinding((FrameLayout) rootView, cardConqueror, chart, textBody,
          textTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // tree that has cardConqueror but lacks chart reports chart's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
