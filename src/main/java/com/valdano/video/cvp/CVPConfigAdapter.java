/*
 * Exposes a CVPConfig and an application Context through the AppConfigInfo interface, reading the
 * config's fields on every call.
 */
package com.valdano.video.cvp;

import android.content.Context;

import com.valdano.android.AppConfigInfo;

public class CVPConfigAdapter implements AppConfigInfo
{
	public CVPConfig config;
	protected Context m_appContext;
	
	public CVPConfigAdapter(CVPConfig p_config, Context p_appContext)
	{
		this.config = p_config;
		m_appContext = p_appContext;
	}
	
	@Override
	public String getAnalyticsContext()
	{
		// The config field is public and read on each call, so reassigning it changes later
		// results. A null config throws NullPointerException here.
		return this.config.analyticsContext;
	}

	@Override
	public Context getApplicationContext()
	{
		return m_appContext;
	}

	@Override
	public String getPlayerConfigContext()
	{
		return this.config.playerContext;
	}

	@Override
	public String getPropertyName()
	{
		return this.config.property;
	}
}
