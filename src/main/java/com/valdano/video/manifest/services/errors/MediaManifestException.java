/*
 * Carries a manifest error code together with its message; error repeats the message given to
 * Throwable.
 */
package com.valdano.video.manifest.services.errors;

public class MediaManifestException extends Throwable 
{
	public final MediaManifestErrorCode code;
	public final String error;

	public MediaManifestException(final MediaManifestErrorCode code, final String error) 
	{
		super(error);

		this.code = code;
		this.error = error;
	}
}
