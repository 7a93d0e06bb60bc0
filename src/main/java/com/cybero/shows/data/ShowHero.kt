package com.cybero.shows.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A show's hero art: mobileImageURL for the show page header, poster for a show featured from the
 * feature manifest (the shows list's feature).
 */
@Parcelize
data class ShowHero(
    val mobileImageURL: String? = null,
    val poster: String? = null
) : Parcelable
