/*
 * Dagger members injector that fills the two @Inject fields of UICastConnectionDialog from
 * providers. injectMembers calls get on each provider once per instance. It assigns the results
 * through the static inject methods, which write the protected fields directly because the classes
 * share a package.
 */
package com.cybero.apps.network.controllers.cast;

import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UICastConnectionDialog_MembersInjector implements MembersInjector<UICastConnectionDialog> {
  private final Provider<CastConnectionManager> m_connectionMgrProvider;

  private final Provider<CastMediaManager> m_mediaMgrProvider;

  public UICastConnectionDialog_MembersInjector(
      Provider<CastConnectionManager> m_connectionMgrProvider,
      Provider<CastMediaManager> m_mediaMgrProvider) {
    this.m_connectionMgrProvider = m_connectionMgrProvider;
    this.m_mediaMgrProvider = m_mediaMgrProvider;
  }

  public static MembersInjector<UICastConnectionDialog> create(
      Provider<CastConnectionManager> m_connectionMgrProvider,
      Provider<CastMediaManager> m_mediaMgrProvider) {
    return new UICastConnectionDialog_MembersInjector(m_connectionMgrProvider, m_mediaMgrProvider);
  }

  @Override
  public void injectMembers(UICastConnectionDialog instance) {
    // Whether get returns a new or a shared manager depends on the provider's scope.
    injectM_connectionMgr(instance, m_connectionMgrProvider.get());
    injectM_mediaMgr(instance, m_mediaMgrProvider.get());
  }

  public static void injectM_connectionMgr(UICastConnectionDialog instance,
      CastConnectionManager m_connectionMgr) {
    instance.m_connectionMgr = m_connectionMgr;
  }

  public static void injectM_mediaMgr(UICastConnectionDialog instance,
      CastMediaManager m_mediaMgr) {
    instance.m_mediaMgr = m_mediaMgr;
  }
}
