/*
 * Runs each time a repeating 15-minute alarm fires. onReceive moves the work to the main thread,
 * where the running counter's DataUtil is refreshed and saved. The notification is then updated
 * with today's steps and calories, and a "current-steps" broadcast tells listeners that new data
 * is ready. setAlarm and cancelAlarm build matching PendingIntents, so cancelAlarm removes the
 * alarm that setAlarm registered.
 */
package it.calnoto.pedometer.counter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Calendar;

/**
 * Receiver fired by a repeating alarm; it refreshes the step data and the notification.
 */

public class Alarm extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // goAsync keeps the broadcast alive after onReceive returns, until finish is called in the
        // posted runnable.
        final BroadcastReceiver.PendingResult pendingResult = goAsync();
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // MainWorkService.dataUtil is null when the counting service is not running,
                    // and then nothing is refreshed or sent.
                    if (MainWorkService.dataUtil != null) {
                        MainWorkService.dataUtil.refreshState();
                        MainWorkService.dataUtil.saveState();
                        NotificationUtils notificationUtils = new NotificationUtils(context);
                        // totalTime holds milliseconds; the sum is turned into minutes and
                        // multiplied by the calorie coefficient, e.g. 1,800,000 ms is 30 min.
                        int secs = ArrayUtils.sum(DataUtil.totalTime) / 1000;
                        double mins = ((double) secs / 60);
                        double cal = mins * MainWorkService.dataUtil.getCalorieCoef();
                        notificationUtils.notifyNotification(MainWorkService.dataUtil.getTodaySteps(), cal);
                        Intent intent1 = new Intent("current-steps");
                        intent1.putExtra("isStep", true);
                        context.sendBroadcast(intent1);
                        Log.d("pedometer", "screen of off");
                    }
                } catch (Exception e) {
                    // errors are ignored; the pending result is finished anyway
                }
                // Reached after the try/catch whether or not an Exception was caught, so the async
                // broadcast is released.
                pendingResult.finish();
            }
        };
        handler.post(runnable);
    }

    public void setAlarm(Context context) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Hour and minute are set to zero, giving today's midnight with the seconds kept. That
        // start is already in the past, so the first firing comes at once and then every 15
        // minutes.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        AlarmManager am = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, Alarm.class);
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);
        am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 15 * 60 * 1000, pi);
    }

    public void cancelAlarm(Context context) {
        Intent intent = new Intent(context, Alarm.class);
        // Same component and request code 0 as setAlarm, so this PendingIntent matches the
        // registered one and cancel removes it.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
    }
}
