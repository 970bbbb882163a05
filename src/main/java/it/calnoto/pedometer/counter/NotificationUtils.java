/*
 * Builds and posts two notifications: a persistent step-count notification and one-off goal
 * alerts. The constructor gets the system manager and at once posts the persistent notification,
 * keeping its builder in notificationBuilder. notifyNotification later reuses that builder to swap
 * in step and calorie text. On O and later each build method first registers its own channel,
 * silent for the persistent one and with vibration and lights for alerts. Older versions set
 * sound, vibration and priority on the builder instead.
 */
package it.calnoto.pedometer.counter;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import it.calnoto.pedometer.MainActivity;
import it.calnoto.pedometer.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class NotificationUtils {

    /**
     * Set by buildMainNotification. notifyNotification relies on it, and the constructor
     * guarantees it exists before any update.
     */
    Notification.Builder notificationBuilder;
    Context context;
    NotificationManager notificationManager;
    private final String CHANNEL_ID = "pedometer1234";
    private final String CHANNEL_ID_2 = "pedometer123456";
    /**
     * These are notification ids, not channel ids. Posting again under 1 replaces the persistent
     * notification, and under 2 replaces the last goal alert.
     */
    private final int CHANNEL_POSITION = 1;
    private final int CHANNEL_POSITION_2 = 2;
    DecimalFormat integerFormat = new DecimalFormat("#");
    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.getDefault());


    public NotificationUtils(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        buildMainNotification();
    }

    /**
     * Posts under id 2, so a new alert replaces any earlier one still shown. type 0 picks the
     * onSecondary color and every other value keeps primaryPink; the color is applied only on O
     * and later.
     */
    public void buildGoalNotify (String title, String message, int type) {
        int bgColor;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_2, "Pedometer", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            channel.enableVibration(true);
            channel.enableLights(true);
            channel.getAudioAttributes();
            channel.getGroup();
            channel.setBypassDnd(true);
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);

            bgColor = ContextCompat.getColor(context, R.color.primaryPink);

            if (type==0) {
                bgColor = ContextCompat.getColor(context, R.color.onSecondary);
            }

            Intent main_act_intent = new Intent(context, MainActivity.class);
            // Both methods use request code 0 with an equal MainActivity intent and flags, so they
            // share one PendingIntent that opens the main screen.
            PendingIntent pIntentMain = PendingIntent.getActivity(context, 0, main_act_intent, PendingIntent.FLAG_IMMUTABLE);
            builder = new Notification.Builder(context, CHANNEL_ID_2)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pIntentMain)
                    .setColor(bgColor)
                    .setSmallIcon(R.drawable.ic_star_black_24dp)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setOngoing(false)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setAutoCancel(true)
                    .setOnlyAlertOnce(false);


        } else {
            Intent main_act_intent = new Intent(context, MainActivity.class);
            PendingIntent pIntentMain = PendingIntent.getActivity(context, 0, main_act_intent, PendingIntent.FLAG_IMMUTABLE);
            // Before O there are no channels, so sound, a vibration pattern and high priority are
            // set on each alert here.
            builder = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pIntentMain)
                    .setSmallIcon(R.drawable.ic_activity_shoe_print)
                    .setOngoing(false)
                    .setWhen(System.currentTimeMillis())
                    .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setVibrate(new long[]{2000L})
                    .setPriority(Notification.PRIORITY_HIGH);

        }
        notificationManager.notify(CHANNEL_POSITION_2, builder.build());
    }

    /**
     * Public and also run by the constructor. Calling it again re-registers the channel and
     * replaces notificationBuilder. It then reposts id 1 with empty title and text, dropping
     * figures set by notifyNotification.
     */
    public void buildMainNotification() {
        int bgColor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Low importance with no sound or vibration keeps the frequent updates from
            // notifyNotification quiet.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Pedometer", NotificationManager.IMPORTANCE_LOW);
            channel.canBypassDnd();
            channel.enableLights(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            channel.setSound(null, null);
            channel.enableVibration(false);
            channel.getAudioAttributes();
            channel.getGroup();
            channel.setBypassDnd(true);
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);

            bgColor = ContextCompat.getColor(context, R.color.primaryPink);
            Intent main_act_intent = new Intent(context, MainActivity.class);
            PendingIntent pIntentMain = PendingIntent.getActivity(context, 0, main_act_intent, PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder = new Notification.Builder(context, CHANNEL_ID)
                    .setContentTitle("Pedometer")
                    .setContentText("")
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pIntentMain)
                    .setColor(bgColor)
                    .setSmallIcon(R.drawable.ic_activity_shoe_print)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .setContentTitle("")
                    .setOngoing(true)
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(false);


        } else {
            Intent main_act_intent = new Intent(context, MainActivity.class);
            PendingIntent pIntentMain = PendingIntent.getActivity(context, 0, main_act_intent, PendingIntent.FLAG_IMMUTABLE);
            notificationBuilder = new Notification.Builder(context)
                    .setContentTitle("Pedometer")
                    .setContentText("")
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(pIntentMain)
                    .setSmallIcon(R.drawable.ic_activity_shoe_print)
                    .setOngoing(true)
                    .setContentTitle("")
                    .setWhen(System.currentTimeMillis());

        }

        // Applies to whichever builder the version branch made. Only-alert-once stops repeated
        // posts under the same id from alerting again.
        notificationBuilder.setAutoCancel(false)
                .setOnlyAlertOnce(true);

        notificationManager.notify(CHANNEL_POSITION, notificationBuilder.build());
    }

    /**
     * Reuses the stored builder, so all other settings are kept. Only the title and text change
     * before reposting under id 1.
     */
    public void notifyNotification (int steps, double kcal) {

        // Formatting follows the default locale. For example, in an English locale 12345 steps and
        // 456.78 kcal become "12,345" and "456.8", each followed by the localized unit string.
        String step1 = String.format(Locale.getDefault(), "%,d %s", steps, context.getString(R.string.steps));
        String kcal1 = String.format(Locale.getDefault(), "%,.1f %s", kcal, context.getString(R.string.kcal));
        notificationManager.notify(CHANNEL_POSITION, notificationBuilder.setContentTitle(step1).setContentText(kcal1).build());
    }
}
