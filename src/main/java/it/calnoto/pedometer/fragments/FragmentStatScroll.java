/*
 * Shows a pedometer statistics screen: a scrollable bar chart of daily step counts, a total and an
 * average for a chosen measure and period, and a pager of numbered pages. setValues fills values
 * from database records and the hourly arrays in GlobalObjects, and updateStats turns values into
 * the total and average text. Both toggle groups change ndays or measureInterested, then call
 * these two in that order. The chart is built once in onCreateView from the per-day aggregates in
 * records, and the toggles do not rebuild it. onViewCreated then attaches the pager, whose adapter
 * creates one DemoObjectFragment per page.
 */
package it.calnoto.pedometer.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.counter.ArrayUtils;
import it.calnoto.pedometer.data.GlobalObjects;
import it.calnoto.pedometer.data.StepData;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentStatScroll extends Fragment {

    /**
     * ndays is set to 1, 7 or 28 by the period toggles. measureInterested is 1 for steps, 2 for
     * calories, 3 for minutes and 4 for distance.
     */
    public int ndays = 7;
    public int measureInterested = 1;

    BarChart barChart;
    int accentColor, onPrimaryColor;
    /**
     * values holds one number per bucket in the unit of measureInterested. There are 24 hourly
     * buckets when ndays is 1, otherwise ndays daily buckets with the oldest first and today last.
     * setValues replaces the array on each call.
     */
    int[] values;
    /**
     * Summed duration behind values, in the milliseconds that setValues converts to minutes.
     */
    int totalDuration;
    GlobalObjects globalObjects;
    /**
     * Per-day aggregates that the chart is drawn from; onCreateView pads this list with zero-step
     * days.
     */
    List<StepData> records;
    TextView totalText;
    TextView averageText;
    DemoCollectionAdapter adapter;
    ViewPager2 pager;

    /**
     * Resolves the theme's colorPrimary attribute, following references, and returns its data
     * field, which for a color attribute is the packed ARGB int.
     */
    public static int getThemeAccentColor (final Context context) {
        final TypedValue value = new TypedValue ();
        context.getTheme ().resolveAttribute (R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * Rebuilds values and totalDuration for the current ndays and measureInterested, and also
     * reloads records, which the chart code in onCreateView reads afterwards. For one day it reads
     * the per-hour arrays in GlobalObjects; for longer periods it buckets each raw database record
     * by calendar day.
     */
    private void setValues()
    {
        List<StepData> allRecords = globalObjects.getDb().getAllRecords();
        records = globalObjects.getDb().getAggregateByDateAllRecords();
        if(ndays == 1){
            values = new int[24];
            // The hourly step counts are copied in first, so a measureInterested outside 1 to 4
            // leaves values holding steps.
            System.arraycopy(globalObjects.totalSteps, 0, values, 0, 24);
            totalDuration = ArrayUtils.sum(GlobalObjects.totalTime);
            for(int i = 0; i < 24; i++){
                if(measureInterested == 1) {
                    values[i] = globalObjects.totalSteps[i];
                }
                else if(measureInterested ==2){
                    // totalTime entries are milliseconds, so dividing by 1000 and 60 gives
                    // minutes, which the calorie coefficient then scales. For example, 120000 ms
                    // is 2 minutes, and a coefficient of 4 turns that into 8.
                    values[i] = (int) (GlobalObjects.totalTime[i]/1000.0/60.0 * globalObjects.getCalorieCoef());
                }
                else if(measureInterested == 3){
                    values[i] = (int) (GlobalObjects.totalTime[i]/1000.0/60.0);
                }
                else if(measureInterested ==4){
                    // Distance is the hour's steps times the step length from GlobalObjects,
                    // truncated to int.
                    values[i] = (int) (globalObjects.totalSteps[i] * globalObjects.getLenght());
                }
            }
        }
        else {
            values = new int[ndays];
            double[] sums = new double[ndays];
            totalDuration = 0;
            int i;
            // Each record is compared with the local calendar days from today back to ndays-1 days
            // ago. Records outside that window add nothing.
            for (StepData record : allRecords) {
                long timestamp = record.getTimeStamp();
                Calendar timestampCal = Calendar.getInstance();
                timestampCal.setTime(new Date(timestamp));
                for (i = 0; i < ndays; i++) {
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.DAY_OF_YEAR, -i);
                    // A match on day i goes into index ndays-1-i, so today is last: with ndays 7,
                    // a record from yesterday (i is 1) lands in values[5]. Comparing the year as
                    // well as the day of year keeps the same day in different years apart.
                    if (cal.get(Calendar.YEAR) == timestampCal.get(Calendar.YEAR) && cal.get(Calendar.DAY_OF_YEAR) == timestampCal.get(Calendar.DAY_OF_YEAR)) {
                        if(measureInterested == 1) {
                            values[ndays - 1 - i] += record.getReps();
                        }
                        else if(measureInterested ==2){
                            // Summed as a double and truncated once on the day's total below, so
                            // fractions of short records are not dropped one by one.
                            sums[ndays - 1 - i] += record.getDuration()/1000.0/60 * globalObjects.getCalorieCoef();
                        }
                        else if(measureInterested == 3){
                            // For example, a 90000 ms record is 1.5 minutes and adds 1.5 here.
                            sums[ndays - 1 - i] += record.getDuration()/1000.0/60.0;
                        }
                        else if(measureInterested ==4){
                            // The compound assignment narrows each record's double distance to int
                            // as it is added.
                            values[ndays - 1 - i] += record.getReps() * globalObjects.getLenght();
                        }
                        // Every matched record adds its duration, whatever the measure.
                        totalDuration += record.getDuration();
                    }
                }

            }
            // sums stays zero for steps and distance, so this line only changes values for
            // calories and minutes.
            for (i = 0; i < ndays; i++) values[i] += (int) sums[i];

        }
    }

    /**
     * Writes the sum and the mean of values into the total and average views. The numbers use the
     * default locale's grouping, so 12345 shows as 12,345 in an English locale. Needs values from
     * setValues and the text views found in onCreateView.
     */
    void updateStats(){
        DecimalFormat format;
        int total = ArrayUtils.sum(values);
        format = ( DecimalFormat ) NumberFormat.getInstance( Locale.getDefault() );
        totalText.setText(format.format(total));

        int average = ArrayUtils.mean(values);
        averageText.setText(format.format(average));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        globalObjects = GlobalObjects.getInstance(getContext());
        View view = inflater.inflate(R.layout.fragment_stat_v2, container, false);

        // These views must be found before any updateStats call, including the calls made from the
        // toggle listeners.
        totalText = view.findViewById(R.id.txt_toal);
        averageText = view.findViewById(R.id.txt_average);

        MaterialButtonToggleGroup materialButtonToggleGroup = view.findViewById(R.id.toggle_button_group);
        materialButtonToggleGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            // Remembers the selected measure button so that unchecking it can be undone. It starts
            // at the steps button to match measureInterested 1.
            int lastCheckedId = R.id.step_tg;
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                if(isChecked){
                    if(checkedId == R.id.step_tg) measureInterested = 1;
                    else if(checkedId == R.id.calorie_tg) measureInterested = 2;
                    else if(checkedId == R.id.time_tg) measureInterested = 3;
                    else if(checkedId == R.id.distance_tg) measureInterested = 4;
                    setValues();
                    updateStats();
                }
                else{
                    // Unchecking the selected button checks it again, so one measure always stays
                    // selected. The recheck fires this callback again with isChecked true.
                    if(checkedId == lastCheckedId) ((MaterialButton)group.findViewById(checkedId)).setChecked(true);
                    else return;
                }
                lastCheckedId = checkedId;
            }
        });
       MaterialButtonToggleGroup periodButtonGroup = view.findViewById(R.id.toggle_button_group_period);
        periodButtonGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            // Starts at the week button to match ndays 7. Unchecking any button other than the
            // last checked one is ignored.
            int lastCheckedId = R.id.week_tg;
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                        if(isChecked){
                            if(checkedId == R.id.day_tg) ndays = 1;
                            else if(checkedId == R.id.week_tg) ndays = 7;
                            else if(checkedId == R.id.month_tg) ndays = 28;
                            lastCheckedId = checkedId;
                            setValues();
                            updateStats();
                        }
                        else if(checkedId == lastCheckedId){
                            ((MaterialButton)group.findViewById(checkedId)).setChecked(true);
                            lastCheckedId = checkedId;
                        }

            }
        });
        // accentColor marks days over the goal and onPrimaryColor marks the others.
        accentColor = getThemeAccentColor (getContext());
        onPrimaryColor = ContextCompat.getColor(getContext(), R.color.onPrimary);
        int onSecondaryColor = ContextCompat.getColor(getContext(), R.color.onSecondary);

        barChart = view.findViewById(R.id.statChart);

        // Must run before the chart loop, because it loads the records list that the loop reads.
        setValues();

        ArrayList<BarEntry> barEntries = new ArrayList<>();
        ArrayList<Integer> barColors = new ArrayList<>();





        // Padding days use the current time truncated to a multiple of 86400000 ms, which is the
        // start of the current UTC day. An empty list gets one zero-step bar for today, so the get
        // calls below have an entry to read.
        if(records.size() == 0) records.add(new StepData(0, 0, Calendar.getInstance().getTimeInMillis()/86400000 * 86400000));
        // Treats the last entry as the latest day. If that day is before today, a zero-step day
        // for today is appended so the chart reaches today.
        if(records.get(records.size()-1).getTimeStamp()/86400000 *86400000 < Calendar.getInstance().getTimeInMillis()/86400000*86400000)
            records.add(new StepData(0, 0, Calendar.getInstance().getTimeInMillis()/86400000 * 86400000));
        // Treats the first entry as the earliest day. If it is newer than six days ago, a
        // zero-step day six days ago is inserted at the front, so the x range spans at least the
        // seven days shown at once.
        if(records.get(0).getTimeStamp()/86400000 *86400000 > Calendar.getInstance().getTimeInMillis()/86400000*86400000 - 86400000 * 6)
            records.add(0, new StepData(0, 0, Calendar.getInstance().getTimeInMillis()/86400000 * 86400000 - 86400000 * 6));

        for (StepData record: records) {
            // x is the number of days since the first record, so a record two days after it gets
            // 2.0. Timestamps that are not on a day boundary give a fractional x.
            float date = (float)(record.getTimeStamp() - records.get(0).getTimeStamp())/86400000;
            int reps = record.getReps();
            // Days strictly above the goal get the accent color and a star icon tinted
            // onPrimaryColor, while a day exactly at the goal is drawn plain. Colors are added in
            // entry order, which keeps barColors and barEntries aligned by index.
            if(reps > globalObjects.getGoal()){
                barColors.add(accentColor);
                Drawable d = AppCompatResources.getDrawable(getLifecycleActivity(), R.drawable.ic_star_black_24dp);
                Drawable d2 = DrawableCompat.wrap(d);
                DrawableCompat.setTint(d2, onPrimaryColor);
                barEntries.add(new BarEntry(date, reps, d2));

            }
            else {
                barEntries.add(new BarEntry(date, reps));
                barColors.add(onPrimaryColor);
            }

        }


        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setLabel("");

        barDataSet.setDrawIcons(true);
        barDataSet.setColors(barColors);
        barDataSet.setDrawValues(false);
        barDataSet.setValueTextColors(barColors);
        barDataSet.setValueTextSize(12f);

        ArrayList<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);

        BarData data = new BarData(barDataSets);

        Typeface tfLight = ResourcesCompat.getFont(getLifecycleActivity(), R.font.soleilregular);
        data.setValueTypeface(tfLight);

        // Bars are 0.8 x units wide, leaving a gap of 0.2 of a day between neighbours.
        data.setBarWidth(0.8f);
        barChart.setData(data);

        // Fixing both the maximum and the minimum visible range at 7 x units keeps one week in
        // view, so the chart scrolls rather than zooms.
        barChart.setVisibleXRangeMaximum(7);
        barChart.setVisibleXRangeMinimum(7);

        // Moves the view to the x of the last entry in records, the latest padded day.
        barChart.moveViewToX((float)(records.get(records.size()-1).getTimeStamp() - records.get(0).getTimeStamp())/86400000);


        barChart.setPinchZoom(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setTextColor(onPrimaryColor);
        xAxis.setTypeface(tfLight);
        xAxis.setTextSize(12f);

        barChart.setExtraBottomOffset(20f);

        barChart.getAxisLeft().setDrawLabels(false);
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getAxisLeft().setDrawAxisLine(false);
        // Starting the left axis at 0 keeps zero-step padding days on the baseline.
        barChart.getAxisLeft().setAxisMinimum(0);
        barChart.getAxisRight().setDrawGridLines(false);
        barChart.getAxisRight().setDrawAxisLine(false);
        barChart.getAxisRight().setDrawLabels(false);
        barChart.getDescription().setEnabled(false);
        barChart.getLegend().setEnabled(false);

        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setClickable(true);
        barChart.setTouchEnabled(true);
        


        // The marker shows the value of a highlighted bar; see YourMarkerView.
        YourMarkerView markerView = new YourMarkerView(this.getContext(), R.layout.tv_content);
        barChart.setMarker(markerView);

        barChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            // Only a fling gets a response, a short toast; the other gestures do nothing.
            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
                Toast.makeText(getContext(), "Fling", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        barChart.invalidate();

        // Relies on setValues above and on the text views found earlier in this method.
        updateStats();


        return view;
    }

    /**
     * Runs after onCreateView, so the view built there already contains the pager.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        adapter = new DemoCollectionAdapter(this);
        pager = view.findViewById(R.id.pager);
        pager.setAdapter(adapter);
        pager.setClipToPadding(false);
        pager.setClipToPadding(false);
        pager.setClipChildren(false);
        // Keeps up to two pages on each side of the current one created.
        pager.setOffscreenPageLimit(2);

        // The 50 px side padding, with clipping turned off, lets neighbouring pages show at the
        // edges. The transformer below adds a 20 px margin between pages.
        pager.setPadding(50, 0, 50, 0);

        float pageMarginPx = 20;


        MarginPageTransformer marginPageTransformer = new MarginPageTransformer((int) pageMarginPx);
        pager.setPageTransformer(marginPageTransformer);


        pager.setCurrentItem(10);
    }


    /**
     * Page fragment that only displays the number passed in its arguments by
     * DemoCollectionAdapter.
     */
    public static class DemoObjectFragment extends Fragment {
        public static final String ARG_OBJECT = "object";

        @Override
        @Nullable
        public View onCreateView(
                @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState) {

            return inflater.inflate(R.layout.chart_view_pager, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

            Bundle args = getArguments();

            TextView tv = (TextView)view.findViewById(R.id.txt_average);
            // Shows the 1-based page number stored under ARG_OBJECT.
            tv.setText(Integer.toString(args.getInt(ARG_OBJECT)));
        }
    }


    /**
     * Supplies the pager with ten pages and creates a fresh DemoObjectFragment for each position
     * it is asked for.
     */
    public class DemoCollectionAdapter extends FragmentStateAdapter {
        public DemoCollectionAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Return a NEW fragment instance in createFragment(int)
            Fragment fragment = new DemoObjectFragment();
            // Position 0 is stored as 1, so the pages show the numbers 1 to 10.
            Bundle args = new Bundle();
            // Our object is just an integer :-P
            args.putInt(DemoObjectFragment.ARG_OBJECT, position + 1);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return 10;
        }
    }



    /**
     * Bubble drawn over a highlighted bar, showing the bar's value in the tvContent view of the
     * given layout.
     */
    public class YourMarkerView extends MarkerView {

        private TextView tvContent;
        private MPPointF mOffset;

        public YourMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);

            tvContent = (TextView) findViewById(R.id.tvContent);

        }

        @Override
        public MPPointF getOffset() {
            // Computed on the first call and then cached, this centers the marker horizontally and
            // places it just above the touched point. A 100 by 40 marker gets offset (-50, -40);
            // getWidth()/2 is integer division.
            if(mOffset == null) {
                mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
            }
            return mOffset;
        }


        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            // The value is truncated to int before display.
            tvContent.setText("" + ((int)e.getY()));
            // Zero-valued bars, such as the padding days, show an empty marker instead of 0.
            if(e.getY() ==0) tvContent.setText("");
            super.refreshContent(e, highlight);
        }


    }
}
