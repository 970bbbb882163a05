/*
 * Lazy singleton holding values derived from settings and today's step counters. The constructor
 * loads the database helper, preferences, unit, step length, calorie coefficient and today's
 * hourly counts, then copies the step goal into AppPreferences and broadcasts "settings_changed".
 * The hourly arrays have 24 slots, one per hour of the day, and changeDay_ clears them once the
 * date moves past the stored day. Step data comes from the running MainWorkService's DataUtil when
 * present, otherwise from stored database records.
 */
package it.calnoto.pedometer.data;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import it.calnoto.pedometer.counter.Alarm;
import it.calnoto.pedometer.counter.ArrayUtils;
import it.calnoto.pedometer.counter.DataUtil;
import it.calnoto.pedometer.counter.MainWorkService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.grandcentrix.tray.AppPreferences;

public class GlobalObjects {

    public static int totalBrisk = 0;
    public static int[] totalTime = new int[24];
    private static GlobalObjects INSTANCE = null;

    static {
        new Alarm();
    }

    String unit = "metric";
    public int[] totalSteps = new int[24];

    Context context;

    private int hour;
    private long today;
    private SQLiteHelper_ db;
    private float lenght;
    private int todaySteps;
    private float calorieCoef;
    AppPreferences preferences;

    private SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    private SharedPreferences settings;

    /**
     * Order matters. settings must exist before the unit, length, calorie and step setters read it,
     * the unit must be loaded before setLenght converts to it, and db must exist before setStepData. preferences must be set before saveStepGoal writes to it.
     */
    private GlobalObjects(Context context) {
        this.context = context;
        initDb(context);
        initSettings(context);
        setUnit("");
        setLenght();
        setCalorieCoef();
        setStepData();
        changeDay_();
        preferences = new AppPreferences(context);
        saveStepGoal();
    }
    /**
     * The first call's context is kept; once INSTANCE exists, later contexts are ignored.
     */
    public static GlobalObjects getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new GlobalObjects(context);
        }
        return INSTANCE;
    }

    /**
     * Formatting the current time as day-month-year and parsing it back drops the time of day,
     * giving local midnight in milliseconds; on a parse failure it returns 0.
     */
    private long getToday() {
        long today = 0;
        try {
            today = df.parse(df.format(System.currentTimeMillis())).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return today;
    }

    /**
     * Copies the goal from default shared preferences (5000 if unset) into AppPreferences under
     * "step_goal", so readers of those preferences see it.
     */
    void saveStepGoal() {
        int goal = settings.getInt("stepGoal", 5000);
        preferences.put("step_goal", goal);
        notifySettingsChanged();
    }

    void notifySettingsChanged() {
        Intent intent = new Intent("settings_changed");
        context.sendBroadcast(intent);
    }

    void initDb(Context context) {
        db = SQLiteHelper_.getHelper(context);
    }

    public void changeDay_() {
        // Counters are zeroed only when the current midnight is later than the stored day, so
        // repeated calls on the same day keep the counts; the hour is refreshed either way.
        if (getToday() > today) {
            totalSteps = new int[24];
            totalTime = new int[24];
            totalBrisk = 0;
            todaySteps = 0;
            today = getToday();
        }
        setHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    void setHour(int hour) {
        this.hour = hour;
    }

    void initSettings(Context context) {
        settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
    }

    public float getCalorieCoef() {
        return calorieCoef;
    }

    public SQLiteHelper_ getDb() {
        return db;
    }

    public int getGoal() {
        return settings.getInt("stepGoal", 5000);
    }

    public float getLenght() {
        return lenght;
    }

    public int getTodaySteps() {
        return todaySteps;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Writes the goal, then copies it with saveStepGoal, which also broadcasts the change.
     */
    public void saveGoals(int goal) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("stepGoal", goal);
        editor.apply();
        saveStepGoal();
    }

    public void setABTestNotif(boolean isShowAbtestNotif) {
        preferences.put("is_show_abtest_notif", isShowAbtestNotif);
        notifySettingsChanged();
    }

    public void setCalorieCoef() {
        int weight = settings.getInt("weight", 75);
        // A stored weight of 1 is treated as 75. With 75 the coefficient is 75 × 10.5 / 200 =
        // 3.9375, which callers multiply by minutes walked.
        weight = weight == 1 ? 75 : weight;
        calorieCoef = (float) (weight * 10.5 / 200);
    }

    public void setLenght() {
        // A stepLength of 70 becomes 70 / 100000 = 0.0007, and a stored length below 8 falls back
        // to 0.0007. Imperial multiplies by 0.621371, the kilometre-to-mile factor, giving about
        // 0.000435.
        lenght = settings.getInt("stepLength", 70) / 100000f;
        if (lenght < 0.00008f) {
            lenght = 0.00070f;
        }
        if (getUnit().equals("imperial")) {
            lenght *= 0.621371;
        }
    }

    public void setStepData() {
        today = getToday();
        // While the service is running, its live counts are used: today's total, plus a copy of
        // DataUtil.totalTime into totalTime; totalSteps is left as it is.
        if (MainWorkService.dataUtil != null) {
            todaySteps = MainWorkService.dataUtil.getTodaySteps();
            System.arraycopy(DataUtil.totalTime, 0, totalTime, 0, totalTime.length);
        } else {

            totalSteps = new int[24];
            totalTime = new int[24];
            totalBrisk = 0;
            List<StepData> data = db.getAllRecords();
            // fill the hourly slots of today from the stored records
            for (int i = 0; i < 24; i++) {
                // Slot i matches only a record whose timestamp is exactly midnight plus i hours,
                // e.g. slot 2 is today + 7,200,000 ms; the largest offset, 82,800,000, fits in an
                // int.
                long ts = today + (i * 1000 * 60 * 60);
                for (StepData exercises : data) {
                    if (ts == exercises.getTimeStamp()) {
                        totalSteps[i] = exercises.getReps();
                        totalTime[i] = exercises.getDuration();
                    }
                }
            }
            // Today's total is the sum of the 24 rebuilt hourly counts.
            todaySteps = ArrayUtils.sum(totalSteps);


        }
    }

    public void setUnit(String s) {
        // An empty string loads the saved unit, or "metric" if none is saved; any other value is
        // used as given and is not saved.
        if (s.equals("")) {
            unit = settings.getString("unit", "metric");
        } else {
            this.unit = s;
        }
    }
}
