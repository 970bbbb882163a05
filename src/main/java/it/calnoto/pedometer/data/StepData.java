/*
 * Holds one recorded stretch of walking (a step count, a duration, an epoch-millisecond timestamp
 * and an id) and derives a month label and a day bucket from the timestamp.
 */
package it.calnoto.pedometer.data;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class StepData {
    private int id;
    private int steps;
    private int duration;
    private long timestamp;
    StepData(){}
    public StepData(int steps, int duration, long timestamp) {
        this.steps = steps;
        this.duration = duration;
        this.timestamp = timestamp;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getMonth(){
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
      return dateFormat.format(timestamp);
    }

    public int getSteps() {
        return steps;
    }

    public long getTimeStamp() {
        return timestamp;
    }

    public long getTimeStampDate() {
        long oneDayInMillis = 24 * 60 * 60 * 1000; // Millisecondi in un giorno

        // Integer division floors to a multiple of 86,400,000, the start of the UTC day:
        // 90,000,000 gives 86,400,000. The device time zone is not applied here, unlike in
        // getMonth.
        return (timestamp / oneDayInMillis) * oneDayInMillis;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
