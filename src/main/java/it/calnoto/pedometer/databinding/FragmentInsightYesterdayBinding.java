/*
 * Gives typed access to the four required views of the fragment_insight_yesterday layout, with
 * chart typed as a HorizontalBarChart. Callers either inflate the layout through one of the two
 * inflate methods or pass an existing tree to bind. Both paths end in bind, which checks each id
 * in turn and throws on the first absent one. An instance is built only after all checks pass, so
 * its fields are always non-null and fixed for its lifetime.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import it.calnoto.pedometer.R;

public final class FragmentInsightYesterdayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardConqueror;

  @NonNull
  public final HorizontalBarChart chart;

  @NonNull
  public final MaterialTextView textBody;

  @NonNull
  public final MaterialTextView textTitle;

  private FragmentInsightYesterdayBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardConqueror, @NonNull HorizontalBarChart chart,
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
  public static FragmentInsightYesterdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsightYesterdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens by hand only when requested, which
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_insight_yesterday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsightYesterdayBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cardConqueror;
      MaterialCardView cardConqueror = ViewBindings.findChildViewById(rootView, id);
      if (cardConqueror == null) {
        break missingId;
      }

      id = R.id.chart;
      // findChildViewById is generic, so the type is checked only at this assignment. A view with
      // this id but another class throws ClassCastException rather than taking the missing-view
      // path.
      HorizontalBarChart chart = ViewBindings.findChildViewById(rootView, id);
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

      return new FragmentInsightYesterdayBinding((FrameLayout) rootView, cardConqueror, chart,
          textBody, textTitle);
    }
    // id holds the last id tried, which is the one that was absent. Its resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
