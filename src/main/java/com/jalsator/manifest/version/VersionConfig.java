/*
 * Describes the current and minimum app builds plus a store link, and answers whether an installed
 * build is behind either. VersionManager uses the two predicates to choose a VersionState.
 * VersionConfigJSONDecoder fills the object, and it travels as a Parcelable.
 */
package com.jalsator.manifest.version;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsator.utils.ICloneable;

public class VersionConfig implements Parcelable, ICloneable 
{
    public VersionData current;
    public VersionData minimum;
    public String storeURL;

    public boolean isUpdateAvailable(int p_version)
    {
        // True only when a current entry exists and the installed build is strictly lower; for
        // example, with current.build 12, installed 10 gives true and installed 12 gives false.
        return (current != null && p_version < current.build);
    }
    
    public boolean isUpdateRequired(int p_version)
    {
        // Same rule against minimum, so a missing minimum never forces an update.
        return (minimum != null && p_version < minimum.build);
    }
    
    @Override
    public int describeContents() 
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p_out, int p_flags)
    {
        // Fields are written in the order current, minimum, storeURL, and the Parcel constructor
        // reads them back in that same order.
        p_out.writeParcelable(current, p_flags);
        p_out.writeParcelable(minimum, p_flags);
        p_out.writeString(storeURL);
    }
    
    private VersionConfig(Parcel p_in)
    {
        current = (VersionData)p_in.readParcelable(VersionData.class.getClassLoader());
        minimum = (VersionData)p_in.readParcelable(VersionData.class.getClassLoader());
        storeURL = p_in.readString();
    }
    
    public VersionConfig()
    {
        
    }

    @Override
    public Object clone() 
    {
        VersionConfig data = new VersionConfig();
        
        // Shallow copy: both VersionData objects are shared with the original.
        data.current = current;
        data.minimum = minimum;
        data.storeURL = storeURL;
        
        return data;
    }
    
    public static final Parcelable.Creator<VersionConfig> CREATOR = new Parcelable.Creator<VersionConfig>() 
    {
        public VersionConfig createFromParcel(Parcel p_in) 
        {
            return new VersionConfig(p_in);
        }

        public VersionConfig[] newArray(int size) 
        {
            return new VersionConfig[size];
        }
    };

}
