/*
 * Holds a single data URL and moves it through Android Parcels, writing one string and reading it
 * back through CREATOR and the private constructor.
 */
package com.cybero.apps.network.config.data;

import android.os.Parcel;
import android.os.Parcelable;

public class GamesConfig implements Parcelable {
    public String dataURL;

    /**
     * Leaves dataURL null until a decoder or caller sets it.
     */
    public GamesConfig(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dataURL);
    }

    private GamesConfig(Parcel in) {
        // A null dataURL written by writeToParcel reads back as null.
        this.dataURL = in.readString();
    }

    public static final Creator<GamesConfig> CREATOR = new Creator<GamesConfig>() {
        public GamesConfig createFromParcel(Parcel source) {
            return new GamesConfig(source);
        }

        public GamesConfig[] newArray(int size) {
            return new GamesConfig[size];
        }
    };
}
