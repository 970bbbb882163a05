/*
 * Loads step records for the statistics chart and splits them into pages of one day, one week or
 * one calendar month, depending on show_period. setValues reads from the database, pads the list
 * with zero records and then calls computeBounds. computeBounds works out the first page's day,
 * the number of pages and the axis maxima. getPlotData uses those fields to cut out one page's
 * records and adds zero points at the page edges. Days are UTC day indices (epoch millis /
 * 86,400,000), while week and month starts come from the default Calendar. setValues must run
 * before getPlotData, and again after show_period changes.
 */
package it.calnoto.pedometer.views.stats.chart;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import it.calnoto.pedometer.data.SettingsRepository;
import it.calnoto.pedometer.data.SqlRepository;
import it.calnoto.pedometer.data.StepData;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

@HiltViewModel
public class StatViewModel extends ViewModel {
    public static final int SHOW_STEP= 1;
    public static final int SHOW_CALORIE= 2;
    public static final int SHOW_TIME= 3;
    public static final int SHOW_DISTANCE= 4;
    public static final String ARG_OBJECT = "object";
    public static final int SHOW_DAY = 1;
    public static final int SHOW_WEEK = 2;
    public static final int SHOW_MONTH = 3;

    /**
     * Defaults to SHOW_WEEK; setValues, computeBounds and getPlotData compare it against the
     * SHOW_DAY, SHOW_WEEK and SHOW_MONTH constants.
     */
    public int show_period = 2;
    public int show_measure = 1;
    /**
     * Number of chart pages, set by computeBounds from the span between the first and last record.
     */
    public int countRange = 0;
    SqlRepository sqlRepository;
    SettingsRepository settingsRepository;
    /**
     * Raw list of StepData filled by setValues; computeBounds treats its first and last entries as
     * the time bounds.
     */
    List records;
    /**
     * UTC day index where page 0 starts; endDay is the last day in day view and the exclusive end
     * day in week and month views.
     */
    long startDay;
    long endDay;
    /**
     * Axis maxima computed in computeBounds.
     */
    int maxSteps;
    int maxDuration;


    /**
     * Needs at least one record, because it reads index 0 and the last index; setValues guarantees
     * this by adding a zero record when the query returns none.
     */
    void computeBounds() {
        int countRecords = records.size();
        long startTime = ((StepData) records.get(0)).getTimeStamp();
        long endTime = ((StepData) records.get(countRecords - 1)).getTimeStamp();
        if (show_period == SHOW_DAY) {
            startDay = startTime / (3600000L * 24);
            endDay = endTime / (3600000L * 24);
            // Example: records on days 19000 and 19002 give 3 pages, because the empty middle day
            // still gets its own page.
            countRange = (int) (endDay - startDay + 1);
        }
        Calendar cal = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        if (show_period == SHOW_WEEK) {
            cal.setTimeInMillis(startTime);
            // Moving back to the locale's first day of the week keeps the time of day, so the
            // division below lands on that week-start day.
            cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
            startDay = cal.getTimeInMillis() / (3600000L * 24);
            cal2.setTimeInMillis(endTime);
            cal2.set(Calendar.DAY_OF_WEEK, cal2.getFirstDayOfWeek());
            cal2.add(Calendar.DAY_OF_MONTH, 7);
            endDay = cal2.getTimeInMillis() / (3600000L * 24);
            // Rounding instead of truncating means a 13-day or a 15-day difference both give 2
            // pages.
            countRange = Math.round((endDay - startDay) / 7f);
        }
        if (show_period == SHOW_MONTH) {
            cal.setTimeInMillis(startTime);
            cal.set(Calendar.DAY_OF_MONTH, 1);
            startDay = cal.getTimeInMillis() / (3600000L * 24);
            cal2.setTimeInMillis(endTime);
            cal2.set(Calendar.DAY_OF_MONTH, 1);
            // Calendar.MONTH counts from 0. If the first record is in month 10 and the last is in
            // month 1 of the next year, cal2 moves to month 2, so there are 12 + 2 - 10 = 4 pages.
            cal2.add(Calendar.MONTH, 1);
            endDay = cal2.getTimeInMillis() / (3600000L * 24);
            // Pages are calendar months, from the first record's month to the last one's.
            countRange = (cal2.get(Calendar.YEAR) - cal.get(Calendar.YEAR)) * 12 + cal2.get(Calendar.MONTH) - cal.get(Calendar.MONTH);
        }

        // Starting from the goal keeps the step axis at least as high as the goal, even when every
        // record is below it.
        maxSteps = settingsRepository.getGoal();
        maxDuration = 0;
        for (StepData stepData : (List<StepData>) records) {
            if (stepData.getSteps() > maxSteps) maxSteps = stepData.getSteps();
            if (stepData.getDuration() > maxDuration) maxDuration = stepData.getDuration();
        }
        // Rounds up to the next multiple of 500 strictly above the maximum: 7300 becomes 7500, and
        // 7500 becomes 8000.
        maxSteps = (maxSteps / 500) * 500 + 500;
        // The compound assignment narrows the result back to int, so 100 becomes 110 and 5 stays
        // 5.
        maxDuration *= 1.1;
    }

    @Inject
    StatViewModel(final SqlRepository sqlRepository, final SettingsRepository settingsRepository) {
        this.sqlRepository = sqlRepository;
        this.settingsRepository = settingsRepository;
    }

