/*
 * Holds one group of greeting messages together with the interval that selects it, and lets the
 * group travel between Android components as a Parcelable.
 */
package com.cybero.apps.network.preloader;

import android.os.Parcel;
import android.os.Parcelable;

public class GreetingSet implements Parcelable {
    
    /***********************
     * [SECTION] Fields ****
     ***********************/
    public long     interval;
    public String[] messages;

    
    
    
    /**************************
     * [SECTION] Constructors *
     **************************/
    public GreetingSet() {        
    }

    
    
    
    /******************
     * [SECTION] Parcelable
     ******************/
    public static final Parcelable.Creator<GreetingSet> CREATOR = new Parcelable.Creator<GreetingSet>() {

        @Override
        public GreetingSet createFromParcel(Parcel p_in) {
            return new GreetingSet(p_in);
        }

        @Override
        public GreetingSet[] newArray(int p_size) {
            return new GreetingSet[p_size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p_out, int p_flags) {
        // The write order, interval then messages, must match the read order in the private Parcel
        // constructor, or the fields are read back wrong.
        p_out.writeLong(interval);
        p_out.writeStringArray(messages);
    }
    
    private GreetingSet(Parcel p_in) {
        this.interval = p_in.readLong();
        // createStringArray reads back null when a null messages array was written.
        this.messages = p_in.createStringArray();
    }

}
