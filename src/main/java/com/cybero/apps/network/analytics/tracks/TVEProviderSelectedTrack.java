package com.cybero.apps.network.analytics.tracks;

import com.jalsator.analytics.Track;
import com.valdano.android.adobe.Provider;

/**
 * A TV provider was picked, from the primary (icon) list or not.
 */
public class TVEProviderSelectedTrack extends Track
{
	public static final String TYPE = "tveProviderSelected";

	protected final Provider m_provider;
	protected final boolean m_primary;

	public TVEProviderSelectedTrack(Provider p_provider, boolean p_primary)
	{
		ID = TYPE;
		m_provider = p_provider;
		m_primary = p_primary;
	}

	public Provider getProvider()
	{
		return m_provider;
	}

	public boolean getPrimary()
	{
		return m_primary;
	}
}
