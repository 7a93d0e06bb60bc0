/*
 * Dagger members injector for AbstractUIVideo that copies one value from each of six providers
 * into the matching @Inject fields. create() and the constructor only store the providers, and no
 * provider is queried until injectMembers runs. injectMembers calls get() on each provider every
 * time it runs and assigns the results through the static per-field helpers. Those helpers write
 * straight to protected fields, which works because this class shares AbstractUIVideo's package.
 */
package com.cybero.apps.network.widgets.video;

import com.cybero.apps.network.AppData;
import com.cybero.videos.player.loaders.MediaLoader;
import com.cybero.videos.player.resource.MediaResourceFactoryBuilder;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.screen.orientation.ScreenOrientationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AbstractUIVideo_MembersInjector implements MembersInjector<AbstractUIVideo> {
  /**
   * One provider per injected field, kept for the injector's lifetime and read only in
   * injectMembers.
   */
  private final Provider<AppData> m_appDataProvider;

  private final Provider<OkHttpClient> m_httpClientProvider;

  private final Provider<MediaLoader> m_mediaLoaderProvider;

  private final Provider<MediaResourceFactoryBuilder> m_mediaResourceFactoryBuilderProvider;

  private final Provider<ScreenOrientationManager> m_orientationMgrProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  public AbstractUIVideo_MembersInjector(Provider<AppData> m_appDataProvider,
      Provider<OkHttpClient> m_httpClientProvider, Provider<MediaLoader> m_mediaLoaderProvider,
      Provider<MediaResourceFactoryBuilder> m_mediaResourceFactoryBuilderProvider,
      Provider<ScreenOrientationManager> m_orientationMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    this.m_appDataProvider = m_appDataProvider;
    this.m_httpClientProvider = m_httpClientProvider;
    this.m_mediaLoaderProvider = m_mediaLoaderProvider;
    this.m_mediaResourceFactoryBuilderProvider = m_mediaResourceFactoryBuilderProvider;
    this.m_orientationMgrProvider = m_orientationMgrProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
  }

  /**
   * Static factory with the same arguments as the constructor; building the injector does not
   * touch any provider.
   */
  public static MembersInjector<AbstractUIVideo> create(Provider<AppData> m_appDataProvider,
      Provider<OkHttpClient> m_httpClientProvider, Provider<MediaLoader> m_mediaLoaderProvider,
      Provider<MediaResourceFactoryBuilder> m_mediaResourceFactoryBuilderProvider,
      Provider<ScreenOrientationManager> m_orientationMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider) {
    return new AbstractUIVideo_MembersInjector(m_appDataProvider, m_httpClientProvider, m_mediaLoaderProvider, m_mediaResourceFactoryBuilderProvider, m_orientationMgrProvider, m_trackingMgrProvider);
  }

  @Override
  public void injectMembers(AbstractUIVideo instance) {
    // All six fields must be set before AbstractUIVideo.init continues, since it builds its ad,
    // ping and tracking managers from them.
    injectM_appData(instance, m_appDataProvider.get());
    injectM_httpClient(instance, m_httpClientProvider.get());
    injectM_mediaLoader(instance, m_mediaLoaderProvider.get());
    injectM_mediaResourceFactoryBuilder(instance, m_mediaResourceFactoryBuilderProvider.get());
    injectM_orientationMgr(instance, m_orientationMgrProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider.get());
  }

  /**
   * Direct field write, allowed because the field is protected and both classes are in the same
   * package.
   */
  public static void injectM_appData(AbstractUIVideo instance, AppData m_appData) {
    instance.m_appData = m_appData;
  }

  public static void injectM_httpClient(AbstractUIVideo instance, OkHttpClient m_httpClient) {
    instance.m_httpClient = m_httpClient;
  }

  public static void injectM_mediaLoader(AbstractUIVideo instance, MediaLoader m_mediaLoader) {
    instance.m_mediaLoader = m_mediaLoader;
  }

  public static void injectM_mediaResourceFactoryBuilder(AbstractUIVideo instance,
      MediaResourceFactoryBuilder m_mediaResourceFactoryBuilder) {
    instance.m_mediaResourceFactoryBuilder = m_mediaResourceFactoryBuilder;
  }

  public static void injectM_orientationMgr(AbstractUIVideo instance,
      ScreenOrientationManager m_orientationMgr) {
    instance.m_orientationMgr = m_orientationMgr;
  }

  public static void injectM_trackingMgr(AbstractUIVideo instance, TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }
}
