/*
 * Runs the step-counting path end to end under Robolectric. openApp launches MainActivity, builds
 * MainWorkService from the intent it sent and subscribes to the step subject; move then pushes
 * sine-shaped accelerometer events to the sensor listeners. The tests read the results in
 * DataUtil.todaySteps, the hourly database rows, notifications 1 and 2, the scheduled alarms, the
 * pending job and the widget. setUp clears the statics that would carry an earlier test's database
 * and counts, while the sensor clock keeps rising across tests. move counts nothing unless openApp
 * has started the service first.
 */
package it.calnoto.pedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.slider.Slider;

import it.calnoto.pedometer.counter.Alarm;
import it.calnoto.pedometer.counter.DataUtil;
import it.calnoto.pedometer.counter.JobSchedulerServiceAbs;
import it.calnoto.pedometer.counter.MainWorkService;
import it.calnoto.pedometer.counter.MidDayNotification;
import it.calnoto.pedometer.data.SQLiteHelper;
import it.calnoto.pedometer.data.SqlRepository;
import it.calnoto.pedometer.data.StepData;
import it.calnoto.pedometer.receivers.AppWidget;
import it.calnoto.pedometer.tools.ServiceUtils;
import it.calnoto.pedometer.tools.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowSensor;

/**
 * The step service, started by MainActivity, fed with accelerometer samples (J15 to J18).
 */
@RunWith(RobolectricTestRunner.class)
public class StepCountingTest {
    // sensor time in ns; MainWorkService keeps the last one in a static field, so it only grows
    private static long clock = 1_000_000_000_000L;

    private Application app;
    private MainActivity activity;
    private Sensor accelerometer;
    private ServiceController<MainWorkService> service;
    /**
     * Collects every total the service pushes through the ServiceUtils step subject, oldest first;
     * the last entry is compared with the current total.
     */
    private final List<Integer> sent = new ArrayList<>();

    @Before
    public void setUp() {
        TestDatabase.reset();
        MainWorkService.dataUtil = null;
        app = RuntimeEnvironment.getApplication();
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // move sends its events only to listeners of this sensor, so the sensor is registered
        // before the service starts.
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(accelerometer);
        // Marks onboarding as done, so MainActivity opens its tabs and starts the service instead
        // of redirecting.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_show_onboarding", false).commit();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    /** Opens the app; MainActivity starts the service through ServiceUtils, which runs it here. */
    private ServiceUtils openApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records started services without running them. The intent is taken here and
        // used to build, create and start the service, with start id 1 here and 2 at the reopening
        // below.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MainWorkService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(MainWorkService.class, started).create().startCommand(0, 1);
        assertTrue(activity.serviceUtils.isServiceRunning);
        activity.serviceUtils.getStepSubject().subscribe(sent::add);
        return activity.serviceUtils;
    }

