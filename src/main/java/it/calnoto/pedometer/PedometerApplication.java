/*
 * Application root for Hilt; its generated base sets up dependency injection.
 */
package it.calnoto.pedometer;

import android.app.Application;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp(Application.class)
public class PedometerApplication extends Hilt_PedometerApplication {
}
