/*
 * A category pairing an ID with a title, copyable with clone and sent through a Parcel as two
 * strings in ID-then-title order.
 */
package com.cybero.bumps.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Category implements Parcelable
{
	public String 	ID;
	public String 	title;
	
	public Category()
	{}
	
	public Category(String p_ID, String p_title)
	{
		this.ID = p_ID;
		this.title = p_title;
	}
	
	public Object clone()
	{
		Category data = new Category();
		data.ID = this.ID;
		data.title = this.title;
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
	}
	
	public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() 
	{
		public Category createFromParcel(Parcel p_in) 
		{
			return new Category(p_in);
		}

		public Category[] newArray(int p_size) 
		{
			return new Category[p_size];
		}
	};
	
	/**
	 * Must read ID before title to mirror writeToParcel; changing the order on one side only would
	 * swap the two values.
	 */
	private Category(Parcel p_in)
	{
		this.ID = p_in.readString();
		this.title = p_in.readString();
	}
}
