/*
 * Two static entry points for restarting the keep-alive service: one broadcasts the start-work
 * action that AbsWorkService listens for, and the other starts a service in the foreground and
 * swallows any refusal.
 */
package com.norbefen.hbackg;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

/**
 * Helpers that bring a keep-alive work service (work.AbsWorkService) back to work.
 */
public final class DaemonEnv {

    public static final String ACTION_START_WORK = "com.norbefen.hbackg.START_WORK";

    private DaemonEnv() {
    }

    /**
     * Asks a work service that is alive but not working to start its work again.
     */
    public static void sendStartWorkBroadcast(Context context) {
        // setPackage keeps the broadcast inside this app, which is the only sender the
        // not-exported receiver in AbsWorkService accepts.
        context.sendBroadcast(new Intent(ACTION_START_WORK).setPackage(context.getPackageName()));
    }

    /**
     * Starts the service in the foreground; a start the system refuses (e.g. from the background)
     * is dropped.
     */
    public static void startServiceSafely(Context context, Class<? extends Service> serviceClass) {
        try {
            context.startForegroundService(new Intent(context, serviceClass));
        } catch (Exception ignored) {
        }
    }
}
