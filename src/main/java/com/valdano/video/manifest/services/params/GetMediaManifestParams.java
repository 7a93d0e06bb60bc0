/*
 * Holds the media id, platform and DRM type for a manifest request; each setter assigns one field
 * and returns this, so calls can be chained.
 */
package com.valdano.video.manifest.services.params;

import com.valdano.video.manifest.constants.DRMType;
import com.valdano.video.manifest.constants.PlatformType;

public class GetMediaManifestParams 
{
	public DRMType drmType;
	public String mediaId;
	public PlatformType platformType;
	
	public GetMediaManifestParams setDRMType(final DRMType value)
	{
		this.drmType = value;
		
		return this;
	}
	
	public GetMediaManifestParams setMediaId(final String value)
	{
		this.mediaId = value;
		
		return this;
	}
	
	public GetMediaManifestParams setPlatformType(final PlatformType value)
	{
		this.platformType = value;
		
		return this;
	}
}
