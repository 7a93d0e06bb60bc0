/*
 * Holds the app's loaded Config and a flag marking whether setup has completed, and lets both
 * travel through a Parcel. writeToParcel and the private Parcel constructor must handle the fields
 * in the same order (config, then the flag), or restoring will misread the data.
 */
package com.cybero.apps.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.cybero.apps.network.config.data.Config;

public class Model implements Parcelable
{
	public Config config;
	public boolean initialized;
	
	public Model()
	{
		this.config = new Config();
		this.initialized = false;
	}
	
	/**
	 * Takes the other model's Config reference rather than a copy, so both models then share one
	 * Config; a null argument throws NullPointerException.
	 */
	public void copy(Model p_value)
	{
		this.config = p_value.config;
		this.initialized = p_value.initialized;
	}
	
	@Override
	public int describeContents() 
	{	
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p_out, int p_flags) 
	{
		p_out.writeParcelable(this.config, p_flags);
		// The boolean is stored as 1 or 0, and the reading constructor treats only 1 as true.
		p_out.writeInt(this.initialized == true ? 1:0);
	}
	        
	private Model(Parcel p_in)
	{
		this.config = p_in.readParcelable(Config.class.getClassLoader());
		this.initialized = p_in.readInt() == 1;
	}

    public static final Parcelable.Creator<Model> CREATOR = new Parcelable.Creator<Model>() 
    {
        public Model createFromParcel(Parcel in) { return new Model(in);}
        public Model[] newArray(int size) {return new Model[size];}
    };
}
