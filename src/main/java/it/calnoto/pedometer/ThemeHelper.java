/*
 * Called with the stored preference before an activity is created; setDefaultNightMode applies
 * process-wide, to every activity created afterwards.
 */
package it.calnoto.pedometer;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Sets the app's night mode from the stored theme preference: "dark" is night, anything else day.
 */
public class ThemeHelper {

    public static void applyTheme(String themePref) {
        AppCompatDelegate.setDefaultNightMode(themePref.equals("dark")
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
