/*
 * Shows step statistics as bar charts that the user pages through one day, week or month at a
 * time. The outer fragment loads records through GlobalObjects and pads them with an empty record
 * for today. It then stores day-number ranges, the page count and y-axis maxima in static fields.
 * The metric and period toggles overwrite the static settings, reload the data and rebuild the
 * pager. For each 1-based position, the adapter creates a page fragment that reads those statics
 * to find its time window, filter and pad the records, show a total and an average, and draw a bar
 * chart with a value marker. Because pages read shared static state when they are created,
 * setValues must run before setupPager.
 */
package it.calnoto.pedometer.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.GlobalObjects;
import it.calnoto.pedometer.data.StepData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentStatViewPager extends Fragment {
    /**
     * Static so the nested static page fragment can reach it; it is assigned in onCreateView,
     * before any page exists.
     */
    static GlobalObjects globalObjects;
    /**
     * Replaced on every setValues call and read by every page. computeRanges treats the first
     * element as the earliest record and the last as the latest.
     */
    static private List<StepData> records;
    public int measureInterested=1;
    DemoCollectionAdapter adapter;
    ViewPager2 pager;
    //Settings
//metric -> 1:step 2:cal 3:time 4:dist
    static int metric;
    //period -> 1:daily 2:weekly 3:monthly
    static int period;
    /**
     * The colors and width are static so page fragments can read them. The colors are set at the
     * end of onCreateView, and screenWidth is in pixels.
     */
    static int accentColor;
    static int primaryTextColor;
    static int buttonTextColor;
    static int screenWidth;
    //Ranges
    static long startDay, endDay;
    /**
     * startDay and endDay are day numbers, meaning epoch milliseconds divided by 86,400,000.
     * pageCount is the adapter's item count. maxReps and maxDuration become the fixed y-axis
     * maximum shared by all pages, so every page is drawn on one scale.
     */
    static int pageCount, maxReps, maxDuration;

    /**
     * Resolves the theme's colorPrimary attribute and returns its raw data. Passing true makes
     * attribute references resolve through to the final value.
     */
    public static int getThemeAccentColor (Context context) {
        int colorAttr = R.attr.colorPrimary;
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(colorAttr, outValue, true);
        return outValue.data;
    }

    /**
     * Static entry point so the toggle listeners can trigger the instance-level reload.
     */
    static void refreshValues(FragmentStatViewPager fragment) {
    fragment.setValues();
    }

    /**
     * Requires a non-empty records list, which setValues guarantees. For the daily period, records
     * on day 19000 and day 19002 give startDay 19000, endDay 19002 and three pages.
     */
    static void computeRanges(){
        int n = records.size();
        long firstDay = records.get(0).getTimeStamp();
        long lastDay = records.get(n-1).getTimeStamp();
        if(period==1){
            startDay = firstDay/(86400*1000);
            endDay = lastDay/(86400*1000);
            pageCount = (int)(endDay - startDay + 1);
        }

        // Both calendars are created for every period but are used only by the weekly and monthly
        // branches.
        Calendar cal = Calendar.getInstance();

        Calendar cal2 = Calendar.getInstance();

        // Moves both ends to the first day of their week under the default locale. The end is then
        // pushed one week further, so endDay falls on the start of the week after the last record.
        // For example, startDay 100 and endDay 114 give two week pages.
        if(period==2){

            cal.setTimeInMillis(firstDay);
            cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
            startDay = cal.getTimeInMillis()/(86400*1000);

            cal2.setTimeInMillis(lastDay);
            cal2.set(Calendar.DAY_OF_WEEK, cal2.getFirstDayOfWeek());
            cal2.add(Calendar.DATE,7);

            endDay = cal2.getTimeInMillis()/(86400*1000);
            pageCount = (int)((endDay - startDay)/7);

        }
        // startDay becomes the first day of the earliest record's month, and endDay the first day
        // of the month after the latest record's month.
        if(period==3){

            cal.setTimeInMillis(firstDay);
            cal.set(Calendar.DAY_OF_MONTH,1);
            startDay = (cal.getTimeInMillis()/(86400*1000));

            cal2.setTimeInMillis(lastDay);
            cal2.set(Calendar.DAY_OF_MONTH,1);
            cal2.add(Calendar.MONTH,1);
            endDay = cal2.getTimeInMillis()/(86400*1000);
            // Counts calendar months from the first record's month up to, not including, cal2's
            // month. For example, Jan 1 to Apr 1 gives 3 pages.
            pageCount = (cal2.get(Calendar.YEAR) - cal.get(Calendar.YEAR)) * 12 + cal2.get(Calendar.MONTH) - cal.get(Calendar.MONTH);

        }

        // Starts from the goal, so the step axis always reaches at least the goal line, even when
        // every record is below it.
        maxReps = globalObjects.getGoal();
        maxDuration = 0;

        for(StepData r:records)
        {
            if(r.getReps()>maxReps)
            {
                maxReps = r.getReps();
            }
            if(r.getDuration()>maxDuration)
            {
                maxDuration = r.getDuration();
            }
        }
        // Adds 10% headroom and truncates to an int. For example, a peak of 5000 steps gives an
        // axis maximum of 5500.
        maxReps = (int)(maxReps * 1.1);
        maxDuration = (int)(maxDuration * 1.1);
    }

    /**
     * The weekly and monthly periods use records aggregated by date, while the daily period uses
     * raw records so each bar can sit at its hour. In both branches, today's midnight is the
     * current time floored to a whole day of epoch milliseconds.
     */
    private void setValues(){
        //obtain all records of data
        if(period != 1) {
            records =
                    globalObjects.getDb().getAggregateByDateAllRecords();
            // Adds a zero record when there is no data, so computeRanges has a first and last
            // record and at least one page exists.
            if(records.size()==0){
                records.add(new StepData(0, 0, (Calendar.getInstance().getTimeInMillis() / (86400 * 1000)) * (86400 * 1000)));
            }
            int n = records.size();
            // Appends a zero record for today when the newest record falls on an earlier day. This
            // makes the last page always cover the current day, week or month.
            if((records.get(n-1).getTimeStamp()/(86400*1000))*(86400*1000)<(Calendar.getInstance().getTimeInMillis()/(86400*1000))*(86400*1000)) {
                records.add(new StepData(0, 0, (Calendar.getInstance().getTimeInMillis() / (86400 * 1000)) * (86400 * 1000)));
            }
        } else
        {
            records =
                    globalObjects.getDb().getAllRecords();
            if(records.size()==0){
                records.add(new StepData(0, 0, (Calendar.getInstance().getTimeInMillis() / (86400 * 1000)) * (86400 * 1000)));
            }
            int n = records.size();
            if((records.get(n-1).getTimeStamp()/(86400*1000))*(86400*1000)<(Calendar.getInstance().getTimeInMillis()/(86400*1000))*(86400*1000)) {
                records.add(new StepData(0, 0, (Calendar.getInstance().getTimeInMillis() / (86400 * 1000)) * (86400 * 1000)));
            }
        }
        // Must run after records is replaced, because pageCount and the maxima are derived from
        // the new list.
        computeRanges();
    }

    /**
     * A new adapter is built on each call, so every page is recreated and re-reads the current
     * metric, period and ranges.
     */
    void setupPager()
    {
        // Instantiate a ViewPager2 and a PagerAdapter.
        adapter = new DemoCollectionAdapter(this);
        pager.setAdapter(adapter);

// Margins between pages.
        pager.setClipToPadding(false);
        // The 30-pixel side padding, together with unclipped children, lets neighbouring pages
        // peek in at the edges. Two offscreen pages on each side stay built, so they are ready
        // when swiped to.
        pager.setClipChildren(false);
        pager.setOffscreenPageLimit(2);
        pager.setPadding(30,0,30,0);

        // Adds a 20-pixel gap between adjacent pages.
        MarginPageTransformer marginPageTransformer = new MarginPageTransformer(20);
        pager.setPageTransformer(marginPageTransformer);

        pager.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override public void onGlobalLayout() {
                        // pageCount is one past the last index, and ViewPager2 clamps it to the
                        // last page. So once the first layout has run, the newest period is shown,
                        // and the listener then removes itself.
                        pager.setCurrentItem(pageCount, true);
                        pager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {



        //SCREEN WIDTH
        DisplayMetrics metrics = new DisplayMetrics();
        // Stores the display width in pixels, which the axis formatter uses to thin out labels on
        // narrow screens.
        getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;


        // Provides the database, the step goal, the calorie coefficient and the step length used
        // throughout.
        globalObjects = GlobalObjects.getInstance(getContext());
        // Inflate the layout resource that'll be returned
        View rootView = inflater.inflate(R.layout.fragment_stat_view_pager, container, false);

        //# SET METRIC TOGGLE SELECTOR (STEPS/CALORIES/..)
        MaterialButtonToggleGroup metricToggle = (MaterialButtonToggleGroup) rootView.findViewById(R.id.toggle_button_group);
        MaterialButton metricToggleButton = (MaterialButton)metricToggle.findViewById(R.id.step_tg);
        metric=1;
        // The button is checked before the listener is attached, so this initial state triggers no
        // reload. The first build happens in onViewCreated.
        metricToggleButton.setChecked(true);
        metricToggle.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                // Events for a button being unchecked are ignored; only the newly checked button
                // drives the change.
                if(isChecked)
                {
                    if(checkedId==R.id.step_tg)
                    {
                        metric=1;
                    } else
                    if(checkedId==R.id.calorie_tg)
                    {
                        metric=2;
                    } else
                    if(checkedId==R.id.time_tg)
                    {
                        metric=3;
                    } else
                    if(checkedId==R.id.distance_tg)
                    {
                        metric=4;
                    }
                    // The data and ranges are reloaded before the pager is rebuilt, so the new
                    // pages read consistent statics.
                    refreshValues(FragmentStatViewPager.this);
                    setupPager();
                }
            }
        });

        //SET PERIOD TOGGLE SELECTOR (DAILY/WEEKLY/MONTHLY)
        MaterialButtonToggleGroup periodToggle = (MaterialButtonToggleGroup) rootView.findViewById(R.id.toggle_button_group_period_);
        MaterialButton periodToggleButton = (MaterialButton)periodToggle.findViewById(R.id.week_tg_);
        // Weekly is the default period, matching the button checked on the next line.
        period=2;
        periodToggleButton.setChecked(true);
        periodToggle.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {

                if(isChecked)
                {
                    Log.d("GroupButtons","checked true");
                    Log.d("GroupButtons",String.valueOf(checkedId));

                    if(checkedId==R.id.day_tg_) {
                        period = 1;
                    } else
                    if(checkedId==R.id.week_tg_) {
                        period = 2;
                    } else
                    if(checkedId==R.id.month_tg_) {
                        period = 3;
                    }
                    // A period change alters startDay, endDay and pageCount, so the ranges must be
                    // recomputed before the new adapter asks for its item count.
                    refreshValues(FragmentStatViewPager.this);
                    setupPager();
                }
            }
        });
        accentColor = getThemeAccentColor(getContext());
        primaryTextColor = ContextCompat.getColor(getContext(),R.color.onPrimary);
        ContextCompat.getColor(getContext(),R.color.onSecondary);
        buttonTextColor = ContextCompat.getColor(getContext(),R.color.textButtonColor);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The pager must be assigned before setupPager. setValues runs first so that pageCount is
        // ready when the adapter is queried.
        pager = (ViewPager2) view.findViewById(R.id.pager);
        //set dates range variables and collect data
        setValues();
        setupPager();
    }

    // Since this is an object collection, use a FragmentStateAdapter,
