package com.jalsator.routing;

import android.os.Bundle;

/**
 * A URL the Router opened, with the params it was opened with (null when none were given).
 */
public class Route
{
    protected final String m_url;
    protected final Bundle m_params;

    public Route(String url, Bundle params)
    {
        m_url = url;
        m_params = params;
    }

    public String getUrl()
    {
        return m_url;
    }

    public Bundle getParams()
    {
        return m_params;
    }
}
