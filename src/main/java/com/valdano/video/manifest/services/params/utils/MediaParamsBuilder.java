/*
 * Collects request settings in mutable fields and makes a new GetMediaParams from them on each
 * build call. Setters chain by returning this, and the copy constructor duplicates another
 * builder's state. build never resets the fields, so it can be called repeatedly and later setter
 * calls only affect objects built afterwards.
 */
package com.valdano.video.manifest.services.params.utils;

import com.valdano.video.manifest.constants.DRMType;
import com.valdano.video.manifest.constants.PlatformType;
import com.valdano.video.manifest.services.params.GetMediaParams;

public class MediaParamsBuilder 
{
	protected boolean m_addDRMFilter;
	protected boolean m_addProfileFilter;
	protected boolean m_authTokenRequired;
	protected DRMType m_drmType;
	protected String m_mediaID;
	protected PlatformType m_platformType;
	protected String m_profile;
	protected String m_resource;
	
	/**
	 * The auth-token flag stays false and the object fields stay null until their setters are
	 * called.
	 */
	public MediaParamsBuilder()
	{
		// ensures default to true for add drm and profile filters
		this.m_addDRMFilter = true;
		this.m_addProfileFilter = true;
	}
	
	/**
	 * Copies every field from the given builder, so both filter flags come from it rather than
	 * defaulting to true; a null builder throws NullPointerException.
	 */
	public MediaParamsBuilder(final MediaParamsBuilder builder)
	{
		this
		.setAddDRMFilter(builder.m_addDRMFilter)
		.setAddProfileFilter(builder.m_addProfileFilter)
		.setDRMType(builder.m_drmType)
		.setMediaID(builder.m_mediaID)
		.setPlatformType(builder.m_platformType)
		.setProfile(builder.m_profile)
		.setResource(builder.m_resource)
		.setAuthTokenRequired(builder.m_authTokenRequired);
	}
	
	public MediaParamsBuilder setAddDRMFilter(final boolean value)
	{
		this.m_addDRMFilter = value;
		
		return this;
	}
	
	public MediaParamsBuilder setAddProfileFilter(final boolean value)
	{
		this.m_addProfileFilter = value;
		
		return this;
	}
	
	public MediaParamsBuilder setAuthTokenRequired(final boolean value)
	{
		this.m_authTokenRequired = value;
		
		return this;
	}
	
	public MediaParamsBuilder setDRMType(final DRMType value)
	{
		this.m_drmType = value;
		
		return this;
	}
	
	public MediaParamsBuilder setMediaID(final String value)
	{
		this.m_mediaID = value;
		
		return this;
	}
	
	public MediaParamsBuilder setPlatformType(final PlatformType value)
	{
		this.m_platformType = value;
		
		return this;
	}
	
	public MediaParamsBuilder setProfile(final String value)
	{
		this.m_profile = value;
		
		return this;
	}
	
	public MediaParamsBuilder setResource(final String value)
	{
		this.m_resource = value;
		
		return this;
	}
	
	/**
	 * The cast is needed because the last three setters are inherited and return
	 * GetMediaManifestParams; the object is always a GetMediaParams, so the cast cannot fail.
	 */
	public GetMediaParams build()
	{
		return (GetMediaParams) new GetMediaParams()
		.setAddDRMFilter(this.m_addDRMFilter)
		.setAddProfileFilter(this.m_addProfileFilter)
		.setAuthTokenRequired(this.m_authTokenRequired)
		.setProfile(this.m_profile)
		.setResource(this.m_resource)
		.setDRMType(this.m_drmType)
		.setMediaId(this.m_mediaID)
		.setPlatformType(this.m_platformType);
	}
}
