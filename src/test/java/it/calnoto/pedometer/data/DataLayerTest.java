/*
 * Checks the data layer on a fresh database in each test. SqlRepository sums steps into rows per
 * hour of today, and setStepData reloads them into totalSteps. SettingsRepository derives the
 * distance coefficient and keeps its cached values and subscriber notices in step with writes from
 * another instance.
 */
package it.calnoto.pedometer.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import it.calnoto.pedometer.TestDatabase;
import it.calnoto.pedometer.tools.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private Context context;

    @Before
    public void setUp() {
        TestDatabase.reset();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void stepsAddedAtAnHourLandInThatHourOfToday() {
        TimeUtils timeUtils = new TimeUtils();
        SqlRepository repository = new SqlRepository(context, timeUtils);
        long tenOClock = timeUtils.setHour(System.currentTimeMillis(), 10);
        repository.increaseStep(300, tenOClock);
        repository.increaseStep(200, tenOClock);
        // totalSteps is read only after setStepData has reloaded it from the rows.
        repository.setStepData();
        assertEquals(500, repository.totalSteps[10]);
        assertEquals(500, repository.getTodaySteps());
        // Two adds in the same hour merge into one row of 500.
        assertEquals(1, repository.getAllSteps().size());

        // The last hour of the day is still today's row.
        long elevenPm = timeUtils.setHour(System.currentTimeMillis(), 23);
        repository.increaseStep(100, elevenPm);
        repository.increaseStep(100, elevenPm);
        repository.setStepData();
        assertEquals(200, repository.totalSteps[23]);
        // Hour 23 makes the second row of the day.
        assertEquals(2, repository.getAllSteps().size());
    }

    @Test
    public void distanceCoefficientFollowsStepLengthAndUnit() {
        SettingsRepository settings = new SettingsRepository(context);
        assertEquals(0.0007f, settings.getDistanceCoef(), 1e-7f);
        settings.setStepLength(5);
        assertEquals(0.0007f, settings.getDistanceCoef(), 1e-7f);
        // A length of 80 gives 0.0008, a hundred-thousandth of the length, and imperial multiplies
        // it by 0.621371 miles per km. The earlier length of 5 left the default 0.0007 unchanged.
        settings.setStepLength(80);
        settings.setUnit("imperial");
        assertEquals(0.0008f * 0.621371f, settings.getDistanceCoef(), 1e-7f);
    }

    @Test
    public void cachesFollowWhatAnotherInstanceWritesBeforeSubscribersHear() {
        // The service keeps its own SettingsRepository beside the screens' one.
        SettingsRepository screens = new SettingsRepository(context);
        SettingsRepository service = new SettingsRepository(context);
        assertEquals(5000, service.getGoal());
        screens.setGoal(8000);
        // The second instance sees the first one's write without being rebuilt.
        assertEquals(8000, service.getGoal());

        float[] heard = new float[1];
        // Only "unit" changes reach the lambda, which reads the coefficient at the moment it is
        // notified. The cache must therefore be updated before subscribers run.
        service.getSettingSubject().filter("unit"::equals).subscribe(key -> heard[0] = service.getDistanceCoef());
        assertEquals(0.0007f, service.getDistanceCoef(), 1e-7f);
        screens.setUnit("imperial");
        assertEquals(0.0007f * 0.621371f, heard[0], 1e-7f);
    }
}
