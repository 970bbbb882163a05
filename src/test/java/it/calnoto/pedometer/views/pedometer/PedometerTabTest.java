/*
 * Drives MainActivity's Pedometer tab under Robolectric: each test stores step rows, launches the
 * activity and acts on its views, popup, bottom sheets and dialogs. It then asserts the texts,
 * ring progress, chart entries and preferences that follow. The static helpers are shared:
 * putToday stores a row at an hour of today, launch and idle run the main looper until posted work
 * is done, and fragment, shown and edit find what a click opened. The database and preferences
 * persist across launches within one test and are reset only in setUp, which the achievement and
 * rating tests rely on.
 */
package it.calnoto.pedometer.views.pedometer;

import static it.calnoto.pedometer.views.pedometer.AchievementRulesTest.putDays;
import static it.calnoto.pedometer.views.pedometer.AchievementRulesTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.datepicker.MaterialDatePicker;

import it.calnoto.pedometer.MainActivity;
import it.calnoto.pedometer.R;
import it.calnoto.pedometer.TestDatabase;
import it.calnoto.pedometer.counter.MainWorkService;
import it.calnoto.pedometer.data.Achievement;
import it.calnoto.pedometer.data.SQLiteHelper;
import it.calnoto.pedometer.data.StepData;
import it.calnoto.pedometer.dialogues.CDRatingUs;
import it.calnoto.pedometer.tools.TimeUtils;
import it.calnoto.pedometer.views.pedometer.acheivements.AchievmentActivity;
import it.calnoto.pedometer.views.pedometer.acheivements.CDLevelUp;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Pedometer tab as MainActivity shows it, with rows put in the database (goal 5000, 65 kg,
 * 70 cm steps unless a test says otherwise).
 */
