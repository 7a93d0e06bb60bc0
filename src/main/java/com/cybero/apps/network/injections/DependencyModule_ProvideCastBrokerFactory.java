/*
 * Assembles a CastBroker for Dagger from six collaborators: the cast connection and media
 * managers, a GetMediaService, an AuthManager, a VideoMementoManager and a
 * ScreenOrientationManager. Each is held as a Provider, and get resolves all six on every call
 * before passing them, with the held DependencyModule, to provideCastBroker. The module method
 * therefore receives ready objects rather than providers.
 */
package com.cybero.apps.network.injections;

import com.cybero.cast.CastBroker;
import com.cybero.videos.mementos.VideoMementoManager;
import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.valdano.tve.managers.AuthManager;
import com.valdano.video.manifest.services.GetMediaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideCastBrokerFactory implements Factory<CastBroker> {
  private final DependencyModule module;

  private final Provider<CastConnectionManager> connMgrProvider;

  private final Provider<CastMediaManager> mediaMgrProvider;

  private final Provider<GetMediaService> mediaServiceProvider;

  private final Provider<AuthManager> authMgrProvider;

  private final Provider<VideoMementoManager> mementoMgrProvider;

  private final Provider<ScreenOrientationManager> orientationMgrProvider;

  /**
   * The constructor only stores the providers and resolves none of them, so building the factory
   * builds no dependency.
   */
  public DependencyModule_ProvideCastBrokerFactory(DependencyModule module,
      Provider<CastConnectionManager> connMgrProvider, Provider<CastMediaManager> mediaMgrProvider,
      Provider<GetMediaService> mediaServiceProvider, Provider<AuthManager> authMgrProvider,
      Provider<VideoMementoManager> mementoMgrProvider,
      Provider<ScreenOrientationManager> orientationMgrProvider) {
    this.module = module;
    this.connMgrProvider = connMgrProvider;
    this.mediaMgrProvider = mediaMgrProvider;
    this.mediaServiceProvider = mediaServiceProvider;
    this.authMgrProvider = authMgrProvider;
    this.mementoMgrProvider = mementoMgrProvider;
    this.orientationMgrProvider = orientationMgrProvider;
  }

  @Override
  public CastBroker get() {
    // Arguments are evaluated left to right, so the providers run in the order connMgr, mediaMgr,
    // mediaService, authMgr, mementoMgr, orientationMgr. If one throws, the later ones are never
    // asked and no broker is built.
    return provideCastBroker(module, connMgrProvider.get(), mediaMgrProvider.get(), mediaServiceProvider.get(), authMgrProvider.get(), mementoMgrProvider.get(), orientationMgrProvider.get());
  }

  public static DependencyModule_ProvideCastBrokerFactory create(DependencyModule module,
      Provider<CastConnectionManager> connMgrProvider, Provider<CastMediaManager> mediaMgrProvider,
      Provider<GetMediaService> mediaServiceProvider, Provider<AuthManager> authMgrProvider,
      Provider<VideoMementoManager> mementoMgrProvider,
      Provider<ScreenOrientationManager> orientationMgrProvider) {
    return new DependencyModule_ProvideCastBrokerFactory(module, connMgrProvider, mediaMgrProvider, mediaServiceProvider, authMgrProvider, mementoMgrProvider, orientationMgrProvider);
  }

  public static CastBroker provideCastBroker(DependencyModule instance,
      CastConnectionManager connMgr, CastMediaManager mediaMgr, GetMediaService mediaService,
      AuthManager authMgr, VideoMementoManager mementoMgr,
      ScreenOrientationManager orientationMgr) {
    // Throws NullPointerException when the module's provideCastBroker returns null, so get never
    // yields a null broker.
    return Preconditions.checkNotNullFromProvides(instance.provideCastBroker(connMgr, mediaMgr, mediaService, authMgr, mementoMgr, orientationMgr));
  }
}
