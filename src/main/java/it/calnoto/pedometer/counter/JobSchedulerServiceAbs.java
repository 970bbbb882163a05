/*
 * When the system starts the job, this service sends the daemon's start-work broadcast and starts
 * MainWorkService through DaemonEnv, then reports the job as finished.
 */
package it.calnoto.pedometer.counter;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

import androidx.work.Configuration;

import com.norbefen.hbackg.DaemonEnv;

@TargetApi(21)
public class JobSchedulerServiceAbs extends JobService {

    public JobSchedulerServiceAbs() {
        new Configuration.Builder().setJobSchedulerJobIdRange(0, 100000);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.d("wsh-daemon", "JobSchedulerService  onStartJob 启动。。。。");

        DaemonEnv.sendStartWorkBroadcast(this);

        DaemonEnv.startServiceSafely(getApplicationContext(), MainWorkService.class);
        // Returning false tells the system that no work continues in the background, so the job
        // ends at once.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.d("wsh-daemon", "JobSchedulerService  onStopJob 停止。。。。");
        // False asks the system not to reschedule the job after it is stopped.
        return false;
    }


}
