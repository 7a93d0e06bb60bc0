/*
 * Holds a live show's email, Skype and telephone contacts, and implements Parcelable by hand.
 */
package com.cybero.streams.data

import android.os.Parcel
import android.os.Parcelable

data class LiveShowContactInfo(
    val email: String? = null,
    val skype: String? = null,
    val telephone: String? = null
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, so changing either order swaps
     * values between fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(skype)
        parcel.writeString(telephone)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it as the Parcelable creator. createFromParcel delegates
     * to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<LiveShowContactInfo> {
        override fun createFromParcel(parcel: Parcel): LiveShowContactInfo {
            return LiveShowContactInfo(parcel)
        }

        override fun newArray(size: Int): Array<LiveShowContactInfo?> {
            return arrayOfNulls(size)
        }
    }
}
