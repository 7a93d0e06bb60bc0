/*
 * Carries the analytics switch and its Omniture settings across Android Parcels. writeToParcel
 * writes enabled and then omniture, and the private constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.cybero.apps.network.config.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsator.analytics.omniture.OmnitureConfig;

public class AnalyticsConfig implements Parcelable {
    public boolean enabled;
    public OmnitureConfig omniture;

    public AnalyticsConfig(){
        omniture = new OmnitureConfig();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean travels as an int, and the reader maps only 1 back to true.
        dest.writeInt(this.enabled ? 1 : 0);
        dest.writeParcelable(this.omniture, flags);
    }

    private AnalyticsConfig(Parcel in) {
        this.enabled = in.readInt() == 1;
        // The class loader lets the Parcel rebuild the nested OmnitureConfig object.
        this.omniture = in.readParcelable(OmnitureConfig.class.getClassLoader());
    }

    public static final Creator<AnalyticsConfig> CREATOR = new Creator<AnalyticsConfig>() {
        public AnalyticsConfig createFromParcel(Parcel source) {
            return new AnalyticsConfig(source);
        }

        public AnalyticsConfig[] newArray(int size) {
            return new AnalyticsConfig[size];
        }
    };
}
