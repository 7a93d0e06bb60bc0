/*
 * Holds a titled, typed link with an image address and lets Android pass it between components as
 * a Parcel. writeToParcel and the private Parcel constructor must handle the four strings in the
 * same order (imageURL, title, type, url), or the fields come back swapped.
 */
package com.cybero.shows.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Link implements Parcelable
{
	public String imageURL;
	public String title;
	public String type;
	public String url;
	
	public Link()
	{
		
	}
	
	@Override
	public Object clone()
	{
		// The copy gets the same four String references, which is enough because Strings are
		// immutable.
		final Link data = new Link();
		data.imageURL = this.imageURL;
		data.title = this.title;
		data.type = this.type;
		data.url = this.url;
		return data;
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeString(this.imageURL);
		out.writeString(this.title);
		out.writeString(this.type);
		out.writeString(this.url);
	}
	
	public static final Parcelable.Creator<Link> CREATOR = new Parcelable.Creator<Link>()
	{
        @Override
        public Link createFromParcel(Parcel in)
        {
            return new Link(in);
        }

        @Override
        public Link[] newArray(int size)
        {
            return new Link[size];
        }
    };
	
	/**
	 * Reads in exactly the order writeToParcel wrote.
	 */
	private Link(Parcel in)
	{
		this.imageURL = in.readString();
		this.title = in.readString();
		this.type = in.readString();
		this.url = in.readString();
	}	
}
