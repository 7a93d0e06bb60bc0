/*
 * A hand-written Parcelable collection of seasons and videos, so it can be passed between Android
 * components. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order. Any field that is added, removed or moved must be changed on both
 * sides together. Nullable lists are framed with a presence flag and a size. Each element is then
 * handed to its own Season or Video parcel code.
 */
package com.cybero.videos.data

import android.os.Parcel
import android.os.Parcelable

data class VideoCollection(
    val description: String? = null,
    val id: String = "",
    val poster: String? = null,
    val seasons: ArrayList<Season>? = ArrayList(),
    val slug: String? = null,
    val title: String? = null,
    val tvRating: String? = null,
    val videos: ArrayList<Video>? = ArrayList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(poster)
        // Lists are written as a presence flag, then the size, then each element
        val seasons = seasons
        // A null list writes only the 0 flag, so the reader skips the size on that branch. An
        // empty list writes 1 and then a size of 0, and reads back as an empty list rather than
        // null.
        if (seasons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(seasons.size)
            for (season in seasons) {
                season.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(slug)
        parcel.writeString(title)
        parcel.writeString(tvRating)
        val videos = videos
        if (videos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videos.size)
            for (video in videos) {
                video.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoCollection> {
        override fun createFromParcel(parcel: Parcel): VideoCollection {
            val description = parcel.readString()
            // The !! throws if the string read back is null. The id property is non-null, so a
            // parcel produced by writeToParcel always carries a value here.
            val id = parcel.readString()!!
            val poster = parcel.readString()
            val seasons: ArrayList<Season>?
            if (parcel.readInt() == 0) {
                seasons = null
            } else {
                val size = parcel.readInt()
                // The list is pre-sized from the written count. For example, a size of 3 reads
                // three Season records one after another from the current parcel position.
                seasons = ArrayList(size)
                for (index in 0 until size) {
                    seasons.add(Season.CREATOR.createFromParcel(parcel))
                }
            }
            val slug = parcel.readString()
            val title = parcel.readString()
            val tvRating = parcel.readString()
            val videos: ArrayList<Video>?
            if (parcel.readInt() == 0) {
                videos = null
            } else {
                val size = parcel.readInt()
                videos = ArrayList(size)
                for (index in 0 until size) {
                    videos.add(Video.CREATOR.createFromParcel(parcel))
                }
            }
            return VideoCollection(description, id, poster, seasons, slug, title, tvRating, videos)
        }

        override fun newArray(size: Int): Array<VideoCollection?> {
            return arrayOfNulls(size)
        }
    }
}
