/*
 * Builds hour-by-hour running step totals for today and for an average day, each as a 24-slot
 * array indexed by hour. Each array is filled from repository records and then turned into a
 * running sum.
 */
package it.calnoto.pedometer.views.stats;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import it.calnoto.pedometer.data.SqlRepository;
import it.calnoto.pedometer.data.StepData;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

@HiltViewModel
public class InsightViewModel extends ViewModel {
    SqlRepository sqlRepository;
    int currentHour;


    @Inject
    InsightViewModel(SqlRepository sqlRepository){
        this.sqlRepository = sqlRepository;
    }


    /**
     * Stores and returns the current hour, 0 to 23, in the device's default time zone.
     */
    int updateCurrentHour(){
        return currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    int [] getCumulativeTodaySteps(){
        List<StepData> stepDataList = sqlRepository.getDb().getTodaySteps_v2();
        int [] cumulativeSteps = new int[24];
        for (StepData stepData: stepDataList){
            // The record's timestamp is used directly as the array index, so it must be an hour
            // from 0 to 23. A second record for the same hour overwrites the first.
            int timeStamp = (int) stepData.getTimeStamp();
            cumulativeSteps[timeStamp] = stepData.getSteps();
        }

        // Running sum: with 100 steps at hour 8 and 50 at hour 9, slots 9 to 23 hold 150.
        for (int i=1; i<24; i++){
            cumulativeSteps[i] += cumulativeSteps[i-1];
        }

        return cumulativeSteps;
    }

    int [] getCumulativeAverageSteps(){
        List<StepData> stepDataList = sqlRepository.getDb().getAggregateByHourAllRecords();
        int number_of_days = sqlRepository.getDb().getAllNumberOfDays();
        int [] cumulativeSteps = new int[24];
        for (StepData stepData: stepDataList){
            int timeStamp = (int) stepData.getTimeStamp();
            // Integer division truncates, so 1000 steps over 3 days gives 333. With 0 or 1 days,
            // every hour is set to 0, which also avoids dividing by zero.
            if (number_of_days > 1)
                cumulativeSteps[timeStamp] = stepData.getSteps()/number_of_days;
            else
                cumulativeSteps[timeStamp] = 0;
        }

        for (int i=1; i<24; i++){
            cumulativeSteps[i] += cumulativeSteps[i-1];
        }

        return cumulativeSteps;
    }
}
