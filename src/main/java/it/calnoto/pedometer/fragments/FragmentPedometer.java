/*
 * Main step-counter screen. It shows today's steps, calories, active time and distance, and a
 * progress ring measured against the daily goal. It embeds a last-session card and a weekly
 * progress fragment as child fragments. onResume refreshes the shared GlobalObjects state,
 * registers for "current-steps" broadcasts and redraws everything, and onPause unregisters. It may
 * open a rating dialog once the all-time step total passes a stored threshold. It shows a paused
 * label when MainWorkService is not among the running services. The progress bar, goal button,
 * settings and GlobalObjects are held in static fields, so the static showGoal can update the
 * screen without an instance. It works only after onCreateView has set those fields.
 */
package it.calnoto.pedometer.fragments;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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

import it.calnoto.pedometer.MainActivity;
import it.calnoto.pedometer.R;
import it.calnoto.pedometer.counter.ArrayUtils;
import it.calnoto.pedometer.counter.MainWorkService;
import it.calnoto.pedometer.data.GlobalObjects;
import it.calnoto.pedometer.data.StepData;
import it.calnoto.pedometer.dialogues.CDRatingUs;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class FragmentPedometer extends Fragment {

    private CircleProgressBar progressBar_back;

    private static CircleProgressBar progressBar;

    static GlobalObjects globalObjects;
    private TextView textSteps;
    private TextView textcal;
    private TextView texttime;
    private TextView textdistance;
    private TextView textUnitDistance;
    public static TextView textPause;
    private CDRatingUs cdRatingUs;
    private static SharedPreferences settings;
    private ShineButton shineButtonStep;
    private int primary_color;
    private int secondary_color;
    View sessionCard;
    private static Button textGoal;
    /**
     * Resolves the current theme's colorPrimary attribute, following references. The result is
     * used as the shine button colour once the goal is met.
     */
    public static int getThemeAccentColor(final Context context) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only broadcasts that carry isStep=true trigger a full stats refresh.
            Boolean isStep = intent.getBooleanExtra("isStep", false);
            if (isStep) {
                updateStats();
            }
        }
    };

    @Override
    public void onPause() {
        getLifecycleActivity().unregisterReceiver(mMessageReceiver);
        super.onPause();

    }

    public FragmentPedometer() {
        // Required empty public constructor
    }
    /**
     * Compares class names against the services listed by ActivityManager. On newer platform
     * versions getRunningServices lists only the caller's own services.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getLifecycleActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Redraws the goal label and progress ring from the current GlobalObjects values without
     * reloading step data first.
     */
    public static void showGoal(){
        textGoal.setText(String.format("Goal: %s", NumberFormat.getIntegerInstance().format(globalObjects.getGoal())));
        int totalSteps = globalObjects.getTodaySteps();
        if (totalSteps < globalObjects.getGoal()) {
            // The progress is scaled to a maximum of 75, the same value given to the background
            // bar. For example, 4000 steps against a 10000 goal gives 75*4000/10000 = 30, using
            // integer division. A goal of 0 never reaches the division, because no step count is
            // below 0.
            progressBar.setProgress(75 * totalSteps / globalObjects.getGoal());
        } else {
            progressBar.setProgress(75);
        }
    }

    void loadChildFragments(){

        Fragment newsessionfragment;

        if (getLifecycleActivity() != null) {

            // Runs on every creation and every resume. The replace calls create fresh child
            // fragments each time, each given the activity's intent extras.
            if (MainActivity.is_show_last_session.equals("yes")) {
                sessionCard.setVisibility(View.VISIBLE);
                newsessionfragment = new FragmentDaySession();
                newsessionfragment.setArguments(getLifecycleActivity().getIntent().getExtras());
                getChildFragmentManager().beginTransaction().replace(R.id.fragment_session, newsessionfragment).commit();

            } else {
                sessionCard.setVisibility(View.GONE);
            }

            Fragment newWeeklyProgressFragment = new WeeklyProgressBarFragment();
            newWeeklyProgressFragment.setArguments(getLifecycleActivity().getIntent().getExtras());
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, newWeeklyProgressFragment).commit();

        }
    }
    void updateStats() {

        globalObjects.setStepData();
        int totalSteps = globalObjects.getTodaySteps();
        // The summed totalTime values are divided by 1000 and from then on treated as whole
        // seconds, so any remainder is dropped.
        int time_sec = ArrayUtils.sum(GlobalObjects.totalTime) / 1000;
        textSteps.setText(NumberFormat.getIntegerInstance().format(totalSteps));
        // "/ 60." forces floating-point division, so 90 seconds counts as 1.5 minutes of calorie
        // coefficient.
        textcal.setText(decimalFormat.format(((globalObjects.getCalorieCoef() * (time_sec / 60.)))));
        textdistance.setText(decimalFormat.format(totalSteps * globalObjects.getLenght()));
        // For example, 3725 seconds splits into 1 h, 2 min, 5 s and shows as "01:02:05". 125
        // seconds has no hour and shows as "02:05".
        int hour = time_sec / 3600;
        int minute = ((time_sec / 60) % 60);
        int second = time_sec % 60;
        if (hour == 0)
            texttime.setText(String.format(Locale.getDefault(), "%02d:%02d", minute, second));
        else
            texttime.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second));
        if (totalSteps < globalObjects.getGoal()) {
            progressBar.setProgress(75 * totalSteps / globalObjects.getGoal());
        } else {
            progressBar.setProgress(75);
        }

    }

    DecimalFormat decimalFormat = new DecimalFormat("#.#");
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        settings = PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity());
        globalObjects = GlobalObjects.getInstance(getContext());
        View rootView = inflater.inflate(R.layout.fragment_pedometer, container, false);
        textPause = rootView.findViewById(R.id.textViewPaused);
        textSteps = rootView.findViewById(R.id.steps);
        textcal = rootView.findViewById(R.id.cal);
        texttime = rootView.findViewById(R.id.totaltime);
        textdistance = rootView.findViewById(R.id.distance);
        textUnitDistance = rootView.findViewById(R.id.disctance_unit);
        rootView.findViewById(R.id.content_main);
        progressBar_back = rootView.findViewById(R.id.repsProgress_back);
        // The background ring is fixed at 75, the same maximum the foreground progress can reach,
        // so reaching the goal fills it exactly.
        progressBar_back.setProgress(75);
        progressBar = rootView.findViewById(R.id.repsProgress);
        progressBar.setProgress(0);

        if (getContext() != null) {
            primary_color = getThemeAccentColor(getContext());
            secondary_color = ContextCompat.getColor(getLifecycleActivity(),
                    R.color.onSecondary);
        }
        textGoal = (Button) rootView.findViewById(R.id.goal_button);

        // The dialog is built only while "shouldRate" is true. onResume checks the same flag
        // before using it.
        if (settings.getBoolean("shouldRate", true)) {
            cdRatingUs = new CDRatingUs(super.getLifecycleActivity());
            if (cdRatingUs.getWindow() != null) {
                cdRatingUs.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // The shine button is set up only on Lollipop and later, so onResume repeats the same
        // version check before touching it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            shineButtonStep = (ShineButton) rootView.findViewById(R.id.shine_button);
            shineButtonStep.init(getLifecycleActivity());
            shineButtonStep.setClickable(false);
            shineButtonStep.setShapeResource(R.drawable.ic_star_black_24dp);
        }
        sessionCard = rootView.findViewById(R.id.cardFragment_session);
        this.loadChildFragments();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.loadChildFragments();
        // Refreshes GlobalObjects state before updateStats reads today's steps, time and stride
        // length from it.
        globalObjects.changeDay_();
        globalObjects.setUnit("");
        globalObjects.setLenght();

        textGoal.setText(String.format("Goal: %s", NumberFormat.getIntegerInstance().format(globalObjects.getGoal())));
        // Registered before the first updateStats, so step broadcasts that arrive during the
        // redraw are also handled.
        getContext().registerReceiver(mMessageReceiver, new IntentFilter("current-steps"));


        updateStats();
        if (globalObjects.getUnit().equals("imperial")) {
            textUnitDistance.setText("mile");
        } else {
            textUnitDistance.setText("km");
        }

        List<StepData> allRecords = globalObjects.getDb().getAllRecords();

        int totalSteps = 0;

        if (settings.getBoolean("shouldRate", true)) {
            for (StepData record : allRecords) {
                totalSteps += record.getReps();
            }
            // The all-time total is compared with the stored "rateMinId" value, or with
            // MainActivity.rating_threshold when none is stored. The dialog opens on every resume
            // while the total exceeds it and "shouldRate" stays true.
            if (totalSteps > settings.getInt("rateMinId", MainActivity.rating_threshold)) {
                cdRatingUs.setId(totalSteps);
                cdRatingUs.show();
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int todaySteps = globalObjects.getTodaySteps();
            // Meeting or passing the goal plays the shine animation in the theme colour. Otherwise
            // the button takes the onSecondary colour.
            if (todaySteps >= globalObjects.getGoal()) {
                shineButtonStep.showAnim();
                shineButtonStep.setBtnColor(primary_color);
            } else {
                shineButtonStep.setBtnColor(getResources().getColor(R.color.onSecondary));
            }
        }

        // The paused label is INVISIBLE rather than GONE when the service runs, so it keeps its
        // space in the layout.
        if (!isMyServiceRunning(MainWorkService.class)) {
            textPause.setVisibility(View.VISIBLE);
        } else {
            textPause.setVisibility(View.INVISIBLE);
        }
    }
}
