package it.calnoto.pedometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Global object to store all data and work functions.
 */
public class GlobalObjects {
    static int briskTotal;
    static int[] hourlyDuration = new int[24];
    private static GlobalObjects INSTANCE = null;
    boolean active;

    // an Alarm is created when the class is first loaded
    static {
        new Alarm();
    }

    // measurement unit, "metric" or "imperial"
    String unit;

    /**
     * Store hourly data of current day
     */
    int[] hourlyReps;

    // current day steps
    private int todaySteps;

    private float lenght;

    private float calorieCoef;

    private int goal;
    private int goalBriskWalking;

    // midnight of the current day
    private long today;

    private SimpleDateFormat dateFormat;
    private SharedPreferences settings;
    private SQLiteHelper db;
    private int currentHour;


    /**
     * Order matters: preferences must be loaded before the unit, step length, goals and calorie
     * coefficient, which all read them, and the unit must be loaded before the step length. The
     * database must exist before loadTodayData, which queries it.
     */
    private GlobalObjects(Context context){
        active = false;
        unit = "metric";
        hourlyReps = new int[24];
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        initDatabase(context);
        loadSettings(context);
        setUnit("");
        loadStepLength();
        loadGoals();
        computeCalorieCoef();
        loadTodayData();
        refreshDay();
        active = false;
    }

    //Create global object if none exists
    static GlobalObjects getInstance(Context context){
        // The context from the first call is the one kept for preferences and the database. Later
        // calls ignore their argument.
        if (INSTANCE == null) {
            INSTANCE = new GlobalObjects(context);
        }
        return INSTANCE;
    }

    /**
     *
     * @return midnight as long of today
     */
    private long getToday(){
        long tempT = 0;
        try {
            // Formatting to "dd-MM-yyyy" and parsing back drops the time of day, giving local
            // midnight in epoch millis. If parsing fails, the result is 0.
            tempT = dateFormat.parse(dateFormat.format(System.currentTimeMillis())).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tempT;
    }

    //Retrieve total brisk walking minutes from preferences.
    private void setTotalBrisk(){
        long totalBriskDate = settings.getLong("totalBriskDate",0);
        // The stored brisk total counts only when it was saved for the current midnight. Otherwise
        // a new day starts from 0.
        if(today==totalBriskDate){
            briskTotal = settings.getInt("toatalBrisK",0);
        }else{
            briskTotal = 0;
        }
    }

    /**
     *  if today date is different initialize hourly arrays and briskTotal.
     *  Set current hour.
     */
    void refreshDay() {
        // Counters reset only when midnight moves forward. The same day, or a clock set back,
        // keeps them.
        if(getToday()>today) {
            hourlyReps = new int[24];
            hourlyDuration = new int[24];
            briskTotal = 0;
            todaySteps = 0;
            today = getToday();
        }
        setCurrentHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    float getCalorieCoef() {
        return calorieCoef;
    }

    SQLiteHelper getDb() {
        return db;
    }

    int getGoal() {
        return goal;
    }

    int getGoalBriskWalking() {
        return goalBriskWalking;
    }

    float getStepLength() {
        return lenght;
    }

    int getTodaySteps() {
        return todaySteps;
    }

    String getUnit() {
        return unit;
    }

    boolean isActive() {
        return active;
    }

    void computeCalorieCoef() {
        int weight;
        weight = settings.getInt("weight", 75);
        // A stored weight of 1 is treated as unset and replaced by 75. Example: 75 gives 10.5 * 75
        // / 200 = 3.9375.
        if (weight == 1) weight = 75;
        calorieCoef = (float) (10.5 * weight / 200);
    }

    void initDatabase(Context context) {
        db = new SQLiteHelper(context);
    }

    //compute goal of brisk minutes per day, rounded down to a multiple of 5
    void loadGoals() {
        goal = settings.getInt("stepGoal", 5000);
        // The expression reduces to goal / 1000 truncated, times 5. Example: 5500 steps gives
        // 27.5, which truncates to 25 minutes.
        goalBriskWalking = (int) (goal * 0.6 / 60 * 0.5 / 5) * 5;
    }

    void setCurrentHour(int ch) {
        currentHour = ch;
    }

    void setActive(boolean active) {
        this.active = active;
    }

    void loadStepLength() {
        // The preference is in cm, and dividing by 100000 gives km: 70 becomes 0.0007. Anything
        // under 8 cm falls back to 70 cm. Imperial multiplies by 0.621371 to get miles.
        lenght = settings.getInt("stepLength", 70) / 100000F;
        if(lenght<0.00008f){
            lenght = 0.0007f;
        }
        if (getUnit().equals("imperial")) {
            lenght = (float) (lenght * 0.621371);
        }
    }

    void loadSettings(Context context) {
        settings = PreferenceManager
                .getDefaultSharedPreferences(context);
    }

    /**
     * Load daily data and hourly data from dataUtil; if dataUtil is not established yet
     * load them directly from database.
     */
    void loadTodayData() {
        today = getToday();

        // With the service's DataUtil present, only the step total and durations are copied;
        // hourlyReps and briskTotal keep their current values.
        if (MainWorkService.dataUtil != null) {
            todaySteps = MainWorkService.dataUtil.getTodaySteps();
            System.arraycopy(DataUtil.totalTime, 0, hourlyDuration, 0, hourlyDuration.length);
        } else {
            hourlyReps = new int[24];
            hourlyDuration = new int[24];
            briskTotal = 0;
            List<StepData> list = db.getAllSteps();
            for (int j = 0; j < 24; j++) {
                // A row matches only when its time is exactly midnight plus whole hours. The
                // largest offset, 23 * 3600000, fits in an int.
                long time = today + (j * 1000 * 60 * 60);
                for (StepData data : list) {
                    if (time == data.getTime()) {
                        hourlyReps[j] = data.getReps();
                        hourlyDuration[j] = data.getDuration();
                    }
                }
            }
            setTotalBrisk();
            todaySteps = ArrayUtils.sum(hourlyReps);
        }
    }

    //Set unit as the argument or value saved in preferences.
    void setUnit(String unit) {
        // An empty argument means "use the saved preference", which defaults to "metric".
        if (unit.equals("")) {
            this.unit = settings.getString("unit", "metric");
        } else {
            this.unit = unit;
        }
    }
}
