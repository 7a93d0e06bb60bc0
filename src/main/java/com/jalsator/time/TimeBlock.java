/*
 * A daily time-of-day window. It computes the current or next occurrence as Calendars, whether now
 * falls inside it, and whole seconds until its start or end. "Now" uses the block's time zone, or
 * the default one, shifted by offset milliseconds. A block counts as overnight when its start hour
 * is later than its end hour.
 */
package com.jalsator.time;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeBlock {

    public Time start;
    public Time end;
    public TimeZone timezone;
    public long offset;
    public String ID;

    public TimeBlock() {
        start = new Time();
        end = new Time();
    }

    public TimeBlock(Time start, Time end) {
        this(start, end, null);
    }

    public TimeBlock(Time start, Time end, TimeZone timezone) {
        this(start, end, timezone, 0);
    }

    public TimeBlock(Time start, Time end, TimeZone timezone, long offset) {
        this.start = start;
        this.end = end;
        this.timezone = timezone;
        this.offset = offset;
    }

    public Calendar getEnd() {
        Calendar CAL = (Calendar) getStart().clone();

        // Overnight blocks end on the day after they start; only hours are compared here.
        if (start.hour > end.hour) CAL.add(Calendar.DAY_OF_YEAR, 1);

        CAL.set(Calendar.HOUR_OF_DAY, end.hour);
        CAL.set(Calendar.MINUTE, end.minutes);
        return CAL;
    }

    public Calendar getStart() {
        Calendar now = getNow();
        Calendar start = getNow();
        boolean overnight = this.start.hour > this.end.hour;

        // Example 22:00-06:00 at 03:00: overnight and before the end, so the start is yesterday
        // 22:00 and getEnd gives today 06:00. For 09:00-17:00 at 18:00 the end has passed, so the
        // start moves to tomorrow 09:00; otherwise it stays today.
        if (overnight && (now.get(Calendar.HOUR_OF_DAY) < this.end.hour || (now.get(Calendar.HOUR_OF_DAY) == this.end.hour && now.get(Calendar.MINUTE) < this.end.minutes)))
            start.add(Calendar.DAY_OF_YEAR, -1);
        else if (!overnight && (now.get(Calendar.HOUR_OF_DAY) > this.end.hour || (now.get(Calendar.HOUR_OF_DAY) == this.end.hour && now.get(Calendar.MINUTE) >= this.end.minutes)))
            start.add(Calendar.DAY_OF_YEAR, 1);

        start.set(Calendar.HOUR_OF_DAY, this.start.hour);
        start.set(Calendar.MINUTE, this.start.minutes);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start;
    }

    public long getTimeUntilStart() {
        // Millisecond difference divided down to whole seconds, truncated.
        if (isWithin()) return 0;

        long between = getStart().getTimeInMillis() - getNow().getTimeInMillis();
        return between / 1000L;
    }

    public long getTimeUntilEnd() {
        if (!isWithin()) return 0;

        long between = getEnd().getTimeInMillis() - getNow().getTimeInMillis();
        return between / 1000L;
    }

    public long getTimeSinceStart() {
        if (!isWithin()) return 0;

        long since = getNow().getTimeInMillis() - getStart().getTimeInMillis();
        return since / 1000L;
    }

    public boolean isWithin() {
        return isWithin(getNow());
    }

    public boolean isWithin(Calendar dt) {
        // Start is inclusive and end exclusive; both are computed from now, not from dt.
        return getStart().compareTo(dt) <= 0 && getEnd().compareTo(dt) > 0;
    }

    @Override
    public Object clone() {
        // Shares the same Time objects; timezone, offset and ID keep their defaults.
        TimeBlock t = new TimeBlock();
        t.end = end;
        t.start = start;
        return t;
    }

    protected Calendar getNow() {
        Calendar CAL = timezone != null ? Calendar.getInstance(timezone) : Calendar.getInstance();
        // Shifting the instant also moves the wall-clock fields that getStart reads.
        CAL.setTimeInMillis(CAL.getTimeInMillis() + offset);
        return CAL;
    }
}
