/*
 * Copies the three color strings of the show query's theme into a ShowTheme unchanged; nothing
 * here turns them into colors.
 */
package com.cybero.shows.data.decoders

import com.cybero.graphql.video.GetShowQuery
import com.cybero.shows.data.ShowTheme

internal class ShowThemeDecoder {
    fun decode(p_value: GetShowQuery.Theme): ShowTheme {
        return ShowTheme(
            backgroundColor = p_value.backgroundColor,
            mobileAccentColor = p_value.mobileAccentColor,
            textColor = p_value.textColor
        )
    }
}
