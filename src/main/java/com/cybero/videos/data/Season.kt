/*
 * Holds a named, numbered season with its videos and passes it through an Android Parcel. It
 * writes the name, the number, the video count and then each video in turn, and the Parcel
 * constructor reads them back in that same order.
 */
package com.cybero.videos.data

import android.os.Parcel
import android.os.Parcelable

data class Season(
        val name: String?,
        val number: Int,
        val videos: ArrayList<Video> = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt(),
            arrayListOf<Video>().apply {
                // The count written by writeToParcel tells how many videos follow, so an empty
                // season writes 0 and reads back an empty list.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(Video.createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(number)
        parcel.writeInt(videos.size)
        videos.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Season> {
        override fun createFromParcel(parcel: Parcel): Season {
            return Season(parcel)
        }

        override fun newArray(size: Int): Array<Season?> {
            return arrayOfNulls(size)
        }
    }
}
