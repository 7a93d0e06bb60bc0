/*
 * Holds a details URL and a list URL and moves them through Android Parcels, writing and reading
 * both strings in the same order.
 */
package com.cybero.apps.network.config.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowConfig implements Parcelable {
    public String detailsURL;
    public String listURL;

    public ShowConfig(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.detailsURL);
        dest.writeString(this.listURL);
    }

    /**
     * Reads detailsURL before listURL to match writeToParcel; both are strings, so a swapped order
     * would go unnoticed.
     */
    private ShowConfig(Parcel in) {
        this.detailsURL = in.readString();
        this.listURL = in.readString();
    }

    public static final Creator<ShowConfig> CREATOR = new Creator<ShowConfig>() {
        public ShowConfig createFromParcel(Parcel source) {
            return new ShowConfig(source);
        }

        public ShowConfig[] newArray(int size) {
            return new ShowConfig[size];
        }
    };
}
