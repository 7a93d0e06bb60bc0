/*
 * Turns a colour string into an Android colour int, with a fallback value for input that is empty
 * or cannot be parsed. The private normalize step expands three-digit hex shorthand before convert
 * hands the string to Color.parseColor, so "#abc" and "#aabbcc" give the same colour.
 */
package com.cybero.shows.utils

import android.graphics.Color

object ShowThemeUtil
{
    /*--------------------------------------------------------------------------------------------*/
    // PRIVATE
    /*--------------------------------------------------------------------------------------------*/

    private fun normalize (p_value: String): String?
    {
        var value = p_value;

        // A four-character value gets each of its last three characters doubled, so "#abc" becomes
        // "#aabbcc" before parsing.
        if (value.length == 4)
        {
            value = value.substring(0, 1) + value.substring(1).map { "$it$it" }.joinToString("");
        }

        // Only the length is checked, so any other value, including one without a leading "#", is
        // passed through unchanged.
        return value;
    }

    /*--------------------------------------------------------------------------------------------*/
    // PUBLIC
    /*--------------------------------------------------------------------------------------------*/

    fun convert (p_color: String?, p_default: Int = Color.WHITE): Int
    {
        if (p_color.isNullOrBlank())
        {
            return p_default;
        }

        // Any Throwable from parsing, such as an unknown colour name or bad hex digits, yields
        // p_default instead of propagating.
        return try
        {
            Color.parseColor(normalize(p_color))
        }
        catch (p_error: Throwable)
        {
            p_default;
        }
    }
}
