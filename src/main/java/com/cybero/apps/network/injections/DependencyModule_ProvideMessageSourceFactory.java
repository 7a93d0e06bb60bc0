/*
 * Produces a MessageSource from two FirebaseAppManager instances, the one supplied as the auth app
 * and the one supplied as the unauth app, plus a ServerClockSource. get() resolves the three
 * providers on each call, in argument order. It passes them through the static proxy to
 * DependencyModule.provideMessageSource, which must not return null.
 */
package com.cybero.apps.network.injections;

import com.cybero.chat.channel.messages.MessageSource;
import com.cybero.chat.time.ServerClockSource;
import com.jalsator.dependencies.firebase.FirebaseAppManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideMessageSourceFactory implements Factory<MessageSource> {
  private final DependencyModule module;

  /**
   * Both app providers have the type FirebaseAppManager, so the compiler cannot catch the two
   * being swapped; the auth provider must come before the unauth provider in the constructor, in
   * create and in the proxy.
   */
  private final Provider<FirebaseAppManager> p_authAppProvider;

  private final Provider<FirebaseAppManager> p_unauthAppProvider;

  private final Provider<ServerClockSource> p_serverClockProvider;

  public DependencyModule_ProvideMessageSourceFactory(DependencyModule module,
      Provider<FirebaseAppManager> p_authAppProvider,
      Provider<FirebaseAppManager> p_unauthAppProvider,
      Provider<ServerClockSource> p_serverClockProvider) {
    this.module = module;
    this.p_authAppProvider = p_authAppProvider;
    this.p_unauthAppProvider = p_unauthAppProvider;
    this.p_serverClockProvider = p_serverClockProvider;
  }

  @Override
  public MessageSource get() {
    return proxyProvideMessageSource(module, p_authAppProvider.get(), p_unauthAppProvider.get(), p_serverClockProvider.get());
  }

  public static DependencyModule_ProvideMessageSourceFactory create(DependencyModule module,
      Provider<FirebaseAppManager> p_authAppProvider,
      Provider<FirebaseAppManager> p_unauthAppProvider,
      Provider<ServerClockSource> p_serverClockProvider) {
    return new DependencyModule_ProvideMessageSourceFactory(module, p_authAppProvider, p_unauthAppProvider, p_serverClockProvider);
  }

  public static MessageSource proxyProvideMessageSource(DependencyModule instance,
      FirebaseAppManager authApp, FirebaseAppManager unauthApp, ServerClockSource serverClock) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // MessageSource.
    return Preconditions.checkNotNull(instance.provideMessageSource(authApp, unauthApp, serverClock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
