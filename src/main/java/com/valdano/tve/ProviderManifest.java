/*
 * Bundles a last used provider with primary, raw and sorted provider lists so they can be passed
 * between Android components as a Parcelable and copied with clone. Writing and reading go through
 * the same four fields in the same order.
 */
package com.valdano.tve;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsator.utils.ICloneable;
import com.valdano.android.adobe.Provider;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class ProviderManifest implements Parcelable, ICloneable
{
	public Provider lastUsedProvider;
	public ArrayList<Provider> primaryList;
	public ArrayList<Provider> rawList;
	public ArrayList<Provider> sortedList;
	
	public ProviderManifest()
	{
		
	}
	
	// parcelable ///////////////////////////////
	
	@Override
	public int describeContents()
	{
	    return 0;
	}

	@Override
	public void writeToParcel(Parcel p_out, int flags)
	{
		// The Parcel constructor consumes these four values in this exact order, so reordering
		// either side misaligns the parcel. The provider is written as Serializable, so Provider
		// must implement Serializable.
		p_out.writeSerializable(this.lastUsedProvider);
		p_out.writeList(this.primaryList);
		p_out.writeList(this.rawList);
		p_out.writeList(this.sortedList);
	}
 
    public static final Parcelable.Creator<ProviderManifest> CREATOR = new Parcelable.Creator<ProviderManifest>()
    {
        @Override
		public ProviderManifest createFromParcel(Parcel p_in)
        {
            return new ProviderManifest(p_in);
        }
 
        @Override
		public ProviderManifest[] newArray(int size)
        {
            return new ProviderManifest[size];
        }
    };

    @SuppressWarnings("unchecked")
	private ProviderManifest(Parcel p_in)
    {
    	this.lastUsedProvider 	= (Provider)p_in.readSerializable();
		// The Provider class loader lets the list elements be rebuilt. A list written as null by
		// writeList reads back as null.
		this.primaryList 		= (ArrayList<Provider>)p_in.readArrayList(Provider.class.getClassLoader());
		this.rawList 			= (ArrayList<Provider>)p_in.readArrayList(Provider.class.getClassLoader());
		this.sortedList 		= (ArrayList<Provider>)p_in.readArrayList(Provider.class.getClassLoader());
    }
    
	// ICloneable ////////////////////////////////

    @Override
	public Object clone()
    {
    	// This is a shallow copy: the clone shares the same Provider and list objects, so a change
    	// made to a list through one instance is seen by the other.
    	ProviderManifest data = new ProviderManifest();
    	data.lastUsedProvider 	= this.lastUsedProvider;
    	data.primaryList 		= this.primaryList;
    	data.rawList 			= this.rawList;
    	data.sortedList 		= this.sortedList;
    	return data;
    }
}
