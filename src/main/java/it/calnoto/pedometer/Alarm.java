/*
 * Handles a repeating broadcast by refreshing and saving the day's data through the static
 * dataUtil on MainWorkService. It then posts a notification with today's steps and a calorie
 * estimate, and sends a "current-steps" broadcast flagged isStep. setAlarm schedules that
 * broadcast hourly. cancelAlarm stops it by building an identical PendingIntent.
 */
package it.calnoto.pedometer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import it.calnoto.pedometer.adapters.NotificationUtils;

import java.util.Calendar;

public class Alarm extends BroadcastReceiver
{   @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception in the steps below is caught and dropped, so a failure skips the
        // notification and the broadcast without a trace.
        try{
        MainWorkService.dataUtil.refreshDay();
        MainWorkService.dataUtil.saveAllHours();
        NotificationUtils nU = new NotificationUtils(context);
       // The summed total is divided by 1000 and then by 60, so a total of 120000 becomes 2.0,
       // which is then scaled by the calorie coefficient.
       double totminnotify =ArrayUtils.sum(DataUtil.totalTime)/1000;
        totminnotify=totminnotify/60;
        float ccalculation = MainWorkService.dataUtil.getCalorieCoef();
       double calnot = totminnotify*ccalculation;
       nU.notifyNotification(MainWorkService.dataUtil.getTodaySteps(), calnot);
        Intent stepsIntent = new Intent("current-steps");
        stepsIntent.putExtra("isStep", true);
        context.sendBroadcast(stepsIntent);
    }catch(Exception e) { }   }

    public void setAlarm(Context context)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The start is set to midnight of the current day, which is already past, so the first
        // inexact firing comes soon after scheduling.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        AlarmManager am=( AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, Alarm.class);
        // Request code 0 with the same explicit intent lets cancelAlarm rebuild a matching
        // PendingIntent.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
        am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_HOUR, pi);
    }

    public void cancelAlarm(Context context)
    {
        Intent intent = new Intent(context, Alarm.class);
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);
    }
}
