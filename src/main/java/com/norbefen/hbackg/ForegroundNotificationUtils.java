/*
 * Static helpers that put a Service into the foreground with a silent notification and later
 * remove it. startForegroundNotification builds the notification, on Android O and later through a
 * muted channel, then calls startForeground with ID 1. deleteForegroundNotification cancels all
 * notifications, then drops that channel or the ID-1 notification.
 */
package com.norbefen.hbackg;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

public class ForegroundNotificationUtils {

  /**
   * Both the create and delete paths use this channel ID, so they must refer to the same string.
   */
  private static  String CHANNEL_ID = "pedometer1234";
  private  static int CHANNEL_POSITION = 1;
  private static  int ResId =R.drawable.ic_activity_shoe_print;

  public static void deleteForegroundNotification(Service mService) {
    NotificationManager mNotificationManager =
        (NotificationManager) mService.getSystemService(Context.NOTIFICATION_SERVICE);
    // Cancels every notification this app has posted, not only the foreground one.
    mNotificationManager.cancelAll();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Deletion is skipped when the channel does not exist, for example if start was never
      // called.
      if (mNotificationManager.getNotificationChannel(CHANNEL_ID) != null)
        mNotificationManager.deleteNotificationChannel(CHANNEL_ID);
    } else {
      mNotificationManager.cancel(CHANNEL_POSITION);
    }
  }


  public static void startForegroundNotification(Service mService) {  // this will start service in foreground
    try {
      Notification notification;

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationManager mNotificationManager =
            (NotificationManager) mService.getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel whose ID already exists updates it instead of adding a second one, so
        // repeated starts reuse one channel.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
            mService.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);

        channel.enableLights(false);
        channel.setDescription("Pedometer");
        channel.enableVibration(false);
        channel.setSound(null, null);
        channel.setShowBadge(false);


        mNotificationManager.createNotificationChannel(channel);

        notification = new Notification.Builder(mService,
            CHANNEL_ID).setContentTitle(mService.getString(R.string.app_name))
            .setContentText("...").setWhen(System.currentTimeMillis())
            .setSmallIcon(ResId).build();

      } else {
        notification =  new Notification.Builder(mService).setContentTitle(
            mService.getString(R.string.app_name)).setContentText("...").setWhen(
            System.currentTimeMillis()).setSmallIcon(ResId).build();
      }
      // startForeground needs a non-zero ID; 1 matches the cancel call in
      // deleteForegroundNotification.
      mService.startForeground(CHANNEL_POSITION, notification);
    }catch (Exception e)
    {
      // failures while entering the foreground are ignored
    }
  }
}
