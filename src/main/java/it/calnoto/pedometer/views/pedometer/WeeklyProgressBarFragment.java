/*
 * Shows the step totals of the last seven days as a bar chart, with a star icon on bars whose
 * total is above the daily goal. Each onResume first sums the database records into one total per
 * day through setValues. It then builds three overlapping bar data sets from those totals and the
 * goal, and configures the chart's axes, touch handling, marker and renderer. The chart view is
 * found once in onCreateView and reused on every resume, while the goal and records come from
 * repositories injected into the fields. ChartMarkerView shows the tapped bar's value above it.
 */
package it.calnoto.pedometer.views.pedometer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;
import it.calnoto.pedometer.tools.CustomBarChartRender;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The class generate a weekly progress bar with a shining star on days when
 * the daily pedometer target was achieved
 */
@AndroidEntryPoint(Fragment.class)
public class WeeklyProgressBarFragment extends Hilt_WeeklyProgressBarFragment {

    /**
     * Number of days shown, today included; valuesW holds one step total per day, with index 0 six
     * days ago and index ndays - 1 today.
     */
    private final int ndays = 7;
    private int[] valuesW = new int[ndays];
    /**
     * Assigned by the members injector through direct field writes, so both repository fields must
     * stay non-private and be set before onResume reads them.
     */
    @Inject
    SettingsRepository settingsRepository;
    @Inject
    SqlRepository SQLRepository;
    /**
     * Found in onCreateView and configured in onResume, which the fragment lifecycle calls later.
     */
    BarChart chart;

