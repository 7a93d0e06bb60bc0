/*
 * Adds filter flags, an auth-token flag, profile and resource to the manifest request fields;
 * these setters return GetMediaParams, so a chain keeps the subclass type after them.
 */
package com.valdano.video.manifest.services.params;

public class GetMediaParams extends GetMediaManifestParams 
{
	/**
	 * Both filter flags default to false in this class; only MediaParamsBuilder's no-argument
	 * constructor turns them on.
	 */
	public boolean addDRMFilter;
	public boolean addProfileFilter;
	public boolean authTokenRequired;
	public String profile;
	public String resource;
	
	public GetMediaParams setAddDRMFilter(final boolean value)
	{
		this.addDRMFilter = value;
		
		return this;
	}
	
	public GetMediaParams setAddProfileFilter(final boolean value)
	{
		this.addProfileFilter = value;
		
		return this;
	}
	
	public GetMediaParams setAuthTokenRequired(final boolean value)
	{
		this.authTokenRequired = value;
		
		return this;
	}
	
	public GetMediaParams setProfile(final String value)
	{
		this.profile = value;
		
		return this;
	}
	
	public GetMediaParams setResource(final String value)
	{
		this.resource = value;
		
		return this;
	}
}
