/*
 * Shows a card summarising the most recent walking session: its step count, its calories and its
 * start and end times. The values come from the session keys in AppPreferences. onResume reads
 * them once, fills the card and hides it when no session start time is stored. It then registers a
 * receiver for "current-steps" broadcasts, and onPause unregisters it. While the fragment is
 * resumed, each broadcast flagged as a step re-reads the same keys and refreshes the card, so the
 * card tracks a session in progress.
 */
package it.calnoto.pedometer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.GlobalObjects;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.grandcentrix.tray.AppPreferences;

public class FragmentDaySession extends Fragment {

    View cardView;
    TextView textSteps, textCalories;
    TextView textTimeRange;
    DateFormat timeFormat = new SimpleDateFormat("HH:mm");
    DecimalFormat decimalFormat = new DecimalFormat("#.#");


    /**
     * Resolves the current theme's colorPrimary attribute, following references because
     * resolveRefs is true, and returns the resolved colour value.
     */
    public static int getThemeAccentColor(final Context context) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    float calorieCoef;

    AppPreferences preferences;

    public FragmentDaySession() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_day_session, container, false);
        cardView = view.findViewById(R.id.card_view);
        textSteps = view.findViewById(R.id.step_session);
        textCalories = view.findViewById(R.id.cal_session);
        textTimeRange = view.findViewById(R.id.start_time);
        // Read once when the view is created, so a coefficient changed later shows only after the
        // view is rebuilt.
        calorieCoef = GlobalObjects.getInstance(getContext()).getCalorieCoef();
        preferences = new AppPreferences(getContext());
        return view;
    }
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Boolean isStep = intent.getBooleanExtra("isStep", false);
            // Broadcasts without the "isStep" extra default to false and are ignored.
            if (isStep) {
                getContext().getSharedPreferences(
                        "shared_data", Context.MODE_MULTI_PROCESS);
                long startTime = preferences.getLong("sessionStartTime",0);
                long sessionEndTime = preferences.getLong("sessionEndTime",0);
                int sessionSteps = preferences.getInt("sessionStep",0);
                int sessionDuration = preferences.getInt("sessionDuration",0);

                // A stored start time of 0 means no session. Here that leaves the card exactly as
                // it was, whereas onResume hides it.
                if (startTime > 0){
                    if (cardView.getVisibility() == View.GONE) {
                        cardView.setVisibility(View.VISIBLE);
                    }
                    textSteps.setText(String.valueOf(sessionSteps));
                    // sessionDuration is divided by 60 and then 1000, giving minutes from
                    // milliseconds. For example, 90000 gives 1.5 minutes, and with a coefficient
                    // of 4 that gives 6.0, which "#.#" prints as "6".
                    textCalories.setText(decimalFormat.format(calorieCoef * ((double) sessionDuration / 60.0 / 1000.0) ));
                    // Both ends are formatted in 24-hour "HH:mm" form, for example "09:05 ~
                    // 09:40". An end time of 0 is still formatted as the epoch in the local time
                    // zone.
                    String rangeText =  timeFormat.format(new Date(startTime))+" ~ "+timeFormat.format(new Date(sessionEndTime));
                    textTimeRange.setText(rangeText);
                }


            }
        }
    };

    @Override
    public void onPause() {
        // Pairs with the registration in onResume. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two must stay balanced.
        getLifecycleActivity().unregisterReceiver(mMessageReceiver);
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        getContext().getSharedPreferences(
                "shared_data", Context.MODE_MULTI_PROCESS);
        long startTime = preferences.getLong("sessionStartTime",0);
        long sessionEndTime = preferences.getLong("sessionEndTime",0);
        int sessionSteps = preferences.getInt("sessionStep",0);
        int sessionDuration = preferences.getInt("sessionDuration",0);

        if (startTime > 0){
            textSteps.setText(String.valueOf(sessionSteps));
            textCalories.setText(decimalFormat.format(calorieCoef * ((double) sessionDuration / 60.0 / 1000.0) ));
            String rangeText =  timeFormat.format(new Date(startTime))+" ~ "+timeFormat.format(new Date(sessionEndTime));
            textTimeRange.setText(rangeText);
            cardView.setVisibility(View.VISIBLE);
        } else {
            // Hiding the card here is the only path that sets it to GONE. The receiver can only
            // reveal it.
            cardView.setVisibility(View.GONE);
        }
        // Registered after the initial fill, so later broadcasts only refresh values that are
        // already shown.
        getLifecycleActivity().registerReceiver(mMessageReceiver, new IntentFilter("current-steps"));
    }
}
