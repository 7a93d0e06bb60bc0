/*
 * Supplies WilliamStreetUsersSource instances from
 * DependencyModule.provideWilliamStreetUsersSource, which takes no dependencies, so the factory
 * holds only the module.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.wmst.WilliamStreetUsersSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvideWilliamStreetUsersSourceFactory implements Factory<WilliamStreetUsersSource> {
    private final DependencyModule module;

    public DependencyModule_ProvideWilliamStreetUsersSourceFactory(DependencyModule module) {
        this.module = module;
    }

    @Override
    public WilliamStreetUsersSource get() {
        // Nothing is cached here: each call invokes the module method again, and the proxy throws
        // NullPointerException if that method returns null.
        return proxyProvideWilliamStreetUsersSource(module);
    }

    public static DependencyModule_ProvideWilliamStreetUsersSourceFactory create(DependencyModule module) {
        return new DependencyModule_ProvideWilliamStreetUsersSourceFactory(module);
    }

    public static WilliamStreetUsersSource proxyProvideWilliamStreetUsersSource(DependencyModule instance) {
        return Preconditions.checkNotNull(instance.provideWilliamStreetUsersSource(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
