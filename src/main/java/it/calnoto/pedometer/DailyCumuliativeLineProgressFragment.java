/*
 * Draws a line chart of today's cumulative step count by hour. setValues loads the hourly counts
 * into mG.hourlyReps and turns them into running totals from hour 0 to the current hour.
 * onCreateView resolves the colours and finds the chart view. onResume rebuilds the data set and
 * every axis and style setting on each resume, so the chart reflects the counts at that moment. A
 * marker view shows the cumulative value of a tapped point.
 */
package it.calnoto.pedometer;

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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.Calendar;

public class DailyCumuliativeLineProgressFragment extends Fragment {


    GlobalObjects mG;
    private LineChart chart;
    private int colorPrimary;
    private int colorOnPrimary;
    private int[] valuesW;




    /**
     * Resolves colorPrimary from the given context's theme, following references, and returns the
     * resolved data as the colour value.
     */
    public static int getThemeAccentColor(final Context context) {

        TypedValue value = new TypedValue ();
        context.getTheme().resolveAttribute (R.attr.colorPrimary, value, true);
        return value.data;
    }

    private void setValues()
    {

        // Fills mG.hourlyReps before it is read; it must hold at least current-hour-plus-one
        // entries.
        mG.getDb().loadHourlyReps();
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // One slot per elapsed hour including the current one, so at 14:30 there are 15 points, x
        // 0 to 14.
        valuesW = new int[hour+1];
        valuesW[0]=mG.hourlyReps[0];

        // Running sum: hourly counts 100, 0, 250 become 100, 100, 350.
        for(int i=1;i<=hour;i++)
        {
            valuesW[i] = valuesW[i-1] + mG.hourlyReps[i];
        }

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_daily_cumuliative_line_progress, container, false);


        mG = GlobalObjects.getInstance(getContext());

        colorOnPrimary = ContextCompat.getColor(getActivity(), R.color.onPrimary);
        colorPrimary = getThemeAccentColor(getActivity());
        chart = (LineChart) view.findViewById(R.id.chart);

        return view;
    }

    @Override
    public void onResume() {


        setValues();
        ArrayList<Entry> values = new ArrayList<Entry>();
        // Each point uses the hour index as x and the running total as y.
        for(int i=0;i<valuesW.length;i++)
        {values.add( new Entry(i, valuesW[i]));}

        LineDataSet set1 = new LineDataSet(values, "");
        set1.setLabel("");
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        set1.setDrawFilled(true);

        set1.setValueTextSize(12f);


        set1.setFillColor(colorPrimary);
        set1.setColor(colorPrimary);
        set1.setCircleColor(colorPrimary);
        set1.setCircleHoleColor(colorPrimary);
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setDrawVerticalHighlightIndicator(false);


        LineData data = new LineData(set1);
        Typeface tf = ResourcesCompat.getFont(getActivity(), R.font.soleilregular);
        data.setValueTypeface(tf);
        chart.setData(data);


        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);

        xAxis.setTextSize(12f);

        xAxis.setTextColor(colorOnPrimary);
        xAxis.setTypeface(tf);
        // Fixing the x range at 24 keeps the full day visible, so the line covers only the elapsed
        // part.
        xAxis.setLabelCount(12);
        xAxis.setAxisMaximum(24f);

        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The label at 0 is blanked so the origin shows no hour number.
                int valueInt = Math.round(value);
                if(valueInt==0)return "";
                else return String.valueOf(valueInt);
            }
        });

        chart.setExtraBottomOffset(10f);

        chart.getAxisLeft().setDrawLabels(true);
        chart.getAxisLeft().setDrawGridLines(true);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getAxisLeft().setAxisMinimum(0f);

        chart.getAxisLeft().setTextColor(colorOnPrimary);
        chart.getAxisLeft().setTextSize(12f);
        chart.getAxisLeft().setTypeface(tf);

        chart.getAxisLeft().enableGridDashedLine(5f,10f,0f);

        // The y axis reaches at least 12000 and grows to the largest total: totals peaking at 8000
        // keep 12000, and a peak of 15000 raises it to 15000.
        int maxvalue =12000;
        for(int i=0;i<valuesW.length;i++)
        {
            if(maxvalue<valuesW[i])
            {
                maxvalue = valuesW[i];
            }
        }
        chart.getAxisLeft().setAxisMaximum(maxvalue);

        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisRight().setDrawAxisLine(false);
        chart.getAxisRight().setDrawLabels(false);


        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        // Tapping highlights a point, which is what makes the marker appear.
        chart.setHighlightPerTapEnabled(true);
        chart.setHighlightPerDragEnabled(false);

        chart.setClickable(true);

      YourMarkerView  mv = new YourMarkerView(getContext(), R.layout.tv_content);
      chart.setMarker(mv);
        chart.invalidate();
        super.onResume();
    }


    /**
     * Marker drawn at a highlighted point, centred horizontally above it, showing the point's y
     * value as a whole number.
     */
    public class YourMarkerView extends MarkerView {

        private TextView tvContent; private MPPointF mOffset;
        public YourMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            tvContent = (TextView) findViewById(R.id.tvContent);
        }


        @Override
        public MPPointF getOffset() {
            // The offset is computed once from the size at first use and then reused.
            if (mOffset == null) {
                mOffset = new MPPointF(-(getWidth()/2), -getHeight());
            }
            return mOffset;
        }

        // Called every time a value is highlighted, to update the marker's content
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            // This will set the text of the TextView
            tvContent.setText("" + (int)e.getY());

            // The base call measures and lays out the marker again after its text changes.
            super.refreshContent(e, highlight);
        }
    }
}
