/*
 * Models a show with its collection, artwork, links, airings and theme. `@Parcelize` makes it
 * `Parcelable`, so Android can pass it between components. Nearly every field is nullable, and
 * most have empty defaults. Equality and hashing look only at `collectionID`, not at the other
 * fields.
 */
package com.cybero.shows.data

import android.os.Parcelable
import com.cybero.schedule.data.LinearAiring
import com.cybero.shows.constants.SeasonOrder
import com.cybero.streams.data.LiveShow
import com.cybero.videos.data.Video
import com.cybero.videos.data.VideoCollection
import kotlinx.parcelize.Parcelize

@Parcelize
data class Show(
    val collectionID: String? = null,
    val collection: VideoCollection? = VideoCollection(),
    val headline: ShowHeadline? = ShowHeadline(),
    val hero: ShowHero? = ShowHero(),
    val includesClips: Boolean? = false,
    val linear: ArrayList<LinearAiring>? = arrayListOf(),
    val links: ArrayList<ShowLink>? = arrayListOf(),
    val listPoster: String? = null,
    val liveShow: LiveShow? = null,
    val marathon: Video? = null,
    val metadata: ShowMetadata? = null,
    val scarlettID: String? = null,
    val seasonOrder: SeasonOrder? = SeasonOrder.ALPHA,
    val slug: String = "",
    val theme: ShowTheme? = ShowTheme(),
    val title: String = "",
    val tuneIn: String? = null
) : Parcelable {

    /**
     * Ignores every field except `collectionID`, which is compared with this show's ID without
     * regard to case.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is Show) return false
        return (other.collectionID == null || other.collectionID.equals(collectionID, ignoreCase = true))
    }

    /**
     * Lowercases the ID so that IDs differing only in case hash alike, matching `equals`. For
     * example, "AB1" and "ab1" give the same hash, and a null ID hashes to 0.
     */
    override fun hashCode(): Int = collectionID?.lowercase()?.hashCode() ?: 0
}
