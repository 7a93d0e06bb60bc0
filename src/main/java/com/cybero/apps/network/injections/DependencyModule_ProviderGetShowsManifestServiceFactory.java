/*
 * Builds GetShowsManifestService from four other services, as a dagger Factory that holds the
 * module plus one provider per input. On get, each provider is resolved and the four values go, in
 * a fixed order, to the static helper, which passes them to the module method and rejects a null
 * result. The helper can also be called with values already in hand.
 */
package com.cybero.apps.network.injections;

import com.cybero.shows.services.GetShowsManifestService;
import com.cybero.shows.services.GetShowsService;
import com.cybero.streams.services.GetStreamsService;
import com.cybero.videos.mementos.VideoMementoManager;
import com.cybero.videos.services.GetVideoService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides GetShowsManifestService. The module method is spelled providerGetShowsManifestService,
 * and this class and its static helper keep that spelling.
 */
public final class DependencyModule_ProviderGetShowsManifestServiceFactory implements Factory<GetShowsManifestService> {
  private final DependencyModule module;

  /**
   * Inputs are held as providers, not values, and their order here matches the module method's
   * parameters: streams, memento manager, shows, video.
   */
  private final Provider<GetStreamsService> streamsServiceProvider;

  private final Provider<VideoMementoManager> mementoMgrProvider;

  private final Provider<GetShowsService> showsServiceProvider;

  private final Provider<GetVideoService> videoServiceProvider;

  public DependencyModule_ProviderGetShowsManifestServiceFactory(DependencyModule module,
      Provider<GetStreamsService> streamsServiceProvider,
      Provider<VideoMementoManager> mementoMgrProvider,
      Provider<GetShowsService> showsServiceProvider,
      Provider<GetVideoService> videoServiceProvider) {
    this.module = module;
    this.streamsServiceProvider = streamsServiceProvider;
    this.mementoMgrProvider = mementoMgrProvider;
    this.showsServiceProvider = showsServiceProvider;
    this.videoServiceProvider = videoServiceProvider;
  }

  /**
   * Java evaluates the four provider calls left to right, so streams is resolved first and video
   * last. If any provider throws, the module method is never reached.
   */
  @Override
  public GetShowsManifestService get() {
    // Each provider is queried on every call. This class keeps no instance of its own.
    return providerGetShowsManifestService(module, streamsServiceProvider.get(), mementoMgrProvider.get(), showsServiceProvider.get(), videoServiceProvider.get());
  }

  public static DependencyModule_ProviderGetShowsManifestServiceFactory create(DependencyModule module,
      Provider<GetStreamsService> streamsServiceProvider,
      Provider<VideoMementoManager> mementoMgrProvider,
      Provider<GetShowsService> showsServiceProvider,
      Provider<GetVideoService> videoServiceProvider) {
    return new DependencyModule_ProviderGetShowsManifestServiceFactory(module, streamsServiceProvider, mementoMgrProvider, showsServiceProvider, videoServiceProvider);
  }

  /**
   * Only the returned service is checked for null, and the four arguments go to the module
   * unchecked.
   */
  public static GetShowsManifestService providerGetShowsManifestService(DependencyModule instance,
      GetStreamsService streamsService,
      VideoMementoManager mementoMgr,
      GetShowsService showsService,
      GetVideoService videoService) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerGetShowsManifestService(streamsService, mementoMgr, showsService, videoService));
  }
}
