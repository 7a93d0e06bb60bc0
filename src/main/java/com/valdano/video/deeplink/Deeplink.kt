/*
 * Holds five optional deep-link strings, all defaulting to null, and makes them Parcelable by
 * writing and reading them in a fixed order.
 */
package com.valdano.video.deeplink

import android.os.Parcel
import android.os.Parcelable

data class Deeplink(var campaign: String? = null, var referrer: String? = null, var section: String? = null,
                    var videoCollectionSlug: String? = null, var videoSlug: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Order here is campaign, referrer, section, collection slug, video slug; createFromParcel
        // reads by position, so both lists must change together.
        out.writeString(campaign)
        out.writeString(referrer)
        out.writeString(section)
        out.writeString(videoCollectionSlug)
        out.writeString(videoSlug)
    }

    class Creator : Parcelable.Creator<Deeplink> {

        override fun createFromParcel(parcel: Parcel): Deeplink {
            return Deeplink(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Deeplink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Deeplink> = Creator()
    }
}
