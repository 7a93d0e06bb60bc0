/*
 * Bundles one channel's metadata, its list of scheduled broadcasts and its Video, so the whole
 * channel can be passed through a Parcel. writeToParcel and the private Parcel constructor must
 * handle the seven fields in the same order.
 */
package com.cybero.broadcasts.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybero.videos.data.Video;

import java.util.ArrayList;

public class Channel implements Parcelable
{
    public ArrayList<Broadcast> broadcasts;
    public String description;
    public String ID;
    public String imageURL;
    public String name;
    public String title;
    public Video video;
    
    public Channel()
    {
        broadcasts = new ArrayList<Broadcast>();
    }

    /**
     * Copies references only, so the copy and the original share the same broadcasts list and the
     * same Video object, and a change to either shows in both.
     */
    public Object clone()
    {
        Channel data = new Channel();

        data.broadcasts = broadcasts;
        data.description = description;
        data.ID = ID;
        data.imageURL = imageURL;
        data.name = name;
        data.title = title;
        data.video = video;
        
        return data;
    }
    
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel p_out, int p_flags)
    {
        // writeList writes each Broadcast as a Parcelable value, and readArrayList rebuilds it
        // using the Broadcast class loader.
        p_out.writeList(broadcasts);
        p_out.writeString(description);
        p_out.writeString(ID);
        p_out.writeString(imageURL);
        p_out.writeString(name);
        p_out.writeString(title);
        p_out.writeParcelable(video, p_flags);
    }

    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>()
    {
        public Channel createFromParcel(Parcel in)
        {
            return new Channel(in);
        }

        public Channel[] newArray(int size)
        {
            return new Channel[size];
        }
    };
    
    private Channel(Parcel p_in)
    {
        broadcasts = p_in.readArrayList(Broadcast.class.getClassLoader());
        description = p_in.readString();
        ID = p_in.readString();
        imageURL = p_in.readString();
        name = p_in.readString();
        title = p_in.readString();
        // The Video class loader lets readParcelable find Video's CREATOR; a null video written by
        // writeParcelable reads back as null.
        video = p_in.readParcelable(Video.class.getClassLoader());
    }
}
