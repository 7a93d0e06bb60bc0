/*
 * Carries a page size and a URL for a bump list so they can travel between Android components as a
 * Parcelable; clone returns a field-by-field copy.
 */
package com.cybero.bumps.config;

import android.os.Parcel;
import android.os.Parcelable;

public class BumpListConfig implements Parcelable
{
	public int itemsPerPage;
	public String url;

	public BumpListConfig() {}

	@Override public Object clone()
	{
		BumpListConfig data = new BumpListConfig();
		data.itemsPerPage 	= this.itemsPerPage;
		data.url 			= this.url;

		return data;
	}

	@Override public int describeContents()
	{
		return 0;
	}

	@Override public void writeToParcel(Parcel p_out, int p_flags)
	{
		p_out.writeInt(this.itemsPerPage);
		p_out.writeString(this.url);
	}

	public static final Parcelable.Creator<BumpListConfig> CREATOR = new Parcelable.Creator<BumpListConfig>()
	{
		public BumpListConfig createFromParcel(Parcel in)
		{
			return new BumpListConfig(in);
		}

		public BumpListConfig[] newArray(int size)
		{
			return new BumpListConfig[size];
		}
	};

	/**
	 * Reads the int and then the string, the same order writeToParcel writes them; changing one
	 * order without the other misreads the data.
	 */
	private BumpListConfig(Parcel p_in)
	{
		itemsPerPage 	= p_in.readInt();
		url 			= p_in.readString();
	}
}
