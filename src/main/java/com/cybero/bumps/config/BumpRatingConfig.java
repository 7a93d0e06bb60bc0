/*
 * Holds a like value, a dislike value and a URL for rating, parceled as two ints and a string;
 * clone copies all three fields.
 */
package com.cybero.bumps.config;

import android.os.Parcel;
import android.os.Parcelable;

public class BumpRatingConfig implements Parcelable
{
	public int dislike;
	public int like;
	public String url;

	public BumpRatingConfig() {}

	@Override public Object clone()
	{
		BumpRatingConfig data = new BumpRatingConfig();
		data.dislike 	= this.dislike;
		data.like    	= this.like;
		data.url 		= this.url;

		return data;
	}

	@Override public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p_out, int p_flags)
	{
		p_out.writeInt(this.dislike);
		p_out.writeInt(this.like);
		p_out.writeString(this.url);
	}

	public static final Parcelable.Creator<BumpRatingConfig> CREATOR = new Parcelable.Creator<BumpRatingConfig>()
	{
		public BumpRatingConfig createFromParcel(Parcel in)
		{
			return new BumpRatingConfig(in);
		}

		public BumpRatingConfig[] newArray(int size)
		{
			return new BumpRatingConfig[size];
		}
	};

	/**
	 * Order must match writeToParcel: dislike, then like, then url; swapping the two int reads
	 * would not fail, it would silently exchange the values.
	 */
	private BumpRatingConfig(Parcel p_in)
	{
		dislike = p_in.readInt();
		like 	= p_in.readInt();
		url 	= p_in.readString();
	}
}
