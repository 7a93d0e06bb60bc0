/*
 * Injects the six dependencies a UIVideoPlayer takes from its AbstractUIVideo parent, which covers
 * HTTP, media loading, screen orientation and tracking. injectMembers assigns no field itself. It
 * resolves each stored provider once per call and passes the value to the matching static setter
 * of AbstractUIVideo_MembersInjector, where the fields are declared. The constructor or create
 * supplies the providers once, and they are read only when injectMembers runs.
 */
package com.cybero.apps.network.controllers.streams.video.player;

import com.cybero.apps.network.AppData;
import com.cybero.apps.network.widgets.video.AbstractUIVideo_MembersInjector;
import com.cybero.videos.player.loaders.MediaLoader;
import com.cybero.videos.player.resource.MediaResourceFactoryBuilder;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.screen.orientation.ScreenOrientationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UIVideoPlayer_MembersInjector implements MembersInjector<UIVideoPlayer> {
  private final Provider<AppData> m_appDataProvider;

  private final Provider<OkHttpClient> m_httpClientProvider;

  private final Provider<MediaLoader> m_mediaLoaderProvider;

  private final Provider<MediaResourceFactoryBuilder> m_mediaResourceFactoryBuilderProvider;

  private final Provider<ScreenOrientationManager> m_orientationMgrProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  public UIVideoPlayer_MembersInjector(Provider<AppData> m_appDataProvider,
      Provider<OkHttpClient> m_httpClientProvider, Provider<MediaLoader> m_mediaLoaderProvider,
      Provider<MediaResourceFactoryBuilder> m_mediaResourceFactoryBuilderProvider,
      Provider<ScreenOrientationManager> m_orientationMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    // Every provider has a distinct type, so passing two of these arguments in swapped positions
    // fails to compile instead of wiring the wrong dependency.
    this.m_appDataProvider = m_appDataProvider;
    this.m_httpClientProvider = m_httpClientProvider;
    this.m_mediaLoaderProvider = m_mediaLoaderProvider;
    this.m_mediaResourceFactoryBuilderProvider = m_mediaResourceFactoryBuilderProvider;
    this.m_orientationMgrProvider = m_orientationMgrProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  public static MembersInjector<UIVideoPlayer> create(
      Provider<AppData> m_appDataProvider, Provider<OkHttpClient> m_httpClientProvider,
      Provider<MediaLoader> m_mediaLoaderProvider,
      Provider<MediaResourceFactoryBuilder> m_mediaResourceFactoryBuilderProvider,
      Provider<ScreenOrientationManager> m_orientationMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    return new UIVideoPlayer_MembersInjector(
        m_appDataProvider,
        m_httpClientProvider,
        m_mediaLoaderProvider,
        m_mediaResourceFactoryBuilderProvider,
        m_orientationMgrProvider,
        m_trackingMgrProvider);
  }

  @Override
  public void injectMembers(UIVideoPlayer instance) {
    // The fields are declared on AbstractUIVideo, so its injector's static setters do the writes.
    // This keeps one place that knows how each field is assigned.
    AbstractUIVideo_MembersInjector.injectM_appData(instance, m_appDataProvider.get());
    AbstractUIVideo_MembersInjector.injectM_httpClient(instance, m_httpClientProvider.get());
    AbstractUIVideo_MembersInjector.injectM_mediaLoader(instance, m_mediaLoaderProvider.get());
    AbstractUIVideo_MembersInjector.injectM_mediaResourceFactoryBuilder(
        instance, m_mediaResourceFactoryBuilderProvider.get());
    // Providers are read in statement order. If any get throws, the fields set by earlier lines
    // stay set and the later ones are left untouched on the instance.
    AbstractUIVideo_MembersInjector.injectM_orientationMgr(instance, m_orientationMgrProvider.get());
    AbstractUIVideo_MembersInjector.injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }
}
