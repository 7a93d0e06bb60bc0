package com.valdano.tve.data;

/**
 * The signed-in TV-provider user: the user id, the home-based-authentication status ("true" or
 * "false") and the provider's own (upstream) user id.
 */
public class User
{
    protected String m_hbaStatus;
    protected String m_upstreamId;
    protected String m_userId;

    public String getHbaStatus()
    {
        return m_hbaStatus;
    }

    public void setHbaStatus(String value)
    {
        m_hbaStatus = value;
    }

    public String getUpstreamId()
    {
        return m_upstreamId;
    }

    public void setUpstreamId(String value)
    {
        m_upstreamId = value;
    }

    public String getUserId()
    {
        return m_userId;
    }

    public void setUserId(String value)
    {
        m_userId = value;
    }
}
