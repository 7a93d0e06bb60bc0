package com.jalsator.routing;

import android.os.Bundle;

/**
 * Route base that keeps its params in a Bundle; subclasses put their values into m_data and build
 * the URL in toString.
 */
public abstract class AbstractRoute implements IRoute
{
    protected Bundle m_data = new Bundle();

    /**
     * A shallow copy, so the caller's changes do not reach this route.
     */
    @Override
    public Bundle toBundle()
    {
        return new Bundle(m_data);
    }

    @Override
    public abstract String toString();
}
