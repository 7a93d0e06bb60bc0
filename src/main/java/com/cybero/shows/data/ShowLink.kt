package com.cybero.shows.data

import android.os.Parcelable
import com.cybero.common.data.ILink
import kotlinx.parcelize.Parcelize

/**
 * A link on a show page. type is the link's kind as the service names it (WEBSITE, SHOP, SOCIAL,
 * OTHER).
 */
@Parcelize
data class ShowLink(
    override val title: String? = null,
    override val url: String? = null,
    val type: String? = null
) : ILink, Parcelable
