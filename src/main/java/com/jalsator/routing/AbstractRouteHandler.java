package com.jalsator.routing;

import android.content.Context;

/**
 * Route handler base holding the context its handler works in.
 */
public abstract class AbstractRouteHandler implements IRouteHandler
{
    protected Context m_context;

    public AbstractRouteHandler(Context context)
    {
        m_context = context;
    }
}
