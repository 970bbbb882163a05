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
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.SqlRepository;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Card that plots today's cumulative steps per hour against the usual cumulative curve and states
 * whether today is ahead.
 */
@AndroidEntryPoint(Fragment.class)
public class FragmentInsightToday extends Hilt_FragmentInsightToday {

    @Inject
    SqlRepository SQLRepository;

    /* Method to get accent color of app (different based on the theme) */
    public static int getThemeAccentColor (final Context context) {
        final TypedValue value = new TypedValue ();
        context.getTheme ().resolveAttribute (R.attr.colorPrimary, value, true);
        return value.data;
    }



    /**
     * Expects fragment_insight_today to hold textBody, textTitle and a LineChart with id chart.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Init ViewModel
        InsightViewModel viewModel = new ViewModelProvider(this).get(InsightViewModel.class);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_insight_today, container, false);
        TextView body = view.findViewById(R.id.textBody);
        TextView title = view.findViewById(R.id.textTitle);
        title.setText("Today");

        // Init chart
        LineChart chart = view.findViewById(R.id.chart);

        // Define label font
        Typeface ubuntu = ResourcesCompat.getFont(requireActivity(), R.font.ubuntu);

        // Define colors
        int accentColor = getThemeAccentColor(requireContext());
        int lightColor = ContextCompat.getColor(requireContext(), R.color.onPrimary);
        int superLightColor = ContextCompat.getColor(requireContext(), R.color.onSecondary);
        int textColor = ContextCompat.getColor(requireContext(), R.color.textButtonColor);

        // Get hour of the day
        int currentHour = viewModel.updateCurrentHour();

        // Get today's steps and average steps
        int[] todaySteps = viewModel.getCumulativeTodaySteps();
        int[] usualSteps = viewModel.getCumulativeAverageSteps();

        // Steps so far today and usually by this hour
        int todaySoFar = todaySteps[currentHour];
        int usualSoFar = usualSteps[currentHour];
        // Compares cumulative totals at the same hour, so the difference measures progress so far,
        // not the steps in that hour.
        int difference = todaySoFar - usualSoFar;

        // Prepare today's steps so far dataset
        ArrayList<Entry> todayValueSet = new ArrayList<>();
        // Plots hours 0 through currentHour only, so the today line stops at the present hour.
        for (int i=0; i <= currentHour; i++) todayValueSet.add(new Entry(i, todaySteps[i]));
        LineDataSet todaySetComp = new LineDataSet(todayValueSet, "usual");
        todaySetComp.setDrawValues(false);
        todaySetComp.setDrawCircles(false);
        todaySetComp.setColors(accentColor);
        todaySetComp.setLineWidth(3);
        todaySetComp.setValueTextColor(textColor);

        // Prepare last data point
        ArrayList<Entry> todayValueSetLast = new ArrayList<>();
        // A single point at the current hour, drawn as a filled circle in the accent color.
        todayValueSetLast.add(new Entry(currentHour, todaySoFar));
        LineDataSet todaySetCompLast = new LineDataSet(todayValueSetLast, "todayLast");
        todaySetCompLast.setCircleColor(accentColor);
        todaySetCompLast.setCircleHoleColor(accentColor);
        todaySetCompLast.setCircleRadius(4f);
        todaySetCompLast.setDrawCircles(true);
        todaySetCompLast.setDrawValues(false);



         // Prepare usual steps so far dataset
        ArrayList<Entry> usualValueSet = new ArrayList<>();
        // Adds x 0 to 23 from usualSteps[0] to usualSteps[23], so usualSteps needs at least 24
        // entries.
        for (int i=8; i < 32; i++) usualValueSet.add(new Entry(i-8, usualSteps[i-8]));
        LineDataSet usualSetComp = new LineDataSet(usualValueSet, "today");
        usualSetComp.setDrawValues(false);
        usualSetComp.setDrawCircles(false);
        usualSetComp.setColors(superLightColor);
        usualSetComp.setLineWidth(3);
        usualSetComp.setValueTextColor(textColor);

        // Prepare last data point
        ArrayList<Entry> usualValueSetLast = new ArrayList<>();
        usualValueSetLast.add(new Entry(currentHour, usualSoFar));
        LineDataSet usualSetCompLast = new LineDataSet(usualValueSetLast, "todayUsual");
        usualSetCompLast.setCircleColor(superLightColor);
        usualSetCompLast.setCircleHoleColor(superLightColor);
        usualSetCompLast.setCircleRadius(4f);
        usualSetCompLast.setDrawCircles(true);
        usualSetCompLast.setDrawValues(false);


        // Create array of data sets
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Data sets are drawn in list order, so today's line and its end marker are painted over
        // the usual curve and its end marker.
        dataSets.add(usualSetComp);
        dataSets.add(usualSetCompLast);
        dataSets.add(todaySetComp);
        dataSets.add(todaySetCompLast);

        // Create and apply chart data
        ChartData<ILineDataSet> chartData = new LineData(dataSets);
        chartData.setValueTextSize(12);
        chartData.setValueTypeface(ubuntu);
        // The chart is given only the four data sets listed above.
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
        chart.getXAxis().setTextColor(superLightColor);

        // Remove axis and labels from left and right side
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setDrawLabels(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setDrawLabels(false);

        // Remove label and legend
        chart.getLegend().setEnabled(false);
        chart.setDescription(null);

        // Disable interaction
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        // Define text based on difference between today and usual
        String spirit;
        // A gap within ±50 steps counts as the same as usual.
        if (difference > 50) spirit = "By now you are walking more than you usually do.";
        else if (difference < -50) spirit = "By now you are walking less than you usually do.";
        else spirit = "By now you are taking about the same steps as you usually do.";
        body.setText(spirit);

        // Return the fragment view
        return view;
    }
}
