/*
 * Shows the step history inside a fragment, using the same pipeline as the activity version.
 * `onCreateView` inflates the layout, adds the stats header, builds the adapter with the goal and
 * coefficients from settings, and calls `loadRecords`. That method merges same-date neighbouring
 * records into daily totals, sorts them newest first and refreshes the adapter and header. The
 * fragment keeps its own static `dailyRecords`, separate from the activity's.
 */
package it.calnoto.pedometer.views.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.adapters.Sectionizer;
import it.calnoto.pedometer.adapters.SimpleSectionAdapter;
import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;
import it.calnoto.pedometer.data.StepData;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@AndroidEntryPoint(Fragment.class)
public class FragmentHistory extends Hilt_FragmentHistory {
    @Inject
    SettingsRepository settingsRepository;
    @Inject
    SqlRepository sqlRepository;

    /**
     * Shared by every instance of this fragment; the adapter is built on this same list, so
     * refilling it in place is what updates the rows.
     */
    static List dailyRecords = new ArrayList();
    ListView listView;
    private HistoryList adapter;
    TextView totalView, recordView, starView, dayAverageView;

    /**
     * Needs `onCreateView` to have set the adapter and header views first. Unlike the activity
     * version, it binds no back button.
     */
    void loadRecords() {
        List<StepData> records = sqlRepository.getDb().getAllRecords();

        // group steps by day
        dailyRecords.clear();

        SimpleDateFormat format = (SimpleDateFormat)
                SimpleDateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        if (records.size() > 0) {
            StepData prev = records.get(0);
            int steps = prev.getSteps();
            int duration = prev.getDuration();
            for (int i = 1; i < records.size(); i++) {
                StepData record = records.get(i);
                // The day key is the short locale date string, so timestamps from the same
                // calendar day in the default time zone compare equal.
                if (format.format(prev.getTimeStamp()).equals(format.format(record.getTimeStamp()))) {
                    steps += record.getSteps();
                    duration += record.getDuration();
                } else {
                    StepData r = new StepData(steps, duration, prev.getTimeStamp());
                    dailyRecords.add(r);
                    steps = record.getSteps();
                    duration = record.getDuration();
                    prev = record;
                }
            }
            StepData r = new StepData(steps, duration, prev.getTimeStamp());
            // The final group is kept only when its total is positive.
            if (steps > 0) dailyRecords.add(r);
        }
        StepDataComparator comparator = new StepDataComparator();
        Collections.sort(dailyRecords, comparator);
        // Passes the host activity, which `HistoryList` uses for its layout inflater, so this must
        // run while the fragment is attached.
        adapter.set(getActivity(), dailyRecords);
        adapter.notifyDataSetChanged();
        updateHeader();
    }

    class StepDataComparator implements Comparator<StepData> {
        @Override
        public int compare(StepData o1, StepData o2) {
            return Long.compare(o2.getTimeStamp(), o1.getTimeStamp());
        }
    }

    class StepSectionizer implements Sectionizer<StepData> {
        @Override
        public String getSectionTitleForItem(StepData o) {
            return o.getMonth();
        }
    }

    private void updateHeader() {
        int steps;
        List<StepData> records = sqlRepository.getDb().getAggregateByDateAllRecords();
        int goal = settingsRepository.getGoal();
        int stars = 0;
        int daysCtr = 0;
        int totalSteps = 0;
        int record = 0;
        int dayAverage = 0;

        for (StepData data : records) {
            steps = data.getSteps();
            totalSteps += steps;
            if (steps > 0)
                daysCtr++;
            if (steps > record)
                record = steps;
            // A star needs more steps than the goal, not equal.
            if (steps > goal)
                stars++;
        }
        // For example, 9000 total over 3 non-zero days gives 3000; with no such days the average
        // stays 0.
        if (daysCtr > 0)
            dayAverage = (int) (totalSteps * 1. / daysCtr);

        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
        totalView.setText(format.format(totalSteps));
        starView.setText(format.format(stars));
        dayAverageView.setText(format.format(dayAverage));
        recordView.setText(format.format(record));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.history_fragment, container, false);
        listView = view.findViewById(R.id.mainListView);
        LayoutInflater headerInflater = LayoutInflater.from(getContext());
        // Header views are looked up on this detached view before it is added to the list.
        View header = headerInflater.inflate(R.layout.history_header, null);
        totalView = header.findViewById(R.id.tv_header_total);
        recordView = header.findViewById(R.id.tv_header_record);
        starView = header.findViewById(R.id.tv_header_star);
        dayAverageView = header.findViewById(R.id.tv_header_day_average);
        listView.addHeaderView(header);

        // Goal and coefficients are read once here, so later settings changes show only after the
        // view is rebuilt.
        adapter = new HistoryList(super.getActivity(), dailyRecords, settingsRepository.getGoal(),
                settingsRepository.getDistanceCoef(), settingsRepository.getCalorieCoef());
        loadRecords();

        Sectionizer<StepData> dateSectionizer = new StepSectionizer();
        SimpleSectionAdapter<StepData> simpleSectionGridAdapter = new SimpleSectionAdapter<>(getContext(),
                adapter, R.layout.history_section_header, R.id.title, dateSectionizer);
        listView.setAdapter(simpleSectionGridAdapter);
        // The inflated root was created with `attachToRoot` false, so it is returned for the
        // fragment manager to attach.
        return view;
    }
}
