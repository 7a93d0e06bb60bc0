/*
 * Holds an optional title and URL and carries them across Android Parcels, writing and reading the
 * two strings in a fixed order.
 */
package com.cybero.common.data

import android.os.Parcel
import android.os.Parcelable

data class Link(
        override val title: String? = null,
        override val url: String? = null
): Parcelable, ILink {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads title first and then url, so this write order must match it.
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return  0
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link {
            return Link(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }
    }
}
