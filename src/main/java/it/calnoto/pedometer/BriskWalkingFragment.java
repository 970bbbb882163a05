/*
 * Shows brisk-walking time and progress toward a goal in minutes, using GlobalObjects.briskTotal
 * and the goal held by GlobalObjects. While resumed, it listens on the local broadcast manager for
 * "current-steps" intents carrying isStep=true and redraws on each one. The first time the view is
 * created, it shows a one-time tap-target intro and records a preference so the intro is not
 * repeated. showGoal is static and uses the static mG and textGoalBrisk fields, so it only works
 * after onCreateView has assigned them.
 */
package it.calnoto.pedometer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import java.text.NumberFormat;
import java.util.Locale;

public class BriskWalkingFragment extends Fragment {

    private ProgressBar progressBarBrisk;
    private TextView textBrisk;
    private TextView briskWalkingIntro;
    /**
     * Static so showGoal can reach it; it holds the view from the most recent onCreateView.
     */
    private static TextView textGoalBrisk;
    SharedPreferences prefs;

    /**
     * Assigned in onCreateView and shared by the static showGoal and the instance methods.
     */
    static GlobalObjects mG;
    public BriskWalkingFragment() {
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean is_step = intent.getBooleanExtra("isStep", false);
            if (is_step) {
                refreshProgress();
            }
        }
    };

   /**
    * Reloads the goals before formatting, and the integer formatter adds locale grouping, so a
    * goal of 1200 shows as "Goal: 1,200 mins" in an English locale.
    */
   public static void showGoal() {
       mG.loadGoals();
       textGoalBrisk.setText(String.format("Goal: %s mins",  NumberFormat.getIntegerInstance().format(mG.getGoalBriskWalking())));    }

    /**
     * Highlights the briskWalkingIntro view with an explanatory overlay; tapping the target only
     * runs the default listener behaviour.
     */
    void showIntro() {
        TapTargetView.showFor(getActivity(),
                TapTarget.forView(briskWalkingIntro, "Introducing Brisk Walking", "Brisk walking gives you the most health benefit and helps you burn even more calories. Try to hit your goal every day. Happy Walking!")
                        .outerCircleAlpha(0.95f)
                        .titleTextSize(24)                  // Specify the size (in sp) of the title text
                        .descriptionTextSize(18)            // Specify the size (in sp) of the description text
                        .textColor(R.color.onPrimary)            // Specify a color for both the title and description text
                        .drawShadow(true)
                        .cancelable(true)
                        .tintTarget(true)                   // Whether to tint the target view's color
                        .transparentTarget(true)
                        .targetRadius(20)
                        .targetRadius(60),                  // Specify the target radius (in dp)
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);
                    }
                });

    }

    void refreshProgress()
    {

        // briskTotal is treated as milliseconds and truncated to whole seconds.
        int timeAsSecond =GlobalObjects.briskTotal /1000;

        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as "01:02:05"; 125
        // seconds has no hours and shows as "02:05".
        int hours = timeAsSecond / 3600;
        int minutes =  (timeAsSecond /60)%60;
        int seconds = (timeAsSecond %60);

        if(hours==0)
        {
            textBrisk.setText(
                    String.format(
                            Locale.getDefault(),
                            "%02d:%02d" ,
                            minutes,
                            seconds));
        }
        else
        {

            textBrisk.setText(
                    String.format(
                            Locale.getDefault(),
                            "%02d:%02d:%02d" ,
                            hours,
                            minutes,
                            seconds));
        }

       // The goal in minutes is converted to seconds, so a 30-minute goal is 1800 s and 900 s
       // gives 50%. Reaching the goal clamps the bar at 100, and a goal of 0 also lands here for
       // any non-negative time, so the division is never reached with a zero divisor.
       if(timeAsSecond<mG.getGoalBriskWalking()*60)
        progressBarBrisk.setProgress((timeAsSecond*100)/(mG.getGoalBriskWalking() * 60)); // in secs
       else {
           progressBarBrisk.setProgress(100);
       }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_brisk_walking, container, false);

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // mG must be set here before onResume calls refreshProgress, which reads the goal from it.
        mG = GlobalObjects.getInstance(getContext());
        textBrisk = (TextView) view.findViewById(R.id.briskText);
        briskWalkingIntro = (TextView) view.findViewById(R.id.briskWalkingIntro);
        progressBarBrisk = (ProgressBar) view.findViewById(R.id.briskProgress_fragment);
        progressBarBrisk.setProgress(0);
        textGoalBrisk= (TextView) view.findViewById(R.id.brisk_button_goal);

        // The flag defaults to true, so the intro appears on first creation and is turned off
        // immediately afterwards.
        if (prefs.getBoolean("showBriskIntro", true)) {
            showIntro();
            SharedPreferences.Editor editor = prefs.edit();

            editor.putBoolean("showBriskIntro", false);
            editor.apply();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause; the immediate refresh shows current values
        // without waiting for the next broadcast.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("current-steps"));
        refreshProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
    }

}
