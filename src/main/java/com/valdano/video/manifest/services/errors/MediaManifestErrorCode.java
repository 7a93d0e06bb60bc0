/*
 * Maps numeric error codes from the manifest service to enum constants, so a decoded response can
 * be matched by code.
 */
package com.valdano.video.manifest.services.errors;

public enum MediaManifestErrorCode 
{
	MEDIA_ID_NOT_FOUND(1000),
	PLATFORM_NOT_FOUND(1010),
	DRM_NOT_FOUND(1020),
	UNKNOWN(-1);

	public final int value;

	private MediaManifestErrorCode(final int value)
	{
		this.value = value;
	}

	/**
	 * Scans every constant in turn; any number with no match, including 0, yields UNKNOWN rather
	 * than null.
	 */
	public static MediaManifestErrorCode valueOf(final int value)
	{
		MediaManifestErrorCode[] codes = MediaManifestErrorCode.values();
		MediaManifestErrorCode code;

		for (int i = 0; i < codes.length; ++i)
		{
			code = codes[i];

			if (code.value == value) return code;
		}

		return UNKNOWN;
	}
}
