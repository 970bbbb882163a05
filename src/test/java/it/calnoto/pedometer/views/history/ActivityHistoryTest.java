/*
 * Fills the database with dated StepData rows, opens ActivityHistory and reads back the header
 * totals and each list row as text. This checks the grouping into days and month sections, the
 * newest-first order and the starring of days as a user would see them. Rows are read through the
 * list adapter, past the header views. A day row is flattened to its date, steps, time, kcal and
 * distance joined by "|", with "*" added when its star carries the accent color filter. The
 * default time zone is set to UTC for each test and restored afterwards.
 */
package it.calnoto.pedometer.views.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.TestDatabase;
import it.calnoto.pedometer.data.SQLiteHelper;
import it.calnoto.pedometer.data.StepData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ActivityHistoryTest {
    /**
     * The zone is kept before setUp changes the default, so tearDown can give later tests their
     * zone back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        TestDatabase.reset();
        // The list groups days at local midnight, the header at UTC midnight: keep them one.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static void add(int steps, int duration, int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so each timestamp is exact; months are
        // zero-based, hence the Calendar constants.
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        SQLiteHelper.getHelper(RuntimeEnvironment.getApplication())
                .addExercise(new StepData(steps, duration, calendar.getTimeInMillis()));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The rows under the list's header: a month title, or a day's fields ("*" when starred). */
    private static List<String> rows(ActivityHistory activity) {
        ListView list = activity.findViewById(R.id.mainListView);
        ListAdapter adapter = list.getAdapter();
        // A starred day has its star tinted with the theme accent through SRC_ATOP, so comparing
        // against such a filter tells starred rows apart.
        int primary = HistoryList.getThemeAccentColor(activity);
        List<String> rows = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            // Month titles are bare TextViews; day rows are layouts holding the fields.
            if (row instanceof TextView) {
                rows.add(((TextView) row).getText().toString());
                continue;
            }
            boolean star = new PorterDuffColorFilter(primary, PorterDuff.Mode.SRC_ATOP)
                    .equals(((ImageView) row.findViewById(R.id.star)).getColorFilter());
            rows.add(String.join("|", text(row, R.id.timedate), text(row, R.id.ex_reps),
                    text(row, R.id.time), text(row, R.id.cal), text(row, R.id.distance))
                    + (star ? "*" : ""));
        }
        return rows;
    }

    private static void assertHeader(ActivityHistory activity, String... expected) {
        View root = activity.findViewById(android.R.id.content);
        assertEquals(Arrays.asList(expected), Arrays.asList(text(root, R.id.tv_header_total),
                text(root, R.id.tv_header_star), text(root, R.id.tv_header_day_average),
                text(root, R.id.tv_header_record)));
    }

    @Test
    public void historyShowsTotalsAndTheDaysNewestFirstUnderMonthHeaders() {
        // Five rows fall on four days around the leap day, and 1 March gets two rows to show
        // merging.
        add(6001, 3600000, 2024, Calendar.FEBRUARY, 28, 12, 0);
        add(0, 0, 2024, Calendar.FEBRUARY, 29, 12, 0);
        add(3000, 1800000, 2024, Calendar.MARCH, 1, 12, 0);
        add(4000, 1830000, 2024, Calendar.MARCH, 1, 13, 0);
        add(5000, 2460000, 2024, Calendar.MARCH, 3, 12, 0);

        ActivityHistory activity = Robolectric.buildActivity(ActivityHistory.class).setup().get();

        // Goal 5000 (a day at it earns no star); average 18001 / 3 days with steps.
        assertHeader(activity, "18,001", "2", "6,000", "7,000");
        // The two 1 March rows become one day: 3000 + 4000 = 7000 steps, and 1800000 + 1830000 ms
        // = 60.5 minutes, shown as 01:00. Distances are steps × 0.0007, so 7000 gives 4.9. The
        // zero day is listed too.
        assertEquals(Arrays.asList(
                "Mar 2024",
                "SUN, 03-MAR|5,000|00:41|140|3.5",
                "FRI, 01-MAR|7,000|01:00|206|4.9*",
                "Feb 2024",
                "THU, 29-FEB|0|00:00|0|0",
                "WED, 28-FEB|6,001|01:00|205|4.2*"), rows(activity));

        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyHistoryShowsZerosAndNoRows() {
        ActivityHistory activity = Robolectric.buildActivity(ActivityHistory.class).setup().get();

        assertHeader(activity, "0", "0", "0", "0");
        assertEquals(Arrays.asList(), rows(activity));
    }

    @Test
    public void daysSplitAtMidnightAndSectionsAtTheTurnOfTheYear() {
        add(800, 600000, 2023, Calendar.DECEMBER, 31, 23, 30);
        // 23:30 and 00:30 are an hour apart but fall on different days and years, so they land in
        // different sections.
        add(900, 600000, 2024, Calendar.JANUARY, 1, 0, 30);
        add(100, 300000, 2024, Calendar.JANUARY, 1, 10, 0);

        ActivityHistory activity = Robolectric.buildActivity(ActivityHistory.class).setup().get();

        // The average is 1800 / 2 days = 900, and the record and 1 Jan's row are both 900 + 100.
        // Neither day reaches 5000, so there are no stars, and 10 + 5 minutes give 00:15.
        assertHeader(activity, "1,800", "0", "900", "1,000");
        assertEquals(Arrays.asList(
                "Jan 2024",
                "MON, 01-JAN|1,000|00:15|51|0.7",
                "Dec 2023",
                "SUN, 31-DEC|800|00:10|34|0.56"), rows(activity));
    }
}
