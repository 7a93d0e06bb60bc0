package com.jalsator.routing;

import android.os.Bundle;

/**
 * What the Router keeps for a mapped pattern: its handler and the params every open of it gets.
 */
public class RouteOptions
{
    protected Bundle m_defaultParams = new Bundle();
    protected IRouteHandler m_handler;

    public Bundle getDefaultParams()
    {
        return m_defaultParams;
    }

    public IRouteHandler getHandler()
    {
        return m_handler;
    }

    public void setHandler(IRouteHandler handler)
    {
        m_handler = handler;
    }
}
