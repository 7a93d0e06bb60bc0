/*
 * Fills the ${PLATFORM} and ${APP_ID} placeholders in both application ids in place; for example
 * "1:${PLATFORM}:${APP_ID}" with appId "x" becomes "1:android:x".
 */
package com.cybero.chat.config.data.utils;

import com.cybero.chat.config.data.ConnectionConfig;

public class ChatResourcesUtil 
{
	public static void resolve(ConnectionConfig config, String appId)
	{
		config.auth.applicationId = config.auth.applicationId.replace("${PLATFORM}", "android").replace("${APP_ID}", appId);
		config.unauth.applicationId = config.unauth.applicationId.replace("${PLATFORM}", "android").replace("${APP_ID}", appId);

	}
}
