/*
 * Application subclass that, when the base class asks it to, builds the Dagger dependency
 * component from a DependencyModule wrapping itself and stores it in the inherited injector field.
 * After base startup, it registers Braze's activity lifecycle listener.
 */
package com.cybero.apps.network

import android.app.Application
import com.cybero.apps.network.injections.DaggerDependencyComponent
import com.cybero.apps.network.injections.DependencyModule
import com.braze.BrazeActivityLifecycleCallbackListener
import com.jalsator.app.BaseApplication

class App:BaseApplication()
{
    override fun createInjector() {
        m_injector = DaggerDependencyComponent.builder()
            .dependencyModule( DependencyModule( this ) )
            .build()
    }

    override fun onCreate()
    {
        super.onCreate()
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, true))
    }
}
