package it.calnoto.pedometer;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * This model rapresents data stored in database
 */
class StepData {
    private int duration;
    private int reps;
    private long time;
    private int id;

    StepData() {
    }

    /**
     * The argument order is reps, duration, time, not the field order.
     */
    StepData(int reps, int duration, long time) {
        this.duration = duration;
        this.reps = reps;
        this.time = time;
    }

    int getDuration() {
        return duration;
    }

    int getReps() {
        return reps;
    }

    long getTime() {
        return time;
    }

    void setDuration(int duration) {
        this.duration = duration;
    }

    void setReps(int reps) {
        this.reps = reps;
    }

    void setTime(long time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    /**
     * Get abbreviated month name and year
     *
     * @return string with month and year
     */
    public String getMonth() {
        // Uses the default locale and time zone.
        SimpleDateFormat dateFormatMonth = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        return dateFormatMonth.format(time);
    }

    /**
     * Get timestamp by removing hours, minutes, second and millisecond
     *
     * @return timestamp
     */
    public long getTimeStampDate() {
        // Truncates to the UTC day start, the same rule as getStepsByDay. Example: 90000000
        // becomes 86400000.
        return time / 86400000 * 86400000;
    }

    public void setId(int id) {
        this.id = id;
    }


}
