/*
 * Shows a bar chart of step activity, with a total and an average below it, for today by hour or
 * for the last 7 or 28 days by day. Each bar holds steps, calories, minutes or distance. Two
 * toggle groups set numberInterested and ndays. Each change runs setValues, which fills counts
 * from GlobalObjects. Then startPlotUpdate redraws the plot from counts through an AsyncTask, and
 * updateTexts fills in the total and average. GraphXLabelFormat reads ndays at draw time to choose
 * the x-axis labels.
 */
package it.calnoto.pedometer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.androidplot.util.PixelUtils;
import com.androidplot.xy.BarFormatter;
import com.androidplot.xy.BarRenderer;
import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.PointLabelFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.StepMode;
import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYRegionFormatter;
import com.androidplot.xy.XYSeriesFormatter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentStat extends Fragment {

    /**
     * Resolves the theme's colorPrimary attribute, following references, and returns the resolved
     * data word, which is the packed color when the attribute ends in a color value.
     */
    public static int getThemeAccentColor(final Context context) {
        final TypedValue value = new TypedValue ();
        context.getTheme ().resolveAttribute (R.attr.colorPrimary, value, true);
        return value.data;
    }

    XYPlot plot;
    /**
     * One value per bar. It has 24 entries in day mode, indexed by hour, and ndays entries
     * otherwise, with today in the last slot.
     */
    int[] counts;
    /**
     * Total duration, in the same milliseconds as the source data, summed over the shown period.
     */
    int total;
    int accentColor;
    TextView totalText, averageText;
    int gridColor;
    /**
     * Period length in days. The listener and GraphXLabelFormat handle 1, 7 and 28; any other
     * value falls into the 28-day plot branch.
     */
    public int ndays = 7;
    /**
     * Selected measure: 1 steps, 2 calories, 3 minutes, 4 distance. This value picks the
     * conversion in setValues and the rounding step for the y-axis maximum.
     */
    public int numberInterested = 1;

    GlobalObjects g;

    private void setValues(){
        // get data
        List<StepData> ls = g.getDb().getAllStepData();
        // we wanna map the stepdata to a list with a field for each hour/day

        if(ndays==1){ // must deal with hourly data, unGroup hourly
            // Converts the 24 hourly buckets held in GlobalObjects. Durations are in milliseconds,
            // so dividing by 1000 and then 60 gives minutes, and the cast drops any fraction.
            switch (numberInterested){
                case 1:
                    counts = new int[24];
                    System.arraycopy(g.hourlyReps,0, counts,0, 24);
                    break;
                case 2:
                    counts = new int[24];
                    for(int i = 0; i<24 ; ++i)
                        counts[i] = (int)(g.hourlyDuration[i] / 1000.0 /60.0 * g.getCalorieCoef());
                    break;
                case 3:
                    counts = new int[24];
                    for(int i = 0; i<24 ; ++i)
                        counts[i] = (int)(g.hourlyDuration[i] / 1000.0 / 60.0);
                    break;
                case 4:
                    counts = new int[24];
                    for(int i = 0; i<24 ; ++i)
                        counts[i] = (int)(g.hourlyReps[i] * g.getStepLength());
                    break;
                default:
                    counts = new int[24];
                    System.arraycopy(g.hourlyReps,0, counts,0, 24);
                    break;
            }
            // In day mode the total comes from the hourly durations, not from the database rows.
            total = ArrayUtils.sum(g.hourlyDuration);
        } else { // must deal with multi-day data, group in days
            counts = new int[ndays];
            total = 0;

            // Each record is compared with today minus i for each i from 0 to ndays-1, using both
            // year and day-of-year so that dates near New Year do not match across years. Records
            // older than the window match no i and are skipped.
            for (StepData s : ls) {
                long time = s.getTime();
                Calendar c = Calendar.getInstance();
                c.setTime(new Date(time));

                for (int i = 0; i < ndays; ++i) {
                    Calendar curFrame = Calendar.getInstance();
                    curFrame.add(Calendar.DAY_OF_YEAR, -i);
                    if (curFrame.get(Calendar.YEAR) == c.get(Calendar.YEAR) && curFrame.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR)) {
                        switch (numberInterested){
                            case 1:
                                // Mirrors the index so the newest day is on the right. For
                                // example, with ndays 7 a record from yesterday (i = 1) goes to
                                // counts[5], and today's goes to counts[6].
                                counts[ndays -1 - i] += s.getReps();
                                break;
                            case 2:
                                // The compound assignment adds the double to the slot and casts
                                // the result back to int. Fractions are therefore dropped from the
                                // running sum, not from each record.
                                counts[ndays -1 - i] += s.getDuration() / 1000.0 / 60.0 * g.getCalorieCoef();
                                break;
                            case 3:
                                counts[ndays -1 - i] += s.getDuration() / 1000.0 / 60.0 ;
                                break;
                            case 4:
                                counts[ndays -1 - i] += s.getReps() * g.getStepLength() ;
                                break;
                        }
                        total+=s.getDuration();
                    }
                }
            }
        }
    }
    void configurePlot() {

        // setup the plot:
        plot.setDomainStep(StepMode.INCREMENT_BY_VAL, 1);
        // Left-edge labels show whole numbers only.
        plot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.LEFT).setFormat(new DecimalFormat("0"));

        // Splits the fixed y range into five equal parts. The grid lines are dashed, 2 px drawn
        // and 10 px skipped.
        plot.setRangeStep(StepMode.SUBDIVIDE, 5);
        plot.getGraph().getRangeGridLinePaint().setColor(gridColor);
        plot.getGraph().getRangeGridLinePaint().setPathEffect(new DashPathEffect(new float[]{
                2.0F,
                10.0F}, 1));
        plot.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).setFormat(new GraphXLabelFormat());
    }

    void startPlotUpdate() {
        // The series is built in the background, but the plot is changed only in onPostExecute,
        // which runs on the UI thread.
        new updatePlotInBack().execute("");
    }
    void updateTexts() {

        // Sums and averages the bar values currently in counts, so the figures are in the selected
        // measure. The local total hides the field of the same name.
        int total = ArrayUtils.sum(counts);
        // Uses the default locale's number format, so large values get grouping separators.
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
        totalText.setText(df.format(total));

        int ave = ArrayUtils.average(counts);
        averageText.setText(df.format(ave));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // initialize globals and format
        g = GlobalObjects.getInstance(getContext());

        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_stat, container, false);
        totalText = view.findViewById(R.id.txt_toal);
        averageText = view.findViewById(R.id.txt_average);


        // button cont
        MaterialButtonToggleGroup tg = view.findViewById(R.id.toggle_button_group);
        tg.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            // Starts on the steps button, which matches the default numberInterested of 1.
            int lastCheckedId = R.id.step_tg;
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                if(isChecked){
                    if(checkedId == R.id.step_tg)
                        numberInterested = 1;
                    else if(checkedId == R.id.calorie_tg)
                        numberInterested = 2;
                    else if(checkedId == R.id.time_tg)
                        numberInterested = 3;
                    else if(checkedId == R.id.distance_tg)
                        numberInterested = 4;
                    // The order matters: counts must be refilled before the plot task captures it
                    // and before the texts are summed.
                    setValues();
                    startPlotUpdate();
                    updateTexts();
                } else {
                    // keep the last checked button checked
                    if (checkedId != lastCheckedId)
                        return;
                    MaterialButton mb = tg.findViewById(checkedId);
                    mb.setChecked(true);
                }
                lastCheckedId = checkedId;
            }
        });

        MaterialButtonToggleGroup tgPeriod = view.findViewById(R.id.toggle_button_group_period);
        tgPeriod.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            // Starts on the week button, which matches the default ndays of 7.
            int lastCheckedId = R.id.week_tg;
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                if(isChecked){
                    if(checkedId == R.id.day_tg)
                        ndays = 1;
                    else if(checkedId == R.id.week_tg)
                        ndays = 7;
                    else if(checkedId == R.id.month_tg)
                        ndays = 28;
                    setValues();
                    startPlotUpdate();
                    updateTexts();
                } else {
                    // keep the last checked button checked
                    if (checkedId != lastCheckedId)
                        return;
                    MaterialButton mb = tgPeriod.findViewById(checkedId);
                    mb.setChecked(true);
                }
                lastCheckedId = checkedId;
            }
        });

        // plot cont
        accentColor = getThemeAccentColor(getContext());
        // Resolves the onPrimary color; the result is not stored.
        ContextCompat.getColor(getContext(), R.color.onPrimary);

        gridColor = ContextCompat.getColor(getContext(), R.color.onSecondary);

        plot = view.findViewById(R.id.mySimpleXYPlot);

        // fullfill data fields
        configurePlot();
        setValues();
        startPlotUpdate();
        updateTexts();
        return view;
    }

    /**
     * Builds the x values from 0 to counts.length-1 in the background, then rebuilds both series
     * and the axes on the UI thread.
     */
    private class updatePlotInBack extends AsyncTask<String, Void, String> {
        Number[] series2Numbers;
        // Taken when the task is created, so the x and y values both come from the same array.
        int[] counts = FragmentStat.this.counts;

        @Override
        protected String doInBackground(String... strings) {
            series2Numbers = new Number[counts.length];
            for(int i = 0; i < counts.length; ++i)
                series2Numbers[i] = i;
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // clear old plot
            plot.clear();
            plot.invalidate();

            // find max
            int maxv = ArrayUtils.max(counts);

            // Rounds the maximum up to the next whole step and always goes above it, so the top
            // bar never touches the frame. For example, 4321 steps becomes 5000 and 5000 becomes
            // 6000. Calories and distance use steps of 100, minutes steps of 10, and any other
            // measure keeps the raw maximum.
            switch (numberInterested){
                case 1:
                    maxv = (maxv / 1000 + 1 ) * 1000;
                    break;
                case 2:
                    maxv = (maxv / 100 + 1 ) * 100;
                    break;
                case 3:
                    maxv = (maxv / 10 + 1 ) * 10;
                    break;
                case 4:
                    maxv = (maxv / 100 + 1 ) * 100;
                    break;
            }

            for(int i = 0; i < counts.length; ++i)
                if(counts[i] == 0)
                    counts[i] = 0;

            // create a series
            Number[] series1Numbers = new Number[counts.length];
            for(int i = 0; i < counts.length; ++i)
                series1Numbers[i] = counts[i];

            SimpleXYSeries series1 = new SimpleXYSeries(
                    Arrays.asList(series2Numbers), Arrays.asList(series1Numbers), "Series1");

            // Every bar is first drawn in the grid color with transparent point labels, so no
            // numbers are printed over the bars.
            XYSeriesFormatter<XYRegionFormatter> formatter = new BarFormatter(gridColor, 0);
            formatter.setPointLabelFormatter(new PointLabelFormatter(Color.TRANSPARENT));
            plot.addSeries(series1, formatter);
            // In steps mode a second series in the accent color is added over the first. Its
            // entries below the daily goal are set to null, so only days or hours that meet the
            // goal are highlighted.
            if(numberInterested == 1){
                // second series only keeps the bars that reach the goal
                int goal = g.getGoal();
                for(int k = 0 ; k < series1Numbers.length ; ++k){
                    if(goal>series1Numbers[k].intValue())
                        series1Numbers[k]=null;
                }
                SimpleXYSeries series12 = new SimpleXYSeries(
                        Arrays.asList(series2Numbers), Arrays.asList(series1Numbers), "Series2");
                XYSeriesFormatter<XYRegionFormatter> formatter2 = new BarFormatter(accentColor, 0);
                formatter2.setPointLabelFormatter(new PointLabelFormatter(Color.TRANSPARENT));
                plot.addSeries(series12, formatter2);

            }

            BarRenderer barRenderer = plot.getRenderer(BarRenderer.class);

            // A fixed range from 0 to the rounded maximum stops the axis from autoscaling between
            // redraws.
            plot.setRangeBoundaries(0, maxv, BoundaryMode.FIXED);


            // Extends the domain one slot past each end so the outer bars are not clipped. Bar
            // widths shrink as the number of bars grows: 6 dp for 24 hours, 24 dp for 7 days and 5
            // dp for 28 days.
            if(ndays == 1) {
                plot.setDomainStep(StepMode.INCREMENT_BY_VAL, 1);
                plot.setDomainBoundaries(-1, 25, BoundaryMode.FIXED);
                barRenderer.setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, PixelUtils.dpToPix(6));
            } else if(ndays == 7){
                plot.setDomainStep(StepMode.INCREMENT_BY_VAL, 1);
                plot.setDomainBoundaries(-1, 7, BoundaryMode.FIXED);
                barRenderer.setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, PixelUtils.dpToPix(24));
            } else {// 28
                plot.setDomainStep(StepMode.INCREMENT_BY_VAL, 1);
                plot.setDomainBoundaries(-1, 28, BoundaryMode.FIXED);
                barRenderer.setBarGroupWidth(BarRenderer.BarGroupWidthMode.FIXED_WIDTH, PixelUtils.dpToPix(5));
            }
        }
    }

    /**
     * Turns x positions into axis labels. The plot passes each position as a Number, and it is
     * rounded to the nearest int.
     */
    private class GraphXLabelFormat extends Format {
        String[] dayLabels = new String[]{"S", "M", "T", "W", "T", "F", "S"};

        @Override
        public StringBuffer format(Object obj, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition pos) {
            int hour, day;
            String res = "";
            if (ndays == 1) {
                try {
                    hour = Math.round(Float.parseFloat(obj.toString()));
                } catch (NumberFormatException e) {
                    hour = 0;
                }
                // Labels only every sixth hour. Hours 3, 9, 15 and 21, and any other value, stay
                // blank to avoid crowding.
                switch (hour) {
                    case 0:
                        res = "00:00";
                        break;
                    case 3:
                        break;
                    case 6:
                        res = "06:00";
                        break;
                    case 9:
                        break;
                    case 12:
                        res = "12:00";
                        break;
                    case 15:
                        break;
                    case 18:
                        res = "18:00";
                        break;
                    case 21:
                        break;
                    case 24:
                        res = "24:00";
                        break;
                }
            }
            else if(ndays == 7){
                try {
                    day = Math.round(Float.parseFloat(obj.toString()));
                } catch (NumberFormatException e) {
                    day = 0;
                }
                // Positions -1 and 7 are the padding slots added by the domain boundaries, so they
                // get no label.
                if(day == -1  || day == 7)
                    res = "";
                else if(day == 6)
                    res = "TODAY";
                else{
                    Calendar c = Calendar.getInstance();
                    int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
                    // Calendar.DAY_OF_WEEK counts from Sunday = 1, which makes index 0 land six
                    // days before today. For example, on a Wednesday (4), index 5 gives 9, which
                    // wraps to 2 ("T", Tuesday), and index 0 gives 4 ("T", Thursday).
                    int selectedDay = day + dayOfWeek;
                    if(selectedDay > ndays - 1)
                        selectedDay -= ndays;
                    res = dayLabels[selectedDay];
                }
            }
            // In 28-day mode res stays empty, so that axis has no labels.
            toAppendTo.append(res);
            return toAppendTo;
        }

        @Override
        public Object parseObject(String string, @NonNull ParsePosition position) {
            // Returns the position of the first matching label, or -1 if none matches. Repeated
            // letters such as "S" and "T" always map to their first position.
            return Arrays.asList(dayLabels).indexOf(string);
        }
    }
}
