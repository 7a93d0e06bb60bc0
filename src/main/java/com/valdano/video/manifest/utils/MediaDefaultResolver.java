package com.valdano.video.manifest.utils;

import com.valdano.video.manifest.constants.DRMType;
import com.valdano.video.manifest.constants.PlatformType;
import com.valdano.video.manifest.data.Media;
import com.valdano.video.manifest.data.MediaManifest;

public class MediaDefaultResolver implements IMediaResolver
{
	/**
	 * No fallback to another platform or DRM type; the pair must exist in the manifest.
	 */
	public Media resolve(MediaManifest manifest, PlatformType platformType, DRMType drmType)
	{
		// looks up the media by platform, then by drm type
		return manifest.media.get(platformType).get(drmType);
	}
}
