/*
 * Supplies UsersSource instances by handing a UsersService to DependencyModule.provideUsersSource.
 * The UsersService comes from serviceProvider and is resolved on each get() call, and the static
 * proxy rejects a null result.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.channel.users.UsersService;
import com.cybero.chat.channel.users.UsersSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideUsersSourceFactory implements Factory<UsersSource> {
    private final DependencyModule module;

    private final Provider<UsersService> serviceProvider;

    public DependencyModule_ProvideUsersSourceFactory(DependencyModule module, Provider<UsersService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public UsersSource get() {
        // serviceProvider is looked up on every call, so whether the same UsersService comes back
        // depends on that provider and not on this factory.
        return proxyProvideUsersSource(module, serviceProvider.get());
    }

    public static DependencyModule_ProvideUsersSourceFactory create(DependencyModule module, Provider<UsersService> serviceProvider) {
        return new DependencyModule_ProvideUsersSourceFactory(module, serviceProvider);
    }

    public static UsersSource proxyProvideUsersSource(DependencyModule instance, UsersService service) {
        return Preconditions.checkNotNull(instance.provideUsersSource(service), "Cannot return null from a non-@Nullable @Provides method");
    }
}
