/*
 * Inflates a card that shows a walking session's duration, calories and start time, and reads the
 * calorie coefficient from settings when the view is built. While the fragment is resumed it
 * listens for broadcasts with the action "current-steps". onResume registers the receiver on the
 * activity and onPause removes it, so the two calls must stay paired. The receiver checks the
 * boolean extra "isStep" and, when it is true, opens the "shared_data" preferences.
 */
package it.calnoto.pedometer.views.pedometer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.SettingsRepository;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

@AndroidEntryPoint(Fragment.class)
public class FragmentDaySession extends Hilt_FragmentDaySession {

    /**
     * Hour and minute on a 24-hour clock, e.g. 14:05.
     */
    DateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * At most one decimal, rounded half-even by DecimalFormat's default: 3.14 shows as 3.1 and 2.0
     * as 2.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.#");

    @Inject
    SettingsRepository settingsRepository;

    TextView durationText;
    TextView calText;
    TextView startTimeText;
    View cardView;

    /**
     * Read once in onCreateView, so a settings change shows only after the view is rebuilt.
     */
    float calorieCoef;

    /**
     * Resolves colorPrimary from the context's theme, following references, and returns the raw
     * data of the resolved value.
     */
    public static int getThemeAccentColor(final Context context) {
        final TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_day_session, container, false);
        cardView = v.findViewById(R.id.card_view);
        durationText = v.findViewById(R.id.duration_session);
        calText = v.findViewById(R.id.cal_session);
        startTimeText = v.findViewById(R.id.start_time);
        calorieCoef = settingsRepository.getCalorieCoef();
        return v;
    }

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as false.
            boolean isStep = intent.getBooleanExtra("isStep", false);
            if (isStep) {
                SharedPreferences prefs = getContext().getSharedPreferences(
                        "shared_data", Context.MODE_MULTI_PROCESS);
            }
        }
    };

    @Override
    public void onPause() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on onResume having run first.
        getActivity().unregisterReceiver(mMessageReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences prefs = getContext().getSharedPreferences(
                "shared_data", Context.MODE_MULTI_PROCESS);
        // Registered on the activity with a filter for the "current-steps" action only.
        getActivity().registerReceiver(mMessageReceiver, new IntentFilter("current-steps"));
    }

}
