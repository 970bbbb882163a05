/*
 * Robolectric tests that fill the database through SQLiteHelper, open MainActivity's stats tab and
 * read what the tab builds from those rows: the pager pages for each period, the insight cards and
 * their charts. setUp clears the database, sets the default zone to UTC and floors the clock to
 * that day's midnight, so every row is placed by hour and day offsets from today; tearDown puts
 * the old zone back. Rows are always added before openStats, and a test that adds a row later
 * calls openStats again. Clicks and menu picks idle the main looper so that the fragments rebuild
 * before the assertions read them.
 */
package it.calnoto.pedometer.views.stats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import it.calnoto.pedometer.MainActivity;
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

import java.text.DateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The Stats tab of MainActivity on rows put in the database. The stats count days in UTC, so the
 * tests run in UTC; "today" is the current day.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsTabTest {
    private static final long HOUR = 3600000L;
    private static final long DAY = 24 * HOUR;
    private TimeZone savedZone;
    /**
     * Midnight UTC of the current day, set in setUp and used as the base for every row time and
     * expected date.
     */
    private long today;
    private SQLiteHelper db;
    private Fragment stat;

    @Before
    public void setUp() {
        TestDatabase.reset();
        savedZone = TimeZone.getDefault();
        // Must precede every Calendar and DateFormat use, since weekStart, date() and the month
        // maths below all read the default zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // Integer division floors to UTC midnight, e.g. 10:30 on a day gives 00:00 of that day.
        today = System.currentTimeMillis() / DAY * DAY;
        // commit, unlike apply, writes before returning, so the value is stored before openStats
        // builds the activity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("is_show_onboarding", false).commit();
        db = SQLiteHelper.getHelper(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    private void row(long time, int steps, int minutes) {
        // minutes become milliseconds for the second argument, e.g. 10 gives 600000.
        db.addExercise(new StepData(steps, minutes * 60000, time));
    }

    private void openStats() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab is selected.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.<BottomNavigationView>findViewById(R.id.navigation).setSelectedItemId(R.id.navigation_stats);
        // Idling runs the fragment transaction posted by the selection, so the stats fragment is
        // in R.id.frame before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        stat = activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling a second of clock also runs work the click posted with a delay, not just work
        // that is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private ViewPager2 pager() {
        return stat.getView().findViewById(R.id.pager);
    }

    private Fragment page() {
        // FragmentStateAdapter tags each page fragment "f" plus its item id; this lookup relies on
        // item ids matching positions.
        return stat.getChildFragmentManager().findFragmentByTag("f" + pager().getCurrentItem());
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String date(long time) {
        // Uses the default locale and the UTC zone set in setUp, so expected ranges match the
        // tab's text for the same instants.
        return DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(time);
    }

    /** The value of each slot of the chart's first data set (stars repeat a bar, pads are 0). */
    private static float[] values(BarLineChartBase<?> chart, int dataSet, int slots) {
        IDataSet<? extends Entry> set = chart.getData().getDataSetByIndex(dataSet);
        float[] v = new float[slots];
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Rounding turns x into a slot index, and slots outside 0..slots-1 are dropped; where
            // two entries share a slot the larger y is kept, so a repeated bar counts once.
            int x = Math.round(set.getEntryForIndex(i).getX());
            if (x >= 0 && x < slots) v[x] = Math.max(v[x], set.getEntryForIndex(i).getY());
        }
        return v;
    }

    private float[] pageValues(int slots) {
        return values(page().getView().findViewById(R.id.statChartViewPager), 0, slots);
    }

    /** The page chart's last point: the pad that ends the page, or the page's last record. */
    private Entry lastPoint() {
        IDataSet<? extends Entry> set = ((BarLineChartBase<?>) page().getView().findViewById(R.id.statChartViewPager)).getData().getDataSetByIndex(0);
        return set.getEntryForIndex(set.getEntryCount() - 1);
    }

    /** Picks an item of the measure menu: 0 steps, 1 calorie, 2 time, 3 distance. */
    private void chooseMeasure(int position) {
        click(stat.getView(), R.id.menu_button);
        // The popup only exists after the click, and the shadow returns the latest one opened.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = findList(content);
        // A null view is passed, so position serves as both position and id.
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Depth-first search of the popup's tree for its first ListView; gives null if there is none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static long weekStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Moves to the locale's first day of the week, then floors to midnight; e.g. with Sunday
        // first, a Wednesday gives the Sunday three days earlier.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        return c.getTimeInMillis() / DAY * DAY;
    }

    @Test
    public void dayPagesHoldTheHoursOfEachDayInTheChosenMeasure() {
        row(today + 8 * HOUR, 800, 10);
        row(today + 14 * HOUR, 1000, 20);
        row(today - 2 * DAY + 10 * HOUR, 1200, 30);
        openStats();
        click(stat.getView(), R.id.day_tg_);

        assertEquals(3, pager().getAdapter().getItemCount());
        assertEquals(2, pager().getCurrentItem());
        View page = page().getView();
        float[] hours = new float[24];
        hours[8] = 800;
        hours[14] = 1000;
        assertArrayEquals(hours, pageValues(24), 0f);
        assertEquals("1,800", text(page, R.id.txt_toal));
        assertEquals("75", text(page, R.id.txt_average));
        assertEquals(date(today), text(page, R.id.txt_range));
        // The last page hides its right chevron, since no later day exists.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.chevron_right).getVisibility());

        BarChart chart = page.findViewById(R.id.statChartViewPager);
        // Needs an entry at exactly x 14 in set 0; Chart.highlightValue refreshes the marker at
        // once, so its text is read without a draw.
        chart.highlightValue(14f, 0);
        MarkerView marker = (MarkerView) chart.getMarker();
        assertEquals("1000 steps", text(marker, R.id.tvContent));
        assertEquals("14:00", text(marker, R.id.tvContentDate));

        chooseMeasure(2);
        assertEquals("hh:mm", text(stat.getView(), R.id.menu_button));
        assertEquals(10f, pageValues(24)[8], 1e-4f);
        assertEquals("00:30", text(page().getView(), R.id.txt_toal));
        chooseMeasure(1);
        assertEquals("kcal", text(stat.getView(), R.id.menu_button));
        assertEquals("102.4", text(page().getView(), R.id.txt_toal));
        chooseMeasure(3);
        assertEquals("km", text(stat.getView(), R.id.menu_button));
        // 1000 steps give 0.7 km, so today's 1800 give 1.26, shown as 1.3.
        assertEquals(0.7f, pageValues(24)[14], 1e-4f);
        assertEquals("1.3", text(page().getView(), R.id.txt_toal));
        chooseMeasure(0);

        click(page().getView(), R.id.chevron_left);
        assertEquals(1, pager().getCurrentItem());
        assertEquals(date(today - DAY), text(page().getView(), R.id.txt_range));
        // Yesterday has no rows, yet it still gets a page, showing 0.
        assertEquals("0", text(page().getView(), R.id.txt_toal));
        click(page().getView(), R.id.chevron_left);
        assertEquals(0, pager().getCurrentItem());
        assertEquals("1,200", text(page().getView(), R.id.txt_toal));
        assertEquals(22f, lastPoint().getX(), 0f);
        // The first page hides its left chevron, since no earlier day exists.
        assertEquals(View.INVISIBLE, page().getView().findViewById(R.id.chevron_left).getVisibility());
        click(page().getView(), R.id.chevron_right);
        assertEquals(1, pager().getCurrentItem());
    }

    @Test
    public void weekAndMonthPagesHoldTheDaysOfTheirPeriod() {
        long weekStart = weekStart(today);
        row(weekStart + 9 * HOUR, 2000, 0);
        row(today + 12 * HOUR, 6000, 0);
        row(weekStart - DAY + 9 * HOUR, 500, 0);
        openStats();

        assertEquals(2, pager().getAdapter().getItemCount());
        float[] days = new float[7];
        days[0] += 2000;
        // += rather than = so that, when today is the week's first day, both rows add into slot 0
        // and give 8000 there.
        days[(int) ((today - weekStart) / DAY)] += 6000;
        assertArrayEquals(days, pageValues(7), 0f);
        assertEquals("8,000", text(page().getView(), R.id.txt_toal));
        assertEquals("1,143", text(page().getView(), R.id.txt_average));
        assertEquals(date(weekStart) + " – " + date(weekStart + 6 * DAY), text(page().getView(), R.id.txt_range));
        click(page().getView(), R.id.chevron_left);
        assertEquals(500f, lastPoint().getY(), 0f);

        click(stat.getView(), R.id.month_tg_);
        Calendar month = Calendar.getInstance();
        month.setTimeInMillis(today);
        month.set(Calendar.DAY_OF_MONTH, 1);
        // today is midnight, so monthStart is midnight of the 1st too.
        long monthStart = month.getTimeInMillis();
        int length = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        float[] monthDays = new float[length];
        float total = 0;
        for (long[] r : new long[][]{{weekStart, 2000}, {today, 6000}, {weekStart - DAY, 500}}) {
            // Rows before the 1st belong to the earlier month and are left out of this page.
            if (r[0] >= monthStart) {
                monthDays[(int) ((r[0] - monthStart) / DAY)] += r[1];
                total += r[1];
            }
        }
        // When the day before the week starts falls in the earlier month, that month gets its own
        // page.
        assertEquals(weekStart - DAY < monthStart ? 2 : 1, pager().getAdapter().getItemCount());
        assertArrayEquals(monthDays, pageValues(length), 0f);
        // The month average divides by 30 whatever the month's length, e.g. a total of 8500 gives
        // 283.
        assertEquals(String.format(Locale.US, "%,d", Math.round(total / 30)), text(page().getView(), R.id.txt_average));
        assertEquals(date(monthStart) + " – " + date(monthStart + (length - 1) * DAY), text(page().getView(), R.id.txt_range));
    }

    @Test
    public void pagesCoverTheWholeHistoryAndTheLastIsToday() {
        long first = today - 40 * DAY + 9 * HOUR;
        row(first, 1000, 5);
        row(today - DAY + 9 * HOUR, 2000, 5);
        openStats();
        // Week pages run from the week holding the first row to this week inclusive.
        assertEquals((weekStart(today) - weekStart(first)) / DAY / 7 + 1, pager().getAdapter().getItemCount());

        click(stat.getView(), R.id.day_tg_);
        // Forty days back through today inclusive gives 41 day pages.
        assertEquals(41, pager().getAdapter().getItemCount());
        assertEquals(date(today), text(page().getView(), R.id.txt_range));

        click(stat.getView(), R.id.month_tg_);
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        // Months from the first row's month to the current one inclusive, e.g. March to April
        // gives 2.
        int months = (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH) + 1;
        assertEquals(months, pager().getAdapter().getItemCount());
    }

    @Test
    public void withNoHistoryEachPeriodHasOneEmptyPageForToday() {
        // With no rows, each period still shows one page for today, with a total of 0.
        openStats();
        assertEquals(1, pager().getAdapter().getItemCount());
        assertEquals("0", text(page().getView(), R.id.txt_toal));
        click(stat.getView(), R.id.day_tg_);
        assertEquals(1, pager().getAdapter().getItemCount());
        assertEquals(date(today), text(page().getView(), R.id.txt_range));

        // Leaving the tab lets go of its pager.
        stat.requireActivity().<BottomNavigationView>findViewById(R.id.navigation).setSelectedItemId(R.id.navigation_settings);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(FragmentStat.pager);
    }

    private String card(int container) {
        return text(stat.getChildFragmentManager().findFragmentById(container).getView(), R.id.textBody);
    }

    @Test
    public void insightCardsCompareTheirPeriods() {
        row(today - 7 * DAY + HOUR / 2, 7000, 0);
        row(today - 14 * DAY + HOUR / 2, 3000, 0);
        openStats();

        assertEquals("By now you are walking less than you usually do.", card(R.id.fragment_today));
        assertEquals("Yesterday You took almost the same steps as the day before.", card(R.id.fragment_yesterday));
        assertEquals("You're averaging 1000 fewer steps this week than the last week.", card(R.id.fragment_this_week));
        assertEquals("You walked 4000 more steps last week than the week before.", card(R.id.fragment_last_week));

        View todayCard = stat.getChildFragmentManager().findFragmentById(R.id.fragment_today).getView();
        BarLineChartBase<?> line = todayCard.findViewById(R.id.chart);
        float[] usual = new float[24];
        // Expected at every hour is 5000, the mean of the two earlier days' 7000 and 3000.
        java.util.Arrays.fill(usual, 5000);
        assertArrayEquals(usual, values(line, 0, 24), 0f);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The third set holds one entry per hour from 0 to the current hour inclusive, e.g. 14
        // entries at 13:xx.
        assertEquals(hour + 1, line.getData().getDataSetByIndex(2).getEntryCount());
        View lastWeek = stat.getChildFragmentManager().findFragmentById(R.id.fragment_last_week).getView();
        BarChart bars = lastWeek.findViewById(R.id.chart);
        // Slot 0 is the week before (3000) and slot 1 is last week (7000).
        assertArrayEquals(new float[]{3000, 7000}, values(bars, 0, 2), 0f);
        assertEquals("7000 steps", bars.getData().getDataSetByIndex(0).getValueFormatter().getFormattedValue(7000));
    }

    @Test
    public void weekCardsCountEachWeekFromItsFirstMidnight() {
        // The last half hour of last week.
        row(weekStart(today) - HOUR / 2, 7000, 0);
        openStats();
        assertEquals("You're averaging 1000 fewer steps this week than the last week.", card(R.id.fragment_this_week));
        assertEquals("You walked 7000 more steps last week than the week before.", card(R.id.fragment_last_week));
    }

    @Test
    public void insightSentencesChangeOnlyPastFiftySteps() {
        // 1050 against 1000 differs by 50, which still reads as almost the same.
        row(today - DAY + HOUR / 2, 1050, 0);
        row(today - 2 * DAY + HOUR / 2, 1000, 0);
        openStats();
        assertEquals("Yesterday You took almost the same steps as the day before.", card(R.id.fragment_yesterday));

        // One more step makes the difference 51, which is past the 50-step band, so the sentence
        // changes; openStats builds a fresh activity that reads the new row.
        row(today - DAY + HOUR, 1, 0);
        openStats();
        assertEquals("Yesterday you walked 51 more steps than the day before.", card(R.id.fragment_yesterday));
        View yesterday = stat.getChildFragmentManager().findFragmentById(R.id.fragment_yesterday).getView();
        assertNotNull(((BarChart) yesterday.findViewById(R.id.chart)).getData());
    }
}
