/*
 * Supplies UsersService instances for dependency injection by calling
 * DependencyModule.provideUsersService with an OkHttpClient taken from its provider. Each get()
 * resolves the client again and routes through the static proxy, which refuses a null service.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.channel.users.UsersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideUsersServiceFactory implements Factory<UsersService> {
    private final DependencyModule module;

    private final Provider<OkHttpClient> clientProvider;

    public DependencyModule_ProvideUsersServiceFactory(DependencyModule module, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public UsersService get() {
        return proxyProvideUsersService(module, clientProvider.get());
    }

    public static DependencyModule_ProvideUsersServiceFactory create(DependencyModule module, Provider<OkHttpClient> clientProvider) {
        return new DependencyModule_ProvideUsersServiceFactory(module, clientProvider);
    }

    /**
     * A null return from provideUsersService becomes a NullPointerException carrying the quoted
     * message, so callers of this path never receive null.
     */
    public static UsersService proxyProvideUsersService(DependencyModule instance, OkHttpClient client) {
        return Preconditions.checkNotNull(instance.provideUsersService(client), "Cannot return null from a non-@Nullable @Provides method");
    }
}
