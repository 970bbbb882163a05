/*
 * Shows a statistics screen with a scrollable bar chart of daily step counts, a total and an
 * average for a chosen measure and period, and a paged strip of numbered placeholder pages.
 * onCreateView gets the shared GlobalObjects instance, fills stepValues through setValues, builds
 * the chart from the database's daily rows and then writes the totals with updateTotals.
 * onViewCreated runs afterwards and attaches the pager. The two toggle groups only write
 * measureInterested and ndays, which setValues reads; setValues runs once, inside onCreateView.
 * Tapping a bar shows its value through YourMarkerView.
 */
package it.calnoto.pedometer;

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
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FragmentStatScroll extends Fragment {

    ViewPager2 pager;
    DemoCollectionAdapter pagerAdapter;
    BarChart stepChart;
    /**
     * Daily rows from the database, padded in onCreateView so the chart spans at least seven days;
     * element 0 is also the date origin for the x-axis labels.
     */
    List<StepData> stepDataList;
    TextView totalText;
    TextView averageText;
    /**
     * In day mode, the sum of the hourly durations; otherwise the sum of the durations of every
     * row matched to one of the last ndays days.
     */
    int totalValue;
    int accentColor;
    int onPrimaryColor;
    GlobalObjects globalObjects;


    /**
     * Resolves colorPrimary through the current theme, following references, and returns the raw
     * data word, which holds the color when the attribute resolves to a color.
     */
    public static int getThemeAccentColor(final Context context) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * Period length in buckets: 1 picks the hourly view (24 buckets), 7 a week and 28 a month.
     */
    public int ndays=7;
    // 1 = steps, 2 = calories, 3 = time, 4 = distance
    public int measureInterested=1;

    /**
     * One value per bucket (hour or day) for the current measure; only updateTotals reads it.
     */
    private int[] stepValues;


    /**
     * Fills stepValues and totalValue from ndays and measureInterested, so both fields must be set
     * before the call. In day mode values come from the hourly arrays in GlobalObjects; otherwise
     * every stored row is matched against the last ndays calendar days.
     */
    private void setValues() {
        List<StepData> stepList = globalObjects.getDb().getAllSteps();
        stepDataList = globalObjects.getDb().getDailySteps();
        // Duration is in milliseconds, so dividing by 1000 and by 60 gives minutes; calories are
        // minutes times the calorie coefficient, and distance is reps times the step length.
        if (ndays == 1) {
            stepValues = new int[24];
            System.arraycopy(globalObjects.hourlyReps, 0, stepValues, 0, 24);
            totalValue = ArrayUtils.sum(GlobalObjects.hourlyDuration);
            for (int k = 0; k < 24; k++) {
                if (measureInterested == 1) {
                    stepValues[k] = globalObjects.hourlyReps[k];
                } else if (measureInterested == 2) { //Calories
                    stepValues[k] = (int) ((GlobalObjects.hourlyDuration[k] / 1000.0 / 60.0) * globalObjects.getCalorieCoef());
                } else if (measureInterested == 3) {
                    stepValues[k] = (int) (GlobalObjects.hourlyDuration[k] / 1000.0 / 60.0);
                } else if (measureInterested == 4) {
                    stepValues[k] = (int) (globalObjects.hourlyReps[k] * globalObjects.getStepLength());
                }
            }
        } else {
            // Buckets run oldest to newest: a row from k days ago goes to index ndays-1-k. With
            // ndays=7, a row from today lands in index 6 and one from two days ago in index 4.
            stepValues = new int[ndays];
            totalValue = 0;
            for (StepData element : stepList) {
                long dayInMillis = element.getTime();
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date(dayInMillis));
                // Each row is compared with today minus k for every k, by year and local
                // day-of-year, so rows older than ndays-1 days match no bucket and are skipped.
                for (int k = 0; k < ndays; k++) {
                    Calendar cal1 = Calendar.getInstance();
                    cal1.add(Calendar.DAY_OF_YEAR, -k);
                    if ((cal1.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) && (cal1.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR))) {
                        // The compound += truncates to int after each addition, so fractional
                        // minutes, calories or distance are dropped row by row.
                        if (measureInterested == 1)
                            stepValues[(ndays - 1) - k] += element.getReps();
                        else if (measureInterested == 2)
                            stepValues[(ndays - 1) - k] += (element.getDuration() / 1000.0 / 60.0) *
                                    globalObjects.getCalorieCoef();
                        else if (measureInterested == 3)
                            stepValues[(ndays - 1) - k] += (element.getDuration() / 1000.0 / 60.0);
                        else if (measureInterested == 4)
                            stepValues[(ndays - 1) - k] += element.getReps() * globalObjects.getStepLength();
                        totalValue += element.getDuration();
                    }
                }
            }
        }
    }

    /**
     * Formats the sum and the ArrayUtils average of stepValues with the default locale's number
     * format, so grouping separators follow the device language.
     */
    void updateTotals() {
        int total = ArrayUtils.sum(stepValues);
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
        totalText.setText(formatter.format(total));
        int average = ArrayUtils.average(stepValues);
        averageText.setText(formatter.format(average));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        globalObjects = GlobalObjects.getInstance(getContext());
        View rootView =
                inflater.inflate(R.layout.fragment_stat_v2, container, false);
        totalText = (TextView) rootView.findViewById(R.id.txt_toal);
        averageText = (TextView) rootView.findViewById(R.id.txt_average);
        // Checking a button maps its id to measureInterested 1 to 4.
        final MaterialButtonToggleGroup toggleButtonGroup = rootView.findViewById(R.id.toggle_button_group);
        // Keeps one measure button checked. Unchecking the last checked button checks it again,
        // and unchecking any other button is ignored. Only measureInterested changes here.
        toggleButtonGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            int lastChecked = R.id.step_tg;

            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                if (isChecked) {
                    if (checkedId == R.id.step_tg) {
                        measureInterested=1;
                    } else if (checkedId == R.id.calorie_tg) {
                        measureInterested=2;
                    } else if (checkedId == R.id.time_tg) {
                        measureInterested=3;
                    } else if (checkedId == R.id.distance_tg) {
                        measureInterested=4;
                    }
                } else {
                    if (checkedId != lastChecked) {
                        return;
                    }
                    ((MaterialButton) toggleButtonGroup.findViewById(checkedId)).setChecked(true);
                }
                lastChecked = checkedId;
            }
        });
        final MaterialButtonToggleGroup periodButtonGroup = rootView.findViewById(R.id.toggle_button_group_period);
        periodButtonGroup.addOnButtonCheckedListener(new MaterialButtonToggleGroup.OnButtonCheckedListener() {
            // Works like the measure group: lastChecked changes only when a button is checked, and
            // unchecking that button checks it again, so one period always stays selected.
            int lastChecked = R.id.week_tg;

            @Override
            public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
                if (isChecked) {
                    if (checkedId == R.id.day_tg) {
                        ndays=1;
                    } else if (checkedId == R.id.week_tg) {
                        ndays=7;
                    } else if (checkedId == R.id.month_tg) {
                        // A month is taken as four weeks, 28 daily buckets.
                        ndays=7*4;
                    }
                    lastChecked=checkedId;
                } else if (checkedId == lastChecked) {
                    ((MaterialButton) periodButtonGroup.findViewById(checkedId)).setChecked(true);
                }
            }
        });
        // Both colors must be resolved before the bar loop, which paints with them.
        accentColor = getThemeAccentColor(getContext());
        onPrimaryColor = ContextCompat.getColor(getContext(), R.color.onPrimary);
        int onSecondaryColor = ContextCompat.getColor(getContext(), R.color.onSecondary);
        stepChart = rootView.findViewById(R.id.statChart);
        // Runs before the chart code because that code reads stepDataList, which setValues loads.
        setValues();

        ArrayList<BarEntry> yValues = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        
        
        // Dividing by 86400000 and multiplying back truncates a timestamp to the start of its UTC
        // day. An empty list gets a zero row for today, so the get(0) and get(n-1) calls below
        // always have an element.
        if(stepDataList.size()==0)
            stepDataList.add(new StepData(0, 0, Calendar.getInstance().getTimeInMillis() / 86400000 * 86400000));
        int n=stepDataList.size();

        // If the newest row is from an earlier UTC day, a zero row for today is appended, so the
        // chart always ends on the current day.
        if(stepDataList.get(n-1).getTime()/86400000*86400000 < Calendar.getInstance().getTimeInMillis()/86400000*86400000)
            stepDataList.add(new StepData(0, 0, Calendar.getInstance().getTimeInMillis() / 86400000 * 86400000));

        // If the oldest row is newer than six days ago, a zero row six days back is inserted at
        // the front. For example, with the first row three days ago, the new origin is six days
        // ago and the x values span 0 to 6, filling the seven-unit window.
        if(stepDataList.get(0).getTime()/86400000*86400000 >  Calendar.getInstance().getTimeInMillis()/86400000*86400000 - 86400000 * (7 - 1))
            stepDataList.add(0,new StepData(0, 0, Calendar.getInstance().getTimeInMillis() / 86400000 * 86400000 - 86400000 * (7 - 1)));
        
        for (StepData element : stepDataList) {
            // x is the row's offset in days from the first row, as a float; a row 3 days after the
            // origin gets x=3.0.
            float absx = (float) (element.getTime() - stepDataList.get(0).getTime()) / (1000 * 60 * 60 * 24);
            int val = element.getReps();
            // Bars use reps whatever measure is selected. Only a count strictly above the goal
            // gets the accent color and a star icon tinted onPrimary; a count equal to the goal
            // stays plain.
            if (val > globalObjects.getGoal()) {
                yValues.add(new BarEntry(absx, val));
                colors.add(accentColor);
                Drawable goalIcon = DrawableCompat.wrap(
                        AppCompatResources.getDrawable(getActivity(), R.drawable.ic_star_black_24dp));
                DrawableCompat.setTint(goalIcon, onPrimaryColor);
                yValues.get(yValues.size() - 1).setIcon(goalIcon);
            } else {
                yValues.add(new BarEntry(absx, val));
                colors.add(onPrimaryColor);
            }
        }
        BarDataSet stepBarDataset = new BarDataSet(yValues, "");
        stepBarDataset.setLabel("");
        stepBarDataset.setDrawIcons(true);
        stepBarDataset.setColors(colors);
        stepBarDataset.setDrawValues(false);
        stepBarDataset.setValueTextColors(colors);
        stepBarDataset.setValueTextSize(12f);


        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(stepBarDataset);

        BarData stepData = new BarData(dataSets);
        Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.soleilregular);
        stepData.setValueTypeface(typeface);
        stepData.setBarWidth(0.8f);
        stepChart.setData(stepData);
        // Setting maximum and minimum to 7 fixes the window at exactly seven x units; these are
        // set after setData, once the data range exists.
        stepChart.setVisibleXRangeMaximum(7f);
        stepChart.setVisibleXRangeMinimum(7f);
        // Scrolls the window to the last bar, which the padding above makes today's.
        stepChart.moveViewToX(yValues.get(yValues.size() - 1).getX());
        stepChart.setPinchZoom(false);

        XAxis xaxis = stepChart.getXAxis();
        xaxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xaxis.setDrawAxisLine(false);
        xaxis.setDrawGridLines(false);
        xaxis.setDrawLabels(true);
        stepChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Labels near whole numbers are rounded to the day index. The date is the origin
                // row's time plus that many days, so 2.95 rounds to 3 and shows the origin date
                // plus three days, while 2.5 gets no label.
                if (Math.abs(Math.round(value) - value) > 0.2)// Show labels only for whole values
                    return "";
                float interval = 24 * 60 * 60 * 1000;
                float xaxis_label = Math.round(value);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
                long timex = (long) ((float) stepDataList.get(0).getTime() + xaxis_label * interval);
                return simpleDateFormat.format(new Date(timex));
            }
        });
        xaxis.setTextColor(onPrimaryColor);
        xaxis.setTypeface(typeface);
        xaxis.setTextSize(12f);
        stepChart.setExtraBottomOffset(20f);

        stepChart.getAxisLeft().setDrawLabels(false);
        stepChart.getAxisLeft().setDrawGridLines(false);
        stepChart.getAxisLeft().setDrawAxisLine(false);
        // Pins the left axis at zero so bar heights start from a zero baseline.
        stepChart.getAxisLeft().setAxisMinimum(0f);
        stepChart.getAxisRight().setDrawGridLines(false);
        stepChart.getAxisRight().setDrawAxisLine(false);
        stepChart.getAxisRight().setDrawLabels(false);

        stepChart.getDescription().setEnabled(false);
        stepChart.getLegend().setEnabled(false);
        stepChart.setPinchZoom(false);
        stepChart.setDoubleTapToZoomEnabled(false);
        stepChart.setClickable(true);
        stepChart.setTouchEnabled(true);

        // The marker layout must contain the tvContent view that YourMarkerView looks up.
        YourMarkerView marker = new YourMarkerView(getContext(), R.layout.tv_content);
        stepChart.setMarker(marker);
        stepChart.setOnChartGestureListener(new OnChartGestureListener() {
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

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
                // Of all the gesture callbacks, only a fling does something: it shows a short
                // toast.
                Toast.makeText(getContext(), "Fling", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        stepChart.invalidate();

        updateTotals();
        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        pagerAdapter = new DemoCollectionAdapter(this);

        pager = view.findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        // With padding and child clipping off, the 50-pixel side padding lets neighboring pages
        // show at the edges; the MarginPageTransformer adds a 20-pixel gap between them.
        pager.setClipToPadding(false);
        pager.setClipToPadding(false);
        pager.setClipChildren(false);
        // Keeps two pages on each side of the current one alive.
        pager.setOffscreenPageLimit(2);
        pager.setPadding(50, 0, 50, 0);
        MarginPageTransformer transformer = new MarginPageTransformer(20);
        pager.setPageTransformer(transformer);
        // Index 10 is past the last of the adapter's ten pages; ViewPager2 clamps it, so the pager
        // opens on its last page, labelled 10.
        pager.setCurrentItem(10);
    }

    /**
     * Popup drawn over a highlighted bar showing the bar's y value as a whole number.
     */
    public class YourMarkerView extends MarkerView {

        /**
         * Field initializers run after the MarkerView constructor has inflated the layout, so this
         * lookup finds the view inside it.
         */
        private TextView tvContent = (TextView) findViewById(R.id.tvContent);
        private MPPointF mOffset;

        public YourMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
        }

        @Override
        public MPPointF getOffset() {

            if (mOffset == null) {
                // Computed once and cached, so the size measured on the first call is reused; the
                // offset centers the marker over the entry and lifts it by its full height.
                mOffset = new MPPointF(-(getWidth() / 2), -getHeight()); // Center the marker horizontally above the entry
            }

            return mOffset;
        }

        // callbacks every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @Override
        public void refreshContent(Entry e, Highlight highlight) {

            tvContent.setText("" + (int) e.getY()); // set the entry-value as the display text
            // A zero-valued bar, such as a padding day, shows an empty marker instead of "0".
            if (e.getY() == 0)
                tvContent.setText("");
            super.refreshContent(e, highlight);
        }

    }

    /**
     * Placeholder page that shows the number passed in its arguments; it expects the arguments set
     * by DemoCollectionAdapter.
     */
    public static class DemoObjectFragment extends Fragment {
        public static final String ARG_OBJECT = "object";

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Inflate the layout resource that'll be returned
            return inflater.inflate(R.layout.chart_view_pager, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            Bundle args = getArguments();
            TextView textView = (TextView) view.findViewById(R.id.txt_average);
            // getArguments is set only by createFragment, so a page created any other way would
            // have no number here.
            textView.setText(Integer.toString(args.getInt(ARG_OBJECT)));
        }

    }

    public class DemoCollectionAdapter extends FragmentStateAdapter {
        public DemoCollectionAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        @NonNull
        public Fragment createFragment(int position) {
            // Pages are numbered from 1, so position 0 shows "1" and position 9 shows "10".
            Fragment fragment = new DemoObjectFragment();
            Bundle args = new Bundle();
            // Our object is just an integer :-P
            args.putInt(DemoObjectFragment.ARG_OBJECT, position + 1);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // The page count is fixed at 10, independent of any step data.
            return 10;
        }
    }
}
