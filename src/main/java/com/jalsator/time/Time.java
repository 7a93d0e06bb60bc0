/*
 * Hour-and-minute value that can be parsed from colon-separated text.
 */
package com.jalsator.time;

public class Time {
    public int hour;
    public int minutes;

    public Time() {

    }

    public Time(int hr, int min) {
        hour = hr;
        minutes = min;
    }

    public static Time createFromString(String str) {
        if (str == null) return null;

        Time time = new Time();
        // "9" parses as 9:00 and "9:30" as 9:30; parts after the second are ignored, and
        // non-numeric parts make Integer.parseInt throw NumberFormatException.
        String[] parts = str.split(":");
        time.hour = Integer.parseInt(parts[0]);
        time.minutes = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        return time;
    }

    @Override
    public Object clone() {
        Time t = new Time();
        t.hour = hour;
        t.minutes = minutes;
        return t;
    }
}
