/*
 * Builds a SessionHelper from a ServerClockSource: get() pulls the clock from its provider, and
 * the static proxy passes it to DependencyModule.provideSessionHelper. The proxy throws a
 * NullPointerException if the module returns null.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.channel.session.SessionHelper;
import com.cybero.chat.time.ServerClockSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideSessionHelperFactory implements Factory<SessionHelper> {
  private final DependencyModule module;

  /**
   * This is held as a Provider rather than as a clock, so the clock is resolved only when get()
   * runs, and each call asks the provider again.
   */
  private final Provider<ServerClockSource> p_serverClockProvider;

  public DependencyModule_ProvideSessionHelperFactory(DependencyModule module,
      Provider<ServerClockSource> p_serverClockProvider) {
    this.module = module;
    this.p_serverClockProvider = p_serverClockProvider;
  }

  @Override
  public SessionHelper get() {
    return proxyProvideSessionHelper(module, p_serverClockProvider.get());
  }

  public static DependencyModule_ProvideSessionHelperFactory create(DependencyModule module,
      Provider<ServerClockSource> p_serverClockProvider) {
    return new DependencyModule_ProvideSessionHelperFactory(module, p_serverClockProvider);
  }

  public static SessionHelper proxyProvideSessionHelper(DependencyModule instance,
      ServerClockSource serverClock) {
    return Preconditions.checkNotNull(instance.provideSessionHelper(serverClock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
