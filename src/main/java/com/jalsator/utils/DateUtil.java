package com.jalsator.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers. Day comparisons use the device's time zone.
 */
public final class DateUtil
{
    private static final String[] k_ISO_FORMATS = {
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd"
    };

    private DateUtil()
    {
    }

    public static boolean isToday(Calendar value)
    {
        return isSameDay(value, Calendar.getInstance());
    }

    public static boolean isTomorrow(Calendar value)
    {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        return isSameDay(value, tomorrow);
    }

    /**
     * True when less than the given number of days have passed since the date (a future date
     * counts as new).
     */
    public static boolean isLessThanNumOfDaysOld(Date value, int days)
    {
        long age = System.currentTimeMillis() - value.getTime();
        return age < days * 24L * 60 * 60 * 1000;
    }

    /**
     * Parses an ISO 8601 date such as "2020-05-01T20:00:00.000Z" or "2020-05-01T20:00:00-04:00";
     * without a zone the time is UTC. Null, empty or unparseable text gives null.
     */
    public static Date parseISODateString(String value)
    {
        if (value == null || value.isEmpty()) return null;

        for (String pattern : k_ISO_FORMATS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            format.setLenient(false);

            try {
                return format.parse(value);
            }
            catch (ParseException e) {
                // try the next pattern
            }
        }

        return null;
    }

    private static boolean isSameDay(Calendar value, Calendar day)
    {
        Calendar local = Calendar.getInstance();
        local.setTimeInMillis(value.getTimeInMillis());

        return local.get(Calendar.YEAR) == day.get(Calendar.YEAR)
            && local.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
