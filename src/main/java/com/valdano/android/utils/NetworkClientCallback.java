package com.valdano.android.utils;

/**
 * The answer of a NetworkClient request: the response body on success, the error (null when the
 * request was never sent) and a message on failure. Both do nothing unless overridden.
 */
public abstract class NetworkClientCallback
{
	public void onSuccess(String content)
	{
	}

	public void onFailure(Throwable error, String content)
	{
	}
}
