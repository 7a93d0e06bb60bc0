/*
 * Holds one schedule entry, a title and a tune-in string, as content of type BROADCAST that can be
 * copied and passed through a Parcel.
 */
package com.cybero.broadcasts.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybero.content.ContentType;
import com.cybero.content.IContent;

public class Broadcast implements IContent, Parcelable
{
    public String title;
    public String tuneIn;
    
    public Broadcast()
    {
        
    }

    public Broadcast(String p_title, String p_tuneIn)
    {
        title = p_title;
        tuneIn = p_tuneIn;
    }

    public ContentType getContentType()
    {
        return ContentType.BROADCAST;
    }

    /**
     * The copy gets the same String references; strings are immutable, so it still stays
     * independent of the original.
     */
    public Object clone()
    {
        Broadcast data = new Broadcast();

        data.tuneIn = tuneIn;
        data.title = title;

        return data;
    }
    
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel p_out, int p_flags)
    {
        p_out.writeString(title);
        p_out.writeString(tuneIn);
    }

    public static final Parcelable.Creator<Broadcast> CREATOR = new Parcelable.Creator<Broadcast>()
    {
        public Broadcast createFromParcel(Parcel in)
        {
            return new Broadcast(in);
        }

        public Broadcast[] newArray(int size)
        {
            return new Broadcast[size];
        }
    };
    
    /**
     * Reads title then tuneIn, matching the write order in writeToParcel; changing the order on
     * only one side would swap the two fields.
     */
    private Broadcast(Parcel p_in)
    {
        title = p_in.readString();
        tuneIn = p_in.readString();
    }
}
