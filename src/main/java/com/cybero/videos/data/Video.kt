/*
 * Describes one video, with its collection, numbering, dates, artwork and rating, plus the
 * viewer's saved and viewed times, and carries it through an Android Parcel. writeToParcel and the
 * Parcel constructor must list the fields in exactly the same order, since the parcel stores no
 * field names. Equality and hashing look only at id, collectionID and mediaID, so copies that
 * differ in title or progress still count as the same video.
 */
package com.cybero.videos.data

import android.os.Parcel
import android.os.Parcelable
import com.cybero.videos.constants.VideoType
import java.util.Date

data class Video(
        val auth: Boolean = false,
        val collectionID: String? = null,
        val collectionSlug: String? = null,
        var collectionTitle: String? = null,
        val description: String? = null,
        var duration: Double? = 0.0,
        val episodeNumber: Int? = 0,
        val expirationDate: Date? = null,
        val id: String? = null,
        val firstAiring: Date? = null,
        val launchDate: Date? = null,
        val mediaID: String? = null,
        val poster: String? = null,
        val seasonNumber: Int? = 0,
        val slug: String? = null,
        val title: String? = null,
        val titleID: String? = null,
        var tvRating: String? = null,
        val type: VideoType = VideoType.UNKNOWN,

        // userInfo
        var lastSavedTime: Long = 0,
        var lastViewedTime: Int = 0
) : Parcelable {
    /**
     * Each nullable number is preceded by an int flag, with 0 meaning null, so the value itself is
     * read only when the flag is non-zero.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            VideoType.valueOf(parcel.readString()!!),
            parcel.readLong(),
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (auth) 1 else 0)
        parcel.writeString(collectionID)
        parcel.writeString(collectionSlug)
        parcel.writeString(collectionTitle)
        parcel.writeString(description)

        // For example, a duration of 42.5 writes 1 and then 42.5, while null writes only 0, which
        // the constructor reads back as null without consuming a double.
        if (duration != null) {
            parcel.writeInt(1)
            parcel.writeDouble(duration!!)
        } else {
            parcel.writeInt(0)
        }

        if (episodeNumber != null) {
            parcel.writeInt(1)
            parcel.writeInt(episodeNumber!!)
        } else {
            parcel.writeInt(0)
        }

        // Dates go in as Serializable objects, and a null date reads back as null.
        parcel.writeSerializable(expirationDate)
        parcel.writeString(id)
        parcel.writeSerializable(firstAiring)
        parcel.writeSerializable(launchDate)
        parcel.writeString(mediaID)
        parcel.writeString(poster)

        if (seasonNumber != null) {
            parcel.writeInt(1)
            parcel.writeInt(seasonNumber!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(slug)
        parcel.writeString(title)
        parcel.writeString(titleID)
        parcel.writeString(tvRating)
        // The type is stored by constant name and read back with valueOf, so renaming a VideoType
        // constant stops parcels written under the old name from being read.
        parcel.writeString(type.name)
        parcel.writeLong(lastSavedTime)
        parcel.writeInt(lastViewedTime)
    }

    override fun equals(other: Any?): Boolean {
        // A video counts as equal only when id, collectionID and mediaID are all non-null and
        // match, so a video missing any of them equals nothing.
        return (other is Video && other.id != null && other.id == this.id && other.collectionID != null && other.collectionID == this.collectionID && other.mediaID != null && other.mediaID == this.mediaID)
    }

    override fun hashCode(): Int {
        // Hashes the same three fields with the usual 31 multiplier, treating null as 0, so equal
        // videos share a hash.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (collectionID?.hashCode() ?: 0)
        result = 31 * result + (mediaID?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(parcel)
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
