/*
 * Binds the history_header layout, a LinearLayout root with four image views and nine text views,
 * to one public field per view. bind resolves the 13 ids one at a time in a fixed order, setting
 * id before each lookup, and leaves the labeled block at the first null so the exception names
 * exactly that view. Only when all 13 are found does it call the private constructor, so callers
 * never get a partly filled binding. The inflate overloads only create the tree; all id checking
 * lives in bind.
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

public final class HistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final AppCompatImageView appCompatImageView7;

  @NonNull
  public final AppCompatImageView imageViewAverage;

  @NonNull
  public final MaterialTextView labelDayAverage;

  @NonNull
  public final MaterialTextView labelDayRecord;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final AppCompatImageView startImageView;

  @NonNull
  public final MaterialTextView statisticsLabel;

  @NonNull
  public final MaterialTextView totalStepsLabel;

  @NonNull
  public final MaterialTextView tvHeaderDayAverage;

  @NonNull
  public final MaterialTextView tvHeaderRecord;

  @NonNull
  public final MaterialTextView tvHeaderStar;

  @NonNull
  public final MaterialTextView tvHeaderTotal;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Arguments are
   * stored as given, in the same order as the fields.
   */
  private HistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appCompatImageView4,
      @NonNull AppCompatImageView appCompatImageView7,
      @NonNull AppCompatImageView imageViewAverage, @NonNull MaterialTextView labelDayAverage,
      @NonNull MaterialTextView labelDayRecord, @NonNull MaterialTextView materialTextView,
      @NonNull AppCompatImageView startImageView, @NonNull MaterialTextView statisticsLabel,
      @NonNull MaterialTextView totalStepsLabel, @NonNull MaterialTextView tvHeaderDayAverage,
      @NonNull MaterialTextView tvHeaderRecord, @NonNull MaterialTextView tvHeaderStar,
      @NonNull MaterialTextView tvHeaderTotal) {
    this.rootView = rootView;
    this.appCompatImageView4 = appCompatImageView4;
    this.appCompatImageView7 = appCompatImageView7;
    this.imageViewAverage = imageViewAverage;
    this.labelDayAverage = labelDayAverage;
    this.labelDayRecord = labelDayRecord;
    this.materialTextView = materialTextView;
    this.startImageView = startImageView;
    this.statisticsLabel = statisticsLabel;
    this.totalStepsLabel = totalStepsLabel;
    this.tvHeaderDayAverage = tvHeaderDayAverage;
    this.tvHeaderRecord = tvHeaderRecord;
    this.tvHeaderStar = tvHeaderStar;
    this.tvHeaderTotal = tvHeaderTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, which is the top of the header
    // layout.
    return rootView;
  }

  @NonNull
  public static HistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached header with no parent, so no parent layout parameters are applied and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Inflating with the parent but with false
    // keeps the returned view as this layout's root, so bind receives the header itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id holds the most recently requested id, so a break leaves it pointing at the view that came
    // back null.
    missingId: {
      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView7;
      AppCompatImageView appCompatImageView7 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView7 == null) {
        break missingId;
      }

      // Id names and field names differ in form here: R.id.image_view_average fills
      // imageViewAverage. Search by the id name when tracing a layout change.
      id = R.id.image_view_average;
      AppCompatImageView imageViewAverage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAverage == null) {
        break missingId;
      }

      id = R.id.label_day_average;
      MaterialTextView labelDayAverage = ViewBindings.findChildViewById(rootView, id);
      if (labelDayAverage == null) {
        break missingId;
      }

      id = R.id.label_day_record;
      MaterialTextView labelDayRecord = ViewBindings.findChildViewById(rootView, id);
      if (labelDayRecord == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.start_image_view;
      AppCompatImageView startImageView = ViewBindings.findChildViewById(rootView, id);
      if (startImageView == null) {
        break missingId;
      }

      id = R.id.statistics_label;
      MaterialTextView statisticsLabel = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLabel == null) {
        break missingId;
      }

      id = R.id.total_steps_label;
      MaterialTextView totalStepsLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalStepsLabel == null) {
        break missingId;
      }

      id = R.id.tv_header_day_average;
      MaterialTextView tvHeaderDayAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDayAverage == null) {
        break missingId;
      }

      id = R.id.tv_header_record;
      MaterialTextView tvHeaderRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderRecord == null) {
        break missingId;
      }

      id = R.id.tv_header_star;
      MaterialTextView tvHeaderStar = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderStar == null) {
        break missingId;
      }

      id = R.id.tv_header_total;
      MaterialTextView tvHeaderTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTotal == null) {
        break missingId;
      }

      // The cast assumes the root of history_header is a LinearLayout; a different root type
      // throws ClassCastException before any binding is returned.
      return new HistoryHeaderBinding((LinearLayout) rootView, appCompatImageView4,
          appCompatImageView7, imageViewAverage, labelDayAverage, labelDayRecord, materialTextView,
          startImageView, statisticsLabel, totalStepsLabel, tvHeaderDayAverage, tvHeaderRecord,
          tvHeaderStar, tvHeaderTotal);
    }
    // Example: if tv_header_star is absent, the first eleven lookups succeed and id equals
    // R.id.tv_header_star at the break. The message then ends in "id/tv_header_star".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