    /**
     * 50 samples a second; the vertical axis swings by ±amplitude twice a second (two steps).
     * Returns the steps that the first credit brought (0 if none).
     */
    private int move(int seconds, float amplitude) {
        // first stays 0 until some sample raises the count, then keeps that first jump. That jump
        // is the batch credited when the walk is confirmed, 10 at the default sensitivity.
        int before = DataUtil.todaySteps, first = 0;
        SensorManager sensors = app.getSystemService(SensorManager.class);
        for (int i = 0; i < seconds * 50; i++) {
            clock += 20_000_000L;
            // One period is 25 samples of 20 ms, so 20 seconds give 40 swings around 9.81; x and y
            // stay fixed.
            float z = 9.81f + amplitude * (float) Math.sin(2 * Math.PI * 2 * i / 50.0);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setTimestamp(clock).setValues(new float[]{0.4f, 0.3f, z}).build());
            if (first == 0) {
                first = DataUtil.todaySteps - before;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return first;
    }

    /** Shows MainActivity's Settings tab and returns one of its views. */
    private <T extends View> T setting(int id) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_settings);
        // Selecting the tab queues work on the main looper; idling runs it so the tab's views
        // exist before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    private List<StepData> rows() {
        return SQLiteHelper.getHelper(app).getAllRecords();
    }

    private CharSequence notificationText(int id, String key) {
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
        return notification.extras.getCharSequence(key);
    }

    private ScheduledAlarm alarmOf(Class<?> receiver) {
        for (ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // Several alarms are scheduled, so each is matched by the receiver class of the intent
            // saved in its PendingIntent.
            if (receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm for " + receiver);
    }

    @Test
    public void walkingIsCountedSavedNotifiedAndSent() {
        openApp();
        // 40 swings: the tenth confirms the walk and brings the first ten, each later one adds one
        assertEquals(10, move(20, 3f));
        int steps = DataUtil.todaySteps;
        // 40 swings are sent; the check allows up to ten of them to go uncounted.
        assertTrue("steps " + steps, steps >= 30 && steps <= 40);
        // With the screen on, the steps are already written, in one row stamped with the start of
        // the current hour.
        assertEquals(1, rows().size());
        StepData hour = rows().get(0);
        assertEquals(steps, hour.getSteps());
        assertEquals(new TimeUtils().setHour(System.currentTimeMillis(), new TimeUtils().getHourNow()), hour.getTimeStamp());
        // The same total must come back from the repository, from the last pushed subject value
        // and from the notification title.
        assertEquals(steps, new SqlRepository(app, new TimeUtils()).getTodaySteps());
        assertEquals(Integer.valueOf(steps), sent.get(sent.size() - 1));
        assertEquals(steps + " steps", notificationText(1, Notification.EXTRA_TITLE).toString());
        // weight 75 kg: 10.5 * 75 / 200 kcal a minute of walking time
        double kcal = hour.getDuration() / 1000 / 60.0 * 10.5 * 75 / 200;
        assertTrue(kcal > 0);
        // Worked example: 20 s of walking gives 20000 / 1000 / 60 = 0.333 minutes, times 3.9375 =
        // 1.3125, shown as "1.3 kcal".
        assertEquals(String.format("%.1f kcal", kcal), notificationText(1, Notification.EXTRA_TEXT).toString());

        move(5, 3f);
        assertEquals(1, rows().size());
        // The walk is already confirmed, so the ten new swings add one step each to the same
        // hour's row.
        assertEquals(steps + 10, rows().get(0).getSteps());

        // opening the app again starts the running service again: its notification stays
        Robolectric.buildActivity(MainActivity.class).setup();
        service.startCommand(0, 2);
        assertEquals((steps + 10) + " steps", notificationText(1, Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void sensitivitySliderSetsThePeaksThatConfirmTheNextWalk() {
        openApp();
        Slider slider = setting(R.id.slider_sensitivity);
        // The slider is set before the walk, since the number of confirming peaks is taken when a
        // walk starts.
        slider.setValue(0);
        // Low: the fifteenth regular peak confirms the walk and brings the first fifteen
        assertEquals(15, move(20, 3f));
        // standing still ends the walk; High: the fifth peak of the next one confirms it
        move(3, 0.05f);
        // Three quiet seconds pass the two-second stop that SignalProcessingTest checks, so High
        // applies to a new walk.
        slider.setValue(2);
        assertEquals(5, move(20, 5f));
    }

    @Test
    public void standingStillCountsNothing() {
        openApp();
        // Swings of 0.05 around gravity make no peaks, so nothing is counted, saved or pushed.
        move(10, 0.05f);
        assertEquals(0, DataUtil.todaySteps);
        assertEquals(0, rows().size());
        assertTrue(sent.isEmpty());
    }

    @Test
    public void aStopBeforeTheWorkStartedHasNothingToSaveAndDoesNotFail() {
        // stopWork is called right after create, with no start command; the test passes as long as
        // it does not throw.
        Robolectric.buildService(MainWorkService.class).create().get().stopWork();
    }

    @Test
    public void afterAnEditTheServiceCountsFromTheDatabase() {
        ServiceUtils serviceUtils = openApp();
        move(20, 3f);
        // The rows are cleared behind the service's back. notifyStepEdited makes it take today's
        // count from the database again, hence 0.
        new SqlRepository(app, new TimeUtils()).resetTodayData();
        serviceUtils.notifyStepEdited();
        assertEquals(0, DataUtil.todaySteps);
        // The walk from before the edit was never ended, so each of the ten swings adds one: 10 in
        // memory and 10 in the row.
        move(5, 3f);
        assertEquals(10, DataUtil.todaySteps);
        assertEquals(10, rows().get(0).getSteps());
    }

    @Test
    public void alarmSavesAndRefreshesAndTheJobRestartsTheService() throws Exception {
        openApp();
        // With the screen off, steps are counted but not written until the alarm fires, as the
        // empty row list shows.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        move(20, 3f);
        int steps = DataUtil.todaySteps;
        assertTrue(steps > 0);
        assertEquals(0, rows().size());

        ScheduledAlarm alarm = alarmOf(Alarm.class);
        assertEquals(15 * 60 * 1000, alarm.getIntervalMs());
        // Sending the PendingIntent and idling runs the Alarm receiver, which writes the counted
        // steps and refreshes the title.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(steps, rows().get(0).getSteps());
        assertEquals(steps + " steps", notificationText(1, Notification.EXTRA_TITLE).toString());

        JobInfo job = app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(JobSchedulerServiceAbs.class.getName(), job.getService().getClassName());
        // onStartJob is called directly with null parameters; all it has to do here is start
        // MainWorkService again.
        Robolectric.setupService(JobSchedulerServiceAbs.class).onStartJob(null);
        assertEquals(MainWorkService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void middayPostsTheGoalNotification() throws Exception {
        openApp();
        move(20, 3f);
        int steps = DataUtil.todaySteps;
        ScheduledAlarm midday = alarmOf(MidDayNotification.class);
        Calendar at = Calendar.getInstance();
        // The trigger time is read in the default time zone: noon, repeating once a day.
        at.setTimeInMillis(midday.getTriggerAtMs());
        assertEquals(12, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmManager.INTERVAL_DAY, midday.getIntervalMs());

        midday.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your daily goal", notificationText(2, Notification.EXTRA_TITLE).toString());
        assertEquals(steps + " of 5,000 steps so far today", notificationText(2, Notification.EXTRA_TEXT).toString());
        assertEquals(steps + " steps", notificationText(1, Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void notificationSwitchSilencesTheGoalNotification() throws Exception {
        openApp();
        SwitchCompat showNotification = setting(R.id.switch_notif);
        // The same midday alarm fires with the switch off and then on; only the second send may
        // post notification 2.
        showNotification.setChecked(false);
        ScheduledAlarm midday = alarmOf(MidDayNotification.class);
        midday.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2));

        showNotification.setChecked(true);
        midday.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your daily goal", notificationText(2, Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void widgetShowsTodaysStepsWhenTheScreenTurnsOn() throws InterruptedException {
        // Drops a WorkManager instance kept in a static field by an earlier test's application.
        WorkManagerImpl.setDelegate(null);
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AppWidget.class, R.layout.app_widget);
        TextView view = (TextView) shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget);
        assertEquals("0 steps", view.getText().toString());

        openApp();
        // The screen is off during the walk, so it is the screen-on broadcast that must bring the
        // steps to the widget.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        move(20, 3f);
        String expected = DataUtil.todaySteps + " steps";
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // The widget is not updated yet when sendBroadcast returns, so the test polls. It runs up
        // to 500 rounds of 20 ms, about ten seconds, idling the main looper each round.
        for (int i = 0; i < 500 && !expected.contentEquals(view.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, view.getText().toString());
    }
}
