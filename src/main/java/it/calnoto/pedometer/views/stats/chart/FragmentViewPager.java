/*
 * Renders one page of the statistics pager: a bar chart of step records for a day, week or month,
 * with a total, an average and a date range shown above it. onViewCreated reads the page index
 * from the arguments and takes the plot data, measure and period from the activity-scoped
 * StatViewModel. It fills the texts, then passes the same list to populateChart. populateChart
 * builds bar entries and colors, sets up both axes and attaches a ChartMarkerView tooltip, which
 * needs setSettings and setParam before it is shown. Theme colors and screen width sit in static
 * fields that each onViewCreated writes and populateChart reads.
 */
package it.calnoto.pedometer.views.stats.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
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

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.StepData;
import it.calnoto.pedometer.tools.CustomBarChartRender;
import it.calnoto.pedometer.tools.TimeUtils;
import it.calnoto.pedometer.views.stats.FragmentStat;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

@AndroidEntryPoint(Fragment.class)
public class FragmentViewPager extends Hilt_FragmentViewPager {
    /**
     * Assigned in onViewCreated; populateChart and the axis formatter read it, so they only work
     * after that call.
     */
    StatViewModel viewModel;
    /**
     * Gold-tinted star drawn as an icon over week bars whose steps exceed the goal.
     */
    Drawable starIcon;

    @Inject
    SettingsRepository settingsRepository;
    /**
     * Static, so every instance shares these colors; each onViewCreated overwrites them and the
     * last page created sets the values.
     */
    static int accentColor;
    static int onPrimaryColor;
    static int onSecondaryColor;
    static int textButtonColor;
    static int goldColor;

