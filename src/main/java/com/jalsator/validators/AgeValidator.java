package com.jalsator.validators;

import java.util.Calendar;

/**
 * Checks that a birthday makes a person at least a minimum age today.
 */
public class AgeValidator
{
    protected final int m_minimumAge;

    public AgeValidator(int minimumAge)
    {
        m_minimumAge = minimumAge;
    }

    /**
     * True when the person born on the date has reached the minimum age by today; a null date
     * is not valid.
     */
    public boolean validate(Calendar birthday)
    {
        if (birthday == null) return false;

        Calendar latest = Calendar.getInstance();
        latest.add(Calendar.YEAR, -m_minimumAge);

        return !birthday.after(latest);
    }
}
