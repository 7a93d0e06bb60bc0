/*
 * Holds the title and description text for a version entry. VersionMessageJSONDecoder fills it,
 * and it is carried inside VersionData as a Parcelable.
 */
package com.jalsator.manifest.version;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsator.utils.ICloneable;

public class VersionMessage implements Parcelable, ICloneable
{
    public String description;
    public String title;
    
    @Override
    public int describeContents() 
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p_out, int p_flags)
    {
        // Description is written before title; the Parcel constructor must read them in that same
        // order, or the two strings swap.
        p_out.writeString(description);
        p_out.writeString(title);
    }
    
    private VersionMessage(Parcel p_in)
    {
        description = p_in.readString();
        title = p_in.readString();
    }
    
    public VersionMessage()
    {
    }

    @Override
    public Object clone()
    {
        // Strings are immutable, so copying the references is enough for a separate copy.
        VersionMessage data = new VersionMessage();
        
        data.description = description;
        data.title = title;
        
        return data;
    }
    
    public static final Parcelable.Creator<VersionMessage> CREATOR = new Parcelable.Creator<VersionMessage>() 
    {
        public VersionMessage createFromParcel(Parcel p_in) 
        {
            return new VersionMessage(p_in);
        }

        public VersionMessage[] newArray(int size) 
        {
            return new VersionMessage[size];
        }
    };
}
