/*
 * Shows the last seven days of step totals as seven progress bars. Each bar has a star and a
 * highlight image that appear when that day reaches the step goal, and a weekday label.
 * onCreateView binds the seven views of each kind by id, with suffix 0 for the oldest day and 6
 * for today. onResume recomputes the totals with setValues and then pushes percentages, star
 * visibility and labels into those views.
 */
package it.calnoto.pedometer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeeklyStarCircleProgressFragment extends Fragment {

    private final int ndays = 7;
    /**
     * Index 0 is six days ago and index 6 is today; the views with suffix n show valuesW[n].
     */
    private int valuesW[] = new int[ndays];

    GlobalObjects globalObjects;
    ProgressBar dayProgressBar0,dayProgressBar1,dayProgressBar2,dayProgressBar3,dayProgressBar4,dayProgressBar5,dayProgressBar6;
    ImageView dayStar0, dayStar1, dayStar2, dayStar3, dayStar4, dayStar5, dayStar6;
    ImageView dayStarHighlight0, dayStarHighlight1, dayStarHighlight2, dayStarHighlight3, dayStarHighlight4, dayStarHighlight5, dayStarHighlight6;
    TextView dayLabel0, dayLabel1, dayLabel2, dayLabel3, dayLabel4, dayLabel5, dayLabel6;



    // Sums the steps of each of the last seven days; index ndays - 1 is today.
    private void setValues(){

        List<StepData> todayData = globalObjects.getDb().getAll();
        valuesW = new int[ndays];
        for (StepData d:todayData) {
            long timestamp = d.getTime();
            Calendar actual=Calendar.getInstance();
            actual.setTime(new Date(timestamp));

            // Each record is checked against the seven days ending today by year and day-of-year
            // in the default time zone, so n records cost 7n Calendar comparisons and older
            // records add nothing.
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

        View rootView = inflater.inflate(R.layout.fragment_weekly_star_circle_progress, container, false);

        // This mapping fixes which widget shows which day: progressBar is the oldest day and
        // progressBar7 is today, and the star, highlight and label ids below follow the same
        // order.
        dayProgressBar0 = rootView.findViewById(R.id.progressBar);
        dayProgressBar1 = rootView.findViewById(R.id.progressBar2);
        dayProgressBar2 = rootView.findViewById(R.id.progressBar3);
        dayProgressBar3 = rootView.findViewById(R.id.progressBar4);
        dayProgressBar4 = rootView.findViewById(R.id.progressBar5);
        dayProgressBar5 = rootView.findViewById(R.id.progressBar6);
        dayProgressBar6 = rootView.findViewById(R.id.progressBar7);

        dayStar0 = rootView.findViewById(R.id.imageView1);
        dayStar1 = rootView.findViewById(R.id.imageView2);
        dayStar2 = rootView.findViewById(R.id.imageView3);
        dayStar3 = rootView.findViewById(R.id.imageView4);
        dayStar4 = rootView.findViewById(R.id.imageView5);
        dayStar5 = rootView.findViewById(R.id.imageView6);
        dayStar6 = rootView.findViewById(R.id.imageView7);

        dayStarHighlight0 = rootView.findViewById(R.id.imageView11);
        dayStarHighlight1 = rootView.findViewById(R.id.imageView22);
        dayStarHighlight2 = rootView.findViewById(R.id.imageView33);
        dayStarHighlight3 = rootView.findViewById(R.id.imageView44);
        dayStarHighlight4 = rootView.findViewById(R.id.imageView55);
        dayStarHighlight5 = rootView.findViewById(R.id.imageView66);
        dayStarHighlight6 = rootView.findViewById(R.id.imageView77);

        dayLabel0 = rootView.findViewById(R.id.wd1);
        dayLabel1= rootView.findViewById(R.id.wd2);
        dayLabel2 = rootView.findViewById(R.id.wd3);
        dayLabel3 = rootView.findViewById(R.id.wd4);
        dayLabel4 = rootView.findViewById(R.id.wd5);
        dayLabel5 = rootView.findViewById(R.id.wd6);
        dayLabel6 = rootView.findViewById(R.id.wd7);


        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Recomputed on every resume so the bars include steps recorded while the fragment was off
        // screen.
        setValues();

        int goal = globalObjects.getGoal();
        // Progress is the percentage of goal truncated to an int: goal 8000 with 6000 steps gives
        // 75, 8000 gives 100, 8500 gives 106. The 1. factor forces double division; with goal 0,
        // zero steps give NaN, cast to 0, and any steps give Infinity, cast to Integer.MAX_VALUE.
        dayProgressBar0.setProgress((int)(1.*valuesW[0]/goal*100.));
        dayProgressBar1.setProgress((int)(1.*valuesW[1]/goal*100.));
        dayProgressBar2.setProgress((int)(1.*valuesW[2]/goal*100.));
        dayProgressBar3.setProgress((int)(1.*valuesW[3]/goal*100.));
        dayProgressBar4.setProgress((int)(1.*valuesW[4]/goal*100.));
        dayProgressBar5.setProgress((int)(1.*valuesW[5]/goal*100.));
        dayProgressBar6.setProgress((int)(1.*valuesW[6]/goal*100.));


        // A day earns its star at 100 percent or more, so exactly reaching the goal counts; GONE
        // hides both images and also frees their layout space.
        if (1.*valuesW[0]/goal*100. >=100.)
        {
            dayStar0.setVisibility(View.VISIBLE);
            dayStarHighlight0.setVisibility(View.VISIBLE);
        }
        else {
            dayStar0.setVisibility(View.GONE);
            dayStarHighlight0.setVisibility(View.GONE);
        }
        if (1.*valuesW[1]/goal*100. >=100.)
        {
            dayStar1.setVisibility(View.VISIBLE);
            dayStarHighlight1.setVisibility(View.VISIBLE);
        }
        else {
            dayStar1.setVisibility(View.GONE);
            dayStarHighlight1.setVisibility(View.GONE);
        }
        if (1.*valuesW[2]/goal*100. >=100.)
        {
            dayStar2.setVisibility(View.VISIBLE);
            dayStarHighlight2.setVisibility(View.VISIBLE);
        }
        else {
            dayStar2.setVisibility(View.GONE);
            dayStarHighlight2.setVisibility(View.GONE);
        }
        if (1.*valuesW[3]/goal*100. >=100.)
        {
            dayStar3.setVisibility(View.VISIBLE);
            dayStarHighlight3.setVisibility(View.VISIBLE);
        }
        else {
            dayStar3.setVisibility(View.GONE);
            dayStarHighlight3.setVisibility(View.GONE);
        }
        if (1.*valuesW[4]/goal*100. >=100.)
        {
            dayStar4.setVisibility(View.VISIBLE);
            dayStarHighlight4.setVisibility(View.VISIBLE);
        }
        else {
            dayStar4.setVisibility(View.GONE);
            dayStarHighlight4.setVisibility(View.GONE);
        }
        if (1.*valuesW[5]/goal*100. >=100.)
        {
            dayStar5.setVisibility(View.VISIBLE);
            dayStarHighlight5.setVisibility(View.VISIBLE);
        }
        else {
            dayStar5.setVisibility(View.GONE);
            dayStarHighlight5.setVisibility(View.GONE);
        }
        if (1.*valuesW[6]/goal*100. >=100.)
        {
            dayStar6.setVisibility(View.VISIBLE);
            dayStarHighlight6.setVisibility(View.VISIBLE);
        }
        else {
            dayStar6.setVisibility(View.GONE);
            dayStarHighlight6.setVisibility(View.GONE);
        }

        // Single letters in Calendar order, Sunday first; T and S each appear twice, so only
        // position tells them apart.
        String[] days = {"S", "M", "T", "W", "T", "F", "S"};

        String[] labels = new String[ndays];

        // DAY_OF_WEEK runs from 1 (Sunday) to 7, and labels[i] names the day 6 - i days ago, whose
        // 0-based index is DOW + i reduced modulo 7; e.g. on Wednesday (4), i 0 gives days[4], T
        // for Thursday, and i 5 gives 9 - 7 = 2, T for Tuesday.
        int DOW = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        for (int i=0;i<ndays;i++) {
            int id = DOW+i;
            // DOW + i is at most 13, so one subtraction of 7 keeps id within 0..6.
            if (id>6) id -= 7;
            labels[i] = days[id];
        }
        // Replaces the computed weekday in the last slot, which is today.
        labels[6] = "TODAY";


        dayLabel0.setText(labels[0]);
        dayLabel1.setText(labels[1]);
        dayLabel2.setText(labels[2]);
        dayLabel3.setText(labels[3]);
        dayLabel4.setText(labels[4]);
        dayLabel5.setText(labels[5]);
        dayLabel6.setText(labels[6]);



    }


}
