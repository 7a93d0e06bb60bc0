package com.valdano.android.arm;

/**
 * Receives what the ARM (modified-device) check found; each report names the state it found.
 */
public interface ArmReporter
{
	void reportTestKeys(String state);

	void reportDexCheckFailed(String state);

	void reportModelNotListed(String state);

	void reportResult(boolean hasCustomROM, String state);
}
