/*
 * Holds three strings, a collections URL, a data URL and a default ID, and moves them through
 * Android Parcels.
 */
package com.cybero.apps.network.config.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaylistConfig implements Parcelable {
    public String collectionsURL;
    public String dataURL;
    public String defaultID;

    /**
     * All three fields start null.
     */
    public PlaylistConfig(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.collectionsURL);
        dest.writeString(this.dataURL);
        dest.writeString(this.defaultID);
    }

    /**
     * The three reads must follow writeToParcel's order: collectionsURL, dataURL, defaultID. All
     * three are strings, so a mismatch would not fail but would silently swap values.
     */
    private PlaylistConfig(Parcel in) {
        this.collectionsURL = in.readString();
        this.dataURL = in.readString();
        this.defaultID = in.readString();
    }

    public static final Creator<PlaylistConfig> CREATOR = new Creator<PlaylistConfig>() {
        public PlaylistConfig createFromParcel(Parcel source) {
            return new PlaylistConfig(source);
        }

        public PlaylistConfig[] newArray(int size) {
            return new PlaylistConfig[size];
        }
    };
}
