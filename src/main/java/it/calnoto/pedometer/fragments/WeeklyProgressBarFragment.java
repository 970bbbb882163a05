/*
 * Shows the last seven days of step counts as a bar chart, each day drawn over a shadow bar at the
 * goal height. onCreateView must run first, since it sets the globals and the chart view that
 * onResume uses. Each onResume rebuilds the day totals from every stored record, builds both bar
 * data sets and the axis labels, and redraws the chart.
 */
package it.calnoto.pedometer.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.GlobalObjects;
import it.calnoto.pedometer.data.StepData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeeklyProgressBarFragment extends Fragment {

    BarChart weeklyChart;
    GlobalObjects appGlobals;
    private final int ndays = 7;
    // 0: today-6 ... 5: yesterday 6: today
    private int valuesW[] = new int[ndays];

    /**
     * Resolves the theme's colorPrimary attribute, following references, and returns its raw data
     * value as the color.
     */
    public static int getThemeAccentColor(final Context context) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * Totals repetitions per calendar day for today and the six days before it, reading all
     * records on each call.
     */
    private void setValues(){
        List<StepData> stepDataList=appGlobals.getDb().getAllRecords();
        // A fresh array keeps totals from an earlier resume from being counted twice.
        valuesW = new int[ndays];
        for (StepData stepData : stepDataList) {
            long ts = stepData.getTimeStamp();
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(ts));
            // Each record is checked against all seven days by both year and day of year, so a
            // record older than six days matches none and is dropped. A record from yesterday
            // matches i=1 and adds to slot 5.
            for(int i=0;i< 7;++i){
                Calendar calToday = Calendar.getInstance();
                calToday.add(Calendar.DAY_OF_YEAR, -i);
                if( calToday.get(Calendar.YEAR)==cal.get(Calendar.YEAR) && calToday.get(Calendar.DAY_OF_YEAR)==cal.get(Calendar.DAY_OF_YEAR)){
                    valuesW[6-i]+=stepData.getReps();
                }
            }

        }
    }

    public WeeklyProgressBarFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before onResume, which reads appGlobals and weeklyChart without checking for null.
        appGlobals = GlobalObjects.getInstance(getContext());
        View view = inflater.inflate(R.layout.fragment_weekly_progress_bar, container, false);
        weeklyChart = view.findViewById(R.id.chart);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        setValues();
        int onPrimary= ContextCompat.getColor(this.getLifecycleActivity(),R.color.onPrimary);
        int onAccent = getThemeAccentColor(this.getLifecycleActivity());
        int onAccentStar = ContextCompat.getColor(this.getLifecycleActivity(),R.color.textButtonColor);

        // max starts at the goal and rises to the highest day, so the star offset below scales
        // with the tallest bar.
        int max=appGlobals.getGoal();
        int i;
        for(i=0;i<valuesW.length;++i){
            if(valuesW[i]>max)
                max=valuesW[i];
        }
        List<BarEntry> entries = new ArrayList<BarEntry>();
        List<Integer> barcolors= new ArrayList<Integer>();
        List<Integer> valueColors= new ArrayList<Integer>();

        for (i=0;i<valuesW.length;++i) {
            // Strictly greater, so a day exactly at the goal gets a plain bar with no star.
            if(valuesW[i]>appGlobals.getGoal()) {
                entries.add(new BarEntry(i, valuesW[i]));
                barcolors.add(onAccent);
                valueColors.add(onPrimary);
                Drawable starDr = AppCompatResources.getDrawable(this.getLifecycleActivity(), R.drawable.ic_star_black_24dp);
                Drawable starDrawable = DrawableCompat.wrap(starDr);
                DrawableCompat.setTint(starDrawable, onAccentStar);
                // A second entry at the same x places the tinted star a tenth of max below the bar
                // top. With goal 1000 and a best day of 1500, the star sits at 1350. Its value
                // text uses the accent color, the same color as its bar.
                entries.add(new BarEntry(i, valuesW[i]-max/10.0f, starDrawable));
                barcolors.add(onAccent);
                valueColors.add(onAccent);
            } else
            {
                entries.add(new BarEntry(i, valuesW[i]));
                barcolors.add(onPrimary);
                valueColors.add(onPrimary);
            }
        }
        BarDataSet dataSet = new BarDataSet(entries,"");
        dataSet.setLabel("");
        dataSet.setDrawIcons(true);
       dataSet.setColors(barcolors);
        dataSet.setDrawValues(true);
        dataSet.setValueTextSize(12f);

        dataSet.setValueTextColors(valueColors);
        List<BarEntry> entriesGoal = new ArrayList<BarEntry>();

        // One goal-height entry per day, at the same x positions as the step bars.
        for (i=0;i<valuesW.length;++i) {
            entriesGoal.add(new BarEntry(i,appGlobals.getGoal()));
        }
        BarDataSet dataSetGoal=new BarDataSet(entriesGoal,"");
        dataSetGoal.setLabel("");
        dataSetGoal.setDrawIcons(false);
        dataSetGoal.setColor( ContextCompat.getColor(this.getLifecycleActivity(),R.color.onShadow));
        dataSetGoal.setDrawValues(false);
        List<IBarDataSet>  myDataSets=new ArrayList<>();
        // The goal set is added before the step set, so the step bars are drawn over the shadow
        // bars.
        myDataSets.add(dataSetGoal);
        myDataSets.add(dataSet);


        BarData data = new BarData(myDataSets);

        Typeface t=ResourcesCompat.getFont(this.getLifecycleActivity(),R.font.soleilregular);
        data.setValueTypeface(t);

        // Both sets share this width, so each step bar covers its shadow bar exactly.
        data.setBarWidth(0.7f);

        weeklyChart.setData(data);
        // don't allow highlighting

        weeklyChart.setHighlightPerTapEnabled(false);
        weeklyChart.setPinchZoom(false);
        XAxis xAxis = weeklyChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);

        weeklyChart.getXAxis().setValueFormatter(new ValueFormatter() {
            String[]  days = new String[] {"S","M","T","W","T","F","S"};
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Index 6 is today.
                int valueN= Math.round(value);
                if(valueN==6){
                    return "TODAY";
                }
                Calendar calToday = Calendar.getInstance();
                int ndayOfWeek= calToday.get(Calendar.DAY_OF_WEEK);
                // DAY_OF_WEEK runs from 1 (Sunday) to 7, so adding it and wrapping past 6 maps the
                // index to a letter. If today is Wednesday (4), index 5 gives 9-7=2, "T" for
                // Tuesday, and index 0 gives 4, "T" for Thursday.
                valueN=valueN+ndayOfWeek;
                    if(valueN>6){
                    valueN=valueN-7;
                }
                return days[valueN];
            }
        });
        xAxis.setTextColor(onPrimary);
        xAxis.setTypeface(t);
        xAxis.setTextSize(12f);
        weeklyChart.setExtraBottomOffset(10f);
        weeklyChart.getAxisLeft().setDrawLabels(false);
        weeklyChart.getAxisLeft().setDrawGridLines(false);
        weeklyChart.getAxisLeft().setDrawAxisLine(false);
        // Pins the bars to start at zero instead of at the smallest value.
        weeklyChart.getAxisLeft().setAxisMinimum(0f);
        weeklyChart.getAxisRight().setDrawGridLines(false);
        weeklyChart.getAxisRight().setDrawAxisLine(false);
        weeklyChart.getAxisRight().setDrawLabels(false);

        weeklyChart.getDescription().setEnabled(false);
        weeklyChart.getLegend().setEnabled(false);
        weeklyChart.setPinchZoom(false);
        weeklyChart.setDoubleTapToZoomEnabled(false);
        weeklyChart.setHighlightPerTapEnabled(false);
        weeklyChart.setHighlightFullBarEnabled(false);
        weeklyChart.setHighlightPerDragEnabled(false);


        // Forces a redraw so the new data shows on each resume.
        weeklyChart.invalidate();



    };


}
