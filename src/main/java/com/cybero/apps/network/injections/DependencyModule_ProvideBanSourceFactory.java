/*
 * Builds the BanSource by passing a FirebaseAppManager and a ServerClockSource from their
 * providers to DependencyModule.provideBanSource. The static proxy rejects a null result.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.time.ServerClockSource;
import com.cybero.chat.user.ban.BanSource;
import com.jalsator.dependencies.firebase.FirebaseAppManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideBanSourceFactory implements Factory<BanSource> {
  private final DependencyModule module;

  /**
   * The type alone does not say which FirebaseAppManager arrives here, because this file shows two
   * distinct bindings of that type. The provider passed in decides.
   */
  private final Provider<FirebaseAppManager> p_appProvider;

  private final Provider<ServerClockSource> p_clockProvider;

  public DependencyModule_ProvideBanSourceFactory(
      DependencyModule module,
      Provider<FirebaseAppManager> p_appProvider,
      Provider<ServerClockSource> p_clockProvider) {
    this.module = module;
    this.p_appProvider = p_appProvider;
    this.p_clockProvider = p_clockProvider;
  }

  @Override
  public BanSource get() {
    // The app provider is resolved before the clock provider, matching the parameter order of
    // provideBanSource.
    return proxyProvideBanSource(module, p_appProvider.get(), p_clockProvider.get());
  }

  public static DependencyModule_ProvideBanSourceFactory create(
      DependencyModule module,
      Provider<FirebaseAppManager> p_appProvider,
      Provider<ServerClockSource> p_clockProvider) {
    return new DependencyModule_ProvideBanSourceFactory(module, p_appProvider, p_clockProvider);
  }

  /**
   * Proxies {@link DependencyModule#provideBanSource(FirebaseAppManager, ServerClockSource)}.
   */
  public static BanSource proxyProvideBanSource(
      DependencyModule instance, FirebaseAppManager p_app, ServerClockSource p_clock) {
    // Turns a null from provideBanSource into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideBanSource(p_app, p_clock),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
