/*
 * Draws a bar chart of daily step totals for the last seven days against the step goal, and
 * rebuilds it each time the fragment resumes. onCreateView gets the shared GlobalObjects and the
 * chart view. onResume then calls setValues to total the stored step records per day. It places
 * three data sets at each day's x position: a goal-height background bar, a bar holding a running
 * count of days over goal, and the day's step bar, plus a star-icon entry for days over goal. The
 * x-axis shows weekday names counted back from today, with the last slot shown as TODAY.
 */
package it.calnoto.pedometer;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeeklyProgressBarFragment extends Fragment {

    private final int ndays = 7;
    /**
     * Per-day step totals, oldest first: index 0 is six days ago and index ndays - 1 is today;
     * setValues replaces the array with a fresh zeroed one on each call.
     */
    private int valuesW[] = new int[ndays];

    GlobalObjects globalObjects;
    BarChart chart;


    /**
     * Resolves the colorPrimary attribute of the context's theme and returns its data, which
     * onResume uses as a color int for the star tint and the count labels.
     */
    public static int getThemeAccentColor (final Context context) {
        final TypedValue value = new TypedValue ();
        context.getTheme ().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    // Sums the steps of each of the last seven days; index ndays - 1 is today.
    private void setValues(){

        List<StepData> todayData = globalObjects.getDb().getAll();
        valuesW = new int[ndays];
        for (StepData d:todayData) {
            long timestamp = d.getTime();
            Calendar actual=Calendar.getInstance();
            actual.setTime(new Date(timestamp));

            // A record matches day i when its year and day-of-year equal those of today minus i
            // days, so matching is by calendar day in the default time zone, not by 24-hour
            // windows; e.g. a record from yesterday evening adds to index 5, and records older
            // than seven days match nothing.
            for (int i=0;i<ndays;i++) {
                Calendar today = Calendar.getInstance();
                today.add(Calendar.DAY_OF_YEAR, -i);
                if (today.get(Calendar.YEAR) == actual.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == actual.get(Calendar.DAY_OF_YEAR)) {
                    valuesW[ndays - 1 - i] += d.getReps();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Must be set here because onResume and setValues read the database and the goal through
        // it.
        globalObjects = GlobalObjects.getInstance(this.getContext());

        View rootView = inflater.inflate(R.layout.fragment_weekly_progress_bar, container, false);


        chart= rootView.findViewById(R.id.chart);


        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Totals are recomputed on every resume, so the chart includes steps recorded while the
        // fragment was off screen.
        setValues();

        int colorOnPrimary =   ContextCompat.getColor(getActivity(), R.color.onPrimary);
        int colorPrimary = getThemeAccentColor(getActivity());
        int colorStar =  ContextCompat.getColor(getActivity(), R.color.textButtonColor);


        // maxy ends as the larger of the goal and the highest daily total, and the star and count
        // bars are sized as fractions of it; e.g. goal 10000 and best day 12000 give maxy 12000,
        // star bars of 1200 and count bars of 2400.
        int maxy = globalObjects.getGoal();

        for (int i = 0; i < valuesW.length; i++) {
            if (valuesW[i] > maxy) {
                maxy = valuesW[i];
            }
        }

        ArrayList<BarEntry> entriesbar = new ArrayList<>();
        ArrayList<Integer> mycolors = new ArrayList<>();
        // Days strictly above the goal get two entries at the same x, the step bar and a short
        // star-icon bar; a day exactly at the goal gets only its step bar.
        for (int i = 0; i < valuesW.length; i++) {
            if (valuesW[i] > globalObjects.getGoal()) {
                entriesbar.add(new BarEntry(i, valuesW[i]));

                mycolors.add(colorOnPrimary);

                Drawable d = DrawableCompat.wrap(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_star_black_24dp));
                DrawableCompat.setTint(d, colorPrimary);
                entriesbar.add(new BarEntry(i, maxy/10f, d));
            } else {
                entriesbar.add(new BarEntry(i, valuesW[i]));

            }
            // Adds the color for the star entry on over-goal days, or for the step bar otherwise,
            // keeping mycolors one-to-one with entriesbar so per-entry bar and value-text colors
            // line up.
            mycolors.add(colorOnPrimary);
        }

        BarDataSet barset = new BarDataSet(entriesbar, "");
        barset.setLabel("");
        barset.setDrawIcons(true);
        barset.setColors(mycolors);
        barset.setDrawValues(true);
        barset.setValueTextColors(mycolors);
        barset.setValueTextSize(12f);


        ArrayList<BarEntry> countEntries = new ArrayList<>();
        int count=0;
        // count is a running number of over-goal days, oldest first, stored as each entry's data;
        // e.g. days 1 and 4 over goal give entries labelled 1 and 2.
        for (int i = 0; i < valuesW.length; i++) {
            if (valuesW[i] > globalObjects.getGoal()) {
                count++;
                countEntries.add(new BarEntry(i, maxy/5f, count));

            }

        }

        BarDataSet countBarset = new BarDataSet(countEntries, "");
        countBarset.setLabel("");
        countBarset.setDrawIcons(true);
        // Every color in mycolors is colorOnPrimary, so the count bars get the same color as the
        // step bars.
        countBarset.setColors(mycolors);
        countBarset.setDrawValues(true);
        countBarset.setValueTextSize( 18f);
        countBarset.setValueTextColor(colorPrimary);
        countBarset.setValueFormatter(new ValueFormatter()
        {
            @Override
            public String getBarLabel(BarEntry barEntry) {
                // Shows the entry's Integer data, the running count, instead of the bar height.
                return String.valueOf(barEntry.getData());
            }
        });


        ArrayList<BarEntry> goalEntries = new ArrayList<>();
        for (int i=0;i<valuesW.length;i++){
            goalEntries.add(new BarEntry(i,globalObjects.getGoal())); // one goal-height background bar per day
        }

        BarDataSet goalBarset = new BarDataSet(goalEntries, "");
        goalBarset.setLabel("");
        goalBarset.setDrawIcons(false);
        goalBarset.setColor(ContextCompat.getColor(getActivity(), R.color.onShadow));
        goalBarset.setDrawValues(false);



        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        // List order is drawing order: the sets are not grouped and share each x position, so the
        // goal bars are drawn first as background and the step bars last, on top.
        dataSets.add(goalBarset);
        dataSets.add(countBarset);
        dataSets.add(barset);

        BarData data = new BarData(dataSets);
        Typeface tf = ResourcesCompat.getFont(getActivity(), R.font.soleilregular);
        data.setValueTypeface(tf);
        // Width is in x-axis units; each day spans one unit, so 0.9 leaves a small gap between
        // days.
        data.setBarWidth(0.9f); // set custom bar width
        chart.setData(data);

        chart.setHighlightPerTapEnabled(false);
        chart.setPinchZoom(false);


        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);



        xAxis.setDrawLabels(true);

        chart.getXAxis().setValueFormatter(new ValueFormatter()
        {

            String days[]={"Sun","Mon","Tue","Wed","Thu","Fri","Sat"};

            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                int v = Math.round(value);
                // The last slot is today and is labelled TODAY instead of its weekday.
                if (v==ndays-1) return "TODAY";
                // DAY_OF_WEEK runs from 1 (Sunday) to 7, and index v is 6 - v days before today,
                // so its 0-based weekday is v + DAY_OF_WEEK reduced modulo 7; e.g. on Wednesday
                // (4), v 0 gives days[4], Thu, and v 5 gives 9 - 7 = 2, Tue.
                v+= Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                // v is at most 5 + 7 = 12 here, so one subtraction of 7 keeps the index within
                // 0..6.
                if (v>6) v-=7;
                return days[v];
            }
        });

        xAxis.setTextColor(colorOnPrimary);
        xAxis.setTypeface(tf);
        xAxis.setTextSize(12f);

        chart.setExtraBottomOffset(10);
        chart.getAxisLeft().setDrawLabels(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        // Pins the y-axis at zero so bar heights stay proportional to step counts.
        chart.getAxisLeft().setAxisMinimum(0);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setDrawLabels(false);


        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setPinchZoom(false);

        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setHighlightPerDragEnabled(false);

        // Forces a redraw with the new data and settings.
        chart.invalidate();

    }


}
