/*
 * Holds one scheduled broadcast: episode and show IDs and titles, a start time and a TV rating. It
 * can be cloned and sent through a Parcel, where the start time travels as epoch milliseconds.
 */
package com.cybero.schedule.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybero.content.ContentType;
import com.cybero.content.IContent;

import java.util.Date;

public class Airing implements IContent, Parcelable {

	public String episodeID;
	public String episodeTitle;
	
	public String showID;
	public String showTitle;
	
	public Date startTime;
	public String tvRating;
	
	public Airing() {
		// startTime defaults to the moment of construction until a decoder overwrites it.
		startTime = new Date();
	}
	
	/* ************************ *
	 * IContent Implementation   *
	 * ************************ */
	
	public ContentType getContentType() {
		return ContentType.AIRING;
	}
	
	public Object clone() {
		Airing data = new Airing();
	
		data.episodeID = episodeID;
		data.episodeTitle = episodeTitle;
		data.showID = showID;
		data.showTitle = showTitle;
		// The clone shares the same Date object, so mutating it through one airing also changes
		// the other.
		data.startTime = startTime;
		data.tvRating = tvRating;
		
		return data;
	}
	
	/* ************************ *
	 * Parcelable Implementation   *
	 * ************************ */
	
	public int describeContents() {
		return 0;
	}
	
	public void writeToParcel(Parcel p_out, int p_flags) {
		p_out.writeString(episodeID);
		p_out.writeString(episodeTitle);
		p_out.writeString(showID);
		p_out.writeString(showTitle);
		// startTime must be non-null here. It is written as a long between the show title and the
		// rating, and the parcel constructor reads it back from that same slot.
		p_out.writeLong(startTime.getTime());
		p_out.writeString(tvRating);
	}

	public static final Parcelable.Creator<Airing> CREATOR = new Parcelable.Creator<Airing>() {
		
		public Airing createFromParcel(Parcel p_in) {
			return new Airing(p_in);
		}

		public Airing[] newArray(int size) {
			return new Airing[size];
		}
		
	};

	private Airing(Parcel p_in) {
		episodeID = p_in.readString();
		episodeTitle = p_in.readString();
		showID = p_in.readString();
		showTitle = p_in.readString();
		startTime = new Date(p_in.readLong());
		tvRating = p_in.readString();
	}

}
