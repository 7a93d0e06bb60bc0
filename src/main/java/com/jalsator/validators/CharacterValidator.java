package com.jalsator.validators;

/**
 * Checks the characters of a text.
 */
public final class CharacterValidator
{
    private CharacterValidator()
    {
    }

    /**
     * True for a non-empty text of ASCII letters and digits only.
     */
    public static boolean validateAlphaNumeric(String value)
    {
        return value != null && value.matches("[A-Za-z0-9]+");
    }
}
