/*
 * Keeps today's steps and active time in two 24-slot arrays indexed by hour and syncs them with
 * SQLiteHelper, where each hour is a row keyed by its start timestamp. setStepData loads today's
 * rows at construction, changeDay clears the arrays once the local date advances, and
 * saveStepsData writes all 24 hours back. The increase and decrease methods edit stored rows for
 * any day without touching the arrays. getToday truncates to local midnight through a
 * format-and-parse round trip, while other methods take the day start from timeUtils.setHour(ts,
 * 0).
 */
package it.calnoto.pedometer.data;

import android.content.Context;

import dagger.hilt.android.qualifiers.ApplicationContext;

import it.calnoto.pedometer.counter.ArrayUtils;
import it.calnoto.pedometer.tools.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SqlRepository {


    private final SQLiteHelper db;
    /**
     * Slot i holds today's total for the hour starting at today plus i hours.
     */
    public int[] totalSteps = new int[24];
    public int[] totalTime = new int[24];
    /**
     * 86400000 ms; the int product fits below 2^31 before widening to long.
     */
    final long dayMillis =   24*60*60*1000;

    final long dayLengthMillis =   24*60*60*1000;
    final long hourMillis =      60*60*1000;
    /**
     * Start of the current day as of the last setStepData or changeDay call.
     */
    private long today;
    public int hour;
    final private SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
    TimeUtils timeUtils;

    /**
     * Formatting drops the time of day and parsing restores midnight in the default time zone; a
     * parse failure leaves 0.
     */
    private long getToday(){
        long today = 0;
        try {
            Date now = df.parse(df.format(System.currentTimeMillis()));
            today = Objects.requireNonNull(now).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return today;
    }


    @Inject
    public SqlRepository(@ApplicationContext Context context, TimeUtils timeUtils) {
        // setStepData and changeDay run before timeUtils is assigned, which works only because
        // neither of them uses timeUtils.
        db = SQLiteHelper.getHelper(context);
        setStepData();
        changeDay();
        this.timeUtils = timeUtils;
    }

    public void changeDay(){

        // Clears only when the day start has moved later, so repeated calls within one day keep
        // the counts; hour is refreshed on every call.
        if (getToday() > today)  {
            totalSteps = new int[24];
            totalTime = new int[24];
            today = getToday();
        }
        hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
    /**
     * Removes delta steps from the day containing timestamp, taking them from the latest hours
     * first and cutting each hour's duration in proportion. Nothing changes when the day holds
     * fewer than delta steps. All 24 hours are then written: existing rows updated, missing hours
     * inserted with their values, zeros included.
     */
    public void decreaseStepAnytime(int delta, long timestamp){
        // The day start used for stored rows is local midnight, as in saveStepsData.
        long dayTimestamp = timeUtils.setHour(timestamp, 0);
        List<StepData> masterList = db.getDataFilteredByDate(dayTimestamp, dayTimestamp + dayMillis);
        int[] steps = new int[24];
        int[] duration = new int[24];
        int counter = delta;

        for(int i = 0; i < 24; i++){
            long currentHourTimestamp = dayTimestamp + i * hourMillis;
            for(StepData stepData: masterList){
                // Only rows whose time is exactly an hour start fill a slot.
                if(currentHourTimestamp == stepData.getTimeStamp()) {
                    steps[i] = stepData.getSteps();
                    duration[i] = stepData.getDuration();
                }
            }
        }
        int sum = ArrayUtils.sum(steps);
        if(sum < delta) return;
        // remove the steps starting from the latest hour of the day
        for(int i = 23; i >=0; i--){


            if(counter <= steps[i]){
                // An hour with 100 steps and 60000 ms, asked for 30, loses 18000 ms and is left
                // with 70 steps and 42000 ms.
                int durationToRemove = (int)(1.*duration[i]*(1.*counter/steps[i]));
                if(duration[i] >= durationToRemove){
                    duration[i] = duration[i] - durationToRemove;
                }
                steps[i] = steps[i] - counter;
                counter = 0;

            } else {
                // An hour holding fewer steps than still owed is emptied, and the remainder
                // carries to the earlier hour.
                counter = counter - steps[i];
                steps[i] = 0;
                duration[i] = 0;

            }
            if(counter ==0 ) break;
        }
        // One StepData object is reused for every write; each database call reads its fields into
        // ContentValues at call time.
        StepData stepData = new StepData(0,0, 0);
        for (int i = 0; i < 24; i++) {
            long currentHourTimestamp = dayTimestamp + i * hourMillis;
            boolean isDbUpdated = false;
            for (StepData stepData1 : masterList) {
                if (currentHourTimestamp == stepData1.getTimeStamp()) {
                    stepData.setSteps(steps[i]);
                    stepData.setDuration(duration[i]);
                    stepData.setTimestamp(currentHourTimestamp);
                    stepData.setId(stepData1.getId());
                    db.updateSteps(stepData);
                    isDbUpdated = true;
                    break;
                }
            }
            if (!isDbUpdated) {
                stepData.setSteps(steps[i]);
                stepData.setDuration(duration[i]);
                stepData.setTimestamp(currentHourTimestamp);
                db.addExercise(stepData);
            }
        }
    }


    /**
     * Applies the same proportional cut to a single hour. It returns unchanged if that hour holds
     * fewer than delta steps, which includes an hour with no row when delta is positive. It only
     * updates an existing row and never inserts.
     */
    public void decreaseStepHour(int delta, long timestamp, int hour){

        long dayTimestamp = timeUtils.setHour(timestamp, 0);
        List<StepData> masterList = db.getDataFilteredByDate(dayTimestamp, dayTimestamp + dayMillis);
        // 1000L forces long arithmetic for the hour offset.
        long currentHourTimestamp = dayTimestamp + 1000L*60*60*hour;
        int stepsAdp = 0, durationAdp=0;
        for(StepData stepData: masterList){
            if(currentHourTimestamp == stepData.getTimeStamp()) {
                stepsAdp = stepData.getSteps();
                durationAdp = stepData.getDuration();
            }
        }
        if (stepsAdp < delta) return;
        int  counter = delta,
             steps = stepsAdp;

        int durationToRemove =(int) (1.*durationAdp*(1.*counter/stepsAdp));
        if(durationAdp >= durationToRemove){
            durationAdp = durationAdp - durationToRemove;
        }
        steps = steps - counter;
        StepData stepData = new StepData(0,0, 0);
        for(StepData stepData1: masterList){
            if(currentHourTimestamp == stepData1.getTimeStamp()) {
                stepData.setSteps(steps);
                stepData.setDuration(durationAdp);
                stepData.setTimestamp(currentHourTimestamp);
                stepData.setId(stepData1.getId());
                db.updateSteps(stepData);
            }
        }

    }
    public List<StepData> getAllSteps(){
        return db.getAllRecords();
    }

    public SQLiteHelper getDb() {
        return db;
    }

    /**
     * Sums over the half-open range [from, to).
     */
    public int getStepsBetween(long from, long to){
        int sum =0;
        List<StepData> masterList = db.getDataFilteredByDate(from,to);
        for(StepData stepData : masterList){
            sum+= stepData.getSteps();
        }
        return sum;
    }
    public int getStepsNDaysBefore(int days){
        // Covers the day `days` before today: days = 0 is the current day, 1 is yesterday. Both
        // bounds use the local-midnight day start.
        long from = timeUtils.setHour(System.currentTimeMillis(), 0) - days*dayLengthMillis;
        // days = 0 spans today's start up to tomorrow's start; dayLengthMillis is long, so the
        // products do not overflow int.
        long to = timeUtils.setHour(System.currentTimeMillis(), 0) - (days-1)*dayLengthMillis;
        int sum =0;
        List<StepData> masterList = db.getDataFilteredByDate(from,to);
        for(StepData stepData : masterList){
            sum+= stepData.getSteps();
        }
        return sum;
    }
    /**
     * Reads only the in-memory array, not the database.
     */
    public int getTodaySteps(){

        return ArrayUtils.sum(totalSteps);

    }

    public int getTotalSteps() {
        int sum =0;
        for(StepData stepData : db.getAllRecords()){
            sum+= stepData.getSteps();
        }
        return sum;
    }
    /**
     * Adds delta to the row whose time equals timestamp exactly, or inserts a new row at
     * timestamp. The per-step duration is averaged over every stored row once their total exceeds
     * 500 steps, otherwise it is 500 ms; 1000 steps over 400000 ms gives 400 ms, so delta 10 adds
     * 4000 ms.
     */
    public void increaseStep(int delta, long timestamp) {



        long dayTimestamp = timeUtils.setHour(timestamp, 0);
        List<StepData> masterList = db.getDataFilteredByDate(dayTimestamp, dayTimestamp + dayMillis);
        int step = 0;
        int duration = 0;
        for(StepData stepData : getDb().getAllRecords()) {
            step += stepData.getSteps();
            duration += stepData.getDuration();
        }
        float averageStepForOneStepInMls = 500;
        if (step > 500)
            averageStepForOneStepInMls = (float)  duration / (float)step;
        boolean isDbUpdated = false;
        for(int i = 0; i< masterList.size(); i++)
            if(masterList.get(i).getTimeStamp() == timestamp) {
                masterList.get(i).setSteps(masterList.get(i).getSteps() + delta);
                masterList.get(i).setDuration((int) (masterList.get(i).getDuration() + delta * averageStepForOneStepInMls));
                db.updateSteps(masterList.get(i));
                isDbUpdated = true;
            }
        StepData stepData = new StepData(0,0, 0);
        if (!isDbUpdated) {
            stepData.setSteps(delta);
            stepData.setDuration((int) (delta * averageStepForOneStepInMls));
            stepData.setTimestamp(timestamp);
            db.addExercise(stepData);
        }
    }


    /**
     * Zeroes the stored rows of this.today's 24 hours; updateSteps matches by time, so hours with
     * no row stay absent. The arrays are left as they are.
     */
    public void resetTodayData(){
        StepData stepData = new StepData(0,0, 0);
        for(int i = 0; i < 24; i++){
            long currentHourTimestamp = this.today + i * hourMillis;
            stepData.setSteps(0);
            stepData.setDuration(0);
            stepData.setTimestamp(currentHourTimestamp);
            db.updateSteps(stepData);
        }
    }


    /**
     * Existing rows are looked up within the day starting at timeUtils.setHour(now, 0), but slot
     * times come from this.today, so a row matches only when both give the same day start.
     */
    public void saveStepsData(){


        long dayTimestamp = timeUtils.setHour(System.currentTimeMillis(), 0);
        List<StepData> masterList = db.getDataFilteredByDate(dayTimestamp, dayTimestamp + dayMillis);
        StepData stepData = new StepData(0,0, 0);
        for(int i = 0; i < 24; i++){
            long currentHourTimestamp = this.today + i * hourMillis;
            boolean isRecordInDb = false;
            for(StepData stepData1: masterList){
                if(currentHourTimestamp == stepData1.getTimeStamp()) {
                    stepData.setSteps(totalSteps[i]);
                    stepData.setDuration(totalTime[i]);
                    stepData.setTimestamp(currentHourTimestamp);
                    stepData.setId(stepData1.getId());
                    db.updateSteps(stepData);
                    isRecordInDb = true;
                }
            }
            if(!isRecordInDb){
                stepData.setSteps(totalSteps[i]);
                stepData.setDuration(totalTime[i]);
                stepData.setTimestamp(currentHourTimestamp);
                db.addExercise(stepData);
            }

        }
    }

    /**
     * Rebuilds the arrays from every stored row, not just today's; hours with no row stay 0.
     */
    public void setStepData(){
        today = getToday();
        totalSteps = new int[24];
        totalTime = new int[24];
        List<StepData> masterList = db.getAllRecords();
            for(int i = 0; i < 24; i++){
                long currentHourTimestamp = today + i * hourMillis;
                for(StepData stepData: masterList){
                    if(currentHourTimestamp == stepData.getTimeStamp()) {
                        totalSteps[i] = stepData.getSteps();
                        totalTime[i] = stepData.getDuration();
                    }
                }
            }
    }
}
