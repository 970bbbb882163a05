/*
 * Refreshes the step notification and then schedules a widget redraw, off the main thread.
 * onReceive keeps the broadcast alive with goAsync. It reads MainWorkService's shared static state
 * on a low-priority thread, then enqueues a one-time UploadWorker whose only job is to update the
 * app widget.
 */
package it.calnoto.pedometer.counter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import it.calnoto.pedometer.receivers.AppWidget;

public class ScreenONReceiver extends BroadcastReceiver {

    /**
     * If getInstance throws, it initializes WorkManager with a default configuration and asks
     * again. It returns null if both attempts fail.
     */
    WorkManager getWorkManager(Context context) {
        WorkManager wm = null;
        try {
            wm = WorkManager.getInstance(context);
        } catch (Throwable ignored) {
        }
        if (wm == null) {
            try {
                Configuration.Builder builder = new Configuration.Builder();
                WorkManager.initialize(context, builder.build());
                wm = WorkManager.getInstance(context);
            } catch (Throwable ignored) {

            }
        }
        return wm;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // goAsync lets the thread outlive onReceive. The broadcast stays pending until finish is
        // called.
        final PendingResult pending = goAsync();
        Thread asyncThread = new Thread() {
            @Override
            public void run() {
                try {

                    // While the service's data is unset, the notification step is skipped and only
                    // the widget work is queued.
                    if (MainWorkService.dataUtil != null) {

                        // Integer division truncates: a sum of 90500 gives 90, then 90 / 60.0 =
                        // 1.5 minutes, which is multiplied by the kcal per minute.
                        int total_time = ArrayUtils.sum(MainWorkService.dataUtil.totalTime)/1000;
                        double kcal = (total_time / 60.0) * MainWorkService.dataUtil.getKcalPerMinute();

                        MainWorkService.notificationUtils.notifyNotification(MainWorkService.dataUtil.getTodaySteps(), kcal);
                        MainWorkService.sendMessageToMain();

                    }
                    WorkRequest uploadWorkRequest = new OneTimeWorkRequest.Builder(UploadWorker.class).build();
                    getWorkManager(context).enqueue(uploadWorkRequest);

                } catch (Exception ex) {
                    System.out.println(ex.getMessage());
                }
                // Placed after the catch, so an Exception in the work still ends the pending
                // broadcast.
                pending.finish();
            }
        };
        asyncThread.setPriority(Thread.MIN_PRIORITY);
        asyncThread.start();
    }

    /**
     * Runs through WorkManager rather than in the receiver thread, and reports success
     * unconditionally.
     */
    public static class UploadWorker extends Worker {

        public UploadWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
            super(context, workerParams);
        }

        @NonNull
        @Override
        public ListenableWorker.Result doWork() {
            AppWidget.updateWidget(getApplicationContext());
            return ListenableWorker.Result.success();
        }
    }

}
