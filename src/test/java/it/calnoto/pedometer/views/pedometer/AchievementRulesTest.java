/*
 * Checks the levels and progress counts that AchievmentActivity shows for its achievements, using
 * step rows stored for consecutive days. Each test empties the database and stores its days with
 * putDays. It then builds the activity through its full lifecycle and reads label texts with text.
 * PedometerTabTest reuses both static helpers.
 */
package it.calnoto.pedometer.views.pedometer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.TextView;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.TestDatabase;
import it.calnoto.pedometer.data.SQLiteHelper;
import it.calnoto.pedometer.data.StepData;
import it.calnoto.pedometer.tools.TimeUtils;
import it.calnoto.pedometer.views.pedometer.acheivements.AchievmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The achievement rules as AchievmentActivity shows them, from days put in the database (goal 5000).
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementRulesTest {

    @Before
    public void setUp() {
        // Rows left by an earlier test would otherwise add to the totals and day counts asserted
        // here.
        TestDatabase.reset();
    }

    /** One row at 10:00 of each day, the last number being today's steps. */
    static void putDays(int... steps) {
        SQLiteHelper db = SQLiteHelper.getHelper(RuntimeEnvironment.getApplication());
        for (int i = 0; i < steps.length; i++) {
            // Day i lies steps.length - 1 - i whole days before now, so with four values the first
            // is three days ago and the last is today; TimeUtils.setHour then moves each row to
            // 10:00 of its day.
            long day = System.currentTimeMillis() - (steps.length - 1 - i) * 86400000L;
            db.addExercise(new StepData(steps[i], 60000, new TimeUtils().setHour(day, 10)));
        }
    }

    /**
     * Casts the found view to TextView, so a missing id or a view of another type fails the test.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void levelsStepUpAtTheFibonacciSumsAndCountOnlyDaysAboveTheLimits() {
        // 10,000 steps in all; days above 1,000 steps: 3; days above the goal of 6,000: none.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("stepGoal", 6000).commit();
        // 1000 and 6000 sit exactly on the limits and are not counted, so the days above 1,000 are
        // the ones with 1001, 1999 and 6000 steps.
        putDays(1000, 1001, 1999, 6000);
        Activity activity = Robolectric.buildActivity(AchievmentActivity.class).setup().get();
        assertEquals("Level 2", text(activity, R.id.levelConqueror));
        assertEquals("0/20,000", text(activity, R.id.numberProgressConqueror));
        assertEquals("Level 2", text(activity, R.id.levelSage));
        assertEquals("0/5", text(activity, R.id.numberProgressWise));
        assertEquals("Level 1", text(activity, R.id.levelRegal));
        assertEquals("0/3", text(activity, R.id.numberProgressRegal));
    }

    @Test
    public void warriorLevelCountsTheLongestRunOfDaysAboveTheGoal() {
        // Runs of three (from the first stored day), then one, then two.
        putDays(6000, 6000, 6000, 100, 6000, 100, 6000, 6000);
        Activity activity = Robolectric.buildActivity(AchievmentActivity.class).setup().get();
        // The level follows the longest run, the first three days, while the 2 of 2/5 is the run
        // of the last two days, the one that ends today.
        assertEquals("Level 2", text(activity, R.id.levelWarrior));
        assertEquals("2/5", text(activity, R.id.numberProgressWrrior));
    }

    @Test
    public void warriorProgressIsTheRunThatEndsToday() {
        // Today under the goal ends the current run, whatever came before.
        putDays(6000, 6000, 6000, 100);
        Activity activity = Robolectric.buildActivity(AchievmentActivity.class).setup().get();
        // Level 2 still comes from the three-day run, but today's 100 steps end it, so the current
        // run is 0.
        assertEquals("Level 2", text(activity, R.id.levelWarrior));
        assertEquals("0/5", text(activity, R.id.numberProgressWrrior));
    }
}
