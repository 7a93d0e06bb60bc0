/*
 * Fills UIVideoPlayer's injected fields from Dagger providers. injectMembers first sets six
 * base-class fields through AbstractUIVideo_MembersInjector, then seven fields declared in
 * UIVideoPlayer through the static inject methods below. Each provider's get is called once per
 * injectMembers call. Two TrackingManager providers are kept: the first feeds the base injector's
 * injectM_trackingMgr, and the second feeds UIVideoPlayer's own m_trackingMgr.
 */
package com.cybero.apps.network.controllers.tve.video.ui;

import com.cybero.apps.network.AppData;
import com.cybero.apps.network.widgets.video.AbstractUIVideo_MembersInjector;
import com.cybero.cast.CastBroker;
import com.cybero.simulcast.utils.SimulcastManager;
import com.cybero.videos.mementos.VideoMementoManager;
import com.cybero.videos.player.loaders.MediaLoader;
import com.cybero.videos.player.resource.MediaResourceFactoryBuilder;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.valdano.schedule.services.GetCurrentShowService;
import com.valdano.tve.managers.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UIVideoPlayer_MembersInjector implements MembersInjector<UIVideoPlayer> {
  /**
   * The injector holds providers rather than instances, so each injectMembers call asks them again
   * through get. Whether that returns a new object or a shared one depends on each binding.
   */
  private final Provider<AppData> m_appDataProvider;

  private final Provider<OkHttpClient> m_httpClientProvider;

  private final Provider<MediaLoader> m_mediaLoaderProvider;

  private final Provider<MediaResourceFactoryBuilder> m_mediaResourceFactoryBuilderProvider;

  private final Provider<ScreenOrientationManager> m_orientationMgrProvider;

  private final Provider<TrackingManager> m_trackingMgrProvider;

  private final Provider<AuthManager> m_authMgrProvider;

  private final Provider<CastBroker> m_castBrokerProvider;

  private final Provider<CastMediaManager> m_castMediaMgrProvider;

  private final Provider<GetCurrentShowService> m_ratingServiceProvider;

  private final Provider<SimulcastManager> m_simulcastMgrProvider;

  /**
   * This second TrackingManager provider is used only for UIVideoPlayer's own m_trackingMgr field.
   * The first provider goes to the base injector instead.
   */
  private final Provider<TrackingManager> m_trackingMgrProvider2;

  private final Provider<VideoMementoManager> m_videoHistoryProvider;

  /**
   * The arguments follow the same order as create. The two TrackingManager providers sit in the
   * sixth and twelfth positions, so swapping them would swap which field receives which instance.
   */
  public UIVideoPlayer_MembersInjector(Provider<AppData> m_appDataProvider,
      Provider<OkHttpClient> m_httpClientProvider, Provider<MediaLoader> m_mediaLoaderProvider,
      Provider<MediaResourceFactoryBuilder> m_mediaResourceFactoryBuilderProvider,
      Provider<ScreenOrientationManager> m_orientationMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider, Provider<AuthManager> m_authMgrProvider,
      Provider<CastBroker> m_castBrokerProvider,
      Provider<CastMediaManager> m_castMediaMgrProvider,
      Provider<GetCurrentShowService> m_ratingServiceProvider,
      Provider<SimulcastManager> m_simulcastMgrProvider, Provider<TrackingManager> m_trackingMgrProvider2,
      Provider<VideoMementoManager> m_videoHistoryProvider) {
    this.m_appDataProvider = m_appDataProvider;
    this.m_httpClientProvider = m_httpClientProvider;
    this.m_mediaLoaderProvider = m_mediaLoaderProvider;
    this.m_mediaResourceFactoryBuilderProvider = m_mediaResourceFactoryBuilderProvider;
    this.m_orientationMgrProvider = m_orientationMgrProvider;
    this.m_trackingMgrProvider = m_trackingMgrProvider;
    this.m_authMgrProvider = m_authMgrProvider;
    this.m_castBrokerProvider = m_castBrokerProvider;
    this.m_castMediaMgrProvider = m_castMediaMgrProvider;
    this.m_ratingServiceProvider = m_ratingServiceProvider;
    this.m_simulcastMgrProvider = m_simulcastMgrProvider;
    this.m_trackingMgrProvider2 = m_trackingMgrProvider2;
    this.m_videoHistoryProvider = m_videoHistoryProvider;
  }

  /**
   * This static factory passes all thirteen providers straight to the constructor in the same
   * order, without checking any of them.
   */
  public static MembersInjector<UIVideoPlayer> create(Provider<AppData> m_appDataProvider,
      Provider<OkHttpClient> m_httpClientProvider, Provider<MediaLoader> m_mediaLoaderProvider,
      Provider<MediaResourceFactoryBuilder> m_mediaResourceFactoryBuilderProvider,
      Provider<ScreenOrientationManager> m_orientationMgrProvider,
      Provider<TrackingManager> m_trackingMgrProvider, Provider<AuthManager> m_authMgrProvider,
      Provider<CastBroker> m_castBrokerProvider,
      Provider<CastMediaManager> m_castMediaMgrProvider,
      Provider<GetCurrentShowService> m_ratingServiceProvider,
      Provider<SimulcastManager> m_simulcastMgrProvider, Provider<TrackingManager> m_trackingMgrProvider2,
      Provider<VideoMementoManager> m_videoHistoryProvider) {
    return new UIVideoPlayer_MembersInjector(m_appDataProvider, m_httpClientProvider, m_mediaLoaderProvider, m_mediaResourceFactoryBuilderProvider, m_orientationMgrProvider, m_trackingMgrProvider, m_authMgrProvider, m_castBrokerProvider, m_castMediaMgrProvider, m_ratingServiceProvider, m_simulcastMgrProvider, m_trackingMgrProvider2, m_videoHistoryProvider);
  }

  /**
   * Base-class fields are set before UIVideoPlayer's own. Each value is assigned as the provider
   * returns it, with no null check, so a provider that returns null leaves that field null.
   */
  @Override
  public void injectMembers(UIVideoPlayer instance) {
    AbstractUIVideo_MembersInjector.injectM_appData(instance, m_appDataProvider.get());
    AbstractUIVideo_MembersInjector.injectM_httpClient(instance, m_httpClientProvider.get());
    AbstractUIVideo_MembersInjector.injectM_mediaLoader(instance, m_mediaLoaderProvider.get());
    AbstractUIVideo_MembersInjector.injectM_mediaResourceFactoryBuilder(instance, m_mediaResourceFactoryBuilderProvider.get());
    AbstractUIVideo_MembersInjector.injectM_orientationMgr(instance, m_orientationMgrProvider.get());
    AbstractUIVideo_MembersInjector.injectM_trackingMgr(instance, m_trackingMgrProvider.get());
    injectM_authMgr(instance, m_authMgrProvider.get());
    injectM_castBroker(instance, m_castBrokerProvider.get());
    injectM_castMediaMgr(instance, m_castMediaMgrProvider.get());
    injectM_ratingService(instance, m_ratingServiceProvider.get());
    injectM_simulcastMgr(instance, m_simulcastMgrProvider.get());
    injectM_trackingMgr(instance, m_trackingMgrProvider2.get());
    injectM_videoHistory(instance, m_videoHistoryProvider.get());
  }

  /**
   * The static setters assign the protected fields directly, which works because this injector
   * shares UIVideoPlayer's package. Being public, they can also be called one at a time outside
   * injectMembers.
   */
  public static void injectM_authMgr(UIVideoPlayer instance, AuthManager m_authMgr) {
    instance.m_authMgr = m_authMgr;
  }

  public static void injectM_castBroker(UIVideoPlayer instance, CastBroker m_castBroker) {
    instance.m_castBroker = m_castBroker;
  }

  public static void injectM_castMediaMgr(UIVideoPlayer instance, CastMediaManager m_castMediaMgr) {
    instance.m_castMediaMgr = m_castMediaMgr;
  }

  public static void injectM_ratingService(UIVideoPlayer instance,
      GetCurrentShowService m_ratingService) {
    instance.m_ratingService = m_ratingService;
  }

  public static void injectM_simulcastMgr(UIVideoPlayer instance,
      SimulcastManager m_simulcastMgr) {
    instance.m_simulcastMgr = m_simulcastMgr;
  }

  /**
   * This sets the m_trackingMgr field declared in UIVideoPlayer. It is distinct from whatever
   * AbstractUIVideo_MembersInjector.injectM_trackingMgr sets on the base class.
   */
  public static void injectM_trackingMgr(UIVideoPlayer instance, TrackingManager m_trackingMgr) {
    instance.m_trackingMgr = m_trackingMgr;
  }

  public static void injectM_videoHistory(UIVideoPlayer instance,
      VideoMementoManager m_videoHistory) {
    instance.m_videoHistory = m_videoHistory;
  }
}
