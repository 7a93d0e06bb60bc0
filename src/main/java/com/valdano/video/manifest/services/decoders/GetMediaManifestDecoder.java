/*
 * Decodes a media-manifest service response. A response with a "media" key is decoded as a
 * MediaManifest. Any other response has its "error" object decoded into an exception, which is
 * then thrown.
 */
package com.valdano.video.manifest.services.decoders;

import com.jalsator.json.IJSONObjectDecoder;
import com.valdano.video.manifest.data.MediaManifest;
import com.valdano.video.manifest.data.decoders.MediaManifestDecoder;
import com.valdano.video.manifest.services.errors.decoders.MediaManifestExceptionDecoder;

import org.json.JSONObject;

public class GetMediaManifestDecoder implements IJSONObjectDecoder<MediaManifest>
{
    public MediaManifest decode (JSONObject source) throws Throwable
    {
        if ( ! source.has("media"))
        {
            // The decoded error is thrown, not returned, so callers get either a manifest or a
            // Throwable.
            throw new MediaManifestExceptionDecoder().decode(source.optJSONObject("error"));
        }
        else
        {
            return new MediaManifestDecoder().decode(source);
        }
    }
}
