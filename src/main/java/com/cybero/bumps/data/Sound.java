/*
 * A sound's ID, title and url, copyable with clone and carried through a Parcel as three strings.
 */
package com.cybero.bumps.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Sound implements Parcelable
{
	public String ID;
	public String title;
	public String url;
	
	public Sound()
	{}
	
	/**
	 * All three fields are immutable strings, so this field copy yields a Sound independent of the
	 * original.
	 */
	public Object clone()
	{
		Sound data = new Sound();
		data.ID = this.ID;
		data.title = this.title;
		data.url = this.url;
		return data;
	}
	
	public int describeContents() 
	{
		return 0;
	}

	public void writeToParcel(Parcel p_out, int p_flags) 
	{
		p_out.writeString(this.ID);
		p_out.writeString(this.title);
		p_out.writeString(this.url);
	}
	
	public static final Parcelable.Creator<Sound> CREATOR = new Parcelable.Creator<Sound>() 
	{
		public Sound createFromParcel(Parcel p_in) 
		{
			return new Sound(p_in);
		}

		public Sound[] newArray(int p_size) 
		{
			return new Sound[p_size];
		}
	};
	
	/**
	 * Reads ID, title and url in the same order that writeToParcel writes them.
	 */
	private Sound(Parcel p_in)
	{
		this.ID = p_in.readString();
		this.title = p_in.readString();
		this.url = p_in.readString();
	}
}
