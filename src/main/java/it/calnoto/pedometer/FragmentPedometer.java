/*
 * Shows today's steps, calories, distance, active time and goal progress, and keeps them current
 * while the fragment is visible. onResume reloads day, goal, unit and step-length state through
 * the shared GlobalObjects and registers a receiver for "current-steps" broadcasts. It then
 * refreshes the display and decides whether to show a rating dialog, the goal-reached animation
 * and the paused label; onPause removes the receiver. Several views, the settings and the
 * GlobalObjects reference are static, so the static showGoal only works after onCreateView has set
 * them. The weekly chart is placed in the activity's fragment container on create and again on
 * each resume.
 */
package it.calnoto.pedometer;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class FragmentPedometer extends Fragment {

    private TextView textSteps;
    private TextView textdistance;
    private TextView textcal;
    private TextView texttime;
    private TextView textUnitDistance;
    private static CircleProgressBar progressBar;
    private CircleProgressBar progressBar_back;
    private CDRatingUs cdRatingUs;

    private static SharedPreferences settings;
    private static Button textGoal;
    public static TextView textPause;
    private ShineButton shineButtonStep;
    private int primary_color;
    private int secondary_color;

    static GlobalObjects globalObjects;

    /**
     * Reads the theme's colorPrimary attribute and returns its raw value from TypedValue.data.
     */
    public static int getThemeAccentColor(final Context context) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * Returns true once any running service reports the same fully qualified class name as
     * serviceClass.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only broadcasts with isStep set to true refresh the display; any others are ignored.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            boolean isStep = intent.getBooleanExtra("isStep", false);
            if (isStep) {
                updateDisplay();
            }
        }
    };

    /**
     * Static and reads the static views, so it must not run before onCreateView.
     */
    public static void showGoal() {
        globalObjects.loadGoals();
        NumberFormat format = NumberFormat.getIntegerInstance();
        textGoal.setText(String.format("Goal: %s", format.format(globalObjects.getGoal())));

        int todaySteps = globalObjects.getTodaySteps();
        if (todaySteps < globalObjects.getGoal()) {
            // The ring runs from 0 to 75, the same value the background ring is fixed at. Example:
            // 2500 steps with a goal of 10000 gives 2500 * 75 / 10000 = 18, with integer division
            // truncating.
            progressBar.setProgress(todaySteps * 75 / globalObjects.getGoal());
        } else {
            // At or past the goal the ring stays at 75 instead of running beyond the background
            // ring.
            progressBar.setProgress(75);
        }

    }

    /**
     * Shows at most one decimal and drops a trailing zero, e.g. 3.0 as "3" and 2.46 as "2.5".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.#");

    public FragmentPedometer() {
    }


    void showWeeklyFragment() {
        if (getActivity() != null) {
            Fragment fragment = new WeeklyProgressBarFragment();
            // Passes the activity's intent extras on to the chart fragment.
            fragment.setArguments(getActivity().getIntent().getExtras());

            // Replaces whatever fragment is in the container; commit is asynchronous, so the swap
            // happens later on the main thread.
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }

    void updateDisplay() {

        // Reloads today's data first so the counts and durations below are current.
        globalObjects.loadTodayData();

        int todaySteps = globalObjects.getTodaySteps();
        // The hourly durations are summed and divided by 1000 to give whole seconds.
        int todayDuration = ArrayUtils.sum(GlobalObjects.hourlyDuration) / 1000;

        NumberFormat format = NumberFormat.getIntegerInstance();
        textSteps.setText(format.format(todaySteps));
        // Minutes of activity times the calorie coefficient; e.g. 1800 s with a coefficient of 4
        // gives 30 * 4 = 120.
        textcal.setText(decimalFormat.format((double) todayDuration / 60.0 * globalObjects.getCalorieCoef()));
        // The product is shown as it is, so the unit comes entirely from the step length value.
        textdistance.setText(decimalFormat.format(todaySteps * globalObjects.getStepLength()));

        // Example: 3725 s gives 1 h, 2 min, 5 s, shown as "01:02:05"; under one hour only "mm:ss"
        // is shown.
        int hours = (todayDuration / 3600);
        int minutes = (todayDuration / 60) % 60;
        int seconds = todayDuration % 60;

        if (hours == 0) {
            texttime.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
        } else {
            texttime.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds));
        }

        if (todaySteps < globalObjects.getGoal()) {
            progressBar.setProgress(todaySteps * 75 / globalObjects.getGoal());
        } else {
            progressBar.setProgress(75);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        settings = PreferenceManager.getDefaultSharedPreferences(getActivity());

        globalObjects = GlobalObjects.getInstance(getContext());

        // Inflate the layout for this fragment
        View mainView = inflater.inflate(R.layout.fragment_pedometer, container, false);


        textPause = (TextView) mainView.findViewById(R.id.textViewPaused);
        textSteps = (TextView) mainView.findViewById(R.id.steps);
        textcal = (TextView) mainView.findViewById(R.id.cal);
        texttime = (TextView) mainView.findViewById(R.id.totaltime);
        textdistance = (TextView) mainView.findViewById(R.id.distance);
        textUnitDistance = (TextView) mainView.findViewById(R.id.disctance_unit);

        mainView.findViewById(R.id.content_main);

        progressBar_back = (CircleProgressBar) mainView.findViewById(R.id.repsProgress_back);
        // The background ring is fixed at 75, the same maximum the foreground ring is scaled to.
        progressBar_back.setProgress(75);

        progressBar = (CircleProgressBar) mainView.findViewById(R.id.repsProgress);
        progressBar.setProgress(0);


        // The colours are resolved only when a context is attached; otherwise both stay 0.
        if (getContext() != null) {
            primary_color = getThemeAccentColor(getContext());
            secondary_color = ContextCompat.getColor(getActivity(), R.color.onSecondary);
        }

        textGoal = (Button) mainView.findViewById(R.id.goal_button);

        // The dialog is created only when shouldRate is true; onResume uses it only under the same
        // check.
        if (settings.getBoolean("shouldRate", true)) {

            cdRatingUs = new CDRatingUs(this.getActivity());

            if (cdRatingUs.getWindow() != null) {
                cdRatingUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // The shine button is set up only on Lollipop or later, and onResume guards its use with
        // the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            shineButtonStep = (ShineButton) mainView.findViewById(R.id.shine_button);
            shineButtonStep.init(getActivity());
            shineButtonStep.setClickable(false);
            shineButtonStep.setShapeResource(R.drawable.ic_star_black_24dp);
        }

        showWeeklyFragment();


        return mainView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {

        // Pairs with the registration in onResume.
        getActivity().unregisterReceiver(mMessageReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Puts the weekly chart back into the container each time the fragment resumes.
        showWeeklyFragment();

        // Reset the counters if today's the next day
        globalObjects.refreshDay();
        globalObjects.loadGoals();
        globalObjects.setUnit("");
        globalObjects.loadStepLength();

        NumberFormat format = NumberFormat.getIntegerInstance();
        textGoal.setText(String.format("Goal: %s", format.format(globalObjects.getGoal())));

        // Registered after state is reloaded, so the first broadcast updates fresh values; it is
        // removed again in onPause.
        getContext().registerReceiver(mMessageReceiver, new IntentFilter("current-steps"));

        updateDisplay();

        // Any unit other than "imperial" is labelled km.
        if (globalObjects.getUnit().equals("imperial")) {
            textUnitDistance.setText("mile");
        } else {
            textUnitDistance.setText("km");
        }

        // Reads every record only to sum the lifetime steps for the rating check.
        List<StepData> steps = globalObjects.getDb().getAllSteps();
        if (settings.getBoolean("shouldRate", true)) {
            int alls = 0;
            for (StepData step : steps) {
                alls += step.getReps();
            }
            // The dialog appears once lifetime steps exceed rateMinId, default 20000; e.g. 25000
            // steps shows it and passes 25000 to setId.
            int rateId = settings.getInt("rateMinId", 20000);
            if (alls > rateId) {
                cdRatingUs.setId(alls);
                cdRatingUs.show();
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // When the goal is reached, the button animates and takes the primary colour;
            // otherwise it takes onSecondary.
            if (globalObjects.getTodaySteps() >= globalObjects.getGoal()) {
                shineButtonStep.showAnim();
                shineButtonStep.setBtnColor(primary_color);
            } else {
                shineButtonStep.setBtnColor(getResources().getColor(R.color.onSecondary));
            }
        }
        // Show the paused label when the step service is not running
        if (!isMyServiceRunning(MainWorkService.class)) {
            textPause.setVisibility(View.VISIBLE);
        } else {
            textPause.setVisibility(View.INVISIBLE);
        }
    }
}
