/*
 * Pairs an integer build number with an optional VersionMessage to show the user. VersionConfig
 * holds one of these for the current build and one for the minimum build.
 */
package com.jalsator.manifest.version;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsator.utils.ICloneable;

public class VersionData implements Parcelable, ICloneable
{
    /**
     * Compared with the installed version code; it stays 0 when never set.
     */
    public int build;
    public VersionMessage message;
    
    @Override
    public int describeContents() 
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p_out, int p_flags)
    {
        // The int goes first and the message second, matching the read order in the Parcel
        // constructor.
        p_out.writeInt(build);
        p_out.writeParcelable(message, p_flags);
    }
    
    private VersionData(Parcel p_in)
    {
        build = p_in.readInt();
        message = (VersionMessage)p_in.readParcelable(VersionMessage.class.getClassLoader());
    }
    
    public VersionData()
    {
    }
    
    @Override
    public Object clone()
    {
        VersionData data = new VersionData();
        
        data.build = build;
        // Shallow copy: the VersionMessage is shared with the original.
        data.message = message;
        
        return data;
    }
    
    public static final Parcelable.Creator<VersionData> CREATOR = new Parcelable.Creator<VersionData>() 
    {
        public VersionData createFromParcel(Parcel p_in) 
        {
            return new VersionData(p_in);
        }

        public VersionData[] newArray(int size) 
        {
            return new VersionData[size];
        }
    };
}
