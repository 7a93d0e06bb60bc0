/*
 * Holds the analytics context, player context, player config and property values. It can be sent
 * through a Parcel or copied with clone. The Parcel write and read use the same order, and clone
 * copies each field.
 */
package com.valdano.video.cvp;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalsator.utils.ICloneable;

public class CVPConfig implements Parcelable, ICloneable
{
	public String analyticsContext;
	public String config;
	public String playerContext;
	public String property;
	
	public CVPConfig()
	{
		
	}
	
	/**
	 * The player config URL argument is stored in the config field, and the property ID argument
	 * is stored in property.
	 */
	public CVPConfig(String p_analyticsContext, String p_playerContext,
			String p_playerConfigURL, String p_propertyID)
	{
		this.analyticsContext = p_analyticsContext;
		this.playerContext = p_playerContext;
		this.config = p_playerConfigURL;
		this.property = p_propertyID;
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
		// This must match the read order in the Parcel constructor. Because all four fields are
		// strings, a mismatch would swap values without any error.
		p_out.writeString(this.analyticsContext);
		p_out.writeString(this.playerContext);
		p_out.writeString(this.config);
		p_out.writeString(this.property);
	}
 
    public static final Parcelable.Creator<CVPConfig> CREATOR = new Parcelable.Creator<CVPConfig>()
    {
        @Override
		public CVPConfig createFromParcel(Parcel p_in)
        {
            return new CVPConfig(p_in);
        }
 
        @Override
		public CVPConfig[] newArray(int size)
        {
            return new CVPConfig[size];
        }
    };

    private CVPConfig(Parcel p_in)
    {
    	this.analyticsContext	= p_in.readString();
		this.playerContext 		= p_in.readString();
		this.config 			= p_in.readString();
		this.property 			= p_in.readString();
    }
	
	// ICloneable ///////////////////////////////

	@Override
	public Object clone()
	{
		// Copying field references gives a copy that cannot be changed through the source, because
		// each field is an immutable String.
		CVPConfig data = new CVPConfig();
		data.analyticsContext = this.analyticsContext;
		data.playerContext = this.playerContext;
		data.config = this.config;
		data.property = this.property;
		return data;
	}
}