    /**
     * Display width in pixels; below 600 the x-axis is limited to five labels whatever the period.
     */
    static int screenWidth;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.stat_page_chart, container, false);
        return root;
    }

    // Resolves the theme's colorPrimary attribute to a color integer.
    public static int getThemeAccentColor(@NonNull Context context) {
        // With resolveRefs true, references are followed, so value.data holds the final color
        // integer.
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Scoped to the activity, so all pages of the pager share one StatViewModel with the same
        // measure, period, countRange and maxima.
        viewModel = new ViewModelProvider(requireActivity()).get(StatViewModel.class);

        Bundle args = this.getArguments();
        // The page number arrives 1-based and is turned into a 0-based index; ARG_OBJECT 3 gives
        // index 2, a missing bundle gives 1 and so 0, and 0 stays 0.
        int i = 1;
        if (args != null) {
            i = args.getInt(StatViewModel.ARG_OBJECT);
        }
        if (i > 0) {
            i--;
        }

        // View Constants
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        // Kept statically for the label-count choice in populateChart.
        screenWidth = displayMetrics.widthPixels;

        accentColor = getThemeAccentColor(requireContext());
        onPrimaryColor = ContextCompat.getColor(requireContext(), R.color.onPrimary);
        onSecondaryColor = ContextCompat.getColor(requireContext(), R.color.onSecondary);
        textButtonColor = ContextCompat.getColor(requireContext(), R.color.textButtonColor);
        goldColor = ContextCompat.getColor(requireContext(), R.color.gold);
        // Star
        Drawable drawable_star = AppCompatResources.getDrawable(requireActivity(), R.drawable.ic_star_black_24dp);
        // wrap gives a drawable that can be tinted without touching other uses of the resource;
        // requireNonNull throws if the drawable can't be loaded.
        starIcon = DrawableCompat.wrap(Objects.requireNonNull(drawable_star));
        DrawableCompat.setTint(starIcon, goldColor);
        // Navigation buttons
        Button chevronRight = (Button) view.findViewById(R.id.chevron_right);
        Button chevronLeft = (Button) view.findViewById(R.id.chevron_left);

        TextView txtTotal = (TextView) view.findViewById(R.id.txt_toal);
        TextView txtAverage = (TextView) view.findViewById(R.id.txt_average);
        TextView txtRange = (TextView) view.findViewById(R.id.txt_range);
        BarChart chart = view.findViewById(R.id.statChartViewPager);


        // The first page hides the left chevron and page countRange - 1 hides the right one;
        // INVISIBLE keeps their layout space.
        if (i == 0) chevronLeft.setVisibility(View.INVISIBLE);
        if (i == viewModel.countRange - 1) chevronRight.setVisibility(View.INVISIBLE);
        // Listeners
        chevronRight.setOnClickListener(view5 -> FragmentStat.goToNextViewPager());
        chevronLeft.setOnClickListener(view6 -> FragmentStat.goToPreviousViewPager());

        // grab the plot data

        ArrayList<StepData> plotData = viewModel.getPlotData(i);

        // The total uses each measure's unit: steps, minutes of duration (ms / 1000 / 60), those
        // minutes times the calorie coefficient, or steps times the distance coefficient; a 90000
        // ms record adds 1.5 minutes.
        double totalPeriod = 0;
        double averagePeriod = 0;
        for (StepData step : plotData) {
            if (viewModel.show_measure == StatViewModel.SHOW_STEP) {
                totalPeriod += step.getSteps();
            }
            if (viewModel.show_measure == StatViewModel.SHOW_CALORIE) {
                totalPeriod += step.getDuration() / 1000f / 60 * settingsRepository.getCalorieCoef();
            }
            if (viewModel.show_measure == StatViewModel.SHOW_TIME) {
                totalPeriod += step.getDuration() / 1000f / 60;
            }
            if (viewModel.show_measure == StatViewModel.SHOW_DISTANCE) {
                totalPeriod += step.getSteps() * settingsRepository.getDistanceCoef();
            }

        }
        // The average divides by a fixed slot count (7 days, 30 days, 24 hours), not by the number
        // of records; any other period leaves it at 0.
        if (viewModel.show_period == StatViewModel.SHOW_WEEK) {
            averagePeriod = totalPeriod / 7;
        }
        if (viewModel.show_period == StatViewModel.SHOW_MONTH) {
            averagePeriod = totalPeriod / 30;
        }
        if (viewModel.show_period == StatViewModel.SHOW_DAY) {
            averagePeriod = totalPeriod / 24;
        }
        // Fill texts
        if (viewModel.show_measure == StatViewModel.SHOW_TIME) {

            // Minutes shown as hours:minutes; the cast applies before the division, so 135.7
            // becomes 135, giving "02:15".
            txtTotal.setText(String.format(Locale.getDefault(), "%02d:%02d", (int) totalPeriod / 60, (int) totalPeriod % 60));
            txtAverage.setText(String.format(Locale.getDefault(), "%02d:%02d", (int) averagePeriod / 60, (int) averagePeriod % 60));
        } else if (viewModel.show_measure == StatViewModel.SHOW_STEP) {
            // The integer format rounds to a whole number and adds the locale's grouping
            // separators.
            txtTotal.setText(NumberFormat.getIntegerInstance().format(totalPeriod));
            txtAverage.setText(NumberFormat.getIntegerInstance().format(averagePeriod));
        } else {
            // Calories and distance are shown with one decimal.
            txtTotal.setText(String.format(Locale.getDefault(), "%.1f", totalPeriod));
            txtAverage.setText(String.format(Locale.getDefault(), "%.1f", averagePeriod));
        }
        //Header
        DateFormat viewDateFormat = viewModel.getLocalDateFormat(Locale.getDefault(), DateFormat.SHORT);
        // Only the string for the current period is filled, so the concatenation yields just that
        // one.
        String text_hour = "";
        String text_week = "";
        String text_month = "";
        if (viewModel.show_period == StatViewModel.SHOW_WEEK) {
            // Every header reads plotData.get(0), so plotData must not be empty. Dates are taken
            // one hour after the first timestamp. The week end adds 6 more days (518400000 ms) and
            // the month end is the day before the next month starts.
            text_week = viewDateFormat.format(new Date(plotData.get(0).getTimeStamp() + 3600000)) + " – " + viewDateFormat.format(new Date(plotData.get(0).getTimeStamp() + 3600000 + 518400000));
        }
        if (viewModel.show_period == StatViewModel.SHOW_MONTH) {
            // Starting on the first day of a month, adding one month lands on the first of the
            // next, and stepping back one day gives the last day of the first month.
            Calendar monthEnd = Calendar.getInstance();
            monthEnd.setTimeInMillis(plotData.get(0).getTimeStamp() + 3600000);
            monthEnd.add(Calendar.MONTH, 1);
            monthEnd.add(Calendar.DAY_OF_MONTH, -1);
            text_month = viewDateFormat.format(new Date(plotData.get(0).getTimeStamp() + 3600000)) + " – " + viewDateFormat.format(monthEnd.getTime());
        }
        if (viewModel.show_period == StatViewModel.SHOW_DAY) {
            // A day page shows only the date of its first record.
            text_hour = viewDateFormat.format(new Date((plotData.get(0).getTimeStamp() + 3600000)));
        }
        txtRange.setText((text_hour + text_week + text_month));

        // The chart gets the same list the totals were summed from.
        populateChart(chart, plotData);
    }

    /**
     * The raw list is cast to StepData per element; element 0 is the x origin and is also used by
     * the axis formatter and the marker, so the list must not be empty.
     */
    void populateChart(BarChart chart, ArrayList plotData) {
        ArrayList<BarEntry> yValues = new ArrayList<>();
        ArrayList<Integer> colorsList = new ArrayList<>();
        float xValue;
        float yValue;
        for (StepData step : (ArrayList<StepData>) plotData) {

            // For a day, x is the hour of day (0–23) in the default time zone; otherwise x is
            // fractional days since the first record, so a record 36 hours later sits at 1.5.
            if (viewModel.show_period == StatViewModel.SHOW_DAY) {


                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(step.getTimeStamp());
                xValue = calendar.get(Calendar.HOUR_OF_DAY);
            } else
                xValue = (float) (step.getTimeStamp() - ((StepData) plotData.get(0)).getTimeStamp()) / (24f * 60f * 60f * 1000f);

            // yValue uses the same units as the totals; an unmatched measure leaves it at 0.
            if (viewModel.show_measure == StatViewModel.SHOW_STEP) {
                yValue = step.getSteps();
            } else yValue = 0;
            if (viewModel.show_measure == StatViewModel.SHOW_CALORIE) {
                yValue = (step.getDuration() / 1000f / 60) * settingsRepository.getCalorieCoef();
            }
            if (viewModel.show_measure == StatViewModel.SHOW_TIME) {
                yValue = step.getDuration() / 1000f / 60;
            }
            if (viewModel.show_measure == StatViewModel.SHOW_DISTANCE) {
                yValue = step.getSteps() * settingsRepository.getDistanceCoef();
            }
            yValues.add(new BarEntry(xValue, yValue));

            // define bar colors (checkpoints)
            if (viewModel.show_measure == StatViewModel.SHOW_STEP && yValue > settingsRepository.getGoal()) {
                colorsList.add(accentColor);
                if (viewModel.show_period == StatViewModel.SHOW_WEEK) {
                    yValues.add(new BarEntry(xValue, yValue, starIcon));
                    colorsList.add(0);
                }
            } else {
                colorsList.add(onPrimaryColor);
            }
        }

        BarDataSet set1;
        set1 = new BarDataSet(yValues, "");
        set1.setLabel("");
        set1.setDrawIcons(true);
        // Colors are picked by entry index, which is why each entry added above also added one
        // color.
        set1.setColors(colorsList);
        set1.setDrawValues(false);
        set1.setValueTextColors(colorsList);
        set1.setValueTextSize(12f);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        Typeface ubuntu14Formatted = ResourcesCompat.getFont(requireActivity(), R.font.ubuntu);
        chart.getAxisLeft().setTypeface(ubuntu14Formatted);
        data.setValueTypeface(ubuntu14Formatted);
        // Bars are 0.8 x-units wide, leaving a 0.2 gap between bars one unit apart.
        data.setBarWidth(0.8f);
        chart.setData(data);
        chart.setPinchZoom(false);

        // X-axis
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        // Starting at -1 keeps the bar at x 0 from being cut off at the edge; the maxima of 30, 7
        // and 24 leave room past the last slot.
        xAxis.setAxisMinimum(-1);
        if (viewModel.show_period == StatViewModel.SHOW_MONTH) {
            xAxis.setAxisMaximum(30f);
            // Forced label counts space labels evenly from min to max; for a week, 9 labels from
            // -1 to 7 fall on whole numbers, but other counts hit fractions, which the formatter
            // rounds.
            xAxis.setLabelCount(7, true);
        }
        if (viewModel.show_period == StatViewModel.SHOW_WEEK) {
            xAxis.setAxisMaximum(7f);
            xAxis.setLabelCount(9, true);
        }
        if (viewModel.show_period == StatViewModel.SHOW_DAY) {
            xAxis.setAxisMaximum(24f);
            xAxis.setLabelCount(7, true);
        }
        // Narrow screens override the count with five forced labels, whatever the period.
        if (screenWidth < 600) {
            xAxis.setLabelCount(5, true);
        }
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Labels below 0, or at or past the period's end, are blank; week and month labels
                // count value days from the first timestamp plus one hour.
                value = Math.round(value);
                if (value < 0) return "";
                if (viewModel.show_period == StatViewModel.SHOW_WEEK) {
                    if (value >= 7) return "";
                    Date d = new Date(((StepData) plotData.get(0)).getTimeStamp() + 3600000 + (long) value * 24 * 60 * 60 * 1000);
                    return new SimpleDateFormat("EEE", Locale.getDefault()).format(d);
                }
                if (viewModel.show_period == StatViewModel.SHOW_MONTH) {
                    if (value >= 30) return "";
                    long ts = ((StepData) plotData.get(0)).getTimeStamp() + 3600000 + (long) value * 24 * 60 * 60 * 1000;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(ts);
                    Date d = new Date(ts);
                    SimpleDateFormat dayDate = new SimpleDateFormat("dd", Locale.getDefault());
                    return dayDate.format(d);
                }
                // Day view, and any other period, formats the value as an hour.
                return TimeUtils.getHourFormatted((int) value);


            }
        });
        xAxis.setTextColor(onPrimaryColor);
        xAxis.setTypeface(ubuntu14Formatted);
        xAxis.setTextSize(12f);


        // Extra space below the plot for the x labels.
        chart.setExtraBottomOffset(20f);
        // Y-axis
        chart.getAxisLeft().setDrawGridLines(true);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setDrawLabels(true);
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisLeft().setLabelCount(5, true);
        chart.getAxisLeft().setTextColor(onPrimaryColor);
        chart.getAxisLeft().setTypeface(ubuntu14Formatted);
        // The y maximum comes from the view-model maxima converted with the same formulas as the
        // bars, so pages that read the same values share one scale.
        if (viewModel.show_measure == StatViewModel.SHOW_STEP)
            chart.getAxisLeft().setAxisMaximum(viewModel.maxSteps);
        if (viewModel.show_measure == StatViewModel.SHOW_CALORIE)
            chart.getAxisLeft().setAxisMaximum(viewModel.maxDuration / 1000f / 60 * settingsRepository.getCalorieCoef());
        if (viewModel.show_measure == StatViewModel.SHOW_TIME)
            chart.getAxisLeft().setAxisMaximum(viewModel.maxDuration / 1000f / 60);
        if (viewModel.show_measure == StatViewModel.SHOW_DISTANCE)
            chart.getAxisLeft().setAxisMaximum(viewModel.maxSteps * settingsRepository.getDistanceCoef());
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setDrawLabels(false);
        chart.getDescription().setEnabled(false);

        Legend l = chart.getLegend();
        l.setEnabled(false);
        chart.setPinchZoom(false);
        // disable double tap
        chart.setDoubleTapToZoomEnabled(false);
        chart.setClickable(true);
        chart.setTouchEnabled(true);
        /* tooltip */
        ChartMarkerView mv = new ChartMarkerView(getContext(), R.layout.stat_tv_content);
        mv.setSettings(settingsRepository);
        mv.setParam((StepData) plotData.get(0), viewModel);


        chart.setMarker(mv);


        CustomBarChartRender chartRender = new CustomBarChartRender(chart, chart.getAnimator(), chart.getViewPortHandler());
        // Corner radius is 24 for week bars and 16 otherwise.
        chartRender.setRadius(viewModel.show_period == StatViewModel.SHOW_WEEK ? 24 : 16);
        chart.setRenderer(chartRender);

        // Bars grow along y over 200 ms; invalidate asks for a redraw with the new data.
        chart.animateY(200);
        chart.invalidate();
    }

    /**
     * Tooltip shown above the tapped bar with its time label and value.
     */
    public static class ChartMarkerView extends MarkerView {
        private final TextView tvContent;
        private final TextView tvContentDate;
        StepData stepData;
        DateFormat dateFormat;
        SettingsRepository settings;
        StatViewModel statViewModel;
        Context context;
        private final View tvLayout;
        private MPPointF mOffset;

        public ChartMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            // The application context is kept only to resolve unit strings.
            this.context = context.getApplicationContext();
            tvContent = findViewById(R.id.tvContent);
            tvContentDate = findViewById(R.id.tvContentDate);
            tvLayout = findViewById(R.id.tvLayout);
        }

        @Override
        public void draw(Canvas canvas, float posX, float posY) {
            super.draw(canvas, posX, posY);
            getOffsetForDrawingAtPoint(posX, posY);

        }

        @Override
        public MPPointF getOffset() {
            // Centers the marker horizontally and puts its bottom edge at the point; a 200 px wide
            // marker gets offset (-100, -height).
            mOffset = new MPPointF(-(getWidth() / 2.0f), -getHeight());

            return mOffset;
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            tvLayout.setVisibility(VISIBLE);
            // For a day, x is the hour; otherwise x days are turned into milliseconds and added to
            // the first timestamp plus one hour, so x 1.5 lands 36 hours later.
            if (statViewModel.show_period == StatViewModel.SHOW_DAY) {
                tvContentDate.setText(TimeUtils.getHourFormatted((int) e.getX()));
            } else {
                long ts = (long) (stepData.getTimeStamp() + 3600000 + e.getX() * (24 * 60 * 60 * 1000f));
                tvContentDate.setText(dateFormat.format(new Date(ts)));
            }
            if (statViewModel.show_measure == StatViewModel.SHOW_TIME) {
                // y is minutes, cast to int and shown as hh:mm.
                int duration = (int) e.getY();
                String time;
                time = String.format(Locale.getDefault(), "%02d:%02d", duration / 60, duration % 60);


                tvContent.setText(time);

            } else if (statViewModel.show_measure == StatViewModel.SHOW_STEP) {
                String steps;
                int stepsn = (int) e.getY();
                steps = String.format(Locale.getDefault(), "%d %s", stepsn, context.getString(R.string.steps));
                tvContent.setText(steps);
            } else if (statViewModel.show_measure == StatViewModel.SHOW_CALORIE) {
                String calories = String.format(Locale.getDefault(), "%.1f %s", e.getY(), context.getString(R.string.kcal));
                tvContent.setText(calories);
            } else {
                float distance = e.getY();
                // "imperial" selects the mile label, any other unit the km label; the value itself
                // is shown as computed by the distance coefficient.
                if (settings.getUnit().equals("imperial")) {
                    String text = String.format(Locale.getDefault(), "%.1f %s", distance, context.getString(R.string.mile));
                    tvContent.setText(text);
                } else {
                    String text = String.format(Locale.getDefault(), "%.1f %s", distance, context.getString(R.string.km));
                    tvContent.setText(text);
                }
            }
            // Zero-value bars hide the tooltip; this runs after the texts so it overrides the
            // VISIBLE set at the start.
            if (e.getY() == 0) {
                tvLayout.setVisibility(INVISIBLE);
            }
            // The superclass call measures and lays out the marker with the new texts.
            super.refreshContent(e, highlight);
        }

        /**
         * Stores the first record as the time origin and builds the short date format used for
         * non-day labels.
         */
        public void setParam(StepData stepData, StatViewModel statViewModel) {
            this.stepData = stepData;
            this.dateFormat = statViewModel.getLocalDateFormat(Locale.getDefault(), DateFormat.SHORT);
            this.statViewModel = statViewModel;
        }

        public void setSettings(SettingsRepository settings) {
            this.settings = settings;
        }

    }

}
