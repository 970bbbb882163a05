/*
 * Subclasses fill in this lifecycle. onStartCommand puts the service in the foreground, then
 * startWorkIfNeeded runs startWork at most once while the working flag is set. The start-work
 * broadcast takes the same path. onDestroy clears the flag and calls stopWork, so each startWork
 * is paired with exactly one stopWork. onTaskRemoved reports a kill only after work has begun.
 */
package com.norbefen.hbackg.work;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.core.content.ContextCompat;

import com.norbefen.hbackg.DaemonEnv;
import com.norbefen.hbackg.ForegroundNotificationUtils;

/**
 * Keep-alive base of a long-running work service: it runs in the foreground and calls startWork
 * once (and again on DaemonEnv's start-work broadcast should the work have stopped), stopWork when
 * the service is destroyed, and onServiceKilled when the user removes the app's task.
 */
public abstract class AbsWorkService extends Service {

    /**
     * Set just before startWork and cleared in onDestroy. Every caller runs on the main thread, so
     * reads and writes do not race.
     */
    private boolean working;

    private final BroadcastReceiver startWorkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startWorkIfNeeded();
        }
    };

    /**
     * Only Boolean.TRUE starts work; null counts the same as false.
     */
    public abstract Boolean needStartWorkService();

    public abstract IBinder onBindService(Intent intent, Void v);

    public abstract void onServiceKilled();

    public abstract void startWork();

    public abstract void stopWork();

    @Override
    public void onCreate() {
        super.onCreate();
        ContextCompat.registerReceiver(this, startWorkReceiver, new IntentFilter(DaemonEnv.ACTION_START_WORK),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Once working, the service is in the foreground already and the work posts its own
        // notification under the same id: the bare one would hide it.
        if (!working) {
            ForegroundNotificationUtils.startForegroundNotification(this);
        }
        startWorkIfNeeded();
        // START_STICKY makes the system recreate the service after a kill and call onStartCommand
        // again with a null intent, which this method never reads.
        return START_STICKY;
    }

    private void startWorkIfNeeded() {
        if (!working && Boolean.TRUE.equals(needStartWorkService())) {
            working = true;
            startWork();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return onBindService(intent, null);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (working) {
            onServiceKilled();
        }
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before stopWork, pairing the registration made in onCreate.
        unregisterReceiver(startWorkReceiver);
        if (working) {
            working = false;
            stopWork();
        }
        ForegroundNotificationUtils.deleteForegroundNotification(this);
        super.onDestroy();
    }
}
