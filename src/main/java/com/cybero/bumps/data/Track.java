/*
 * A span from start to end with an attached data string and an ID defaulting to MESSAGE_ID. length
 * and containsValue derive from the two bounds, clear restores the defaults, and a Parcel carries
 * data, end, ID and start in that order.
 */
package com.cybero.bumps.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Track implements Parcelable
{
	public static final int 	DEFAULT_DURATION = 0;
	public static final String 	MESSAGE_ID = "3002";
	
	public String data;
	public int end;
	public String ID;
	public int start;
	
	public Track()
	{
		this.start = Track.DEFAULT_DURATION;
		this.end = Track.DEFAULT_DURATION;
		this.ID = Track.MESSAGE_ID;
	}
	
	public int length()
	{
		// start and end are not kept in order, so this is negative when end precedes start; with
		// start 2 and end 5 it returns 3.
		return this.end - this.start;
	}
	
	public void clear()
	{
		this.data = null;
		this.end = Track.DEFAULT_DURATION;
		this.ID = Track.MESSAGE_ID;
		this.start = Track.DEFAULT_DURATION;
	}
	
	public Object clone()
	{
		Track data = new Track();
		data.data = this.data;
		data.end = this.end;
		data.ID = this.ID;
		data.start = this.start;
		return data;
	}
	
	public boolean containsValue(int p_value)
	{
		// Both bounds are inclusive: with start 2 and end 5, the values 2 and 5 return true and 6
		// returns false.
		return (p_value >= this.start) && (p_value <= this.end);
	}
	
	public int describeContents() 
	{
		return 0;
	}

	public void writeToParcel(Parcel p_out, int p_flags) 
	{
		p_out.writeString(this.data);
		p_out.writeInt(this.end);
		p_out.writeString(this.ID);
		p_out.writeInt(this.start);
	}
	
	public static final Parcelable.Creator<Track> CREATOR = new Parcelable.Creator<Track>() 
	{
		public Track createFromParcel(Parcel p_in) 
		{
			return new Track(p_in);
		}

		public Track[] newArray(int p_size) 
		{
			return new Track[p_size];
		}
	};
	
	private Track(Parcel p_in)
	{
		this.data = p_in.readString();
		this.end = p_in.readInt();
		this.ID = p_in.readString();
		this.start = p_in.readInt();
	}
}
