/*
 * Broadcast receiver woken by the daily repeating alarm that setAlarm schedules. When the
 * notification setting is on, it reads today's steps and the goal and posts them through
 * NotificationUtils, preferring the instance held by the running service.
 */
package it.calnoto.pedometer.counter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.AndroidEntryPoint;

import it.calnoto.pedometer.R;
import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;

import java.text.NumberFormat;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * Fired once a day at midday: posts today's steps against the goal as the goal
 * notification, while the settings' notification switch is on.
 */
@AndroidEntryPoint(BroadcastReceiver.class)
public class MidDayNotification extends Hilt_MidDayNotification {

    @Inject
    SettingsRepository settingsRepository;

    @Inject
    SqlRepository SQLRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Hilt's generated base injects the fields in onReceive, so this call must come before
        // they are read.
        super.onReceive(context, intent);
        if (!settingsRepository.getShowNotif()) {
            return;
        }
        SQLRepository.setStepData();
        int steps = SQLRepository.getTodaySteps();
        int goal = settingsRepository.getGoal();
        // Grouping follows the locale: 12345 shows as 12,345 in English.
        NumberFormat format = NumberFormat.getIntegerInstance();
        // A new NotificationUtils posts a blank step counter, so the running service's one is used.
        NotificationUtils notificationUtils = MainWorkService.notificationUtils != null
                ? MainWorkService.notificationUtils : new NotificationUtils(context);
        // The last argument is 1 once the goal is reached, for example 10,000 of 10,000 steps, and
        // 0 below it.
        notificationUtils.buildGoalNotify(context.getString(R.string.goal_notify_title),
                context.getString(R.string.goal_notify_text, format.format(steps), format.format(goal)),
                steps >= goal ? 1 : 0);
    }

    /**
     * Repeats daily from the next 12:00.
     */
    static void setAlarm(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Example: called at 15:30, today's 12:00 has already passed, so the first alarm is
        // tomorrow at 12:00; called at 9:00, it is today.
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Every call uses the same request code and intent, so AlarmManager replaces the earlier
        // alarm instead of adding a second one.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0,
                new Intent(context, MidDayNotification.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
    }
}
