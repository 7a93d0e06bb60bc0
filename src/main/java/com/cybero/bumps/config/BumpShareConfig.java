/*
 * Holds three share strings, one per social network named by its fields, and parcels them as three
 * strings in declaration order; clone copies the three references.
 */
package com.cybero.bumps.config;

import android.os.Parcel;
import android.os.Parcelable;

public class BumpShareConfig implements Parcelable
{
	public String facebook;
	public String googlePlus;
	public String twitter;

	public BumpShareConfig() {}

	@Override public Object clone()
	{
		BumpShareConfig data = new BumpShareConfig();
		data.facebook 		= this.facebook;
		data.googlePlus 	= this.googlePlus;
		data.twitter 		= this.twitter;

		return data;
	}

	@Override public int describeContents()
	{
		return 0;
	}

	@Override public void writeToParcel(Parcel p_out, int p_flags)
	{
		p_out.writeString(this.facebook);
		p_out.writeString(this.googlePlus);
		p_out.writeString(this.twitter);
	}

	public static final Parcelable.Creator<BumpShareConfig> CREATOR = new Parcelable.Creator<BumpShareConfig>()
	{
		public BumpShareConfig createFromParcel(Parcel in)
		{
			return new BumpShareConfig(in);
		}

		public BumpShareConfig[] newArray(int size)
		{
			return new BumpShareConfig[size];
		}
	};

	/**
	 * Reads facebook, googlePlus and twitter in the order writeToParcel wrote them; since all
	 * three are strings, a mismatch would not throw but would shuffle the values between fields.
	 */
	private BumpShareConfig(Parcel p_in)
	{
		facebook 	= p_in.readString();
		googlePlus 	= p_in.readString();
		twitter 	= p_in.readString();
	}
}
