package com.valdano.android;

import android.content.Context;

/**
 * What the player SDK is configured with by the app: the application context, the property, and the
 * player and analytics configuration contexts.
 */
public interface AppConfigInfo
{
	String getAnalyticsContext();

	Context getApplicationContext();

	String getPlayerConfigContext();

	String getPropertyName();
}
