package com.cybero.shows.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A show's colors as strings such as "#2E5E3A"; ShowThemeUtil turns them into color ints.
 */
@Parcelize
data class ShowTheme(
    val backgroundColor: String? = null,
    val mobileAccentColor: String? = null,
    val textColor: String? = null
) : Parcelable
