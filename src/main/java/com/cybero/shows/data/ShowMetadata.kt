package com.cybero.shows.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A show page's metadata, as search returns it.
 */
@Parcelize
data class ShowMetadata(
    val description: String? = null
) : Parcelable
