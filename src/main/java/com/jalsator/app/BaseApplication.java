package com.jalsator.app;

import android.app.Application;

import com.jalsator.ioc.IInjector;
import com.jalsator.ioc.Injection;

/**
 * Application base that owns the dependency injector. Subclasses build it in createInjector, which
 * runs at the start of onCreate, before any activity is created; Injection reads it from here.
 */
public abstract class BaseApplication extends Application
{
    /**
     * Set by createInjector.
     */
    protected IInjector m_injector;

    public IInjector getInjector()
    {
        return m_injector;
    }

    /**
     * Sets the target's @Inject members; the fragment and activity bases call it as they are created.
     */
    public void setupDependencies(Object p_target)
    {
        Injection.inject(this, p_target);
    }

    /**
     * Builds the injector and stores it in m_injector.
     */
    protected abstract void createInjector();

    @Override
    public void onCreate()
    {
        super.onCreate();
        createInjector();
    }
}