@RunWith(RobolectricTestRunner.class)
public class PedometerTabTest {
    /**
     * Default shared preferences of the application; values written here are read by the next
     * launch or resume.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestDatabase.reset();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Stored before any launch, so that every MainActivity built in these tests starts with
        // the flag already false.
        prefs.edit().putBoolean("is_show_onboarding", false).commit();
    }

    static void putToday(int hour, int steps, int durationMillis) {
        // durationMillis is the row's active time; TimeUtils.setHour places the row at the given
        // hour of today's date.
        SQLiteHelper.getHelper(RuntimeEnvironment.getApplication()).addExercise(
                new StepData(steps, durationMillis, new TimeUtils().setHour(System.currentTimeMillis(), hour)));
    }

    static void idle() {
        // Runs every task posted to the main looper; clicks, service messages and lifecycle
        // changes post their view updates, so asserts must come after this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup runs create, start and resume, but observers and dialogs post further work, which
        // has to run before any view is read.
        idle();
        return controller;
    }

    static <T> T fragment(MainActivity activity, Class<T> type) {
        // Only the activity's top-level fragments are searched, in the manager's order; the first
        // instance of the type wins, and finding none fails the test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static int ring(MainActivity activity) {
        return ((CircleProgressBar) activity.findViewById(R.id.repsProgress)).getProgress();
    }

    /** Opens the edit popup and picks the item with this title. */
    static void edit(MainActivity activity, String title) {
        activity.findViewById(R.id.edit_steps).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is either the list itself or a container whose first child is the
        // list, so both shapes are handled.
        ListView list = content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((MenuItem) list.getAdapter().getItem(i)).getTitle().toString())) {
                // No item view is given and the position is also passed as the id; idle then lets
                // the chosen action's posted updates run.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    static void typeAndPress(Fragment sheet, String steps) {
        ((EditText) sheet.requireView().findViewById(R.id.textViewSteps)).setText(steps);
        // The count is typed before the click because the button reads the field when pressed; an
        // empty string tests the case with no count.
        sheet.requireView().findViewById(R.id.materialButtonAdd).performClick();
        idle();
    }

    static <T extends Dialog> T shown(Class<T> type) {
        // Dialogs dismissed earlier stay in Robolectric's list of shown dialogs, so only one that
        // is still showing is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing");
    }

    @Test
    public void j3DashboardShowsTodayAndFollowsEachCountedStep() {
        putToday(9, 1200, 600000);
        putToday(10, 800, 540000);
        ActivityController<MainActivity> controller = launch();
        MainActivity a = controller.get();
        assertEquals("2,000", text(a, R.id.steps));
        assertEquals("64.84", text(a, R.id.cal)); // 19 active minutes x 65 kg x 10.5 / 200
        // 600,000 ms plus 540,000 ms is 1,140 s, shown as 19:00 in minutes and seconds.
        assertEquals("19:00", text(a, R.id.totaltime));
        // 2,000 steps of 70 cm make 140,000 cm, shown as 1.4 km.
        assertEquals("1.4", text(a, R.id.distance));
        assertEquals("km", text(a, R.id.disctance_unit));
        assertEquals("5,000", text(a, R.id.goal_button));
        assertEquals(30, ring(a)); // 75 x 2000 / 5000

        putToday(11, 500, 0); // what the service saves for the steps it counts
        MainWorkService.sendMessageToMain();
        idle();
        assertEquals("2,500", text(a, R.id.steps));
        // 75 x 2500 / 5000 = 37.5, shown as 37: the fraction is dropped.
        assertEquals(37, ring(a));

        prefs.edit().putString("unit", "imperial").commit();
        // Pausing and resuming makes the activity read the stored unit again.
        controller.pause().resume();
        idle();
        assertEquals("mile", text(a, R.id.disctance_unit));
        // The 2,500 steps make 1.75 km, and 1.75 x 0.621371 = 1.087 is shown with two decimals as
        // 1.09.
        assertEquals("1.09", text(a, R.id.distance));

        // Once the tab is left and shown again, the old views follow neither counted steps nor
        // the view model: only the new ones do.
        TextView oldSteps = a.findViewById(R.id.steps);
        BottomNavigationView navigation = a.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.navigation_settings);
        idle();
        navigation.setSelectedItemId(R.id.navigation_pedometer);
        idle();
        putToday(12, 500, 0);
        MainWorkService.sendMessageToMain();
        // The view model is set to 3,000, the same as the stored total after the 12:00 row, so the
        // new label reads 3,000 whichever update reaches it.
        new ViewModelProvider(a).get(MainViewModel.class).setStep(3000);
        idle();
        assertEquals("2,500", oldSteps.getText().toString());
        assertEquals("3,000", text(a, R.id.steps));
    }

    @Test
    public void j4EditMenuPausesStartsAndResetsTodayAfterAsking() {
        putToday(9, 1200, 600000);
        MainActivity a = launch().get();
        MainFragment main = fragment(a, MainFragment.class);

        edit(a, "Pause");
        // Pause marks the service as not running, and Robolectric records the stop request,
        // checked here by the stopped service's class name.
        assertFalse(main.serviceUtils.isServiceRunning);
        assertEquals(MainWorkService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, a.findViewById(R.id.textViewPaused).getVisibility());
        edit(a, "Start");
        assertTrue(main.serviceUtils.isServiceRunning);
        // INVISIBLE rather than GONE, so the label keeps its space in the layout.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.textViewPaused).getVisibility());

        edit(a, "Reset");
        // Reset only asks at first: the count stays unchanged until the alert's positive button is
        // pressed.
        assertEquals("1,200", text(a, R.id.steps));
        shown(AlertDialog.class).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("0", text(a, R.id.steps));
        // The rows are gone from the database too, not only from the label.
        assertEquals(0, main.sqlRepository.getTotalSteps());
    }

    @Test
    public void j4AddedStepsLandAtTheChosenHourOfTheChosenDay() {
        // Two days ago holds 1,000 steps at 10:00; yesterday and today hold rows of 0.
        putDays(1000, 0, 0);
        ActivityController<MainActivity> controller = launch();
        MainActivity a = controller.get();
        edit(a, "Add steps");
        BottomSheetAddSteps sheet = fragment(a, BottomSheetAddSteps.class);
        // The day and hour as the date and time pickers leave them.
        sheet.selectedDate = System.currentTimeMillis() - 2 * 86400000L;
        sheet.selectedHour = 11;
        // The 500 steps go to 11:00 two days ago, a different hour from the stored 10:00 row.
        typeAndPress(sheet, "500");
        // Pause and resume reload the chart so that it includes the added row.
        controller.pause().resume();
        idle();
        // With a 5,000 goal no day gets a star, so the list holds one entry per day and index 4 is
        // x = 4, two days before today at x = 6; 1,000 + 500 = 1,500.
        assertEquals(1500f, bars(a).get(4).getY(), 0f);
    }

    @Test
    public void addedStepsBringTheirActiveTimeWhetherOrNotTheHourHasARow() {
        putToday(9, 1000, 600000); // 600 ms a step
        MainActivity a = launch().get();
        for (int hour : new int[]{9, 10}) {
            edit(a, "Add steps");
            BottomSheetAddSteps sheet = fragment(a, BottomSheetAddSteps.class);
            sheet.selectedHour = hour;
            typeAndPress(sheet, "500");
        }
        assertEquals("2,000", text(a, R.id.steps));
        // Each 500 added brings 500 x 600 ms = 300 s, both at 9:00, which has a row, and at 10:00,
        // which has none: 600 s + 300 s + 300 s = 1,200 s, shown as 20:00.
        assertEquals("20:00", text(a, R.id.totaltime));
    }

    @Test
    public void aPickedDateIsThatLocalDayWestOfUtc() {
        TimeZone zone = TimeZone.getDefault();
        // New York lies behind UTC, so a local day and its UTC date begin at different instants.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            putToday(0, 1000, 0);
            MainActivity a = launch().get();
            edit(a, "Remove steps");
            BottomSheetRemoveSteps sheet = fragment(a, BottomSheetRemoveSteps.class);
            TextView date = sheet.requireView().findViewById(R.id.text_view_date);
            date.performClick();
            idle();
            // The date picker is added to the sheet's parent fragment manager, so it is searched
            // for there, and its confirm button is pressed without choosing a date.
            for (Fragment f : sheet.getParentFragmentManager().getFragments()) {
                if (f instanceof MaterialDatePicker) {
                    f.requireView().findViewById(com.google.android.material.R.id.confirm_button).performClick();
                }
            }
            idle();
            // The label must read today's local date, and removing 400 of the 1,000 steps leaves
            // 600, so the removal reached today's row.
            assertEquals(new TimeUtils().getDateShortFormat(System.currentTimeMillis()), date.getText().toString());
            typeAndPress(sheet, "400");
            assertEquals("600", text(a, R.id.steps));
        } finally {
            // Restored in finally so that later tests run in the original zone even when an assert
            // fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void j4RemovedStepsComeOffTheLatestHoursFirstWithTheirShareOfTime() {
        putToday(9, 1200, 600000);
        putToday(10, 800, 540000);
        MainActivity a = launch().get();
        // 5,000 is more than the 2,000 stored and an empty field gives no count; only the 1,000 is
        // removed.
        for (String count : new String[]{"5000", "", "1000"}) {
            edit(a, "Remove steps");
            typeAndPress(fragment(a, BottomSheetRemoveSteps.class), count);
            if (!count.equals("1000")) {
                // More than there are, or no count: nothing changes.
                assertEquals("2,000", text(a, R.id.steps));
                assertEquals("19:00", text(a, R.id.totaltime));
            }
        }
        // 10:00 emptied, then 200 of 9:00's 1,200 steps with a sixth of its 10 minutes.
        assertEquals("1,000", text(a, R.id.steps));
        // The 10:00 row loses all 800 steps and its 540 s; 9:00 keeps 500 of its 600 s, shown as
        // 08:20.
        assertEquals("08:20", text(a, R.id.totaltime));
    }

    @Test
    public void j5GoalSheetMovesTheGoalBy500AndTheDashboardFollows() {
        putToday(9, 2000, 0);
        MainActivity a = launch().get();
        a.findViewById(R.id.goal_button).performClick();
        idle();
        View sheet = fragment(a, BottomSheetChangeGoal.class).requireView();
        // The sheet shows the same goal with a grouping separator.
        assertEquals("5,000", textOf(sheet, R.id.textViewGoal));
        sheet.findViewById(R.id.buttonIncrease).performClick();
        // No idle call precedes these asserts: the click itself stores the goal and refreshes the
        // dashboard.
        assertEquals(5500, prefs.getInt("stepGoal", 0));
        assertEquals("5,500", text(a, R.id.goal_button));
        // 75 x 2000 / 5500 = 27.27, shown as 27.
        assertEquals(27, ring(a));
        sheet.findViewById(R.id.buttonDecrease).performClick();
        sheet.findViewById(R.id.buttonDecrease).performClick();
        assertEquals(4500, prefs.getInt("stepGoal", 0));
        assertEquals("4,500", text(a, R.id.goal_button));
        // 75 x 2000 / 4500 = 33.33, shown as 33.
        assertEquals(33, ring(a));
    }

    @Test
    public void goalCannotBeLoweredToZero() {
        prefs.edit().putInt("stepGoal", 500).commit();
        MainActivity a = launch().get();
        a.findViewById(R.id.goal_button).performClick();
        idle();
        // One step of 500 down would reach 0, so the goal stays at 500.
        fragment(a, BottomSheetChangeGoal.class).requireView().findViewById(R.id.buttonDecrease).performClick();
        assertEquals(500, prefs.getInt("stepGoal", 0));
        assertEquals(0, ring(a)); // no steps yet: the goal is not met
    }

    /** The day bars (the third data set), in order. */
    static List<Entry> bars(MainActivity a) {
        // Data set 1 holds the goal line and set 2 the day bars, as the weekly chart test checks.
        IBarDataSet set = ((BarChart) a.findViewById(R.id.chart)).getData().getDataSetByIndex(2);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) entries.add(set.getEntryForIndex(i));
        return entries;
    }

    @Test
    public void j6WeeklyChartHoldsSevenDaysAgainstTheGoalWithStarsAboveIt() {
        prefs.edit().putInt("stepGoal", 1000).commit();
        // With a goal of 1000, the eight values run from seven days ago to today, and the seven
        // days kept sit at x 0 to 6.
        putDays(2000, 100, 1000, 1001, 0, 2500, 300, 1200); // the oldest day is left out
        MainActivity a = launch().get();
        StringBuilder days = new StringBuilder();
        for (Entry e : bars(a)) {
            days.append((int) e.getX()).append(':').append((int) e.getY()).append(e.getIcon() != null ? "* " : " ");
        }
        // Each day has one entry at its x, and a day strictly above the goal (1001, 2500, 1200)
        // has a second entry at the same x with an icon; exactly 1000 gets none.
        assertEquals("0:100 1:1000 2:1001 2:1001* 3:0 4:2500 4:2500* 5:300 6:1200 6:1200* ", days.toString());
        BarChart chart = a.findViewById(R.id.chart);
        IBarDataSet goals = chart.getData().getDataSetByIndex(1);
        assertEquals(7, goals.getEntryCount());
        for (int i = 0; i < 7; i++) assertEquals(1000f, goals.getEntryForIndex(i).getY(), 0f);
        // Axis position 6, the last of the seven days, is labelled Today.
        assertEquals("Today", chart.getXAxis().getValueFormatter().getAxisLabel(6, chart.getXAxis()));
    }

    @Test
    public void j7AchievementCardLevelsUpOnceAndViewAllListsTheFour() {
        putDays(2500, 2500, 2500, 2500); // 10,000 steps in all, on four days above 1,000
        MainActivity a = launch().get();
        assertEquals("Level 2", text(a, R.id.textViewLevel));
        assertEquals("0/20,000", text(a, R.id.numberProgressConqueror));
        // The launch shows a level-up fragment for Conqueror.
        View levelUp = fragment(a, CDLevelUp.class).requireView();
        assertEquals("Conqueror leveled up!", textOf(levelUp, R.id.textViewTitle));
        assertEquals("Level 2", textOf(levelUp, R.id.textViewLevel));

        levelUp.findViewById(R.id.button_view_all).performClick();
        // View all starts an activity whose intent carries the achievement as the Achievements
        // extra, and that intent is then used to build AchievmentActivity here.
        Intent viewAll = shadowOf(a).getNextStartedActivity();
        assertEquals(Achievement.Conqueror, viewAll.getSerializableExtra("Achievements"));
        AchievmentActivity all = Robolectric.buildActivity(AchievmentActivity.class, viewAll).setup().get();
        assertEquals("Level 2", text(all, R.id.levelConqueror));
        assertEquals("Level 1", text(all, R.id.levelRegal));
        assertEquals("Level 2", text(all, R.id.levelSage));
        assertEquals("Level 1", text(all, R.id.levelWarrior));

        // Conqueror's level is celebrated once; Sage's new level comes next.
        MainActivity again = launch().get();
        assertEquals("Sage leveled up!", textOf(fragment(again, CDLevelUp.class).requireView(), R.id.textViewTitle));
    }

    static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void j8RatingPromptPastRateMinIdAnswersNoLaterAndRate() {
        // A single day, today, with 10,001 steps.
        putDays(10001);
        launch();
        shown(CDRatingUs.class).findViewById(R.id.no).performClick();
        // No turns the prompt off: shouldRate is stored as false.
        assertFalse(prefs.getBoolean("shouldRate", true));

        prefs.edit().putBoolean("shouldRate", true).commit();
        launch();
        shown(CDRatingUs.class).findViewById(R.id.later).performClick();
        // Later keeps shouldRate true and stores rateMinId, 20,001 here with 10,001 steps stored.
        assertEquals(20001, prefs.getInt("rateMinId", 0));
        assertTrue(prefs.getBoolean("shouldRate", false));

        // With rateMinId removed, the third launch shows the prompt again.
        prefs.edit().remove("rateMinId").commit();
        MainActivity a = launch().get();
        CDRatingUs rating = shown(CDRatingUs.class);
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(5);
        rating.findViewById(R.id.ratenow).performClick();
        // A rating of 5 and rate now open the store page through the market scheme, turn
        // shouldRate off and dismiss the dialog.
        assertEquals("market://details?id=it.calnoto.pedometer", shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(prefs.getBoolean("shouldRate", true));
        assertFalse(rating.isShowing());
    }
}
