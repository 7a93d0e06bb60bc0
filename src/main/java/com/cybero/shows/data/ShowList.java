/*
 * Bundles an optional featured video with a list of shows and carries them through an Android
 * Parcel. The featured video is written as a Parcelable and the shows as a list, and the Parcel
 * constructor reads them back in that same order.
 */
package com.cybero.shows.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybero.videos.data.Video;

import java.util.ArrayList;

public class ShowList implements Parcelable
{
	public Video featuredVideo;
	public ArrayList<Show> shows;
	
	public ShowList()
	{
		// Starts with an empty list, so callers can iterate shows before anything is decoded.
		this.shows = new ArrayList<Show>();
	}
	
	@Override
	public Object clone()
	{
		final ShowList data = new ShowList();
		data.featuredVideo = this.featuredVideo;
		// Shallow copy: the clone shares the same list, so adding a show to one adds it to the
		// other.
		data.shows = this.shows;
		return data;
	}

	public int describeContents()
	{
		return 0;
	}

	public void writeToParcel(Parcel out, int flags)
	{
		out.writeParcelable(this.featuredVideo, flags);
		out.writeList(this.shows);
	}
	
	public static final Parcelable.Creator<ShowList> CREATOR = new Parcelable.Creator<ShowList>()
	{
        @Override
        public ShowList createFromParcel(Parcel in)
        {
            return new ShowList(in);
        }

        @Override
        public ShowList[] newArray(int size)
        {
            return new ShowList[size];
        }
    };
	
	private ShowList(Parcel in)
	{
		this.featuredVideo = (Video)in.readParcelable(Video.class.getClassLoader());
		// The Show class loader is needed so the list's elements can be rebuilt as Show objects.
		this.shows = in.readArrayList(Show.class.getClassLoader());
	}
}