    @NonNull
    public DateFormat getLocalDateFormat(@NonNull Locale locale, int dateStyle) {
        return DateFormat.getDateInstance(dateStyle, locale);
    }


    @NonNull
    public ArrayList<StepData> getPlotData(int pos) {
        long startCut, endCut;
        if (show_period == SHOW_WEEK) {
            // Week pages are 7-day blocks: with startDay 19000, pos 2 covers days 19014 to 19020
            // inclusive.
            startCut = (startDay + pos * 7L);
            endCut = (startDay + (pos + 1) * 7L - 1);
        } else if (show_period == SHOW_MONTH) {
            Calendar cal = Calendar.getInstance();
            // Stepping by whole months follows each month's real length; endCut is the day before
            // the next month starts.
            cal.setTimeInMillis(startDay * (3600000L * 24));
            cal.add(Calendar.MONTH, pos);
            startCut = cal.getTimeInMillis() / (3600000L * 24);
            cal.add(Calendar.MONTH, 1);
            cal.add(Calendar.DAY_OF_MONTH, -1);
            endCut = cal.getTimeInMillis() / (3600000L * 24);
        } else {
            startCut = startDay + pos;
            endCut = startCut;
        }


        ArrayList<StepData> records2 = new ArrayList<>();
        for (StepData stepData : (List<StepData>) records) {
            // A record belongs to the page when its UTC day falls inside the inclusive range
            // startCut to endCut.
            long beginDay = stepData.getTimeStamp() / (3600000L * 24);
            boolean b1 = beginDay >= startCut;
            boolean b2 = beginDay <= endCut;
            if (b1 & b2) {
                records2.add(stepData);
            }
        }

        if (show_period == SHOW_DAY) {
            int countrec = records2.size();
            // An empty day gets a zero point one hour before the day starts and another at 22:00
            // of the day, so a flat line is still drawn.
            if (countrec == 0){
                records2.add(0, new StepData(0, 0, startCut * (3600000L * 24L)-3600000L));
                records2.add(new StepData(0, 0, endCut * (3600000L * 24L) + 22L * 3600 * 1000L));
                countrec= records2.size();        // refresh number of records
            }

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(records2.get(0).getTimeStamp());
            // The hour is read in the default time zone; if the first point comes after local
            // midnight, a zero point is prepended so the line starts from zero.
            if (cal.get(Calendar.HOUR_OF_DAY) > 0) {
                records2.add(0, new StepData(0, 0, (startCut) * (3600000L * 24) -3600000L));
            }
            cal.setTimeInMillis(records2.get(records2.size() - 1).getTimeStamp());
            // Likewise, a zero point is appended at 22:00 when the last point comes before 23:00,
            // so the line ends at zero.
            if (cal.get(Calendar.HOUR_OF_DAY) < 23) {
                records2.add(new StepData(0, 0, endCut * (3600000L * 24) + 22L * 3600 * 1000L));
            }
        } else {
            int countrec = records2.size();
            // An empty week or month page gets zero points on its first and last day.
            if (countrec == 0){
                records2.add(0, new StepData(0, 0, startCut * (3600000L * 24L)));
                records2.add(new StepData(0, 0, endCut * (3600000L * 24L)));
                countrec= records2.size();        // refresh number of records
            }
            if (records2.get(0).getTimeStamp() / (3600000L * 24) > startCut)
                records2.add(0, new StepData(0, 0, (startCut) * (3600000L * 24)));

            // The list already reaches the page's last day, so no end point is added.
            if (records2.get(records2.size() - 1).getTimeStamp() / (3600000L * 24) >= endCut)
                return records2;

            records2.add(new StepData(0, 0, (endCut) * (3600000L * 24)));

        }
        return records2;
    }


    public void setValues() {
        Calendar cal = Calendar.getInstance();
        // start of the current day (pages count UTC days, so today is the last page)
        long curDay = cal.getTimeInMillis() / (3600000L * 24) * (3600000L * 24);
        if (show_period == SHOW_DAY) {
            // Day view plots individual records, while the other views use one aggregated record
            // per date. Both lists must accept add, because zero records are appended to them.
            records = sqlRepository.getDb().getAllRecords();
            if (records.size() == 0)     // no data (save null segment to draw flat line
                records.add(new StepData(0, 0,               // with values = 0)
                        curDay));
            // The check is true whenever the last record's UTC day starts no later than today, so
            // the chart always extends to the current day.
            int size = records.size();
            if ((((StepData) records.get(size - 1)).getTimeStamp() /
                    (3600000L * 24)) * (3600000L * 24) - 3600000L < curDay)    // insert segment before EOL
                records.add(new StepData(0, 0, curDay));
        } else {
            records = sqlRepository.getDb().getAggregateByDateAllRecords();
            if (records.size() == 0)     // no data (save null segment to draw flat line
                records.add(new StepData(0, 0,               // with values = 0)
                        curDay));
            int size = records.size();
            if ((((StepData) records.get(size - 1)).getTimeStamp() /
                    (3600000L * 24)) * (3600000L * 24) - 3600000L < curDay)    // insert segment before EOL
                records.add(new StepData(0, 0, curDay));
        }
        // Page count and axis maxima depend on the reloaded list and on show_period, so they are
        // recomputed after every load.
        computeBounds();
    }
}
