/*
 * Builds a card that compares yesterday's step count with the day before's, first as one sentence
 * and then as a two-bar horizontal chart. Both counts are read once from the injected repository
 * in onCreateView. The difference picks one of three messages, with a band of plus or minus 50
 * treated as "the same". The same two counts become the bars at x positions 0 and 1, and the axis
 * formatter labels these positions with weekday names. The chart is fully styled, gets a rounded
 * renderer and has touch disabled, so it is display-only.
 */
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@AndroidEntryPoint(Fragment.class)
public class FragmentInsightYesterday extends Hilt_FragmentInsightYesterday {
    /**
     * A fixed 86,400,000 ms per day, subtracted from the current time to get the dates behind the
     * axis labels.
     */
    private static final long MILLIS_IN_DAY = 86400000L;

    @Inject
    SqlRepository sqlRepository;
    /**
     * Looks up the theme's colorPrimary attribute, with references resolved, and returns the
     * packed colour in value.data; despite the name, it reads colorPrimary.
     */
    public static int getThemeAccentColor (final Context context) {
        final TypedValue value = new TypedValue ();
        context.getTheme ().resolveAttribute (R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_insight_yesterday,container,false);
        TextView textBody = root.findViewById(R.id.textBody);
        String toSet ="";
        // Counts one and two days back, as the repository reports them; the text and the chart
        // both use these two values.
        int yesterdaySteps = sqlRepository.getStepsNDaysBefore(1);
        int dayBeforeSteps = sqlRepository.getStepsNDaysBefore(2);

        int difference = yesterdaySteps - dayBeforeSteps;
        // Example: yesterday 4200 and day before 4000 gives 200, so the first branch reads "200
        // more steps"; exactly 50 or -50 falls into the "same" branch, and -51 goes to the last
        // branch, which prints the negated value 51.
        if (difference > 50)
            toSet = "Yesterday you walked " + String.valueOf(difference) + " more steps than the day before.";
        else if (difference >= -50) // between -50 and 50
            toSet = "Yesterday You took almost the same steps as the day before.";
        else
            toSet = "Yesterday you walked " + String.valueOf(-difference) + " less steps than the day before.";

        textBody.setText(toSet);


        HorizontalBarChart chart = root.findViewById(R.id.chart);
        // Leaves 80 extra units on the right for the value labels, which setDrawValueAboveBar
        // places past the tip of each horizontal bar.
        chart.setExtraRightOffset(80);

        Typeface typeface = ResourcesCompat.getFont(requireActivity(),R.font.ubuntu);

        int primaryColor = getThemeAccentColor(requireContext());
        int textColor = ContextCompat.getColor(requireContext(),R.color.onPrimary);
        int valueTextColor = ContextCompat.getColor(requireContext(),R.color.onSecondary);
        int buttonTextColor = ContextCompat.getColor(requireContext(),R.color.textButtonColor);

        List<BarEntry> entries = new ArrayList<>();
        // X index 0 is the day before and index 1 is yesterday; the axis label formatter below
        // matches exactly these two values.
        entries.add(new BarEntry(0, dayBeforeSteps));
        entries.add(new BarEntry(1, yesterdaySteps));

        BarDataSet dataSet = new BarDataSet(entries,"hi");
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        dataSet.setDrawValues(true);
        BarData data = new BarData(dataSets);
        // Colours are applied in entry order: the day before uses the onSecondary colour and
        // yesterday uses the theme primary.
        dataSet.setColors(Arrays.asList(valueTextColor,primaryColor));
        dataSet.setValueTextColor(buttonTextColor);
        data.setValueTextSize(12f);
        data.setBarWidth(0.5f);
        data.setValueTypeface(typeface);


        chart.setData(data);
        // The X animation lasts 0 ms and the Y animation 500 ms, so the bars grow over half a
        // second.
        chart.animateXY(0,500);
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setDrawLabels(true);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setTypeface(typeface);
        chart.getXAxis().setTextSize(12f);
        chart.getXAxis().setTextColor(textColor);

        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setDrawLabels(false);
        // Pins the value axis at zero so a bar's length is proportional to its count, even when
        // both counts are large and close.
        chart.getAxisLeft().setAxisMinimum(0);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setDrawLabels(false);

        chart.getLegend().setEnabled(false);
        chart.setDescription(null);
        // The range -1 to 2 with a forced count of 4 spaces the labels (2 - (-1)) / 3 = 1 apart,
        // so they land on -1, 0, 1 and 2, and the formatter can compare them with 0 and 1 exactly.
        chart.getXAxis().setAxisMinimum(-1f);
        chart.getXAxis().setAxisMaximum(2f);
        chart.getXAxis().setLabelCount(4,true);
        chart.setDrawValueAboveBar(true);

        // "EEE" gives the abbreviated weekday name in the device's default locale.
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
        String yesterdayDate = format.format(new Date(System.currentTimeMillis() - MILLIS_IN_DAY));
        String dayBeforeYesterdayDate = format.format(new Date(System.currentTimeMillis() - 2*MILLIS_IN_DAY));

        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Any position other than exactly 0 or 1, such as the padding ticks -1 and 2, gets
                // an empty label.
                String label = "";
                if (value == 1){
                    label = yesterdayDate;
                }
                if (value == (0)){
                    label = dayBeforeYesterdayDate;

                }
                return label;
            }
        });

        chart.getBarData().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Casts the float to int before adding the suffix, so 4200.0 is shown as "4200
                // steps".
                return String.valueOf((int) value) + " steps";
            }
        });
        // Touch, drag, scaling and pinch zoom are all turned off, so the chart cannot be moved
        // away from the fixed -1..2 view.
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        // Replaces the default renderer with RoundedHorizontalBarChartRenderer, built from this
        // chart's own animator and viewport handler, and sets its mRadius to 16.
        RoundedHorizontalBarChartRenderer chartRenderer = new RoundedHorizontalBarChartRenderer(chart, chart.getAnimator(), chart.getViewPortHandler());
        chartRenderer.setmRadius(16f);
        chart.setRenderer(chartRenderer);

        return root;
    }
}
