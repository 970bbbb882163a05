/*
 * Lists the step history as one row per calendar day, newest first, under month section headers,
 * with the all-time step total in a list header. refreshRecords loads every stored record, merges
 * adjacent records that fall on the same day, sorts the merged rows and pushes them into the
 * HistoryList adapter. It also sums the raw records for the header total. onCreateView builds the
 * header, creates the adapter, runs refreshRecords, and then wraps the adapter in a
 * SimpleSectionAdapter keyed by StepSectionizer.
 */
package it.calnoto.pedometer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.calnoto.pedometer.HistoryList;
import it.calnoto.pedometer.R;
import it.calnoto.pedometer.adapters.Sectionizer;
import it.calnoto.pedometer.adapters.SimpleSectionAdapter;
import it.calnoto.pedometer.data.GlobalObjects;
import it.calnoto.pedometer.data.StepData;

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
    private HistoryList adapter;
    /**
     * Static, so every instance of this fragment shares one list, which refreshRecords clears and
     * refills each time.
     */
    static List<StepData> dailyRecords = new ArrayList<>();
    public static GlobalObjects globalObjects;
    TextView totalStepsView;
    void refreshRecords() {
        List<StepData> allRecords = globalObjects.getDb().getAllRecords();
        dailyRecords.clear();
        String dateFormat = "dd-MM-yyyy";

        // Group records by days
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        // Merges runs of consecutive records whose timestamps format to the same "dd-MM-yyyy"
        // string in the default locale. Records of one day are merged into a single row only when
        // they sit next to each other in the order getAllRecords returns.
        if (allRecords.size() > 0) {
            int reps = allRecords.get(0).getReps();
            int duration = allRecords.get(0).getDuration();
            StepData lastRecord = allRecords.get(0);

            for (int i = 1; i < allRecords.size(); i++) {
                StepData currentRecord = allRecords.get(i);

                String lastRecordDate = formatter.format(lastRecord.getTimeStamp());
                String currentRecordDate = formatter.format(currentRecord.getTimeStamp());
                // For example, day A at 10:00 with 100 reps, then day A at 15:00 with 50, then day
                // B with 30, gives rows A:150 and B:30. Reps and duration are added together
                // within a run.
                if (lastRecordDate.equals(currentRecordDate)) {
                    reps += allRecords.get(i).getReps();
                    duration += allRecords.get(i).getDuration();
                } else {
                    // The merged row takes the timestamp of lastRecord, which is the first record
                    // of the run just closed.
                    StepData record = new StepData(reps, duration, lastRecord.getTimeStamp());
                    dailyRecords.add(record);
                    reps = allRecords.get(i).getReps();
                    duration = allRecords.get(i).getDuration();
                    lastRecord = currentRecord;
                }
            }
            // Flushes the final run, which the loop never closes. An empty record list skips the
            // whole block and leaves dailyRecords empty.
            StepData record = new StepData(reps, duration, lastRecord.getTimeStamp());
            dailyRecords.add(record);
        }

        // StepDataComparator orders by descending timestamp, so the newest day comes first.
        Collections.sort(dailyRecords, new StepDataComparator());
        adapter.set(super.getLifecycleActivity(), dailyRecords);
        adapter.notifyDataSetChanged();

        // Calculate total steps recorded
        int totalSteps = 0;
        // Sums the raw records rather than the merged rows; the two give the same total. The
        // locale's number format adds grouping, for example 12345 becomes "12,345" in an English
        // locale.
        for (StepData record : allRecords) {
            totalSteps += record.getReps();
        }
        DecimalFormat totalStepFormat = (DecimalFormat)NumberFormat.getInstance(Locale.getDefault());
        totalStepsView.setText(totalStepFormat.format(totalSteps));
    }

    public FragmentHistory() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be assigned before refreshRecords runs, because refreshRecords reads the database
        // through it.
        globalObjects = GlobalObjects.getInstance(getContext());

        View view = inflater.inflate(R.layout.fragment_history, container, false);

        listView = view.findViewById(R.id.mainListView);

        View listHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.list_view_header, null);
        totalStepsView = (TextView)listHeaderView.findViewById(R.id.list_view_header);
        // The header is added before setAdapter, because on older platform versions ListView
        // rejects headers added after an adapter is set.
        listView.addHeaderView(listHeaderView);

        // Created before refreshRecords, which calls adapter.set and notifyDataSetChanged.
        adapter = new HistoryList(super.getLifecycleActivity(), dailyRecords);


        refreshRecords();


        Sectionizer<StepData> sectionizer = new StepSectionizer();
        SimpleSectionAdapter sectionAdapter = new SimpleSectionAdapter<>(getContext(), adapter, R.layout.section_header, R.id.title, sectionizer);
        listView.setAdapter(sectionAdapter);


        return view;
    }

    /**
     * Returns -1 when o1 is newer, so sorting puts later timestamps first. Equal timestamps
     * compare as 0 and keep their relative order, because Collections.sort is stable.
     */
    class StepDataComparator implements Comparator<StepData> {
        public StepDataComparator() {
        }

        @Override
        public int compare(StepData o1, StepData o2) {
            long o1Time = o1.getTimeStamp();
            long o2Time = o2.getTimeStamp();
            if (o1Time > o2Time) {
                return -1;
            } else if (o1Time < o2Time) {
                return 1;
            }
            return 0;
        }
    }

    class StepSectionizer implements Sectionizer<StepData> {
        public StepSectionizer() {

        }

        @Override
        public String getSectionTitleForItem(StepData instance) {
            // Rows that return the same month string are grouped under one section header.
            return instance.getMonth();
        }
    }
}
