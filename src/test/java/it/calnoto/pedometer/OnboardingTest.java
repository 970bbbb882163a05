/*
 * Walks the onboarding screens in order, Welcome, Reason, Dob, Weight, building each activity from
 * the intent its predecessor started. It then checks in the default SharedPreferences what every
 * screen wrote, and that Weight leads to MainActivity. A second test opens Weight and Dob on their
 * own: it checks that a kg weight is also stored in lbs, and that Cancel on Dob still moves on.
 */
package it.calnoto.pedometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.NumberPicker;

import it.calnoto.pedometer.views.onboarding.OnBoardingDob;
import it.calnoto.pedometer.views.onboarding.OnBoardingReason;
import it.calnoto.pedometer.views.onboarding.OnBoardingWeight;
import it.calnoto.pedometer.views.onboarding.OnBoardingWelcome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Asserts that the activity's next started intent targets expected and returns it, so the next
     * screen is built from that very intent with its extras. If nothing was started, it throws
     * instead.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * setValueInternal is private in NumberPicker, hence the reflection; the public setValue would
     * change the value without telling the screen's listener.
     */
    private static void pick(NumberPicker picker, int value) {
        // As a scroll does: the value changes and the listener hears of it.
        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    @Test
    public void choicesOfTheFourScreensAreStoredAndItEndsInMainActivity() {
        Activity welcome = Robolectric.buildActivity(OnBoardingWelcome.class).setup().get();
        welcome.findViewById(R.id.button_save).performClick();

        Activity reason = Robolectric.buildActivity(OnBoardingReason.class,
                next(welcome, OnBoardingReason.class)).setup().get();
        reason.findViewById(R.id.card_health).performClick();
        reason.findViewById(R.id.button_save).performClick();

        Activity dob = Robolectric.buildActivity(OnBoardingDob.class,
                next(reason, OnBoardingDob.class)).setup().get();
        pick(dob.findViewById(R.id.number_picker_yob), 1990);
        dob.findViewById(R.id.button_save).performClick();

        Activity weight = Robolectric.buildActivity(OnBoardingWeight.class,
                next(dob, OnBoardingWeight.class)).setup().get();
        // Value 1 of the unit picker selects lbs, as the "lbs" assertion below shows.
        pick(weight.findViewById(R.id.number_picker_weight_unit), 1);
        // On this screen the weight picker also carries the id number_picker_yob.
        pick(weight.findViewById(R.id.number_picker_yob), 150);
        weight.findViewById(R.id.button_save).performClick();
        next(weight, MainActivity.class);

        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals("health", preferences.getString("reason", null));
        assertEquals(1990, preferences.getInt("birthYear", 0));
        assertEquals("lbs", preferences.getString("unit_weight", null));
        assertEquals(150, preferences.getInt("weight_lbs", 0));
        // The other unit is stored too, as whole numbers: 150 lbs gives 68 kg here, and 70 kg
        // gives 154 lbs in the next test.
        assertEquals(68, preferences.getInt("weight", 0));
    }

    @Test
    public void weightInKgIsAlsoStoredInLbsAndCancelMovesOn() {
        // Built with no intent, so no earlier screen is needed. The unit picker is left untouched
        // and stays on kg, so 70 lands in "weight".
        Activity weight = Robolectric.buildActivity(OnBoardingWeight.class).setup().get();
        pick(weight.findViewById(R.id.number_picker_yob), 70);
        weight.findViewById(R.id.button_save).performClick();
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertEquals(70, preferences.getInt("weight", 0));
        assertEquals(154, preferences.getInt("weight_lbs", 0));

        Activity dob = Robolectric.buildActivity(OnBoardingDob.class).setup().get();
        dob.findViewById(R.id.button_cancel).performClick();
        next(dob, OnBoardingWeight.class);
        assertEquals(1985, preferences.getInt("birthYear", 1985));
    }
}
