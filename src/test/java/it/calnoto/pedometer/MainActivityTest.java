/*
 * Launches MainActivity twice in one Robolectric application. The first launch must hand over to
 * OnBoardingWelcome, finish and store false under is_show_onboarding. The second launch, seeing
 * that flag, must start nothing and show the three-tab bottom navigation.
 */
package it.calnoto.pedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import it.calnoto.pedometer.views.onboarding.OnBoardingWelcome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstRunOpensOnboardingOnceThenTheTabs() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(OnBoardingWelcome.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        // The preference is read with default true, so only a false written by the first launch
        // passes.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getBoolean("is_show_onboarding", true));

        // This launch shares the first launch's preferences, which is why it skips the onboarding.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(second).getNextStartedActivity());
        BottomNavigationView navigation = second.findViewById(R.id.navigation);
        assertEquals(3, navigation.getMenu().size());
    }
}
