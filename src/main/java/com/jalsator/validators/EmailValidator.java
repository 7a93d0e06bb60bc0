package com.jalsator.validators;

import android.util.Patterns;

/**
 * Checks email addresses.
 */
public final class EmailValidator
{
    private EmailValidator()
    {
    }

    /**
     * True when the whole text is an email address; null or empty text is not.
     */
    public static boolean validate(CharSequence value)
    {
        return value != null && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }
}