    /**
     * Resolves colorPrimary from the context's theme, following references to the final value, and
     * returns the resolved data word as a color int.
     */
    public static int getThemeAccentColor(Context context) {
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, outValue, true);
        return outValue.data;
    }

    /**
     * Rebuilds the per-day totals from every stored record by comparing each record's calendar day
     * with each of the last seven days.
     */
    private void setValues() {
        var records = SQLRepository.getDb().getAllRecords();
        // A new array on every call keeps repeated resumes from adding the same records twice.
        valuesW = new int[ndays];

        for (var record : records) {
            long ts = record.getTimeStamp();
            Calendar c = Calendar.getInstance();
            c.setTime(new Date(ts));
            // Each k stands for the day k days before now; year and day-of-year must both match,
            // so the same day number in another year does not count.
            for (int k = 0; k < ndays; ++k) {
                Calendar cl = Calendar.getInstance();
                cl.add(Calendar.DAY_OF_YEAR, -k);
                if ((cl.get(Calendar.YEAR) == c.get(Calendar.YEAR)) &&
                        (cl.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR))) {
                    // Index 6 - k maps today (k = 0) to 6 and six days ago (k = 6) to 0; a record
                    // from two days ago matches at k = 2 and adds to valuesW[4]. Older records
                    // match no k and are dropped, and records on one day add up.
                    valuesW[6 - k] += record.getSteps();
                }
            }
        }
    }

    /**
     * Creates the view
     *
     * @param pInflater           The LayoutInflater object
     * @param container           The parent view group
     * @param savedInstanceState
     */
    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = pInflater.inflate(R.layout.fragment_weekly_progress_bar, container, false);

        chart = rootView.findViewById(R.id.chart);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Totals are recomputed on every resume, so steps recorded while the fragment was paused
        // show up when it returns.
        setValues();
        int textColor = ContextCompat.getColor(requireActivity(), R.color.onPrimary);
        int barColor = getThemeAccentColor(requireActivity());
        int star = ContextCompat.getColor(requireActivity(), R.color.gold);
        int maxY = settingsRepository.getGoal();
        for (int j : valuesW) {
            if (j > maxY) {
                maxY = j;
            }
        }

        ArrayList<BarEntry> values = new ArrayList<>();
        ArrayList<Integer> c = new ArrayList<>();
        ArrayList<Integer> tColor = new ArrayList<>();

        // Set values of the bar chart
        for (int i = 0; i < valuesW.length; i++) {
            int tc;
            // Only totals strictly above the goal get the star. Such a day adds two entries at the
            // same x, a plain one and one carrying the tinted icon, so values can hold more
            // entries than there are days.
            if (valuesW[i] > settingsRepository.getGoal()) {
                values.add(new BarEntry(i, valuesW[i]));
                c.add(barColor);
                // The star drawable is wrapped so DrawableCompat can tint it with the gold color.
                Drawable starDrawable = AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_star_black_24dp);
                Drawable wrappedIcon = DrawableCompat.wrap(starDrawable);
                DrawableCompat.setTint(wrappedIcon, star);
                values.add(new BarEntry(i, valuesW[i], wrappedIcon));
                c.add(barColor);
                // Over-goal days get value text color 0 and others the on-primary color; one text
                // color is added per day, not per entry.
                tc = 0;
            } else {
                values.add(new BarEntry(i, valuesW[i]));
                c.add(textColor);
                tc = textColor;
            }
            tColor.add(tc);

        }

        BarDataSet set1;

        // Set custom bar colors
        set1 = new BarDataSet(values, ""); // input data
        set1.setLabel("");
        set1.setDrawIcons(true);

        set1.setColors(c); // bar slices color
        set1.setDrawValues(false);
        set1.setValueTextSize(12f);
        set1.setValueTextColors(tColor);

        // set2 reuses the same entries as set1 but with color 0, which is fully transparent, so
        // its bars add no visible paint.
        var set2 = new BarDataSet(values, "");
        set2.setLabel("");
        set2.setDrawIcons(false);
        set2.setColors(new int[]{0});
        set2.setDrawValues(false);
        set2.setValueTextSize(12f);
        set2.setValueTextColors(tColor);

        ArrayList<BarEntry> barCM = new ArrayList<>();

        // One bar per day at the goal height, painted with the onShadow color, shows the goal
        // behind each day's bar.
        for (int i = 0; i < valuesW.length; i++) {
            barCM.add(new BarEntry(i, settingsRepository.getGoal()));
        }

        BarDataSet set3;

        set3 = new BarDataSet(barCM, ""); // input data
        set3.setLabel("");
        set3.setDrawIcons(false);

        set3.setColor(ContextCompat.getColor(requireActivity(), R.color.onShadow)); // bar slices color
        set3.setDrawValues(false);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        // Sets are drawn in list order, so the goal bars of set3 lie over the transparent set2 and
        // under set1, whose day bars appear in front.
        dataSets.add(set2);
        dataSets.add(set3);

        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        var typeface = ResourcesCompat.getFont(requireActivity(), R.font.soleilregular);
        data.setValueTypeface(typeface);
        // Each bar takes 0.618 of the spacing between x positions; all three sets share this width
        // and x values, so their bars overlap exactly.
        data.setBarWidth(0.618f);

        // Set value into chart
        chart.setData(data);
        chart.setHighlightPerTapEnabled(true);
        chart.setPinchZoom(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        //  Format label of x axis
        chart.getXAxis().setValueFormatter(new ValueFormatter() {

            @Override
            public String getAxisLabel(float value, AxisBase axis) {

                // Index 6 is today, matching valuesW. For example, value 3.9 rounds to 4, sub is
                // 2, and the label is the short weekday name of two days ago in the default
                // locale.
                int today = 6;

                var i = Math.round(value);
                if (i == today) {
                    return getString(R.string.today);
                }

                int sub = today - i;


                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, -sub);
                SimpleDateFormat f = new SimpleDateFormat("EEE", Locale.getDefault());
                return f.format(c.getTime());
            }
        });
        xAxis.setTextColor(textColor);
        xAxis.setTypeface(typeface);
        xAxis.setTextSize(12f);
        chart.setExtraBottomOffset(10f);

        chart.getAxisLeft().setDrawLabels(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        // Starting the left axis at 0 keeps every bar's base at zero steps even when the smallest
        // total is higher.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setDrawLabels(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setClickable(true);
        chart.setTouchEnabled(true);


        // Tapping a bar highlights it, and this marker then shows that entry's value.
        ChartMarkerView mv = new ChartMarkerView(getContext(), R.layout.stat_tv_content);
        chart.setMarker(mv);

        // The renderer is built from the chart's own animator and viewport handler and replaces
        // the default one before invalidate redraws the chart.
        CustomBarChartRender cbcr = new CustomBarChartRender(chart, chart.getAnimator(), chart.getViewPortHandler());
        cbcr.setRadius(24);
        chart.setRenderer(cbcr);

        chart.invalidate();
    }

    /**
     * Marker drawn over a highlighted bar; it inflates layoutResource, shows the entry's y value
     * as a whole number and hides the date text.
     */
    public static class ChartMarkerView extends MarkerView {

        private MPPointF mOffset;

        /**
         * These initializers run after the MarkerView constructor has inflated the layout, so
         * findViewById looks inside it; the layout needs tvContent, tvContentDate and tvLayout for
         * refreshContent to work.
         */
        private final TextView tvContent = findViewById(R.id.tvContent);
        private final TextView tvContentDate = findViewById(R.id.tvContentDate);
        Context context;
        private final View tvLayout = findViewById(R.id.tvLayout);

        public ChartMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            this.context = context;
        }

        @Override
        public void draw(Canvas canvas, float posX, float posY) {
            super.draw(canvas, posX, posY);

            // This adjusts the offset to center the widget on the data point
            getOffsetForDrawingAtPoint(posX, posY);

        }

        @Override
        public MPPointF getOffset() {
            // Minus half the width and minus the full height place the marker centered
            // horizontally with its bottom edge at the touched point; the value is also kept in
            // mOffset.
            return mOffset = new MPPointF(-(getWidth() / 2f), -getHeight());
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            tvLayout.setVisibility(View.VISIBLE);
            tvContentDate.setVisibility((View.GONE));
            // The cast truncates the y value toward zero, and the default locale picks the digits.
            String s = String.format(Locale.getDefault(), "%d", (int) e.getY());
            tvContent.setText(s);
            // The base call runs last so it works with the text that was just set.
            super.refreshContent(e, highlight);
        }
    }

}
