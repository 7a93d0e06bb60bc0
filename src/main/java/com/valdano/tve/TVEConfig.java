/*
 * Carries the authentication service URL, help URL, property ID, provider configuration URL and
 * provider device ID. It is filled by the full constructor, by direct field assignment, or from a
 * Parcel. The parcel write and read follow the same field order, and clone copies every field into
 * a new instance.
 */
package com.valdano.tve;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsator.utils.ICloneable;

public class TVEConfig implements Parcelable, ICloneable
{
	/** The base authentication service URL */
	public String authServiceURL;
	
	/** The base help file URL */
	public String helpURL;
	
	/** The property ID for this application */
	public String propertyID;
	
	/** The URL for provider configuration data */
	public String providerConfigURL;
	
	/** The provider device ID for the current platform */
	public String providerDeviceID;
	
	public TVEConfig()
	{
		
	}
	
	/**
	 * The parameter order differs from the field order: helpURL comes last, after the device ID,
	 * so callers must pass arguments in this order.
	 */
	public TVEConfig(String p_authServiceURL, String p_propertyID, String p_providerConfigURL, String p_providerDeviceID, String p_helpURL)
	{
		this.authServiceURL = p_authServiceURL;
		this.helpURL = p_helpURL;
		this.propertyID = p_propertyID;
		this.providerConfigURL = p_providerConfigURL;
		this.providerDeviceID = p_providerDeviceID;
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
		// The Parcel constructor reads these five strings back in this same order. Because all
		// five are strings, swapping any pair would silently swap their values with no error.
		p_out.writeString(this.authServiceURL);
		p_out.writeString(this.helpURL);
		p_out.writeString(this.propertyID);
		p_out.writeString(this.providerConfigURL);
		p_out.writeString(this.providerDeviceID);
	}
 
    public static final Parcelable.Creator<TVEConfig> CREATOR = new Parcelable.Creator<TVEConfig>()
    {
        @Override
		public TVEConfig createFromParcel(Parcel p_in)
        {
            return new TVEConfig(p_in);
        }
 
        @Override
		public TVEConfig[] newArray(int size)
        {
            return new TVEConfig[size];
        }
    };

    private TVEConfig(Parcel p_in)
    {
    	this.authServiceURL 	= p_in.readString();
		this.helpURL 			= p_in.readString();
		this.propertyID 		= p_in.readString();
		this.providerConfigURL 	= p_in.readString();
		this.providerDeviceID 	= p_in.readString();
    }
	
	// ICloneable ///////////////////////////////

	@Override
	public Object clone()
	{
		// Copying references is enough here because every field is an immutable String, so the
		// clone cannot be changed through the source.
		TVEConfig data = new TVEConfig();
		data.authServiceURL 	= this.authServiceURL;
		data.helpURL 			= this.helpURL;
		data.propertyID 		= this.propertyID;
		data.providerConfigURL 	= this.providerConfigURL;
		data.providerDeviceID 	= this.providerDeviceID;
		return data;
	}
}
