/*
 * Shows the step history as one row per calendar day under month headings, with the all-time step
 * total in a header row above the list. onCreateView builds the list, header and adapter, then
 * calls updateHistory. updateHistory reads every stored record, merges neighbouring records that
 * fall on the same day, sorts the day totals newest first and passes them to the adapter.
 * updateHistory uses adapter and totalStepsView, so it can only run after onCreateView has set
 * them.
 */
package it.calnoto.pedometer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.calnoto.pedometer.adapters.Sectionizer;
import it.calnoto.pedometer.adapters.SimpleSectionAdapter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class FragmentHistory extends Fragment {

    ListView listView;
    TextView totalStepsView;
    static GlobalObjects globalObjects;

    private HistoryList adapter;

    /**
     * Static, so it is shared by every instance and outlives the fragment; updateHistory clears
     * and refills it on each call rather than appending.
     */
    static List<StepData> dailyList = new ArrayList<>();

    public FragmentHistory() {
    }

    void updateHistory() {
        List<StepData> all = globalObjects.getDb().getAllSteps();
        dailyList.clear();

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        int stepAmount = 0;
        int totalDuration = 0;
        StepData step = null;
        // Records are merged only while neighbouring entries share a day, so same-day records must
        // come back next to each other. Example: 100 and 50 reps on 01-03 followed by 30 on 02-03
        // give two entries, 150 and 30.
        if (all.size() > 0) {
            step = all.get(0);
            stepAmount = step.getReps();
            totalDuration = step.getDuration();
            for (int i = 1; i < all.size(); i++) {
                StepData s = all.get(i);
                // Days are compared as formatted strings in the default time zone, so two times
                // match only when day, month and year all agree.
                String cur_day = df.format(step.getTime());
                String new_day = df.format(s.getTime());
                if (cur_day.equals(new_day)) {
                    stepAmount += s.getReps();
                    totalDuration += s.getDuration();
                } else {
                    // The day entry carries the time of that day's first record, not midnight.
                    StepData newStep = new StepData(stepAmount, totalDuration, step.getTime());
                    dailyList.add(newStep);
                    stepAmount = s.getReps();
                    totalDuration = s.getDuration();
                    step = s;
                }
            }
            // Adds the last open day, because the loop only adds a day when the next one starts.
            StepData newStep = new StepData(stepAmount, totalDuration, step.getTime());
            dailyList.add(newStep);
        }

        StepDataComparator stepComparator = new StepDataComparator();
        // The comparator orders by time descending, so the newest day is first.
        Collections.sort(dailyList, stepComparator);

        adapter.setData(super.getActivity(), dailyList);

        adapter.notifyDataSetChanged();


        // Summed from the raw records rather than from dailyList.
        int total_steps = 0;
        for (StepData s : all) {
            total_steps += s.getReps();
        }

        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
        totalStepsView.setText(format.format(total_steps));

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        globalObjects = GlobalObjects.getInstance(getContext());
        // Inflate the layout for this fragment
        View mainView = inflater.inflate(R.layout.fragment_history, container, false);

        listView = mainView.findViewById(R.id.mainListView);
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.list_view_header, null);
        totalStepsView = (TextView) headerView.findViewById(R.id.list_view_header);
        // Added before setAdapter below, so the header row sits above the sectioned list.
        listView.addHeaderView(headerView);

        adapter = new HistoryList(super.getActivity(), dailyList);

        // Runs before the list has an adapter, so the first display already holds the day rows and
        // the total.
        updateHistory();

        StepSectionizer s = new StepSectionizer();

        // Wraps the day adapter, with StepSectionizer supplying each item's section title.
        SimpleSectionAdapter simpleSectionAdapter = new SimpleSectionAdapter<>(this.getContext(), adapter, R.layout.section_header, R.id.title, s);


        listView.setAdapter(simpleSectionAdapter);


        return mainView;
    }


    class StepDataComparator implements Comparator<StepData> {
        @Override
        public int compare(StepData o1, StepData o2) {

            long t1 = o1.getTime();
            long t2 = o2.getTime();

            // Returns -1 when o1 is later, putting later times first; comparing instead of
            // subtracting keeps large long differences from overflowing an int result.
            return t1 > t2 ? -1 : (t1 < t2) ? 1 : 0;
        }

    }

    class StepSectionizer implements Sectionizer<StepData> {
        @Override
        public String getSectionTitleForItem(StepData step) {
            // Items whose month text is equal share one section.
            return step.getMonth();
        }

    }
}
