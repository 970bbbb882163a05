/*
 * Prints what a user sees instead of asserting anything. MainActivity is launched twice in one
 * Robolectric application. When a launch starts another activity and finishes, that activity is
 * built from the started intent and its visible texts are printed. The first pass shows the
 * onboarding; its preferences carry over, so the second pass shows MainActivity itself.
 */
package it.calnoto.pedometer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, as a first and then as a second launch, and prints
 * the texts that each screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        for (String launch : new String[]{"First launch", "Second launch"}) {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Both checks are needed: a hand-over counts only when another activity was started
            // and MainActivity is finishing.
            if (next != null && activity.isFinishing()) {
                System.out.println(launch + ": MainActivity opened " + next.getComponent().getShortClassName());
                activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            System.out.println(launch + ": " + activity.getClass().getSimpleName() + " shows");
            print(activity.getWindow().getDecorView());
        }
    }

    static void print(View view) {
        // An invisible or gone view is skipped with its whole subtree; otherwise the walk goes
        // depth-first in child order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