// not FragmentPagerAdapter.
    public class DemoCollectionAdapter extends FragmentStateAdapter {
        public DemoCollectionAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Return a NEW fragment instance in createFragment(int)
            Fragment fragment = new DemoObjectFragment();
            Bundle args = new Bundle();
            // Our object is just an integer :-P
            args.putInt(DemoObjectFragment.ARG_OBJECT, position + 1);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Reads the static pageCount at call time, so it reflects the latest setValues.
            return pageCount;
        }


    }

    // Instances of this class are fragments representing a single
// object in our collection.
    public static class DemoObjectFragment extends Fragment {
        /**
         * Bundle key holding the page's 1-based position.
         */
        public static final String ARG_OBJECT = "object";

        @Nullable
        @Override
        public View onCreateView(
                @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState) {
            // Inflate the layout resource that'll be returned
            return inflater.inflate(R.layout.chart_view_pager, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            //set up
            Drawable d = DrawableCompat.wrap(AppCompatResources.getDrawable(getLifecycleActivity(),R.drawable.ic_star_black_24dp));
            // A star icon tinted with the button text color, drawn above weekly bars that exceed
            // the step goal.
            DrawableCompat.setTint(d, buttonTextColor);

            // FOR EACH DIFFERENT PAGE OF PAGER VIEW-----------------------------------------------------------------------------------
            Bundle args = getArguments(); //set window number
            // A 1-based position, used as an offset from startDay.
            int position = args.getInt(ARG_OBJECT);
            long startWindow;
            long endWindow;
            TextView txtTotal = view.findViewById(R.id.txt_toal);
            TextView txtAverage = view.findViewById(R.id.txt_average);

            // decide current week perspective
            if(period==2){
                // Seven-day window. For example, with startDay 19000 and position 3, the window
                // covers days 19014 to 19020 inclusive.
                startWindow=startDay+(position-1)*7;
                endWindow=startDay+((position-1)*7+6);
            }
            else {
                if(period == 3){
                    // Starting at the first day of the earliest month, this adds position-1
                    // months, then one month minus one day. For example, a January 1 start at
                    // position 2 gives February 1 through the last day of February.
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(startDay*(86400*1000));
                    cal.add(Calendar.MONTH,position-1);
                    startWindow = cal.getTimeInMillis()/(86400*1000);
                    cal.add(Calendar.MONTH,1);
                    cal.add(Calendar.DATE,-1);
                    endWindow = cal.getTimeInMillis()/(86400*1000);
                }else {
                    // The daily window is a single day number.
                    startWindow = startDay + (position - 1);
                    endWindow = startWindow;
                }

            }

            // retrive values for the selected period
            int totalMetric=0;
            // filter records for the specific week (position number)
            ArrayList<StepData> all = new ArrayList<>();
            // Keeps the records whose day number falls inside the window, with both bounds
            // inclusive.
            for (StepData r : records) {
                boolean test1 = (r.getTimeStamp() / (86400 * 1000)) >= startWindow;
                boolean test2 = (r.getTimeStamp() / (86400 * 1000)) <= endWindow;
                if(test1 & test2){all.add(r);}
            }
            // pad the window with empty records at its bounds
            if(period==1) {
                int n = all.size();
                if (n == 0) {

                    // startWindow is a long, so the millisecond product is computed in long
                    // arithmetic.
                    all.add(0, new StepData(0, 0, (startWindow * 86400 * 1000) - 60 * 60 * 1000));
                    all.add(new StepData(0, 0, (endWindow * 86400 * 1000) + 22 * 60 * 60 * 1000));
                    n = all.size();
                }
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(all.get(0).getTimeStamp());
                if (cal.get(Calendar.HOUR_OF_DAY) > 0) {
                    all.add(0, new StepData(0, 0, (startWindow * 86400 * 1000) - 60 * 60 * 1000));
                }
                cal.setTimeInMillis(all.get(all.size() - 1).getTimeStamp());
                if (cal.get(Calendar.HOUR_OF_DAY) < 23) {
                    all.add(new StepData(0, 0, (endWindow * 86400 * 1000) + 22 * 60 * 60 * 1000));
                }
            } else {
                // Makes the first and last entries fall on the window's first and last days. For
                // example, a week with data only on its fourth day gains zero records on days 0
                // and 6, so the x offsets run 0 to 6. The x positions below are measured from
                // all.get(0), so this alignment matters.
                int n = all.size();
                if (n == 0) {

                    all.add(0, new StepData(0, 0, (startWindow * 86400 * 1000)));
                    all.add(new StepData(0, 0, (endWindow * 86400 * 1000)));
                    n = all.size();
                }
                if((all.get(0).getTimeStamp()/(86400 * 1000))>startWindow) {
                    all.add(0, new StepData(0, 0, (startWindow * 86400 * 1000)));
                }
                if((all.get(all.size() - 1).getTimeStamp()/(86400 * 1000))<endWindow) {
                    all.add(new StepData(0, 0, (endWindow * 86400 * 1000)));
                }
            }


            // compute averages
            int time = 0, cal = 0, dist = 0, step = 0;
            // Only the accumulator for the selected metric grows, so the sum at the total line
            // equals that metric. Calories and time convert duration from milliseconds to minutes.
            // Each addition is truncated to an int, so a fraction below one unit is dropped at
            // each record.
            for (StepData r:all){
                //1:step 2:cal 3:time 4:dist
                if(metric==1)
                    step = step + r.getReps();
                if(metric==2)
                    cal = (int) (cal + r.getDuration() / 1000f / 60f * globalObjects.getCalorieCoef());
                if(metric ==3)
                    time = (int) (time + r.getDuration() / 1000f / 60f);
                if(metric== 4)
                    dist = (int) (dist + r.getReps() * globalObjects.getLenght());

            }

            totalMetric= step + cal + time + dist;
            int average = 0;

            // Fixed divisors: 7 for a week, 30 for any month and 24 for a day, so the average is
            // per day or per hour. Integer division truncates; for example, 7000 steps in a week
            // gives 1000.
            if(period==2){average=totalMetric/7;}
            if(period==3){average=totalMetric/30;}
            if(period==1){average=totalMetric/24;}

            txtTotal.setText(String.valueOf(totalMetric));
            txtAverage.setText(String.valueOf(average));

            // BarChart --------------------------------------------------------------------------------------

            BarChart chart = (BarChart) view.findViewById(R.id.statChartViewPager);

            ArrayList<BarEntry> values = new ArrayList<>();


            Float val = 0f;
            Float day = 0f;
            // Holds one color per bar entry, kept in the same order as values.
            ArrayList<Integer> colors = new ArrayList<>();

            // fill chart values
            for (int i = 0; i < all.size(); i++) {

                // In the daily view, x is the record's local hour, so records in the same hour
                // share an x value. In the other views, x is the number of days since the first
                // entry, which may be fractional.
                if(period==1){
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(all.get(i).getTimeStamp());
                    day = (float) c.get(Calendar.HOUR_OF_DAY);
                } else
                {
                    day = (float)(all.get(i).getTimeStamp()-all.get(0).getTimeStamp())/(float)(24*60*60*1000);
                }

                //1:step 2:cal 3:time 4:dist
                if(metric==1)
                    val = (float) all.get(i).getReps();
                if(metric==2)
                    val = all.get(i).getDuration() / 1000f / 60f * globalObjects.getCalorieCoef();
                if(metric ==3)
                    val =  all.get(i).getDuration() / 1000f / 60f;
                if(metric== 4)
                    val = (float) all.get(i).getReps() * globalObjects.getLenght();



                values.add(new BarEntry(
                        day,
                        val));
                // Bars over the goal in the step metric use the accent color. In the weekly view,
                // a second entry at the same x carries the star icon. It sits maxReps/10 below the
                // bar's top and has color 0, which is fully transparent, so only the icon shows.
                // Adding a color for it keeps colors aligned with values.
                if((metric==1)&(val>globalObjects.getGoal())){
                    colors.add(accentColor);
                    if(period==2){
                        values.add(new BarEntry(
                                day,
                                val-maxReps/10f,d));
                        // the icon entry gets a transparent bar
                        colors.add(0);
                    }
                }
                else{
                    colors.add(primaryTextColor);
                }

            }

            BarDataSet set1 = new BarDataSet(values, "");
            set1.setLabel("");
            // Icons are drawn from entries that carry one, and numeric values are hidden; the
            // marker shows them on tap instead.
            set1.setDrawIcons(true);
            set1.setColors(colors);
            set1.setDrawValues(false);
            // Handle color with icon
            set1.setValueTextColors(colors);
            set1.setValueTextSize(12f);
            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData chartData = new BarData(dataSets);
            Typeface plainTypeface = ResourcesCompat.getFont(getLifecycleActivity(), R.font.soleilregular);
            chartData.setValueTypeface(plainTypeface);
            // Each bar is 0.8 x units wide, leaving a gap between adjacent whole-day or whole-hour
            // positions.
            chartData.setBarWidth(.8f);
            chart.setData(chartData);


            //-----------

            //chart settings + x-axis
            chart.setPinchZoom(false);
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawAxisLine(false);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(true);
            // Sets label counts for the monthly and daily views. The formatter below then blanks
            // the positions it does not want labelled.
            if(period==3){xAxis.setLabelCount(28);}
            if(period==1) {xAxis.setLabelCount(24);}


            // The formatter captures this page's padded list, so labels are offsets from that
            // page's first entry.
            chart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    String formatted ="";
                    value = Math.round(value);
                    if (period == 2) {

                        // The date is the first entry plus value days, as MM/dd. On screens
                        // narrower than 600 pixels, only even offsets are labelled; for example,
                        // offset 3 returns an empty label.
                        formatted = new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date(all.get(0).getTimeStamp()+(long)(24 * 60 * 60 * 1000*value)));

                        if(screenWidth<600){
                     if(value%2==0f) {
                         return formatted;
                         } else {return "";}
                        } else {return formatted;}
                     }
                    else {
                        if (period == 3){

                            boolean multipleOfFive = false;
                            boolean beforeThirtieth = false;
                            // Only days 5, 10, 15, 20 and 25 are labelled. Narrow screens also
                            // drop the multiples of 10, leaving days 5, 15 and 25.
                            long time = all.get(0).getTimeStamp()+(long)(value*24 * 60 * 60 * 1000);

                            Calendar c = Calendar.getInstance();
                            c.setTimeInMillis(time);

                            int dayMonth = c.get(Calendar.DAY_OF_MONTH);
                            if (dayMonth%5==0){multipleOfFive=true;}
                            if (dayMonth<30){beforeThirtieth=true;}

                            if( multipleOfFive & beforeThirtieth) {
                                formatted = new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date(time));
                            }
                            else { formatted="";};

                            if(screenWidth<600){
                                if(dayMonth%10!=0) {
                                    return formatted;
                                } else {return "";}
                            } else {return formatted;}




                           } else {
                            // Labels every fourth hour from 4. Hours above 12 get 12 subtracted
                            // and a pm suffix, so 16 becomes 4pm; noon is 12pm.
                            boolean hourDiv = value % 4 == 0;
                            boolean notZero = value > 0;
                            if(hourDiv & notZero) {
                                if (value <= 12) {
                                    // Hours below 12 get am and exactly 12 gets pm, so 4 becomes
                                    // 4am and 12 becomes 12pm.
                                    formatted = (int)value + (value < 12 ? "am" : "pm");
                                } else {
                                    formatted = (int)value -12  +"pm";
                                }
                            }
                        }
                    }
                    return formatted;
                }
            });
            xAxis.setTextColor(primaryTextColor);
            xAxis.setTypeface(plainTypeface);
            xAxis.setTextSize(12f);
