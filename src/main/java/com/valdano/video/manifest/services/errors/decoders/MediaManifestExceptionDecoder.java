/*
 * Turns a JSON error object into a MediaManifestException by reading its code and error fields.
 */
package com.valdano.video.manifest.services.errors.decoders;

import com.jalsator.json.IJSONObjectDecoder;
import com.valdano.video.manifest.services.errors.MediaManifestErrorCode;
import com.valdano.video.manifest.services.errors.MediaManifestException;

import org.json.JSONObject;

public class MediaManifestExceptionDecoder implements IJSONObjectDecoder<MediaManifestException> 
{
	public MediaManifestException decode(final JSONObject object) throws Throwable 
	{
		// A missing or non-numeric code reads as 0 through optInt, which matches no constant and
		// so becomes UNKNOWN.
		MediaManifestErrorCode mediaManifestErrorCode = MediaManifestErrorCode.valueOf(object.optInt("code"));
		
		return new MediaManifestException(mediaManifestErrorCode,object.optString("error"));
	}
}
