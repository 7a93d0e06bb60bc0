/*
 * Top-level bumps configuration: category and sound lists, a featured value, service and share
 * settings, and a time limit, parceled together so the whole tree passes as one Parcelable. clone
 * shares every list and nested object with the original rather than copying them.
 */
package com.cybero.bumps.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybero.bumps.data.Category;
import com.cybero.bumps.data.Sound;

import java.util.ArrayList;

public class BumpsConfig implements Parcelable
{
	public ArrayList<Category> categories;
	public String featured;
	public BumpServicesConfig services;
	public BumpShareConfig share;
	public ArrayList<Sound> sounds;
	public int timeLimit;

	public BumpsConfig() {}

	@Override public Object clone()
	{
		BumpsConfig data = new BumpsConfig();
		data.categories 	= this.categories;
		data.featured 		= this.featured;
		data.services 		= this.services;
		data.share 			= this.share;
		data.sounds 		= this.sounds;
		data.timeLimit 		= this.timeLimit;

		return data;
	}

	@Override public int describeContents()
	{
		return 0;
	}

	@Override public void writeToParcel(Parcel p_out, int p_flags)
	{
		// writeList stores each element through Parcel's generic value writing, so Category and
		// Sound elements must be types it can write.
		p_out.writeList(this.categories);
		p_out.writeString(this.featured);
		p_out.writeParcelable(this.services, p_flags);
		p_out.writeParcelable(this.share, p_flags);
		p_out.writeList(this.sounds);
		p_out.writeInt(this.timeLimit);
	}

	public static final Parcelable.Creator<BumpsConfig> CREATOR = new Parcelable.Creator<BumpsConfig>()
	{
		public BumpsConfig createFromParcel(Parcel in)
		{
			return new BumpsConfig(in);
		}

		public BumpsConfig[] newArray(int size)
		{
			return new BumpsConfig[size];
		}
	};

	@SuppressWarnings("unchecked")
	private BumpsConfig(Parcel p_in)
	{
        // readArrayList needs a loader that can see Category; its raw result is why the unchecked
        // warning is suppressed, and a list written as null reads back as null.
        categories 	= p_in.readArrayList(Category.class.getClassLoader());
        featured 	= p_in.readString();
        services 	= p_in.readParcelable(BumpServicesConfig.class.getClassLoader());
        share 		= p_in.readParcelable(BumpShareConfig.class.getClassLoader());
        sounds 		= p_in.readArrayList(Sound.class.getClassLoader());
        timeLimit 	= p_in.readInt();
	}
}
