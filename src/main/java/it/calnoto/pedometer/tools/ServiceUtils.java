/*
 * Singleton bridge between the screens and MainWorkService. Start and stop go through the
 * application context, while edit notices and the live step stream are forwarded to the service's
 * static members.
 */
package it.calnoto.pedometer.tools;

import android.content.Context;
import android.content.Intent;

import com.norbefen.hbackg.DaemonEnv;

import dagger.hilt.android.qualifiers.ApplicationContext;

import io.reactivex.Observable;

import it.calnoto.pedometer.counter.MainWorkService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Starts and stops the step-counting service and connects the screens to it.
 */
@Singleton
public class ServiceUtils {

    private final Context context;
    /**
     * Set after each start or stop request made through this class; it records the request, not a
     * state reported by the service.
     */
    public boolean isServiceRunning;

    @Inject
    public ServiceUtils(@ApplicationContext Context context) {
        this.context = context;
    }

    public void startMainService() {
        // A refused start is dropped inside startServiceSafely, so the caller sees no error.
        DaemonEnv.startServiceSafely(context, MainWorkService.class);
        isServiceRunning = true;
    }

    public void stopMainService() {
        context.stopService(new Intent(context, MainWorkService.class));
        isServiceRunning = false;
    }

    /**
     * Today's rows were edited on screen: the service reloads its counts from the database, so
     * that its next save does not overwrite the edit.
     */
    public void notifyStepEdited() {
        MainWorkService.reloadToday();
    }

    /**
     * Emits today's step count each time the service counts a step.
     */
    public Observable<Integer> getStepSubject() {
        return MainWorkService.stepSubject;
    }
}
