package com.valdano.android.aspen;

/**
 * Told when the Aspen configuration has loaded (or failed to).
 */
public interface AspenCallback
{
	void onConfigLoaded(boolean success);
}
