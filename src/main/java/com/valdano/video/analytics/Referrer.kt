/*
 * Holds page, section and subsection strings, and makes them Parcelable so they can be written to
 * and rebuilt from an Android Parcel.
 */
package com.valdano.video.analytics

import android.os.Parcel
import android.os.Parcelable

data class Referrer(var page: String, var section: String, var subsection: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel, or fields come back swapped.
        out.writeString(page)
        out.writeString(section)
        out.writeString(subsection)
    }

    class Creator : Parcelable.Creator<Referrer> {

        override fun createFromParcel(parcel: Parcel): Referrer {
            return Referrer(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Referrer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Referrer> = Creator()
    }
}
