package it.calnoto.pedometer.counter;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Log;

import com.norbefen.hbackg.work.AbsWorkService;

import it.calnoto.pedometer.data.SettingsRepository;

import io.reactivex.subjects.PublishSubject;

/**
 * Background service that turns accelerometer samples into steps. dataUtil is static so
 * Alarm and ScreenONReceiver can reach it; it is null until startWork runs.
 */
public class MainWorkService extends AbsWorkService implements SensorEventListener {
    public static DataUtil dataUtil;
    float kcalPerSecond;
    boolean useAccelerometer = true;
    // used to process accelerometer data
    SignalProcessing signalProcessing = new SignalProcessing();
    // Kept in a field, so that its preference listener lives as long as the service.
    SettingsRepository settingsRepository;
    // low-pass estimate of gravity
    float[] gravity = {0, 0, 0};
    float previousMagnitude = 0;
    Sensor sensor;
    PowerManager pm;
    PowerManager.WakeLock wl;
    SensorManager sensorManager;
    Alarm alarm;
    ScreenONReceiver screenONReceiver;
    static NotificationUtils notificationUtils;
    static long lastSensorTime = 0;
    // above the 0–100000 range that JobSchedulerServiceAbs gives WorkManager's jobs
    static final int JOB_ID = 100001;
    /**
     * Today's step count, sent on the main thread each time the count changes; ServiceUtils hands
     * it to the screens.
     */
    public static final PublishSubject<Integer> stepSubject = PublishSubject.create();

    public static void sendMessageToMain() {
        new Handler(Looper.getMainLooper()).post(() -> stepSubject.onNext(DataUtil.todaySteps));
    }

    /**
     * The screens changed today's rows: go on counting from the database's figures.
     */
    public static void reloadToday() {
        if (dataUtil != null) {
            dataUtil.loadToday();
        }
    }

