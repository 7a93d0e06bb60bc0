/*
 * Picks one Media entry from a manifest for a given platform and DRM type; each implementation
 * decides how the lookup works.
 */
package com.valdano.video.manifest.utils;

import com.valdano.video.manifest.constants.DRMType;
import com.valdano.video.manifest.constants.PlatformType;
import com.valdano.video.manifest.data.Media;
import com.valdano.video.manifest.data.MediaManifest;

public interface IMediaResolver
{
	Media resolve(MediaManifest manifest, PlatformType platformType, DRMType drmType);
}
