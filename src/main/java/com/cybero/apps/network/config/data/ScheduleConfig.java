/*
 * Holds two airing strings and a map of TimeBlock entries keyed by string. It parcels them in the
 * order blockAirings, blocks, showAirings, and the private constructor reads them back in the same
 * order.
 */
package com.cybero.apps.network.config.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsator.time.TimeBlock;

import java.util.HashMap;

public class ScheduleConfig implements Parcelable {

    public String blockAirings;
    public HashMap<String, TimeBlock> blocks;
    public String showAirings;

    /**
     * Starts with an empty map so callers can look up blocks without a null check.
     */
    public ScheduleConfig(){
        blocks = new HashMap<String, TimeBlock>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.blockAirings);
        dest.writeMap(this.blocks);
        dest.writeString(this.showAirings);
    }

    private ScheduleConfig(Parcel in) {
        this.blockAirings = in.readString();
        // readHashMap returns an untyped map, and TimeBlock's class loader lets the Parcel rebuild
        // its values.
        this.blocks = in.readHashMap(TimeBlock.class.getClassLoader());
        this.showAirings = in.readString();

    }

    public static final Creator<ScheduleConfig> CREATOR = new Creator<ScheduleConfig>() {
        public ScheduleConfig createFromParcel(Parcel source) {
            return new ScheduleConfig(source);
        }

        public ScheduleConfig[] newArray(int size) {
            return new ScheduleConfig[size];
        }
    };
}
