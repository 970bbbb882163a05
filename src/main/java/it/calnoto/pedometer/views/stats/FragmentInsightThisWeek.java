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
 * Card that compares this week's average daily steps with last week's, as text and as a two-bar
 * horizontal chart.
 */
@AndroidEntryPoint(Fragment.class)
public class FragmentInsightThisWeek extends Hilt_FragmentInsightThisWeek {

    @Inject
    SqlRepository sqlRepository;

    /**
     * Resolves colorPrimary from the current theme. If the attribute is missing, it returns 0.
     */
    public static int getThemeAccentColor (final Context context) {
        final TypedValue value = new TypedValue ();
        context.getTheme ().resolveAttribute (R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_insight_yesterday, container, false);
        TextView body = view.findViewById(R.id.textBody);
        TextView title = view.findViewById(R.id.textTitle);
        title.setText("This Week");
        // Timestamp of the first day of this week
        TimeUtils timeUtils = new TimeUtils();
        Calendar date = Calendar.getInstance();
        date.set(Calendar.DAY_OF_WEEK, date.getFirstDayOfWeek());
        // The local midnight that starts that day, the same as for tomorrow below.
        long thisWeek = timeUtils.setHour(date.getTimeInMillis(), 0);
        // Timestamp of tomorrow
        Calendar tomorrowDate = Calendar.getInstance();
        tomorrowDate.add(Calendar.DATE, 1);
        long tomorrow = timeUtils.setHour(tomorrowDate.getTimeInMillis(), 0);
        // Days since the first day of this week, today included (rounded, as a day of a clock
        // change is an hour shorter or longer)
        int daysPassed = Math.round((tomorrow - thisWeek) / 86400000f);
        // Timestamps of the first day of this week and of last week
        Calendar dateWeekBefore = Calendar.getInstance();
        dateWeekBefore.set(Calendar.DAY_OF_WEEK, dateWeekBefore.getFirstDayOfWeek());
        long monday = timeUtils.setHour(dateWeekBefore.getTimeInMillis(), 0);
        dateWeekBefore.add(Calendar.DATE, -7);
        long monday7ago = timeUtils.setHour(dateWeekBefore.getTimeInMillis(), 0);
        // Average steps per day
        int stepsThisWeek = sqlRepository.getStepsBetween(thisWeek, tomorrow)/daysPassed;
        // Covers [monday7ago, monday), exactly seven days. Integer division truncates, so
        // 10006 steps give 1429.
        int stepsWeekBefore = sqlRepository.getStepsBetween(monday7ago, monday)/7;
        // Text
        String spirit;
        // Differences within ±50 steps per day count as the same. Negatives are negated for
        // display.
        int difference = stepsThisWeek - stepsWeekBefore;
        if (difference > 50) spirit = "You're averaging " + String.valueOf(difference) + " more steps this week than the last week.";
        else if (difference < -50) spirit = "You're averaging " + String.valueOf(-difference) + " fewer steps this week than the last week.";
        else spirit = "You're averaging almost the same as the last week.";
        body.setText(spirit);
        // Init chart
        HorizontalBarChart chart = view.findViewById(R.id.chart);
        // Leaves room right of the bars for the "steps/day" labels.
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
        // X 0 is last week and x 1 is this week, which matches the axis labels and the color
        // order.
        barChartEntries1.add(new BarEntry(0, stepsWeekBefore));
        barChartEntries1.add(new BarEntry(1, stepsThisWeek));
        BarDataSet set1 = new BarDataSet(barChartEntries1, "hi");
        // Create dataset with data
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        set1.setDrawValues(true);
        BarData chartData = new BarData(dataSets);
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
        // Bars start at zero so averages can be compared by length.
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
        // Four forced labels over [-1, 2] land on -1, 0, 1 and 2. Only 0 and 1 are named.
        chart.getXAxis().setLabelCount(4, true);
        chart.setDrawValueAboveBar(true);
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                if (value == 0f) return "Last week";
                if (value == 1f) return "This week";
                return "";
            }
        });
        // Define labels on bars
        chart.getBarData().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Truncates the average before appending the unit.
                return String.valueOf((int) value) + " steps/day";
            }
        });
        // Make corners round with custom chart renderer
        RoundedHorizontalBarChartRenderer roundedRenderer = new RoundedHorizontalBarChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler());
        roundedRenderer.setmRadius(16f);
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
