/*
 * Stateless helpers working on the device's default time zone and locale, injectable through the
 * empty constructor.
 */
package it.calnoto.pedometer.tools;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Date and hour helpers for the screens that pick a day and an hour.
 */
public class TimeUtils {

    @Inject
    public TimeUtils() {
    }

    public String getDateShortFormat(long date) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(date);
    }

    public int getHourNow() {
        // Ranges from 0 to 23 on the local clock.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static String getHourFormatted(int hour) {
        // Two-digit hour with zero minutes: 7 gives 07:00 and 18 gives 18:00.
        return String.format(Locale.getDefault(), "%02d:00", hour);
    }

    /**
     * The start of the given hour on the local day of date: the key of that hour's row in the
     * database.
     */
    public long setHour(long date, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Clearing the milliseconds as well sends every moment of the hour to one key:
        // 14:37:12.345 with hour 9 gives 09:00:00.000 of the same day.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