    void registerUiSensor() {
        // Unregistering first keeps the listener from being registered twice when switching rates.
        sensorManager.unregisterListener(this);
        sensorManager.registerListener(this, sensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Register the accelerometer again with the faster game sampling rate
     */
    void registerGameSensor() {
        sensorManager.unregisterListener(this);
        sensorManager.registerListener(this, sensor,
                SensorManager.SENSOR_DELAY_GAME);
    }

    // change graphics steps data
    void broadcastSteps() {
        Intent intent = new Intent("current-steps");
        intent.putExtra("isStep", true);
        sendBroadcast(intent);
        sendMessageToMain();
    }

    float signal;

    /**
     * Sensitivity 0 (Low), 1 (Medium) and 2 (High) confirm a walk after 15, 10 and 5 regular peaks.
     */
    void applySensitivity() {
        signalProcessing.setArray_peak_length(15 - 5 * settingsRepository.getSensitivity());
    }

    @Override
    public Boolean needStartWorkService() {
        return true;
    }

    private long previousTime = 0;

    @Override
    public IBinder onBindService(Intent intent, Void v) {
        return new Messenger(new Handler()).getBinder();
    }

    @Override
    public void onServiceKilled() {
        dataUtil.saveState();
    }

    @Override
    public void startWork() {
        Log.d("wsh-daemon", "onServiceStart --- 保存数据到磁盘");
        // initialize variables and arrays
        signalProcessing = new SignalProcessing();
        settingsRepository = new SettingsRepository(this);
        applySensitivity();
        settingsRepository.getSettingSubject().filter("sensitivity"::equals).subscribe(key -> applySensitivity());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);


        // This must be set before any sensor is registered, because onSensorChanged writes steps
        // through MainWorkService.dataUtil.
        dataUtil = new DataUtil(this);

        if (useAccelerometer) {
            pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The wake lock is held until stopWork releases it.
            wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "pedometer:Pedometer");
            //  Keep the phone awake even if the screen is off
            wl.acquire();
            prefs.edit().putBoolean("service_running", true).apply();
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            sensor = sensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            registerUiSensor();
        } else {
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorManager
                    .getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            sensorManager.registerListener(this, sensor,
                    SensorManager.SENSOR_DELAY_FASTEST);
        }


        // This is a per-second factor taken from the calorie coefficient, and it is multiplied by
        // walking seconds. Example: 3.9375 / 60 ≈ 0.0656.
        kcalPerSecond = dataUtil.getCalorieCoef() / 60;

        notificationUtils = new NotificationUtils(getApplication());
        // show the notification with the current totals after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // totalTime holds milliseconds per hour slot; dividing by 1000 gives seconds.
                float totalDuration = ArrayUtils.sum(DataUtil.totalTime) / 1000;
                double kcal = totalDuration * kcalPerSecond;
                notificationUtils.notifyNotification(dataUtil.getTodaySteps(), kcal);
            }
        }, 1000);


        alarm = new Alarm();
        alarm.setAlarm(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);

        // Screen on and off broadcasts are delivered to ScreenONReceiver.
        screenONReceiver = new ScreenONReceiver();
        registerReceiver(screenONReceiver, intentFilter);

        // The job starts the service again should the system stop it; stopWork cancels it.
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(this, JobSchedulerServiceAbs.class))
                .setPeriodic(15 * 60 * 1000).build());
        MidDayNotification.setAlarm(this);
    }

    /**
     * Process new sensor data
     *
     * @param event new sensor sample
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onSensorChanged(SensorEvent event) {
        try {
            final long timestamp = event.timestamp;
            // Timestamps are in ns, so samples less than 16 ms apart are dropped (about 62 per
            // second at most).
            if (timestamp - lastSensorTime > 16000000) {
                lastSensorTime = timestamp;
                if (signalProcessing.active) {

                    // Low pass filter to isolate force of gravity
                    gravity[0] = 0.8f * gravity[0] + 0.2f * event.values[0];
                    gravity[1] = 0.8f * gravity[1] + 0.2f * event.values[1];
                    gravity[2] = 0.8f * gravity[2] + 0.2f * event.values[2];
                    // norm of g
                    float abs_g = (float) Math.sqrt(gravity[0] * gravity[0] + gravity[1] * gravity[1]
                            + gravity[2] * gravity[2]);
                    // Project acceleration on gravity direction
                    signal = (event.values[0] * gravity[0] + event.values[1] * gravity[1] + event.values[2]
                            * gravity[2]);
                    // (a dot g) / |g| - |g|
                    signal = signal / abs_g - abs_g;
                } else {
                    // While idle, the signal is the change in the sum of the axes since the
                    // previous sample. Exceeding 1 starts monitoring.
                    float newMagnitude = event.values[0] + event.values[1] + event.values[2];
                    signal = Math.abs(newMagnitude - previousMagnitude);
                    previousMagnitude = newMagnitude;
                }
                // event.timestamp is in ns: SignalProcessing divides it by 1,000,000, so its peak
                // times and its 2000 stop limit are in ms, as the older lastSensorTime / 1000000 was.
                int signalReturned = signalProcessing.processSample(signal, timestamp);
                if (signalReturned == 1) {
                    // monitoring stopped, go back to normal sampling
                    registerUiSensor();
                    // at the end of powering process initialize previousMagnitude variable
                    previousMagnitude = event.values[0] + event.values[1] + event.values[2];
                } else if (signalReturned == 2) {
                    // monitoring started, sample faster
                    registerGameSensor();
                    //copy state of motion
                    System.arraycopy(event.values, 0, gravity, 0, 3);
                } else if (signalReturned == 3) {
                    if (signalProcessing.stepLatched) {
                        // Converted from ns to ms.
                        long current = event.timestamp / 1000000;
                        try {
                            if (dataUtil.getTodaySteps() % 100 == 0) {
                                dataUtil.resetDailyCountersIfNeeded();
                            }
                            dataUtil.updateCurrentHour();
                            dataUtil.addHourlySteps(signalProcessing.current_n_steps);
                            dataUtil.addTodaySteps(signalProcessing.current_n_steps);

                            long step_time = current - previousTime;
                            // Only gaps between 0 and 3 s count as walking time. The first step
                            // after start compares against 0, gives a gap as large as the uptime,
                            // and is skipped.
                            if (step_time < 3000 & step_time > 0) {
                                //add time between last step and this one to 1 hour slot
                                DataUtil.totalTime[dataUtil.getCurrentHour()] += step_time;
                            }
                            previousTime = current;
                            float durationInSeconds;
                            // isInteractive exists from API 20; older devices use isScreenOn.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                                // With the screen on, every step is saved and shown. With it off,
                                // data is saved only on multiples of 100 steps to limit database
                                // writes.
                                if (pm.isInteractive()) {
                                    dataUtil.saveCurrentHour();
                                    broadcastSteps();
                                    durationInSeconds = ArrayUtils.sum(DataUtil.totalTime) / 1000;
                                    double kcal = durationInSeconds * kcalPerSecond;
                                    notificationUtils.notifyNotification(dataUtil.getTodaySteps(), kcal);
                                } else {
                                    // the step count was changed so the data are saved each 100 step increments.
                                    if (dataUtil.getTodaySteps() % 100 == 0) {
                                        dataUtil.saveCurrentHour();
                                    }
                                }
                            } else {
                                if (pm.isScreenOn()) {
                                    dataUtil.saveCurrentHour();
                                    broadcastSteps();
                                    durationInSeconds = ArrayUtils.sum(DataUtil.totalTime) / 1000;
                                    double kcal = durationInSeconds * kcalPerSecond;
                                    notificationUtils.notifyNotification(dataUtil.getTodaySteps(), kcal);
                                } else {
                                    if (dataUtil.getTodaySteps() % 100 == 0) {
                                        dataUtil.saveCurrentHour();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            System.out.println("cant change date");
                        }
                    }
                }

            }

        } catch (Exception e) {
            System.out.println("cant change date");

        }

    }

    @Override
    public void stopWork() {
        // Saving comes first, before the receivers, listener and alarm are removed. The null
        // checks cover a stop without a completed start.
        if (dataUtil != null) {
            dataUtil.saveState();
        }
        if (screenONReceiver != null) {
            unregisterReceiver(screenONReceiver);
        }
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (alarm != null) {
            alarm.cancelAlarm(this);
        }
        if (wl != null) {
            wl.release();
        }
        ((JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(JOB_ID);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
