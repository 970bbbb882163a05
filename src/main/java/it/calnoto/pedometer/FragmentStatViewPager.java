/*
 * Shows step history as a swipeable pager of bar charts, one page per day, week or month. Two
 * toggle groups set the static metric (statType) and period (periodType). On each new check, and
 * once from onViewCreated, setValues runs and then setupPager. setValues loads hourly or daily
 * data and calls computeRange, which stores startDay, pageCount and the axis maxima in static
 * fields. Each page fragment combines those statics with its position to pick its slice of data,
 * pad it with zero bars, compute a total and an average, and configure its chart. Pages read this
 * shared static state, so setValues must have run before the pager builds them.
 */
package it.calnoto.pedometer;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentStatViewPager extends Fragment {
    public int measureInterested=1;
    /**
     * Chosen metric, as the toggle listener sets it: 1 steps, 2 calories, 3 active minutes, 4
     * distance.
     */
    static int statType;
    /**
     * Chosen period, as the toggle listener sets it: 1 day, 2 week, 3 month.
     */
    static int periodType;
    static GlobalObjects globalObjects;
    static int accentColor;
    static int textColor;
    static int screenWidth;
    static int buttonTextColor;
    static List<StepData> stepDataList;
    /**
     * startDay and endDay are day numbers, that is, milliseconds divided by 86,400,000 and
     * truncated.
     */
    static long startDay;
    static long endDay;
    /**
     * Y-axis caps with 10% headroom, shared by every page so all pages use one scale; maxTime is
     * in the same milliseconds as getActiveTime.
     */
    static int maxSteps;
    static int maxTime;
    /**
     * Resolves the theme's colorPrimary attribute, following references, and returns its resolved
     * data as a color int.
     */
    public static int getThemeAccentColor (Context context) {
        TypedValue value = new TypedValue ();
        context.getTheme ().resolveAttribute (R.attr.colorPrimary, value, true);
        return value.data;
    }
    /**
     * Uses hourly data for the day view and daily data otherwise. An empty list gets a zero entry
     * so that computeRange can read indices 0 and size-1. timestamp/86400000*86400000 floors to a
     * day boundary, e.g. 1,000,090,000 becomes 11 × 86,400,000 = 950,400,000.
     */
    private  void setValues(){
        if (periodType==1) {
            stepDataList = globalObjects.getStepHistory().getHourlyData();
            if (stepDataList.size()==0){
                stepDataList.add(new StepData(0,0,Calendar.getInstance().getTimeInMillis()/86400000 * 86400000));
            }
            int size =stepDataList.size();
            // If the newest entry's day is before today, a zero entry for today is appended, so
            // the last page always covers the current period.
            if (stepDataList.get(size-1).getTimestamp()/86400000 * 86400000<Calendar.getInstance().getTimeInMillis()/86400000 * 86400000)
                stepDataList.add(new StepData(0,0,Calendar.getInstance().getTimeInMillis()/86400000 * 86400000));
        }
        else {
            stepDataList =globalObjects.getStepHistory().getDailyData();
            if (stepDataList.size()==0){
                stepDataList.add(new StepData(0,0,Calendar.getInstance().getTimeInMillis()/86400000 * 86400000));
            }
            int size =stepDataList.size();
            if (stepDataList.get(size-1).getTimestamp()/86400000 * 86400000<Calendar.getInstance().getTimeInMillis()/86400000 * 86400000)
                stepDataList.add(new StepData(0,0,Calendar.getInstance().getTimeInMillis()/86400000 * 86400000));
        }
        computeRange();
    }
    /**
     * Derives the pager's range from the first and last entries, so it relies on stepDataList
     * being in time order and non-empty, which setValues ensures.
     */
    static void computeRange(){
        int size = stepDataList.size();
        long minTime =stepDataList.get(0).getTimestamp();
        long maxTimestamp = stepDataList.get(size-1).getTimestamp();
        if (periodType==1){
            startDay = minTime/(24*3600*1000);
            endDay = maxTimestamp/(24*3600*1000);
            // One page per day, inclusive: data from day 100 to day 102 gives 3 pages.
            pageCount=(int) (endDay-startDay+1);
        }
        Calendar minCal = Calendar.getInstance();
        Calendar maxCal = Calendar.getInstance();
        // Both ends snap to the locale's first day of the week, and the end moves one week past
        // the newest week. Example: weeks starting on day 98 and day 105 give endDay 112, so
        // (112-98)/7 = 2 pages.
        if (periodType==2){
            minCal.setTimeInMillis(minTime);
            minCal.set(Calendar.DAY_OF_WEEK, minCal.getFirstDayOfWeek());
            startDay = minCal.getTimeInMillis()/(24*3600*1000);
            maxCal.setTimeInMillis(maxTimestamp);
            maxCal.set(Calendar.DAY_OF_WEEK, maxCal.getFirstDayOfWeek());
            maxCal.add(Calendar.DAY_OF_MONTH,7);
            endDay = maxCal.getTimeInMillis()/(24*3600*1000);
            pageCount=(int) ((endDay-startDay)/7);
        }
        // Both ends snap to the 1st of the month, and the end moves to the month after the newest
        // one. The page count rounds days/30, e.g. Jan 1 to Mar 1 is 59 days, which rounds to 2
        // pages.
        if (periodType==3){
            minCal.setTimeInMillis(minTime);
            minCal.set(Calendar.DAY_OF_MONTH,1);
            startDay = minCal.getTimeInMillis()/(24*3600*1000);
            maxCal.setTimeInMillis(maxTimestamp);
            maxCal.set(Calendar.DAY_OF_MONTH,1);
            maxCal.add(Calendar.MONTH,1);
            endDay = maxCal.getTimeInMillis()/(24*3600*1000);
            pageCount=Math.round((endDay-startDay)/30f);
        }
        // Starting from the step goal keeps the goal within the axis. Example: goal 10,000 and a
        // best day of 8,000 gives a cap of 11,000.
        maxSteps=globalObjects.getStepsGoal();
        maxTime=0;
        for (StepData sd: stepDataList) {
            if (sd.getSteps()>maxSteps) maxSteps=sd.getSteps();
            if (sd.getActiveTime()>maxTime) maxTime=sd.getActiveTime();
        }
        maxSteps=(int) (maxSteps*1.1);
        maxTime=(int) (maxTime*1.1);
    }
    /**
     * Read by the adapter's getItemCount, so it must be set before setupPager attaches a new
     * adapter.
     */
    static int  pageCount;
    DemoCollectionAdapter adapter;
    ViewPager2 pager;

    /**
     * Each call builds a fresh adapter, so all pages are recreated from the current statics. Zero
     * clipping plus 30 px side padding lets neighbour pages peek in, with a 20 px gap from the
     * transformer. Two pages are kept built on each side.
     */
    void setupPager(){

        adapter = new DemoCollectionAdapter(this);

        pager.setAdapter(adapter);
        pager.setClipToPadding(false);
        pager.setClipChildren(false);

        pager.setOffscreenPageLimit(2);

        pager.setPadding(30,0,30, 0);
        MarginPageTransformer transform = new MarginPageTransformer(20);
        pager.setPageTransformer(transform);
        ViewTreeObserver observer = pager.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // ViewPager2 clamps the index to the last page, so this jumps to the newest
                // period. The listener then removes itself, so later layout passes leave the page.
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
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width in pixels. The axis formatter labels more ticks when it is 600 or wider.
        screenWidth = displayMetrics.widthPixels;
        globalObjects=GlobalObjects.getInstance(getContext());

        View v= inflater.inflate(R.layout.fragment_stat_view_pager, container, false);
        MaterialButtonToggleGroup toggleButtonGroup = (MaterialButtonToggleGroup) v.findViewById(R.id.toggle_button_group);
        MaterialButton mb= (MaterialButton) toggleButtonGroup.findViewById(R.id.step_tg);
        // The default button is checked before any listener is attached, so it does not trigger
        // setValues while pager is still null; onViewCreated does the first load.
        statType=1;
        mb.setChecked(true);
        toggleButtonGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                // The group also reports the previously checked button being unchecked; only the
                // newly checked button reloads.
                if(isChecked) {
                    if (checkedId == R.id.step_tg) {
                        statType = 1;
                    }
                    if (checkedId == R.id.calorie_tg) {
                        statType = 2;
                    }
                    if (checkedId == R.id.time_tg) {
                        statType = 3;
                    }
                    if (checkedId == R.id.distance_tg) {
                        statType = 4;
                    }
                    // Metric changes rebuild the pager too, because each page computes its bars
                    // and totals only when it is created.
                    setValues();
                    setupPager();
                }
            }
        });
        MaterialButtonToggleGroup toggleButtonGroupPeriod = (MaterialButtonToggleGroup) v.findViewById(R.id.toggle_button_group_period_);
        MaterialButton mbp= (MaterialButton) toggleButtonGroupPeriod.findViewById(R.id.week_tg_);
        // Week is the default period; as with the metric group, the listener is attached
        // afterwards.
        periodType=2;
        mbp.setChecked(true);
        toggleButtonGroupPeriod.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                if(isChecked) {
                    Log.d("GroupButtons", "checked true");
                    Log.d("GroupButtons", String.valueOf(checkedId));
                    if (checkedId == R.id.day_tg_) {
                        periodType = 1;
                    }
                    if (checkedId == R.id.week_tg_) {
                        periodType = 2;
                    }
                    if (checkedId == R.id.month_tg_) {
                        periodType = 3;
                    }
                    setValues();
                    setupPager();
                }
            }
        });
        // Colors are cached in statics because page fragments read them when they draw.
        accentColor=getThemeAccentColor(getContext());
        textColor= ContextCompat.getColor(getContext(), R.color.onPrimary);
        ContextCompat.getColor(getContext(), R.color.onSecondary);

        buttonTextColor = ContextCompat.getColor(getContext(), R.color.textButtonColor);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // pager must be assigned before setupPager, which uses it at once.
        pager =view.findViewById(R.id.pager);

        setValues();
        setupPager();

    }


    /**
     * Supplies pageCount pages. Each page receives only its index, and reads everything else from
     * the host's statics.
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
            Bundle args = new Bundle();
            // Our object is just an integer :-P
            args.putInt(DemoObjectFragment.ARG_OBJECT, position + 1);
            fragment.setArguments(args);
            return fragment;
        }


        @Override
        public int getItemCount() {
            return pageCount;
        }
    }
    // Instances of this class are fragments representing a single
    // object in our collection.
    public static class DemoObjectFragment extends Fragment {
        public static final String ARG_OBJECT = "object";

        @Nullable
        @Override
        public View onCreateView(
                @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                @Nullable Bundle savedInstanceState
        ) {
            // Inflate the layout resource that'll be returned
            return inflater.inflate(R.layout.chart_view_pager, container, false);
        }
        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            // Star icon tinted with the button text color. In the weekly steps view it is drawn on
            // bars above the goal.
            Drawable drawable =
                    DrawableCompat.wrap(AppCompatResources.getDrawable(getActivity(), R.drawable.ic_star_black_24dp));
            DrawableCompat.setTint(drawable, buttonTextColor);
            Bundle args = getArguments();
            int position=args.getInt(DemoObjectFragment.ARG_OBJECT)-1;
            TextView txt_tot=view.findViewById(R.id.txt_toal);
            TextView txt_av=view.findViewById(R.id.txt_average);
            // Week example: startDay 98 and position 2 give l=112 and r=118. A month page adds
            // position months to startDay's month, and r is that month's last day, e.g. Jan 1 to
            // Jan 31. A day page has l=r=startDay+position.
            long l, r;
            if (periodType==2) {
                l = startDay + position * 7;
                r = startDay + (position + 1) * 7 - 1;
            }else if (periodType==3) {
                Calendar cal=Calendar.getInstance();
                cal.setTimeInMillis(startDay*24*3600*1000);
                cal.add(Calendar.MONTH, position);
                l=cal.getTimeInMillis()/(24*3600*1000);
                cal.add(Calendar.MONTH, 1);
                cal.add(Calendar.DAY_OF_MONTH,-1);
                r=cal.getTimeInMillis()/(24*3600*1000);
            }
            else {
                l = startDay + position;
                r = startDay + position;
            }
            // Keeps entries whose day number lies in the inclusive range [l, r].
            List<StepData> tmpSet=new ArrayList<>();
            for (StepData sd: stepDataList) {
                long d =sd.getTimestamp() / (24 * 3600 * 1000);
                boolean c;
                c=(d >= l) & (d<=r);
                if (c) tmpSet.add(sd);
            }
            // For an empty day, two zero entries are added, one hour before the start of day l and
            // 22 hours after the start of day r. A zero entry is also added at the front if the
            // first entry's local hour is above 0, and at the end if the last entry's hour is
            // below 23, which widens the chart's hour range.
            if (periodType==1){
                int tss=tmpSet.size();
                if (tss==0){
                    tmpSet.add(0,new StepData(0,0,l * (24 * 3600 * 1000)-3600*1000));
                    tmpSet.add(new StepData(0,0,r * (24 * 3600 * 1000) + 22*3600*1000));
                    tss=tmpSet.size();
                }
                Calendar ct=Calendar.getInstance();
                ct.setTimeInMillis(tmpSet.get(0).getTimestamp());
                if (ct.get(Calendar.HOUR_OF_DAY)>0.f){
                    tmpSet.add(0, new StepData(0,0,l * (24 * 3600 * 1000) - 3600*1000));
                }
                ct.setTimeInMillis(tmpSet.get(tmpSet.size() - 1).getTimestamp());
                if (ct.get(Calendar.HOUR_OF_DAY)<23.f){
                    tmpSet.add(new StepData(0,0,r * (24 * 3600 * 1000) + 22*3600*1000));
                }
            }
            else {
                // Zero entries at day l and day r stretch the x range over the whole week or
                // month, whenever the data starts after l or ends before r.
                int tss=tmpSet.size();
                if (tss==0){
                    tmpSet.add(0,new StepData(0,0,l * (24 * 3600 * 1000)));
                    tmpSet.add(new StepData(0,0,r * 24 * 3600 * 1000));
                    tss=tmpSet.size();
                }
                if (tmpSet.get(0).getTimestamp()/(24*3600*1000)>l){
                    tmpSet.add(0,new StepData(0,0,l * (24 * 3600 * 1000)));
                }
                if (tmpSet.get(tmpSet.size() - 1).getTimestamp()/(24*3600*1000)<r){
                    tmpSet.add(new StepData(0,0,r * 24 * 3600 * 1000));
                }
            }

            float parTot=0;
            for (StepData sd: tmpSet) {
                if (statType==1) parTot += sd.getSteps();
                // parTot is a float, so fractional minutes add up. For example, 90,000 ms of
                // active time is 1.5 minutes, and two such entries add 3 when statType is 3.
                if (statType==2) parTot += (sd.getActiveTime()/1000f/60f*(globalObjects.getCaloriesPerMinute()));
                if (statType==3) parTot += (sd.getActiveTime()/1000f/60f);
                // Distance is steps × step length, in whatever unit getStepLength returns.
                if (statType==4) parTot += sd.getSteps()*(globalObjects.getStepLength());
            }
            int mean=0;
            // Divisors are fixed at 7, 30 and 24. The cast applies before the division, so both
            // the cast and the division truncate: a week total of 70,000.6 becomes 10,000.
            if (periodType==2) mean=(int) parTot/7;
            if (periodType==3) mean=(int) parTot/30;
            if (periodType==1) mean=(int) parTot/24;
            // Totals are shown truncated toward zero.
            txt_tot.setText(String.valueOf((int) parTot));
            txt_av.setText(String.valueOf(mean));
            BarChart bc= view.findViewById(R.id.statChartViewPager);

            List<BarEntry> entries = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            // In the day view x is the local hour of the entry. Otherwise x is the number of days
            // after the first entry, e.g. 3 for an entry three days later.
            for (StepData sd: tmpSet) {
                float x;
                if (periodType==1) {
                    Calendar c=Calendar.getInstance();
                    c.setTimeInMillis(sd.getTimestamp());
                    x=c.get(Calendar.HOUR_OF_DAY);
                }
                else x=(sd.getTimestamp()-tmpSet.get(0).getTimestamp())/(24*3600*1000f);
                float y=0;
                if (statType==1) y=sd.getSteps();
                if (statType==2) y=(sd.getActiveTime()/1000f/60f*(globalObjects.getCaloriesPerMinute()));
                if (statType==3) y=(sd.getActiveTime()/1000f/60f);
                if (statType==4) y=sd.getSteps()*(globalObjects.getStepLength());

                entries.add( new BarEntry(x, y));
                int c;
                // Bars above the step goal get the accent color. Each entry gets exactly one
                // color, so colors stays aligned with entries. In the weekly view a second entry
                // at 85% of the bar's height carries the star, colored 0 (fully transparent) so
                // only the icon is seen.
                if ((statType==1) && (y>globalObjects.getStepsGoal())) {
                    c=accentColor;
                    colors.add(c);
                    // only the weekly view shows a star above bars that beat the goal
                    if (periodType != 2) continue;
                    entries.add(new BarEntry(x, y*0.85f, drawable));
                    c=0;
                }else{
                    c=textColor;
                }
                colors.add(c);
            }
            // Icons are drawn but values are hidden; the marker shows a value on tap instead.
            BarDataSet barDataSet = new BarDataSet(entries, "");
            barDataSet.setLabel("");
            barDataSet.setDrawIcons(true);
            barDataSet.setColors(colors);
            barDataSet.setDrawValues(false);
            barDataSet.setValueTextColors(colors);
            barDataSet.setValueTextSize(12f);

            List<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            BarData data = new BarData(dataSets);
            Typeface soleilRegular= ResourcesCompat.getFont(getActivity(), R.font.soleilregular);
            data.setValueTypeface(soleilRegular);
            // Bars are 0.8 x-units wide, leaving a gap between consecutive days or hours.
            data.setBarWidth(0.8f);
            bc.setData(data);

            bc.setPinchZoom(false);
            XAxis xAxis = bc.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawAxisLine(false);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(true);
            // Dense label counts ask for a tick on every day or hour; the formatter then blanks
            // most of them.
            if (periodType==3) xAxis.setLabelCount(28);
            if (periodType==1) xAxis.setLabelCount(24);
            // value is rounded so labels stay on whole days or hours.
            bc.getXAxis().setValueFormatter(new ValueFormatter() {

                @Override
                public String getAxisLabel(float value, AxisBase axis) {
                    value= Math.round(value);
                    String axisLabel="";

                    // Labels the first entry's date plus value days. On screens narrower than 600
                    // px only even offsets are labeled.
                    if (periodType==2){
                        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Locale.getDefault());
                        axisLabel=sdf.format(new Date((long) (tmpSet.get(0).getTimestamp()+(value*24*3600*1000f))));
                        if ((screenWidth>=600) || (value % 2==0)) {
                        } else axisLabel="";

                    }else if (periodType==3){
                        long date=(long) (tmpSet.get(0).getTimestamp()+(value*24*3600*1000));
                        Calendar c=Calendar.getInstance();
                        c.setTimeInMillis(date);
                        int i=c.get(Calendar.DAY_OF_MONTH);

                        if (((i % 5)==0) & (i<30)){
                            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Locale.getDefault());
                            axisLabel=sdf.format(new Date(date));
                        }else axisLabel="";
                        if (screenWidth>=600){

                        }else {
                            if ((i % 10)!=0) {

                            }else axisLabel="";
                        }
                    }else{
                        // Every fourth hour after midnight is labeled. Values below 12 get "am",
                        // 12 is "12pm", and 16 and 20 become "4pm" and "8pm".
                        if ((value%4==0) &(value>0)){
                            if (value<12) axisLabel= String.valueOf((int) value)+"am";
                            else if (value==12) axisLabel= "12pm";
                            else axisLabel= String.valueOf((int) value-12)+"pm";
                        }
                    }
                    return axisLabel;
                }
            });

            xAxis.setTextColor(textColor);
            xAxis.setTypeface(soleilRegular);
            xAxis.setTextSize(12f);
            // Extra space below the chart keeps the x labels from being cut off.
            bc.setExtraBottomOffset(20f);

            bc.getAxisLeft().setDrawGridLines(false);
            bc.getAxisLeft().setDrawAxisLine(false);
            // Each metric's cap is converted into the bars' unit. Example: maxTime 600,000 ms is
            // 10 minutes, and with 5 calories per minute the calorie cap is 50.
            bc.getAxisLeft().setAxisMinimum(0f);
            bc.getAxisLeft().setLabelCount(4);
            bc.getAxisLeft().setTextColor(textColor);
            bc.getAxisLeft().setTypeface(soleilRegular);
            if (statType==1) bc.getAxisLeft().setAxisMaximum(maxSteps);
            if (statType==2) bc.getAxisLeft().setAxisMaximum(maxTime/1000f/60f*globalObjects.getCaloriesPerMinute());
            if (statType==3) bc.getAxisLeft().setAxisMaximum(maxTime/1000f/60f);
            if (statType==4) bc.getAxisLeft().setAxisMaximum(maxSteps*globalObjects.getStepLength());

            // The right axis is hidden, so only the left one shows values.
            bc.getAxisRight().setDrawGridLines(false);
            bc.getAxisRight().setDrawAxisLine(false);
            bc.getAxisRight().setDrawLabels(false);

            bc.getDescription().setEnabled(false);
            bc.getLegend().setEnabled(false);
            bc.setPinchZoom(false);
            bc.setDoubleTapToZoomEnabled(false);
            bc.setClickable(true);
            bc.setTouchEnabled(true);
            // A tap highlights a bar and shows its value in the marker.
            YourMarkerView mv = new YourMarkerView(getContext(), R.layout.tv_content);
            bc.setMarker(mv);
            bc.invalidate();
        }

    }
    /**
     * Shows the tapped entry's y value as a whole number above the bar.
     */
    public static class YourMarkerView extends MarkerView {

        private TextView tvContent;
        private MPPointF mOffset;
        public YourMarkerView (Context context, int layoutResource) {
            super(context, layoutResource);
            // this markerview only displays a textview
            tvContent = (TextView) findViewById(R.id.tvContent);
        }
        @Override
        public MPPointF getOffset() {
            // The offset is computed once from the view's size at the first call and then reused.
            if(mOffset == null) {
                // center the marker horizontally, above the entry
                mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
            }
            return mOffset;
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            tvContent.setText("" + (int) e.getY());
            // Zero entries, such as the padding bars, show an empty marker instead of "0".
            if (e.getY()==0f) tvContent.setText("");
            super.refreshContent(e, highlight);
        }
    }

}
