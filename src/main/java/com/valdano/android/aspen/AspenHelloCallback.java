package com.valdano.android.aspen;

/**
 * Told how an application's hello to Aspen went.
 */
public interface AspenHelloCallback
{
	enum OnHelloStatusCode
	{
		SUCCESS,
		FAILED,
		FAILED_THROTTLED
	}

	void onHello(OnHelloStatusCode status);
}
