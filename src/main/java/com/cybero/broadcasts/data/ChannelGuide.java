/*
 * Wraps the complete list of channels as one Parcelable. The list is written with writeList and
 * rebuilt with readArrayList, using the Channel class loader to recreate each entry.
 */
package com.cybero.broadcasts.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ChannelGuide implements Parcelable
{
    public ArrayList<Channel> channels;
    
    public ChannelGuide()
    {
        channels = new ArrayList<Channel>();
    }

    /**
     * The copy shares the same channels list rather than a new one, so adding or removing channels
     * through either object affects both.
     */
    public Object clone()
    {
        ChannelGuide data = new ChannelGuide();

        data.channels = channels;
        
        return data;
    }
    
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel p_out, int p_flags)
    {
        p_out.writeList(channels);
    }

    public static final Parcelable.Creator<ChannelGuide> CREATOR = new Parcelable.Creator<ChannelGuide>()
    {
        public ChannelGuide createFromParcel(Parcel in)
        {
            return new ChannelGuide(in);
        }

        public ChannelGuide[] newArray(int size)
        {
            return new ChannelGuide[size];
        }
    };
    
    private ChannelGuide(Parcel p_in)
    {
        channels = p_in.readArrayList(Channel.class.getClassLoader());
    }
}
