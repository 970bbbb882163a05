/*
 * Wraps the default SharedPreferences with typed getters and setters, each falling back to a
 * default, and caches three derived values: distance per step, the calorie factor and the step
 * goal. A change listener recomputes the matching cache, then publishes the changed key on
 * settingSubject so subscribers can reload. The caches start at 0, and their getters load them
 * lazily while they are still 0. Most setters write through the shared editor with apply(), which
 * persists asynchronously and fires the listener when the value changes.
 */
package it.calnoto.pedometer.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import dagger.hilt.android.qualifiers.ApplicationContext;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SettingsRepository {

    SharedPreferences preferences;
    /**
     * Created once and reused by most setters; setGoal opens a fresh editor instead.
     */
    SharedPreferences.Editor editor;

    /**
     * Subscribers receive only keys changed after they subscribe; nothing is replayed.
     */
    public final PublishSubject<String> settingSubject;

    private float distanceCoef = 0, calorieCoef = 0;
    private int goal = 0;
    /**
     * Held in a field because SharedPreferences keeps registered listeners only weakly, and a
     * lambda referenced nowhere else could be collected and stop firing.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener;

    @Inject
    public SettingsRepository(@NonNull @ApplicationContext Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
        settingSubject = PublishSubject.create();
        listener = (sharedPreferences1, key) -> {
            // The caches refresh before the key is published, so a subscriber that reads a
            // coefficient inside onNext sees the new value.
            switch (key) {
                case "stepLength":
                case "unit":
                    updateDistanceCoef();
                    break;
                case "weight":
                    loadCalorieCoef();
                    break;
                case "stepGoal":
                    loadGoal();
                    break;

            }
            // Every changed key is published, including keys with no cached value.
            settingSubject.onNext(key);
        };
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public int getBirthYear() {
        return preferences.getInt("birthYear", 1985);
    }

    public void setBirthYear(int birthYear) {
        editor.putInt("birthYear", birthYear).apply();
    }

    /**
     * A cached value of 0 triggers a reload on each call.
     */
    public float getCalorieCoef() {
        if (calorieCoef == 0) loadCalorieCoef();
        return calorieCoef;
    }

    /**
     * With stepLength 70 this gives 0.0007 km per step, and about 0.000435 when the unit is
     * imperial.
     */
    void updateDistanceCoef() {
        distanceCoef = getStepLength() / 100000f; // cm -> km

        // 8e-05 km is 8 cm, so any step length under 8 cm falls back to 0.0007.
        if (distanceCoef < 8e-05f)
            distanceCoef = 0.0007f;


        if (getUnit().equals("imperial"))
            distanceCoef *= 0.621371; // km -> mile
    }


    public float getDistanceCoef() {
        if (distanceCoef == 0) updateDistanceCoef();
        return distanceCoef;
    }

    public int getGoal() {
        if (goal == 0) loadGoal();
        return goal;
    }

    /**
     * Keyed by the achievement's toString, defaulting to level 1.
     */
    public int getLastLevelConfetti(Achievement achievement) {
        return preferences.getInt(achievement.toString(), 1);
    }

    public int getRatingThreshold() {
        return preferences.getInt("rateMinId", 10000);
    }

    public int getSensitivity() {
        return preferences.getInt("sensitivity", 1);
    }

    public Observable<String> getSettingSubject() {
        return settingSubject;
    }

    public boolean getShouldRate() {
        return preferences.getBoolean("shouldRate", true);
    }

    public boolean getShowNotif() {
        return preferences.getBoolean("show_notif", true);
    }

    public boolean getShowOnBoarding() {
        return preferences.getBoolean("is_show_onboarding", true);
    }

    /**
     * Read as centimetres by updateDistanceCoef; the inch value under stepLength_in is stored
     * separately and never feeds the coefficient.
     */
    public int getStepLength() {
        return preferences.getInt("stepLength", 70);
    }

    public int getStepLengthInch() {
        return preferences.getInt("stepLength_in", 27);
    }

    public String getThemeColor() {
        return preferences.getString("themeColor", "primaryPink");
    }

    public String getThemePref() {
        return preferences.getString("themePref", "dark");
    }


    public String getUnit() {
        return preferences.getString("unit", "metric");
    }

    public String getUnitStepLength() {
        return preferences.getString("unit_step_length", "cm");
    }

    public int getWeight() {
        return preferences.getInt("weight", 65);
    }

    public int getWeightLbs() {
        return preferences.getInt("weight_lbs", 143);
    }

    public String getWeightUnit() {
        return preferences.getString("unit_weight", "kg");
    }

    /**
     * Reads the kg key, not weight_lbs; weight 65 gives 3.4125, and a stored weight of 1 is
     * replaced by 75, giving 3.9375.
     */
    public void loadCalorieCoef() {
        int w = getWeight();
        if (w == 1)
            w = 75;
        calorieCoef = (float) (w * 10.5 / 200);
    }

    public void loadGoal() {
        goal = preferences.getInt("stepGoal", 5000);
    }

    /**
     * Sets the cache immediately, before the listener reloads the same value from storage.
     */
    public void setGoal(int goal) {
        this.goal = goal;
        preferences.edit().putInt("stepGoal", goal).apply();
    }

    public void setLastLevelConfetti(int level, Achievement achievement) {
        editor.putInt(achievement.toString(), level).apply();
    }

    public void setReason(String reason) {
        editor.putString("reason", reason).apply();
    }

    public void setSensitivity(int sensitivity) {
        editor.putInt("sensitivity", sensitivity).apply();
    }

    public void setServiceRunning(boolean running) {
        editor.putBoolean("service_running", running).apply();
    }

    public void setShowNotif(boolean b) {
        editor.putBoolean("show_notif", b).apply();
    }

    public void setShowOnBoarding(boolean b) {
        editor.putBoolean("is_show_onboarding", b).apply();
    }

    public void setStepLength(int i) {
        editor.putInt("stepLength", i).apply();
    }

    public void setStepLengthInch(int i) {
        editor.putInt("stepLength_in", i).apply();
    }

    public void setThemeColor(String themeColor) {
        editor.putString("themeColor", themeColor).apply();
    }

    public void setThemePref(String themePref) {
        editor.putString("themePref", themePref).apply();
    }
    /**
     * A changed unit reaches updateDistanceCoef through the listener.
     */
    public void setUnit(String s) {
        editor.putString("unit", s).apply();
    }
        public void setUnitStepLength(String s) {
        editor.putString("unit_step_length", s).apply();
    }

    public void setWeight(int weight) {
        editor.putInt("weight", weight).apply();
    }

    public void setWeightLbs(int w) {
        editor.putInt("weight_lbs", w).apply();
    }

    public void setWeightUnit(String weight) {
        editor.putString("unit_weight", weight).apply();
    }
}
