/*
 * Supplies ValidateUsernameService instances by passing an OkHttpClient from its provider to
 * DependencyModule.provideValidateUsernameService. Each get() resolves the client again and
 * delegates to the static proxy, and create is a static equivalent of the constructor.
 */
package com.cybero.apps.network.injections;

import com.cybero.account.services.ValidateUsernameService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideValidateUsernameServiceFactory implements Factory<ValidateUsernameService> {
    private final DependencyModule module;

    private final Provider<OkHttpClient> clientProvider;

    public DependencyModule_ProvideValidateUsernameServiceFactory(DependencyModule module,
            Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    @Override
    public ValidateUsernameService get() {
        return proxyProvideValidateUsernameService(module, clientProvider.get());
    }

    public static DependencyModule_ProvideValidateUsernameServiceFactory create(DependencyModule module,
            Provider<OkHttpClient> clientProvider) {
        return new DependencyModule_ProvideValidateUsernameServiceFactory(module, clientProvider);
    }

    /**
     * Usable without a factory instance when the client is already at hand. A null return from the
     * module method is turned into a NullPointerException with the quoted message instead of being
     * injected.
     */
    public static ValidateUsernameService proxyProvideValidateUsernameService(DependencyModule instance,
            OkHttpClient client) {
        return Preconditions.checkNotNull(instance.provideValidateUsernameService(client),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
