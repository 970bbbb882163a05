/*
 * Holds today's steps and active time per hour in memory and stores each hour as one database
 * record. The constructor opens the database and preferences, computes the calorie coefficient and
 * loads today's hourly records. refreshState starts new arrays once the date has moved past the
 * stored day. Each hour's record is keyed by local midnight plus the hour in milliseconds;
 * saveCurrentHour and saveState update the matching record or add one. todaySteps and totalTime
 * are static and shared by all instances, while hourlySteps belongs to each instance.
 */
package it.calnoto.pedometer.counter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import it.calnoto.pedometer.data.SQLiteHelper;
import it.calnoto.pedometer.data.StepData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DataUtil {

    public static int todaySteps;
    public static int[] totalTime = new int[24];

    int[] hourlySteps = new int[24];
    private int currentHour;

    private long today;
    private SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private SQLiteHelper db;
    private SharedPreferences settings;

    private float calorieCoef;

    /**
     * Order matters: loadToday needs db, and updateCalorieCoef needs settings.
     */
    DataUtil(Context context) {

        initDatabase(context);
        initSettings(context);
        updateCalorieCoef();
        loadToday();
        refreshState();
    }

    /**
     * Formats now as a day and parses it back, which gives local midnight of today in
     * milliseconds; a ParseException leaves 0.
     */
    private long getToday() {
        long now = 0;
        try {
            now = df.parse(df.format(System.currentTimeMillis())).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return now;
    }

    void refreshState() {
        // Only a move to a later day resets the counters; the current hour is refreshed either
        // way.
        if (getToday() > today) {
            hourlySteps = new int[24];
            totalTime = new int[24];
            todaySteps = 0;
            today = getToday();
        }
        updateCurrentHour();
    }

    /**
     * Same reset as refreshState, but the current hour is left unchanged.
     */
    void resetDailyCountersIfNeeded() {
        if (getToday() > today) {
            hourlySteps = new int[24];
            totalTime = new int[24];
            todaySteps = 0;
            today = getToday();
        }
    }

    float getCalorieCoef() {
        return calorieCoef;
    }

    float getKcalPerMinute() {
        return calorieCoef;
    }

    int getCurrentHour() {
        return currentHour;
    }

    int getTodaySteps() {
        return todaySteps;
    }

    void addHourlySteps(int s) {
        // Adds to the hour last set by updateCurrentHour, which can lag behind the clock until it
        // runs again.
        hourlySteps[currentHour] += s;
    }

    void addTodaySteps(int s) {
        todaySteps += s;
    }

    void saveCurrentHour() {
        // Example: hour 14 gives today + 14 * 3,600,000 = today + 50,400,000; the largest offset,
        // 23 hours, still fits in an int.
        long timeRef = today + currentHour * 1000 * 60 * 60;
        StepData step = new StepData(0, 0, 0);
        step.setSteps(hourlySteps[currentHour]);
        step.setDuration(totalTime[currentHour]);
        step.setTimestamp(timeRef);

        int id = db.findExercise(step);
        // An id above 0 means a record for this hour already exists and is updated in place.
        if (id > 0) {
            step.setId(id);
            db.updateSteps(step);
        } else {
            db.addExercise(step);
        }
    }

    void saveState() {

        // All records are read once and then matched against each hour's key.
        List<StepData> all = db.getAllRecords();

        StepData step = new StepData(0, 0, 0);
        for (int i = 0; i < 24; i++) {
            // Hours with no steps are skipped, so their records are neither added nor updated.
            if (hourlySteps[i] > 0) {
                long timeRef = today + i * 1000 * 60 * 60;

                boolean found = false;
                // The loop does not stop at the first match, so every record with this key is
                // updated with the same values.
                for (StepData value : all) {
                    if (timeRef == value.getTimeStamp()) {
                        found = true;
                        step.setSteps(hourlySteps[i]);
                        step.setDuration(totalTime[i]);
                        step.setTimestamp(timeRef);
                        step.setId(value.getId());
                        db.updateSteps(step);
                    }
                }
                if (!found) {
                    step.setSteps(hourlySteps[i]);
                    step.setDuration(totalTime[i]);
                    step.setTimestamp(timeRef);
                    db.addExercise(step);
                }
            }
        }
    }

    void updateCalorieCoef() {
        int weight = settings.getInt("weight", 75);
        weight = weight == 1 ? 75 : weight;
        // Example: weight 80 gives 10.5 * 80 / 200 = 4.2; a stored 1 means unset and is treated as
        // 75, giving 3.9375.
        calorieCoef = (float) (10.5 * weight / 200);
    }

    void initDatabase(Context context) {
        db = SQLiteHelper.getHelper(context);
    }

    void updateCurrentHour() {
        currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    void initSettings(Context context) {
        settings = PreferenceManager.getDefaultSharedPreferences(context);
        settings.edit();
    }

    void loadToday() {
        today = getToday();
        hourlySteps = new int[24];
        totalTime = new int[24];

        List<StepData> all = db.getAllRecords();
        for (int i = 0; i < 24; i++) {
            // Uses the same midnight-plus-hour key as the save methods.
            long timeRef = today + i * 1000 * 60 * 60;
            for (StepData value : all) {
                if (timeRef == value.getTimeStamp()) {
                    hourlySteps[i] = value.getSteps();
                    totalTime[i] = value.getDuration();
                }
            }
        }

        // Today's total is rebuilt from the loaded hours.
        todaySteps = ArrayUtils.sum(hourlySteps);
    }
}
