package it.calnoto.pedometer.views.stats;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.SqlRepository;
import it.calnoto.pedometer.tools.RoundedHorizontalBarChartRenderer;
import it.calnoto.pedometer.tools.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * Card that compares the total steps of last week with those of the week before, as text and as a
 * two-bar horizontal chart. The repository is injected by Hilt before onCreateView runs.
 */
@AndroidEntryPoint(Fragment.class)
public class FragmentInsightLastWeek extends Hilt_FragmentInsightLastWeek {

    @Inject
    SqlRepository SQLRepository;

    /**
     * Resolves colorPrimary from the current theme, following references. If the theme lacks the
     * attribute, the fresh TypedValue keeps data 0.
     */
    public static int getThemeAccentColor (final Context context) {
        final TypedValue value = new TypedValue ();
        context.getTheme ().resolveAttribute (R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * Expects the inflated layout to hold textBody, textTitle and a HorizontalBarChart with id
     * chart.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_insight_yesterday, container, false);
        TextView body = view.findViewById(R.id.textBody);
        TextView title = view.findViewById(R.id.textTitle);
        title.setText("Last Week");
        // Timestamp of the first day of the week two weeks ago
        TimeUtils timeUtils = new TimeUtils();
        Calendar date = Calendar.getInstance();
        // Moves to the locale's first day of the current week and keeps the time of day. setHour
        // below drops the time.
        date.set(Calendar.DAY_OF_WEEK, date.getFirstDayOfWeek());
        date.add(Calendar.DATE, -14);
        // The local midnight that starts that day.
        long twoWeeksAgo = timeUtils.setHour(date.getTimeInMillis(), 0);
        // Timestamp of the first day of last week
        Calendar date2 = Calendar.getInstance();
        date2.set(Calendar.DAY_OF_WEEK, date2.getFirstDayOfWeek());
        date2.add(Calendar.DATE, -7);
        long lastWeek = timeUtils.setHour(date2.getTimeInMillis(), 0);
        // Timestamps of the first day of this week and of last week
        Calendar date3 = Calendar.getInstance();
        date3.set(Calendar.DAY_OF_WEEK, date3.getFirstDayOfWeek());
        long thisWeek = timeUtils.setHour(date3.getTimeInMillis(), 0);
        date3.add(Calendar.DATE, -7);
        // Computed the same way as lastWeek, so the two ranges below meet at the same instant.
        long lastWeekStart = timeUtils.setHour(date3.getTimeInMillis(), 0);
        // Get steps between
        int stepsBeforeLastWeek = SQLRepository.getStepsBetween(twoWeeksAgo, lastWeek);
        // The week before covers [twoWeeksAgo, lastWeek) and last week covers [lastWeekStart,
        // thisWeek), each seven days long.
        int stepsLastWeek = SQLRepository.getStepsBetween(lastWeekStart, thisWeek);
        // Text
        String spirit;
        // Differences within ±50 steps count as no change. Negatives are negated for the text, so
        // the number shown is never below zero.
        int difference = stepsLastWeek - stepsBeforeLastWeek;
        if (difference > 50) spirit = "You walked " + String.valueOf(difference) + " more steps last week than the week before.";
        else if (difference < -50) spirit = "You walked " + String.valueOf(-difference) +" less steps last week than the week before.";
        else spirit = "You took almost the same steps as the week before.";
        body.setText(spirit);
        // Init chart
        HorizontalBarChart chart = view.findViewById(R.id.chart);
        // Leaves room right of the bars for the value labels drawn past the bar end.
        chart.setExtraRightOffset(80f);
        // Define label font
        Typeface ubuntu = ResourcesCompat.getFont(requireActivity(), R.font.ubuntu);
        // Define colors
        int accentColor = getThemeAccentColor(requireContext());
        int lightColor = ContextCompat.getColor(requireContext(), R.color.onPrimary);
        int superLightColor = ContextCompat.getColor(requireContext(), R.color.onSecondary);
        int textColor = ContextCompat.getColor(requireContext(), R.color.textButtonColor);
        // Create data
        ArrayList<BarEntry> barChartEntries1 = new ArrayList<>();
        // X 0 is the week before and x 1 is last week. The axis formatter and the color order
        // below rely on these positions.
        barChartEntries1.add(new BarEntry(0, stepsBeforeLastWeek));
        barChartEntries1.add(new BarEntry(1, stepsLastWeek));
        BarDataSet set1 = new BarDataSet(barChartEntries1, "hi");
        // Create dataset with data
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        set1.setDrawValues(true);
        BarData chartData = new BarData(dataSets);
        // Colors follow entry order: the older week gets the muted color, and the newer week gets
        // the accent.
        set1.setColors(Arrays.asList(superLightColor, accentColor));
        set1.setValueTextColor(textColor);
        chartData.setValueTextSize(12);
        chartData.setBarWidth(0.5f);
        chartData.setValueTypeface(ubuntu);
        // Apply data
        chart.setData(chartData);
        // Animate data application from bottom to top
        chart.animateXY(0, 500);
        // Remove axis
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setDrawGridLines(false);
        // Enable label on x axis
        chart.getXAxis().setDrawLabels(true);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setTypeface(ubuntu);
        chart.getXAxis().setTextSize(12);
        chart.getXAxis().setTextColor(lightColor);
        // Remove axis and labels from left and right side
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setDrawLabels(false);
        // Bars start at zero, so their lengths stay proportional to the step counts.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setDrawLabels(false);
        // Remove label and legend
        chart.getLegend().setEnabled(false);
        chart.setDescription(null);
        // Define labels on X axis
        chart.getXAxis().setAxisMinimum(-1);
        chart.getXAxis().setAxisMaximum(2);
        // Forcing 4 labels over [-1, 2] puts them exactly at -1, 0, 1 and 2. Only 0 and 1 get
        // text, and the two padding slots stay blank.
        chart.getXAxis().setLabelCount(4, true);
        chart.setDrawValueAboveBar(true);
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (value == 0f) return "Week Before";
                if (value == 1f) return "Last Week";
                return "";
            }
        });
        // Define labels on bars
        chart.getBarData().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates to a whole number before appending the unit.
                return String.valueOf((int) value) + " steps";
            }
        });
        // Make corners round with custom chart renderer
        RoundedHorizontalBarChartRenderer roundedRenderer = new RoundedHorizontalBarChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler());
        roundedRenderer.setmRadius(16f);
        // Set after setData. A corner radius of 16 is applied to each bar.
        chart.setRenderer(roundedRenderer);
        // Disable interaction
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        // Return the fragment view
        return view;
    }
}