// Y-axis
            chart.setExtraBottomOffset(20f);
            chart.getAxisLeft().setDrawGridLines(false);
            chart.getAxisLeft().setDrawAxisLine(false);
            // The y range runs from 0 to the padded maxima from computeRanges, converted the same
            // way as the bar values. For example, a maxDuration of 600,000 ms gives an axis
            // maximum of 10 in the time metric. Fixed bounds keep every page on the same scale.
            chart.getAxisLeft().setAxisMinimum(0);
            chart.getAxisLeft().setLabelCount(4);
            chart.getAxisLeft().setTextColor(primaryTextColor);
            chart.getAxisLeft().setTypeface(plainTypeface);
            if(metric==1) {
                chart.getAxisLeft().setAxisMaximum(maxReps);
            }
            if(metric==2) {
                chart.getAxisLeft().setAxisMaximum(maxDuration/1000f/60f*globalObjects.getCalorieCoef());
            }
            if(metric==3){chart.getAxisLeft().setAxisMaximum(maxDuration/1000f/60f);}
            if(metric==4){chart.getAxisLeft().setAxisMaximum(maxReps*globalObjects.getLenght());}

            // The right axis is fully hidden, so only the left axis shows values.
            chart.getAxisRight().setDrawGridLines(false);
            chart.getAxisRight().setDrawAxisLine(false);
            chart.getAxisRight().setDrawLabels(false);
            chart.getDescription().setEnabled(false);
            chart.getLegend().setEnabled(false);


            chart.setPinchZoom(false);
            // disable double tap to zoom
            chart.setDoubleTapToZoomEnabled(false);

// Marker ---------------------------------------------------------------------
            chart.setClickable(true);
            chart.setTouchEnabled(true);
            // The marker pops up on tap and shows the selected bar's value.
            YourMarkerView mv = new YourMarkerView(getContext(), R.layout.tv_content);
            chart.setMarker(mv);

            // Forces a redraw with the new data and settings.
            chart.invalidate();

        }
    }


    /**
     * Marker showing the tapped entry's y value as a whole number, placed centered above the
     * touched point.
     */
    public static class YourMarkerView extends MarkerView {

        private TextView tvContent;
        private MPPointF mOffset;

        public YourMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);

            // this markerview only displays a textview
            tvContent = (TextView) findViewById(R.id.tvContent);
        }

        // callbacks everytime the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            // Truncates to an int, so 12.7 is shown as 12. A value of exactly zero is shown as an
            // empty string.
            tvContent.setText("" + (int)e.getY()); // set the entry-value as the display text
            if(e.getY()==0f) {
                tvContent.setText("");
            }// Hide 0 values

            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // The offset is computed once from the marker's size at the first call and then
            // reused.
            if(mOffset == null) {
                // center the marker horizontally and vertically
                mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
            }

            return mOffset;
        }
    }

}
