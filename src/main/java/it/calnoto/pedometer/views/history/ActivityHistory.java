/*
 * Shows the step-history screen as a standalone activity. `onCreate` picks the theme from
 * settings, builds a stats header and a `HistoryList` adapter, then calls `loadRecords`.
 * `loadRecords` reads every stored record, merges runs of records that share a short-format date
 * into one daily `StepData`, and sorts them newest first. It writes them into the static
 * `dailyRecords` list, which the adapter holds by reference, and month section headers group the
 * rows. The header totals come from a separate per-date aggregate query, not from `dailyRecords`.
 */
package it.calnoto.pedometer.views.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

@AndroidEntryPoint(AppCompatActivity.class)
public class ActivityHistory extends Hilt_ActivityHistory {
    @Inject
    SettingsRepository settingsRepository;
    @Inject
    SqlRepository sqlRepository;

    /**
     * Static, so every instance of this activity shares one list. The adapter is handed this same
     * list, so clearing and refilling it here changes what the adapter shows.
     */
    static List dailyRecords = new ArrayList();
    ListView listView;
    private HistoryList adapter;
    TextView totalView, recordView, starView, dayAverageView;

    /**
     * Needs `adapter` and the four header `TextView`s to be set already; `onCreate` creates them
     * before calling this.
     */
    void loadRecords() {

        List<StepData> records = sqlRepository.getDb().getAllRecords();

        // group steps by day
        dailyRecords.clear();

        // Two records count as one day when their timestamps format to the same short date in the
        // default locale.
        SimpleDateFormat format = (SimpleDateFormat)
                SimpleDateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
        // With no records nothing is added, but the list is still sorted, the adapter is still
        // refreshed and the header is still updated.
        if (records.size() > 0) {
            StepData prev = records.get(0);
            int steps = prev.getSteps();
            int duration = prev.getDuration();
            // Only neighbouring records are merged. For dates A, A, B, A the result is three
            // entries: A with two records summed, then B, then A again.
            for (int i = 1; i < records.size(); i++) {
                StepData record = records.get(i);
                if (format.format(prev.getTimeStamp()).equals(format.format(record.getTimeStamp()))) {
                    steps += record.getSteps();
                    duration += record.getDuration();
                } else {
                    // The daily entry takes the timestamp of the first record in its run, because
                    // `prev` only moves when the date changes.
                    StepData r = new StepData(steps, duration, prev.getTimeStamp());
                    dailyRecords.add(r);
                    steps = record.getSteps();
                    duration = record.getDuration();
                    prev = record;
                }
            }
            StepData r = new StepData(steps, duration, prev.getTimeStamp());
            // The last run is added only if its step total is above zero; runs closed inside the
            // loop are always added.
            if (steps > 0) dailyRecords.add(r);
        }
        StepDataComparator comparator = new StepDataComparator();
        // Sorts newest day first, so sections and rows run backwards in time.
        Collections.sort(dailyRecords, comparator);
        adapter.set(this, dailyRecords);
        adapter.notifyDataSetChanged();
        updateHeader();
        // Registered again on every call; the button simply closes the activity.
        findViewById(R.id.backButton).setOnClickListener(view -> finish());
    }

    class StepDataComparator implements Comparator<StepData> {
        @Override
        public int compare(StepData o1, StepData o2) {
            // Arguments are reversed to sort in descending order, and `Long.compare` avoids the
            // overflow a subtraction of two longs could cause.
            return Long.compare(o2.getTimeStamp(), o1.getTimeStamp());
        }
    }

    class StepSectionizer implements Sectionizer<StepData> {
        @Override
        public String getSectionTitleForItem(StepData o) {
            // The returned month string decides which section header each row falls under.
            return o.getMonth();
        }
    }

    private void updateHeader() {
        int steps;
        // Uses the database's per-date aggregate rather than the merged `dailyRecords`.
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
            // The goal must be strictly exceeded: with a goal of 10000, a day of exactly 10000
            // steps earns no star.
            if (steps > goal)
                stars++;
        }
        // Days with zero steps are left out of the average. For example, 15001 steps over two
        // non-zero days gives 7500.5, which the cast truncates to 7500.
        if (daysCtr > 0)
            dayAverage = (int) (totalSteps * 1. / daysCtr);

        // Formats with the locale's grouping separators, e.g. 12,345.
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
        totalView.setText(format.format(totalSteps));
        starView.setText(format.format(stars));
        dayAverageView.setText(format.format(dayAverage));
        recordView.setText(format.format(record));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme must be applied before `setContentView` to affect the inflated views. Any
        // other colour name leaves the manifest theme in place.
        String color = settingsRepository.getThemeColor();
        switch (color) {
            case "primaryPink":
                setTheme(R.style.OverlayPrimaryColorPink);
                break;
            case "primaryPurple":
                setTheme(R.style.OverlayPrimaryColorPurple);
                break;
            case "primaryBlue":
                setTheme(R.style.OverlayPrimaryColorBlue);
                break;
            case "primaryGreen":
                setTheme(R.style.OverlayPrimaryColorGreen);
                break;
            case "primaryGrey":
                setTheme(R.style.OverlayPrimaryColorGrey);
                break;
        }

        setContentView(R.layout.history_fragment);
        listView = this.findViewById(R.id.mainListView);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent, then attached to the list as a header row, before the adapter
        // is set.
        View header = inflater.inflate(R.layout.history_header, null);
        totalView = header.findViewById(R.id.tv_header_total);
        recordView = header.findViewById(R.id.tv_header_record);
        starView = header.findViewById(R.id.tv_header_star);
        dayAverageView = header.findViewById(R.id.tv_header_day_average);
        listView.addHeaderView(header);

        // The adapter must exist before `loadRecords`, which calls `set` and
        // `notifyDataSetChanged` on it.
        adapter = new HistoryList(this, dailyRecords, settingsRepository.getGoal(),
                settingsRepository.getDistanceCoef(), settingsRepository.getCalorieCoef());
        loadRecords();

        Sectionizer<StepData> dateSectionizer = new StepSectionizer();
        // Wraps `HistoryList` with the month sectionizer and the section header layout and title
        // id, and the list view shows this wrapper.
        SimpleSectionAdapter<StepData> simpleSectionGridAdapter = new SimpleSectionAdapter<>(this,
                adapter, R.layout.history_section_header, R.id.title, dateSectionizer);
        listView.setAdapter(simpleSectionGridAdapter);
    }
}
