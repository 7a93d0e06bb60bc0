/*
 * Holds one bump: metadata, counters, a list of message tracks and one sound track, exposed as
 * IContent of type BUMP. It can be reset in place with clear, copied with clone and sent through
 * an Android Parcel, where writeToParcel and the private Parcel constructor must keep the same
 * field order.
 */
package com.cybero.bumps.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybero.content.ContentType;
import com.cybero.content.IContent;

import java.util.ArrayList;
import java.util.Date;

public class Bump implements Parcelable, IContent 
{
	public ArrayList<String> 	categories;
	public Date 				created;
	public String 				author;
	public int 					dislikes;
	public String 				ID;
	public int 					likes;
	public ArrayList<Track> 	messages;
	public byte[] 				poster;
	public float 				rating;
	public Track 				sound;
	public String 				title;
	public String 				URL;
	public int 					views;
	
	/**
	 * Starts with empty lists, a default Track as sound and the current time as created; author,
	 * ID, poster, title and URL stay null.
	 */
	public Bump()
	{
		this.categories = new ArrayList<String>();
		this.created = new Date();
		
		this.dislikes = 0;
		this.likes = 0;
		this.messages = new ArrayList<Track>();
		this.rating = 0;
		this.sound = new Track();
		this.views = 0;
	}
	
	// IContent Implementation
	public ContentType getContentType()
	{
		return ContentType.BUMP;
	}
	
	/**
	 * Empties the existing lists and resets sound in place instead of replacing them, so any other
	 * holder of those objects sees the reset too.
	 */
	public void clear()
	{
		this.categories.clear();
		this.created = new Date();
		
		this.author = null;
		this.dislikes = 0;
		this.ID = null;
		this.likes = 0;
		this.messages.clear();
		this.poster = null;
		this.rating = 0;
		this.sound.clear();
		this.title = null;
		this.URL = null;
		this.views = 0;
	}
	
	/**
	 * The categories and messages lists, the poster array and the sound Track are shared with the
	 * original, so mutating them, or calling clear on either bump, affects both.
	 */
	public Object clone()
	{
		Bump data = new Bump();
		data.categories = this.categories;
		data.created = this.created;
		data.author = this.author;
		data.dislikes = this.dislikes;
		data.ID = this.ID;
		data.likes = this.likes;
		data.messages = this.messages;
		data.poster = this.poster;
		data.rating = this.rating;
		data.sound = this.sound;
		data.title = this.title;
		data.URL = this.URL;
		data.views = this.views;
		return data;
	}
	
	public int describeContents() 
	{
		return 0;
	}

	/**
	 * created is written as epoch milliseconds and so must not be null; poster is not part of the
	 * parcel and reads back as null.
	 */
	public void writeToParcel(Parcel p_out, int p_flags) 
	{
		p_out.writeList(this.categories);
		p_out.writeLong(this.created.getTime());
		p_out.writeString(this.author);
		p_out.writeInt(this.dislikes);
		p_out.writeString(this.ID);
		p_out.writeInt(this.likes);
		p_out.writeList(this.messages);
		p_out.writeFloat(this.rating);
		p_out.writeParcelable(this.sound, p_flags);
		p_out.writeString(this.title);
		p_out.writeString(this.URL);
		p_out.writeInt(this.views);
	}
	
	public static final Parcelable.Creator<Bump> CREATOR = new Parcelable.Creator<Bump>() 
	{
		public Bump createFromParcel(Parcel p_in) 
		{
			return new Bump(p_in);
		}

		public Bump[] newArray(int p_size) 
		{
			return new Bump[p_size];
		}
	};

	/**
	 * Reads each field in exactly the order writeToParcel wrote it, rebuilding created from its
	 * millisecond value.
	 */
	private Bump(Parcel p_in)
	{
		this.categories = p_in.readArrayList(Category.class.getClassLoader());
		this.created = new Date(p_in.readLong());
		this.author = p_in.readString();
		this.dislikes = p_in.readInt();
		this.ID = p_in.readString();
		this.likes = p_in.readInt();
		this.messages = p_in.readArrayList(Track.class.getClassLoader());
		this.rating = p_in.readFloat();
		this.sound = p_in.readParcelable(Track.class.getClassLoader());
		this.title = p_in.readString();
		this.URL = p_in.readString();
		this.views = p_in.readInt();
	}
}
