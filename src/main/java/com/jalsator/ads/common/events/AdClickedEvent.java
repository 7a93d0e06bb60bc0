package com.jalsator.ads.common.events;

/**
 * An ad was clicked; the URL is where the click leads.
 */
public class AdClickedEvent
{
    protected final String m_url;

    public AdClickedEvent(String url)
    {
        m_url = url;
    }

    public String getURL()
    {
        return m_url;
    }
}
