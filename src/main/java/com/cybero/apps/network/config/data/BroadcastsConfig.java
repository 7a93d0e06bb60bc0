/*
 * Carries a data URL and nested simulcast settings through Android Parcels. The private
 * constructor, used by CREATOR, must read the fields in the exact order writeToParcel writes them:
 * the string first, then the parcelable.
 */
package com.cybero.apps.network.config.data;

import android.os.Parcel;
import android.os.Parcelable;

public class BroadcastsConfig implements Parcelable {
    public String dataURL;
    public SimulcastConfig simulcast;

    /**
     * Begins with a non-null SimulcastConfig, while dataURL stays null until it is set.
     */
    public BroadcastsConfig(){
        simulcast = new SimulcastConfig();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.dataURL);
        dest.writeParcelable(this.simulcast, flags);
    }

    private BroadcastsConfig(Parcel in) {
        this.dataURL = in.readString();
        // Needs SimulcastConfig's class loader so the nested object can be recreated.
        this.simulcast = in.readParcelable(SimulcastConfig.class.getClassLoader());
    }

    public static final Creator<BroadcastsConfig> CREATOR = new Creator<BroadcastsConfig>() {
        public BroadcastsConfig createFromParcel(Parcel source) {
            return new BroadcastsConfig(source);
        }

        public BroadcastsConfig[] newArray(int size) {
            return new BroadcastsConfig[size];
        }
    };
}
