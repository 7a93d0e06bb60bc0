/*
 * Describes a promotional item for a show: id, image, link target, subheading and title. It
 * reports itself to the content system as a SHOW and travels through an Android Parcel as five
 * strings. clone, writeToParcel and the Parcel constructor each handle the same five fields, and
 * the last two must keep the order ID, imageURL, linkURL, subheading, title.
 */
package com.cybero.shows.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybero.content.ContentType;
import com.cybero.content.IContent;

public class ShowPromo implements IContent,Parcelable
{
	public String ID;
	public String imageURL;
	public String linkURL;
	public String subheading;
	public String title;
	
	public ShowPromo()
	{
		
	}
	
	@Override
	public ContentType getContentType()
	{
		// Every promo reports SHOW, whatever its fields hold.
		return ContentType.SHOW;
	}

	@Override
	public Object clone()
	{
		// Field-by-field copy; the Strings are immutable, so the copy is independent of the
		// original.
		final ShowPromo data = new ShowPromo();
		data.ID = this.ID;
		data.imageURL = this.imageURL;
		data.linkURL = this.linkURL;
		data.subheading = this.subheading;
		data.title = this.title;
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
		out.writeString(this.ID);
		out.writeString(this.imageURL);
		out.writeString(this.linkURL);
		out.writeString(this.subheading);
		out.writeString(this.title);
		
	}
	
	public static final Parcelable.Creator<ShowPromo> CREATOR = new Parcelable.Creator<ShowPromo>()
	{
        @Override
        public ShowPromo createFromParcel(Parcel in)
        {
            return new ShowPromo(in);
        }

        @Override
        public ShowPromo[] newArray(int size)
        {
            return new ShowPromo[size];
        }
    };
	
	/**
	 * Field order must match writeToParcel exactly, since a Parcel is read back by position.
	 */
	private ShowPromo(Parcel in)
	{
		this.ID = in.readString();
		this.imageURL = in.readString();
		this.linkURL = in.readString();
		this.subheading = in.readString();
		this.title = in.readString();
	}	
}
