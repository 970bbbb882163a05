/*
 * Keeps one ongoing, silent status-bar notification that shows a step count and a calorie figure
 * and opens MainActivity when tapped. The constructor sets up the formatters, then buildNotify
 * creates the manager, the channel where needed and a shared builder, and posts a first
 * notification. Each later notifyNotification call reuses that builder and the same id, so the
 * posted notification is replaced in place rather than stacked.
 */
package it.calnoto.pedometer.adapters;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import it.calnoto.pedometer.MainActivity;
import it.calnoto.pedometer.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NotificationUtils  {

    NotificationManager notificationManager;
    Notification.Builder notificationBuilder;
    private final String CHANNEL_ID = "pedometer1234";
    /**
     * Used as the notification id for both the first post and every update, which is why updates
     * replace the existing notification.
     */
    private final int CHANNEL_POSITION = 1;
    DecimalFormat stepFormat;
    /**
     * The "#" pattern shows no decimals, so 62.4 kcal is formatted as "62".
     */
    DecimalFormat kcalFormat = new DecimalFormat("#");

    public NotificationUtils(Context context) {
        // Uses the device locale's grouping, so 12345 steps shows as "12,345" under a US locale.
        stepFormat = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());
        buildNotify(context);
    }

    private void buildNotify(Context context){


        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26, so older devices skip the channel and use the builder
        // without a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Pedometer", NotificationManager.IMPORTANCE_LOW);
            channel.canBypassDnd();
            channel.enableLights(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            channel.setSound(null,null);
            channel.enableVibration(false);
            channel.getAudioAttributes();
            channel.getGroup();
            channel.setBypassDnd(true);
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
            int color = ContextCompat.getColor(context, R.color.primaryPink);
            Intent notificationIntent = new Intent(context, MainActivity.class);
            PendingIntent intent = PendingIntent.getActivity(context, 0,notificationIntent, 0);
            // The later setContentTitle("") replaces "Pedometer", so the first post has an empty
            // title until notifyNotification sets one.
            notificationBuilder = new Notification.Builder(context,CHANNEL_ID)
                    .setContentTitle("Pedometer")
                    .setContentText("")
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(intent)
                    .setColor(color)
                    .setSmallIcon(R.drawable.ic_activity_shoe_print)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setContentTitle("")
                    .setOngoing(true)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(false);
        }else{
            Intent notificationIntent = new Intent(context, MainActivity.class);
            PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
            notificationBuilder = new Notification.Builder(context)
                    .setContentTitle("Pedometer")
                    .setContentText("")
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(intent)
                    .setSmallIcon(R.drawable.ic_activity_shoe_print)
                    .setOngoing(true)
                    .setWhen(System.currentTimeMillis());
        }
        // setOnlyAlertOnce keeps the frequent updates from alerting again after the first post.
        notificationBuilder.setAutoCancel(false)
                .setOnlyAlertOnce(true);
        notificationManager.notify(CHANNEL_POSITION,notificationBuilder.build());

    }

    /**
     * With steps 1500 and kcal 62.4 under a US locale, the title becomes "1,500 steps" and the
     * text "62 kcal".
     */
    public void notifyNotification(int steps, double kcal){

        String singleStepsMessage = " steps";
        String singleKcalMessage = " kcal";
        String stepsContent = stepFormat.format(steps)+singleStepsMessage;
        String messageContent = kcalFormat.format(kcal) + singleKcalMessage;

        notificationManager.notify(CHANNEL_POSITION, notificationBuilder
                .setContentTitle(stepsContent)
                .setContentText(messageContent)
                .build());
    }

}
