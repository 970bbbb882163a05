/*
 * Exercises MainActivity's Settings tab: each test opens it through the bottom navigation and
 * checks that its fields, switches, pickers and cards store the expected preferences. The tests
 * also check that the labels update and that the expected dialogs or intents start. setUp builds a
 * fresh activity and keeps the shown FragmentSettings in settings, which the view and label
 * helpers read from. dialog and pick drive the pickers of the step length, weight and birth year
 * dialogs, and tests that recreate the activity look the fragment up again with showSettings.
 */
package it.calnoto.pedometer.views.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.slider.Slider;

import it.calnoto.pedometer.MainActivity;
import it.calnoto.pedometer.R;
import it.calnoto.pedometer.TestDatabase;
import it.calnoto.pedometer.dialogues.CDHelpClose;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The Settings tab of MainActivity (J12 to J14).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    private SharedPreferences preferences;
    /**
     * Kept so that the current activity can be fetched again after a theme change recreates it.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The fragment shown in R.id.frame; it must be refetched with showSettings once the activity
     * changes, since view reads from it.
     */
    private FragmentSettings settings;

    @Before
    public void openSettingsTab() {
        TestDatabase.reset();
        // Robolectric keeps the activities of earlier tests in AppCompat's static list, and a
        // night-mode change would recreate them all: forget them.
        ((java.util.Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        preferences.edit().putBoolean("is_show_onboarding", false).commit();
        // setup runs create, start and resume before the tab is switched.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        settings = showSettings();
    }

    private FragmentSettings showSettings() {
        BottomNavigationView navigation = controller.get().findViewById(R.id.navigation);
        // Selecting the item replaces the fragment in R.id.frame, and idle runs that transaction
        // before the lookup.
        navigation.setSelectedItemId(R.id.navigation_settings);
        idle();
        return (FragmentSettings) controller.get().getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return settings.requireView().findViewById(id);
    }

    private String label(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Opens a dialog of the tab, scrolls its pickers (unit first, if given) and presses a button. */
    private void dialog(int row, int button, int... picks) {
        view(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Two picks mean a unit and then a value; the weight dialog's unit picker is tried first,
        // and when it is absent the step length one is used.
        if (picks.length == 2) {
            View unit = dialog.findViewById(R.id.number_picker_weight_unit);
            pick(unit != null ? unit : dialog.findViewById(R.id.number_picker_step_length_unit), picks[0]);
        }
        // The last pick always goes to number_picker_yob, the value picker of all three dialogs.
        pick(dialog.findViewById(R.id.number_picker_yob), picks[picks.length - 1]);
        dialog.findViewById(button).performClick();
        idle();
        // Both Save and Cancel must close the dialog.
        assertFalse(dialog.isShowing());
    }

    /**
     * The private setter is called with true, its notify flag, so the dialog's value-change
     * listener runs just as after a real scroll.
     */
    private static void pick(View picker, int value) {
        // As a scroll does: the value changes and the listener hears of it.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    @Test
    public void goalFieldStoresPositiveGoalsOnly() {
        TextView goal = (TextView) view(R.id.edittext_goal);
        assertEquals("5000", goal.getText().toString());
        // Setting the text stores the goal at once, with no save button.
        goal.setText("8000");
        assertEquals(8000, preferences.getInt("stepGoal", 0));
        // The goal the Pedometer tab reads.
        assertEquals(8000, settings.settingsRepository.getGoal());
        // Zero and empty text are both ignored, so the last positive goal stays.
        goal.setText("0");
        goal.setText("");
        assertEquals(8000, preferences.getInt("stepGoal", 0));
        assertEquals(8000, settings.settingsRepository.getGoal());
    }

    @Test
    public void dialogsStoreTheirPicksAndTheLabelsShowThem() {
        assertEquals("70 cm", label(R.id.text_view_step_length));
        // Unit index 1 is inches; 30 in is 76.2 cm, stored as 76.
        dialog(R.id.srtide, R.id.button_save, 1, 30);
        assertEquals("in", preferences.getString("unit_step_length", null));
        assertEquals(30, preferences.getInt("stepLength_in", 0));
        assertEquals(76, preferences.getInt("stepLength", 0));
        assertEquals("30 in", label(R.id.text_view_step_length));

        assertEquals("65 kg", label(R.id.text_view_weight));
        // Unit index 1 is pounds; 150 lbs is about 68.04 kg, stored as 68.
        dialog(R.id.weight, R.id.button_save, 1, 150);
        assertEquals("lbs", preferences.getString("unit_weight", null));
        assertEquals(150, preferences.getInt("weight_lbs", 0));
        assertEquals(68, preferences.getInt("weight", 0));
        assertEquals("150 lbs", label(R.id.text_view_weight));

        dialog(R.id.year_of_birth, R.id.button_save, 1990);
        assertEquals(1990, preferences.getInt("birthYear", 0));
        assertEquals("1990", label(R.id.text_view_yob));

        // Cancel stores nothing.
        dialog(R.id.srtide, R.id.button_cancel, 0, 150);
        dialog(R.id.weight, R.id.button_cancel, 0, 100);
        dialog(R.id.year_of_birth, R.id.button_cancel, 2000);
        assertEquals("in", preferences.getString("unit_step_length", null));
        assertEquals(76, preferences.getInt("stepLength", 0));
        assertEquals(68, preferences.getInt("weight", 0));
        assertEquals(1990, preferences.getInt("birthYear", 0));
        assertEquals("30 in", label(R.id.text_view_step_length));
    }

    @Test
    public void dialogsConvertToTheOtherUnitAndShowTheStoredValueOfAUnit() {
        // 180 cm is about 70.87 in, stored as 70: the fraction is dropped, not rounded.
        dialog(R.id.srtide, R.id.button_save, 0, 180);
        assertEquals(180, preferences.getInt("stepLength", 0));
        assertEquals(70, preferences.getInt("stepLength_in", 0));
        assertEquals("180 cm", label(R.id.text_view_step_length));
        // 50 in is exactly 127 cm.
        dialog(R.id.srtide, R.id.button_save, 1, 50);
        assertEquals(127, preferences.getInt("stepLength", 0));

        // 70 kg is about 154.3 lbs, stored as 154.
        dialog(R.id.weight, R.id.button_save, 0, 70);
        assertEquals(154, preferences.getInt("weight_lbs", 0));
        assertEquals("70 kg", label(R.id.text_view_weight));

        // Switching the unit shows the value stored in that unit.
        view(R.id.weight).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The value picker opens at the kg value, 70, and switching the unit loads the stored
        // pounds value.
        assertEquals(70, ((NumberPicker) dialog.findViewById(R.id.number_picker_yob)).getValue());
        pick(dialog.findViewById(R.id.number_picker_weight_unit), 1);
        assertEquals(154, ((NumberPicker) dialog.findViewById(R.id.number_picker_yob)).getValue());
    }

    @Test
    public void themeColourUnitNotificationAndSensitivity() {
        SwitchCompat theme = (SwitchCompat) view(R.id.switch_theme);
        // The switch starts on, with night mode on.
        assertTrue(theme.isChecked());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        theme.setChecked(false);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals("light", preferences.getString("themePref", null));
        // The next start applies the stored theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The new activity reads themePref and sets light mode again over the mode set just before
        // it.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        idle();
        // settings is fetched again through the controller's current activity before its switches
        // are used.
        settings = showSettings();
        ((SwitchCompat) view(R.id.switch_notif)).setChecked(false);
        assertFalse(preferences.getBoolean("show_notif", true));
        ((Slider) view(R.id.slider_sensitivity)).setValue(2);
        // The slider's float value is stored as an int.
        assertEquals(2, preferences.getInt("sensitivity", 0));

        float metric = settings.settingsRepository.getDistanceCoef();
        view(R.id.optionImperial).performClick();
        assertEquals("imperial", preferences.getString("unit", null));
        // The distance the Pedometer tab shows is now in miles.
        assertEquals(metric * 0.621371f, settings.settingsRepository.getDistanceCoef(), 1e-9f);

        MainActivity before = controller.get();
        view(R.id.optionGreen).performClick();
        idle();
        assertEquals("primaryGreen", preferences.getString("themeColor", null));
        // Picking a colour recreates the activity, so the controller now returns a new one.
        assertNotSame(before, controller.get());
        // The recreated activity's theme accent is the chosen green.
        assertEquals(ContextCompat.getColor(before, R.color.primaryGreen),
                FragmentSettings.getThemeAccentColor(controller.get()));
    }

    @Test
    public void helpFeedbackAndShare() {
        view(R.id.cardViewHelp).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        // Help opens a CDHelpClose dialog, and OK dismisses it.
        assertTrue(help instanceof CDHelpClose && help.isShowing());
        help.findViewById(R.id.button_ok).performClick();
        assertFalse(help.isShowing());

        view(R.id.cardViewFeedback).performClick();
        Intent mail = shadowOf(controller.get()).getNextStartedActivity();
        // Feedback starts a SENDTO intent with a mailto address and a subject.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@pedometer.example?subject=[Feedback for Pedometer App]",
                mail.getDataString());
        // With no mail app the code's message is shown.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on, Robolectric finds no app for the intent and startActivity
        // throws, which the code answers with this toast.
        view(R.id.cardViewFeedback).performClick();
        assertEquals("No email client configured...", ShadowToast.getTextOfLatestToast());
        // Checks are turned off again so that later starts in this test are only recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        view(R.id.cardViewShare).performClick();
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        // Share wraps a plain text send intent in a chooser, and the inner intent is read from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Pedometer & Calorie App", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Check this accurate step counter app: https://play.google.com/store/apps/details?id=it.calnoto.pedometer",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
