/*
 * Groups the service endpoint strings for bumps with nested list and rating settings, and parcels
 * them as one object. The nested BumpListConfig and BumpRatingConfig are written with
 * writeParcelable and rebuilt with readParcelable in the same stream, so their own CREATORs run in
 * the middle of this object's read.
 */
package com.cybero.bumps.config;

import android.os.Parcel;
import android.os.Parcelable;

public class BumpServicesConfig implements Parcelable
{
	public String clean;
	public String flagInappropriate;
	public String getBumpByID;
	public BumpListConfig getBumps;
	public String getBumpsByUser;
	public String getFeaturedBump;
	public BumpRatingConfig rating;
	public String saveBump;
	public String trackView;

	public BumpServicesConfig() {}

	/**
	 * Shallow copy: getBumps and rating are shared with the original, so changing them through the
	 * copy changes the original too.
	 */
	@Override public Object clone()
	{
		BumpServicesConfig data = new BumpServicesConfig();
		data.clean 				= this.clean;
		data.flagInappropriate 	= this.flagInappropriate;
		data.getBumpByID 		= this.getBumpByID;
		data.getBumps 			= this.getBumps;
		data.getBumpsByUser 	= this.getBumpsByUser;
		data.getFeaturedBump 	= this.getFeaturedBump;
		data.rating 			= this.rating;
		data.saveBump 			= this.saveBump;
		data.trackView 			= this.trackView;

		return data;
	}

	@Override public int describeContents()
	{
		return 0;
	}

	@Override public void writeToParcel(Parcel p_out, int p_flags)
	{
		p_out.writeString(this.clean);
		p_out.writeString(this.flagInappropriate);
		p_out.writeString(this.getBumpByID);
		p_out.writeParcelable(this.getBumps, p_flags);
		p_out.writeString(this.getBumpsByUser);
		p_out.writeString(this.getFeaturedBump);
		p_out.writeParcelable(this.rating, p_flags);
		p_out.writeString(this.saveBump);
		p_out.writeString(this.trackView);
	}

	public static final Parcelable.Creator<BumpServicesConfig> CREATOR = new Parcelable.Creator<BumpServicesConfig>()
	{
		public BumpServicesConfig createFromParcel(Parcel in)
		{
			return new BumpServicesConfig(in);
		}

		public BumpServicesConfig[] newArray(int size)
		{
			return new BumpServicesConfig[size];
		}
	};

	/**
	 * Fields are read in exactly the order writeToParcel wrote them; each nested class's loader
	 * lets readParcelable find its CREATOR, and a nested object written as null reads back as
	 * null.
	 */
	private BumpServicesConfig(Parcel p_in)
	{
    	clean 				= p_in.readString();
    	flagInappropriate 	= p_in.readString();
    	getBumpByID 		= p_in.readString();
    	getBumps 			= p_in.readParcelable(BumpListConfig.class.getClassLoader());
    	getBumpsByUser 		= p_in.readString();
    	getFeaturedBump 	= p_in.readString();
    	rating 				= p_in.readParcelable(BumpRatingConfig.class.getClassLoader());
    	saveBump 			= p_in.readString();
    	trackView 			= p_in.readString();
	}
}
