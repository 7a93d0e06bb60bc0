/*
 * Holds a data URL and a day count named daysUntilOld, and carries both through Android Parcels
 * via CREATOR.
 */
package com.cybero.apps.network.config.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LatestConfig implements Parcelable {
    public String dataURL;
    /**
     * A plain int that defaults to 0; no range is checked here.
     */
    public int daysUntilOld;

    public LatestConfig(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dataURL);
        dest.writeInt(this.daysUntilOld);

    }

    /**
     * Reads the string and then the int, mirroring writeToParcel; swapping either side would
     * misread the Parcel.
     */
    private LatestConfig(Parcel in) {
        this.dataURL = in.readString();
        this.daysUntilOld = in.readInt();
    }

    public static final Creator<LatestConfig> CREATOR = new Creator<LatestConfig>() {
        public LatestConfig createFromParcel(Parcel source) {
            return new LatestConfig(source);
        }

        public LatestConfig[] newArray(int size) {
            return new LatestConfig[size];
        }
    };
}
