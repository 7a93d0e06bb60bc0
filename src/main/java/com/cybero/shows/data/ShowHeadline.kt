package com.cybero.shows.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Calendar

/**
 * A show's headline: its text (title), an optional link and the dates it runs between.
 */
@Parcelize
data class ShowHeadline(
    val expirationDate: Calendar? = null,
    val launchDate: Calendar? = null,
    val link: String? = null,
    val title: String? = null
) : Parcelable
