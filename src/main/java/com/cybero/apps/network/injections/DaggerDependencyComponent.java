/*
 * Builds one graph of app services and hands those objects to screens, dialogs, video players and
 * analytics handlers by setting their fields. A caller gets a Builder, supplies a DependencyModule
 * and calls build. That creates the component and assigns every provider in initialize before any
 * inject call can run. Each public inject overload forwards to a private helper, which reads
 * values from the providers and assigns them through the matching MembersInjector. Most providers
 * are wrapped in DoubleCheck, so their object is created on first use and shared by every later
 * injection from the same component, while a handful of services are built anew on each request.
 */
package com.cybero.apps.network.injections;

import com.cybero.apps.network.AppController;
import com.cybero.apps.network.AppController_MembersInjector;
import com.cybero.apps.network.AppData;
import com.cybero.apps.network.MainController;
import com.cybero.apps.network.MainController_MembersInjector;
import com.cybero.apps.network.analytics.handlers.omniture.AbstractOmnitureHandler_MembersInjector;
import com.cybero.apps.network.analytics.handlers.omniture.AdClickedHandler;
import com.cybero.apps.network.analytics.handlers.omniture.ItemClickedHandler;
import com.cybero.apps.network.analytics.handlers.omniture.PageViewedHandler;
import com.cybero.apps.network.analytics.handlers.omniture.SearchRequestedHandler;
import com.cybero.apps.network.analytics.handlers.omniture.SearchViewedHandler;
import com.cybero.apps.network.analytics.handlers.omniture.TVELoginHandler;
import com.cybero.apps.network.analytics.handlers.omniture.TVELogoutHandler;
import com.cybero.apps.network.analytics.handlers.omniture.TVEProviderSelectedHandler;
import com.cybero.apps.network.analytics.handlers.omniture.VideoHandler;
import com.cybero.apps.network.config.Configurator;
import com.cybero.apps.network.config.Configurator_MembersInjector;
import com.cybero.apps.network.config.services.ConfigService;
import com.cybero.apps.network.controllers.cast.UICastConnectionDialog;
import com.cybero.apps.network.controllers.cast.UICastConnectionDialog_MembersInjector;
import com.cybero.apps.network.controllers.comics.ComicsController;
import com.cybero.apps.network.controllers.comics.ComicsController_MembersInjector;
import com.cybero.apps.network.controllers.menu.MenuController;
import com.cybero.apps.network.controllers.menu.MenuController_MembersInjector;
import com.cybero.apps.network.controllers.schedule.ScheduleController;
import com.cybero.apps.network.controllers.schedule.ScheduleController_MembersInjector;
import com.cybero.apps.network.controllers.search.SearchController;
import com.cybero.apps.network.controllers.search.SearchController_MembersInjector;
import com.cybero.apps.network.controllers.settings.UISettingsDialog;
import com.cybero.apps.network.controllers.settings.UISettingsDialog_MembersInjector;
import com.cybero.apps.network.controllers.settings.menu.SettingsMenuController;
import com.cybero.apps.network.controllers.settings.menu.SettingsMenuController_MembersInjector;
import com.cybero.apps.network.controllers.settings.sections.info.AbstractInfoController_MembersInjector;
import com.cybero.apps.network.controllers.settings.sections.info.AdsController;
import com.cybero.apps.network.controllers.settings.sections.info.ClosedCaptionsController;
import com.cybero.apps.network.controllers.settings.sections.info.CopyrightController;
import com.cybero.apps.network.controllers.settings.sections.info.FAQController;
import com.cybero.apps.network.controllers.settings.sections.info.PrivacyController;
import com.cybero.apps.network.controllers.settings.sections.info.TermsController;
import com.cybero.apps.network.controllers.settings.sections.privacy.PrivacyCenterController;
import com.cybero.apps.network.controllers.settings.sections.privacy.PrivacyCenterController_MembersInjector;
import com.cybero.apps.network.controllers.shows.info.ShowInfoController;
import com.cybero.apps.network.controllers.shows.info.ShowInfoController_MembersInjector;
import com.cybero.apps.network.controllers.shows.list.ShowListController;
import com.cybero.apps.network.controllers.shows.list.ShowListController_MembersInjector;
import com.cybero.apps.network.controllers.shows.page.ShowPageController;
import com.cybero.apps.network.controllers.shows.page.ShowPageController_MembersInjector;
import com.cybero.apps.network.controllers.start.StartController;
import com.cybero.apps.network.controllers.start.StartController_MembersInjector;
import com.cybero.apps.network.controllers.streams.StreamsController;
import com.cybero.apps.network.controllers.streams.StreamsController_MembersInjector;
import com.cybero.apps.network.controllers.streams.channel.stream.StreamController;
import com.cybero.apps.network.controllers.streams.channel.stream.StreamController_MembersInjector;
import com.cybero.apps.network.controllers.streams.channel.stream.sections.info.StreamInfoController;
import com.cybero.apps.network.controllers.streams.channel.stream.sections.info.StreamInfoController_MembersInjector;
import com.cybero.apps.network.controllers.streams.channel.stream.sections.info.services.GetStreamInfoService;
import com.cybero.apps.network.controllers.streams.video.VideoController;
import com.cybero.apps.network.controllers.streams.video.VideoController_MembersInjector;
import com.cybero.apps.network.controllers.streams.video.player.UIVideoPlayer;
import com.cybero.apps.network.controllers.tve.auth.UIAuthDialog;
import com.cybero.apps.network.controllers.tve.auth.UIAuthDialog_MembersInjector;
import com.cybero.apps.network.controllers.tve.auth.providers.UIProviderList;
import com.cybero.apps.network.controllers.tve.auth.providers.UIProviderList_MembersInjector;
import com.cybero.apps.network.controllers.tve.simulcast.SimulcastController;
import com.cybero.apps.network.controllers.tve.simulcast.SimulcastController_MembersInjector;
import com.cybero.apps.network.controllers.tve.video.ui.UIVideoPlayer_MembersInjector;
import com.cybero.apps.network.controllers.update.UpdateController;
import com.cybero.apps.network.controllers.update.UpdateController_MembersInjector;
import com.cybero.apps.network.widgets.video.AbstractUIVideo;
import com.cybero.apps.network.widgets.video.AbstractUIVideo_MembersInjector;
import com.cybero.cast.CastBroker;
import com.cybero.comics.services.ComicsService;
import com.cybero.featured.services.GetFeatureManifestService;
import com.cybero.schedule.services.GetMarathonScheduleService;
import com.cybero.schedule.services.GetScheduleForLinearService;
import com.cybero.search.service.SearchService;
import com.cybero.shows.services.GetShowService;
import com.cybero.shows.services.GetShowsManifestService;
import com.cybero.shows.services.GetShowsService;
import com.cybero.simulcast.services.GetSimulcastManifestService;
import com.cybero.simulcast.utils.SimulcastManager;
import com.cybero.streams.services.GetMarathonCollectionSlugService;
import com.cybero.streams.services.GetNavManifestService;
import com.cybero.streams.services.GetStreamService;
import com.cybero.streams.services.GetStreamsService;
import com.cybero.videos.mementos.VideoMementoManager;
import com.cybero.videos.player.loaders.MediaLoader;
import com.cybero.videos.player.resource.MediaResourceFactoryBuilder;
import com.cybero.videos.services.GetVideoService;
import com.apollographql.apollo3.ApolloClient;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.dependencies.auditude.ssai.bootstrap.GetBootstrappedURLService;
import com.jalsator.dependencies.google.api.GoogleAPIChecker;
import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.input.SoftInputManager;
import com.jalsator.routing.Router;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.valdano.schedule.services.GetCurrentShowService;
import com.valdano.security.services.cdn.GetCDNTokenService;
import com.valdano.tve.managers.AuthManager;
import com.valdano.tve.managers.nativesdk.AdobePassManager;
import com.valdano.video.manifest.services.GetMediaManifestService;
import com.valdano.video.manifest.services.GetMediaService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The static builder method is the only way in; the class is final and its constructor private, so
 * it cannot be instantiated or extended.
 */
public final class DaggerDependencyComponent {
  /**
   * Kept private so no instance of the outer class ever exists; it only groups the builder and the
   * nested types.
   */
  private DaggerDependencyComponent() {}

  /**
   * Returns a fresh Builder on every call; two builders used to build two components give two
   * unrelated graphs, each with its own shared instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until dependencyModule(...) is called; build refuses to go on while it is still
     * null.
     */
    private DependencyModule dependencyModule;

    private Builder() {}

    /**
     * The argument must be non-null: Preconditions.checkNotNull throws NullPointerException here,
     * so a null module is rejected at this call rather than at build time. A second call replaces
     * the earlier module, and returning this allows chaining.
     */
    public Builder dependencyModule(DependencyModule dependencyModule) {
      this.dependencyModule = Preconditions.checkNotNull(dependencyModule);
      return this;
    }

    /**
     * Each call creates a new DependencyComponentImpl, so calling build twice on one Builder
     * yields two components that share the module object but not their singletons.
     */
    public DependencyComponent build() {
      // Throws IllegalStateException naming DependencyModule when the module was never set; for
      // example builder().build() with no dependencyModule call fails here, before any provider
      // exists.
      Preconditions.checkBuilderRequirement(dependencyModule, DependencyModule.class);
      return new DependencyComponentImpl(dependencyModule);
    }
  }

  /**
   * The concrete component. Its provider fields are assigned once in initialize and afterwards
   * only read by the inject helpers. Constructing it creates no services; each object comes into
   * being on the first get() of its provider.
   */
  private static final class DependencyComponentImpl implements DependencyComponent {
    /**
     * Single AppData for the component; the Apollo client, simulcast manifest and search services
     * also take it, so all of them see the same instance as the controllers.
     */
    private Provider<AppData> provideAppDataProvider;

    /**
     * One OkHttpClient reused by nearly every network-backed provider below, so they share one
     * client rather than each having its own.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Only the AuthManager provider consumes this; no helper injects it directly.
     */
    private Provider<AdobePassManager> provideAdobePassManagerProvider;

    /**
     * Built from the AdobePassManager and the OkHttp client; the same instance goes to many
     * controllers and into the media service, media resource builder and cast broker, so they all
     * see one auth state.
     */
    private Provider<AuthManager> provideAuthManagerProvider;

    private Provider<GetBootstrappedURLService> provideGetBootstrappedURLServiceProvider;

    private Provider<GetMediaManifestService> provideMediaManifestServiceProvider;

    private Provider<GetCDNTokenService> provideGetCDNTokenServiceProvider;

    private Provider<GetMediaService> provideGetMediaServiceProvider;

    private Provider<VideoMementoManager> provideVideoMementoManagerProvider;

    /**
     * Depends on five other providers (auth, HTTP client, bootstrapped URL service, media service,
     * memento manager); its first get() builds whichever of them do not yet exist.
     */
    private Provider<MediaResourceFactoryBuilder> provideMediaRequestFactoryBuilderProvider;

    private Provider<MediaLoader> provideMediaLoaderProvider;

    private Provider<ScreenOrientationManager> provideScreenOrientationManagerProvider;

    private Provider<TrackingManager> provideTrackingManagerProvider;

    private Provider<GoogleAPIChecker> provideGoogleAPICheckerProvider;

    /**
     * Shared by the cast media manager, the CastBroker, the Configurator, the cast connection
     * dialog and MainController, so all of them observe one connection.
     */
    private Provider<CastConnectionManager> provideCastConnectionManagerProvider;

    private Provider<CastMediaManager> provideCastMediaManagerProvider;

    private Provider<Router> provideRouterProvider;

    private Provider<SimulcastManager> provideSimulcastManagerProvider;

    private Provider<SoftInputManager> provideSoftInputManagerProvider;

    /**
     * Combines six other singletons; the Configurator, the streams VideoController and the tve
     * UIVideoPlayer all receive this same object.
     */
    private Provider<CastBroker> provideCastBrokerProvider;

    /**
     * The Configurator, ShowListController and the shows manifest provider all share the single
     * instance this provider returns.
     */
    private Provider<GetStreamsService> provideGetChannelsServiceProvider;

    /**
     * Not wrapped in DoubleCheck, so every get() asks the module for a new GetStreamService; only
     * the navigation service provider holds this provider.
     */
    private Provider<GetStreamService> provideGetStreamServiceProvider;

    private Provider<GetNavManifestService> provideGetNavigationServiceProvider;

    private Provider<ConfigService> provideConfigServiceProvider;

    private Provider<GetCurrentShowService> provideGetCurrentShowServiceProvider;

    private Provider<ComicsService> provideComicsServiceProvider;

    private Provider<GetFeatureManifestService> provideGetFeatureVideosServiceProvider;

    /**
     * One ApolloClient shared by every Apollo-backed service, including those built anew by the
     * private helper methods below.
     */
    private Provider<ApolloClient> provideApolloClientProvider;

    /**
     * Like the stream service provider this is unscoped, so each get() returns a new object; the
     * shows manifest provider is its only holder here.
     */
    private Provider<GetVideoService> provideGetVideoServiceProvider;

    /**
     * Unscoped as well; separate from getShowsService(), which builds its own instance for
     * ShowListController from the same module method.
     */
    private Provider<GetShowsService> provideGetShowsServiceProvider;

    /**
     * Single shows manifest service composed from the streams, memento, shows and video providers.
     */
    private Provider<GetShowsManifestService> providerGetShowsManifestServiceProvider;

    /**
     * Kept after initialize because the per-call service helpers pass it to the module's static
     * factory methods each time they run.
     */
    private final DependencyModule dependencyModule;

    private final DependencyComponentImpl dependencyComponentImpl = this;

    /**
     * The module is stored first because the field is final and the helper methods read it;
     * initialize receives the same object as a parameter.
     */
    private DependencyComponentImpl(DependencyModule dependencyModule) {
      this.dependencyModule = dependencyModule;
      // Once this returns every provider field is non-null, which all the inject helpers rely on;
      // no service has been instantiated yet.
      initialize(dependencyModule);
    }

    /**
     * Builds a new GetScheduleForLinearService on every call from the module and the shared
     * ApolloClient, with no caching, so each ScheduleController injection gets its own service.
     * The first call also creates the ApolloClient, and through it the OkHttpClient and AppData,
     * if they do not exist yet.
     */
    private GetScheduleForLinearService getScheduleForLinearService() {
      return DependencyModule_ProvideGetScheduleForTVServiceFactory.provideGetScheduleForTVService(
          dependencyModule, provideApolloClientProvider.get());
    }

    /**
     * New GetShowService per call; used by ShowPageController, the tve VideoController and as one
     * of the three parts of the stream info service.
     */
    private GetShowService getShowService() {
      return DependencyModule_ProvideGetShowServiceFactory.provideGetShowService(
          dependencyModule, provideApolloClientProvider.get());
    }

    /**
     * New GetShowsService per call for ShowListController; these are distinct objects from those
     * provideGetShowsServiceProvider returns, although both come from the same module method and
     * the same ApolloClient.
     */
    private GetShowsService getShowsService() {
      return DependencyModule_ProvideGetShowsServiceFactory.provideGetShowsService(
          dependencyModule, provideApolloClientProvider.get());
    }

    /**
     * Needs both the ApolloClient and AppData; a fresh instance is made each time, and
     * SimulcastController is its only recipient.
     */
    private GetSimulcastManifestService getSimulcastManifestService() {
      return DependencyModule_ProvideGetSimulcastManifestServiceFactory.provideGetSimulcastManifestService(
          dependencyModule, provideApolloClientProvider.get(), provideAppDataProvider.get());
    }

    /**
     * Called only from getStreamInfoService, so each stream info service gets its own slug
     * service.
     */
    private GetMarathonCollectionSlugService getMarathonCollectionSlugService() {
      return DependencyModule_ProvideGetMarathonCollectionServiceFactory.provideGetMarathonCollectionService(
          dependencyModule, provideApolloClientProvider.get());
    }

    /**
     * Unlike its Apollo-based siblings, this service is built on the shared OkHttpClient; it is
     * still created anew on each call.
     */
    private GetMarathonScheduleService getMarathonScheduleService() {
      return DependencyModule_ProvideGetMarathonScheduleServiceFactory.provideGetMarathonScheduleService(
          dependencyModule, provideOkHttpClientProvider.get());
    }

    /**
     * Composes three newly built services. One call creates a slug service, a show service and a
     * marathon schedule service plus the outer service, so a single StreamInfoController injection
     * constructs four new objects while reusing the shared clients.
     */
    private GetStreamInfoService getStreamInfoService() {
      return DependencyModule_ProvideGetStreamInfoServiceFactory.provideGetStreamInfoService(
          dependencyModule, getMarathonCollectionSlugService(), getShowService(),
          getMarathonScheduleService());
    }

    /**
     * New SearchService per SearchController injection, built from the shared OkHttpClient and
     * AppData.
     */
    private SearchService searchService() {
      return DependencyModule_ProvideSearchServiceFactory.provideSearchService(dependencyModule, provideOkHttpClientProvider.get(), provideAppDataProvider.get());
    }

    /**
     * Order of the assignments below matters: each provider passed as an argument is read from its
     * field at that moment, so it must already be assigned. Moving a line above the one that sets
     * one of its inputs would hand a null Provider to the factory, which would then fail on the
     * first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final DependencyModule dependencyModule) {
      // DoubleCheck.provider memoizes the factory: the first get() creates the object under a lock
      // and every later get() returns that same object, which makes AppData one per component.
      this.provideAppDataProvider = DoubleCheck.provider(DependencyModule_ProvideAppDataFactory.create(dependencyModule));
      // Assigned second because most of the later providers take the HTTP client as input.
      this.provideOkHttpClientProvider = DoubleCheck.provider(DependencyModule_ProvideOkHttpClientFactory.create(dependencyModule));
      // Example of the ordering rule: this passes provideOkHttpClientProvider, which the previous
      // line has just set.
      this.provideMediaLoaderProvider = DoubleCheck.provider(DependencyModule_ProvideMediaLoaderFactory.create(dependencyModule, provideOkHttpClientProvider));
      // Has no inputs; it must precede the next line, which passes it to the AuthManager factory.
      this.provideAdobePassManagerProvider = DoubleCheck.provider(DependencyModule_ProvideAdobePassManagerFactory.create(dependencyModule));
      // AuthManager needs the AdobePassManager and HTTP client providers, both assigned above;
      // many later providers in turn depend on it.
      this.provideAuthManagerProvider = DoubleCheck.provider(DependencyModule_ProvideAuthManagerFactory.create(dependencyModule, provideAdobePassManagerProvider, provideOkHttpClientProvider));
      // The bootstrapped URL, media manifest and CDN token services need only the HTTP client.
      this.provideGetBootstrappedURLServiceProvider = DoubleCheck.provider(DependencyModule_ProvideGetBootstrappedURLServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideMediaManifestServiceProvider = DoubleCheck.provider(DependencyModule_ProvideMediaManifestServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideGetCDNTokenServiceProvider = DoubleCheck.provider(DependencyModule_ProvideGetCDNTokenServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      // The media service takes auth, manifest and CDN token providers, all assigned on the
      // preceding lines, so it can build all three on its first get().
      this.provideGetMediaServiceProvider = DoubleCheck.provider(DependencyModule_ProvideGetMediaServiceFactory.create(dependencyModule, provideAuthManagerProvider, provideMediaManifestServiceProvider, provideGetCDNTokenServiceProvider));
      // No inputs; placed ahead of the media resource builder and cast broker, which both take it.
      this.provideVideoMementoManagerProvider = DoubleCheck.provider(DependencyModule_ProvideVideoMementoManagerFactory.create(dependencyModule));
      // Widest set of inputs here. Its first get() can create up to eight other singletons: auth,
      // AdobePass, HTTP client, bootstrapped URL, media service, manifest, CDN token and memento
      // manager.
      this.provideMediaRequestFactoryBuilderProvider = DoubleCheck.provider(DependencyModule_ProvideMediaRequestFactoryBuilderFactory.create(dependencyModule, provideAuthManagerProvider, provideOkHttpClientProvider, provideGetBootstrappedURLServiceProvider, provideGetMediaServiceProvider, provideVideoMementoManagerProvider));
      this.provideScreenOrientationManagerProvider = DoubleCheck.provider(DependencyModule_ProvideScreenOrientationManagerFactory.create(dependencyModule));
      this.provideTrackingManagerProvider = DoubleCheck.provider(DependencyModule_ProvideTrackingManagerFactory.create(dependencyModule));
      this.provideGoogleAPICheckerProvider = DoubleCheck.provider(DependencyModule_ProvideGoogleAPICheckerFactory.create(dependencyModule));
      this.provideCastConnectionManagerProvider = DoubleCheck.provider(DependencyModule_ProvideCastConnectionManagerFactory.create(dependencyModule));
      // Depends on the cast connection provider, so the media manager and every direct recipient
      // of the connection manager see one and the same connection manager.
      this.provideCastMediaManagerProvider = DoubleCheck.provider(DependencyModule_ProvideCastMediaManagerFactory.create(dependencyModule, provideCastConnectionManagerProvider));
      this.provideRouterProvider = DoubleCheck.provider(DependencyModule_ProvideRouterFactory.create(dependencyModule));
      this.provideSimulcastManagerProvider = DoubleCheck.provider(DependencyModule_ProvideSimulcastManagerFactory.create(dependencyModule));
      this.provideSoftInputManagerProvider = DoubleCheck.provider(DependencyModule_ProvideSoftInputManagerFactory.create(dependencyModule));
      // All six of its inputs are assigned above; the broker therefore shares the exact media
      // service, auth and memento objects that the video players receive.
      this.provideCastBrokerProvider = DoubleCheck.provider(DependencyModule_ProvideCastBrokerFactory.create(dependencyModule, provideCastConnectionManagerProvider, provideCastMediaManagerProvider, provideGetMediaServiceProvider, provideAuthManagerProvider, provideVideoMementoManagerProvider, provideScreenOrientationManagerProvider));
      this.provideGetChannelsServiceProvider = DoubleCheck.provider(DependencyModule_ProvideGetChannelsServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      // Needs the HTTP client and AppData, and must come before the three Apollo-based providers
      // that follow.
      this.provideApolloClientProvider = DoubleCheck.provider(DependencyModule_ProvideApolloClientFactory.create(dependencyModule, provideOkHttpClientProvider, provideAppDataProvider));
      // Not wrapped in DoubleCheck, so each get() yields a new GetStreamService instead of a
      // shared one.
      this.provideGetStreamServiceProvider = DependencyModule_ProvideGetStreamServiceFactory.create(dependencyModule, provideApolloClientProvider);
      // The navigation service itself is shared, but it holds the unscoped stream provider; how
      // often that provider's get() runs is decided inside the navigation service, not here.
      this.provideGetNavigationServiceProvider = DoubleCheck.provider(DependencyModule_ProvideGetNavigationServiceFactory.create(dependencyModule, provideOkHttpClientProvider, provideGetStreamServiceProvider));
      this.provideConfigServiceProvider = DoubleCheck.provider(DependencyModule_ProvideConfigServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideGetCurrentShowServiceProvider = DoubleCheck.provider(DependencyModule_ProvideGetCurrentShowServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideComicsServiceProvider = DoubleCheck.provider(DependencyModule_ProvideComicsServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      this.provideGetFeatureVideosServiceProvider = DoubleCheck.provider(DependencyModule_ProvideGetFeatureVideosServiceFactory.create(dependencyModule, provideOkHttpClientProvider));
      // Unscoped; only the shows manifest provider on the last line takes it.
      this.provideGetShowsServiceProvider = DependencyModule_ProvideGetShowsServiceFactory.create(dependencyModule, provideApolloClientProvider);
      // Also unscoped and also consumed only by the shows manifest provider.
      this.provideGetVideoServiceProvider = DependencyModule_ProvideGetVideoServiceFactory.create(dependencyModule, provideApolloClientProvider);
      // Must come last because it takes the streams, memento, shows and video providers; the
      // manifest service is a single shared object even though the shows and video providers it
      // holds are not.
      this.providerGetShowsManifestServiceProvider = DoubleCheck.provider(DependencyModule_ProviderGetShowsManifestServiceFactory.create(dependencyModule, provideGetChannelsServiceProvider, provideVideoMementoManagerProvider, provideGetShowsServiceProvider, provideGetVideoServiceProvider));
    }

    /**
     * Each public overload forwards to a private helper and drops the returned instance. Java
     * picks the overload from the argument's static type, so if an object whose class has its own
     * overload is passed under a wider declared type, it only gets the fields that the wider
     * type's helper sets.
     */
    @Override
    public void inject(AbstractUIVideo abstractUIVideo) {
      injectAbstractUIVideo(abstractUIVideo);
    }

    /**
     * Every analytics handler overload leads to the same two assignments, auth manager and
     * AppData, through the common handler injector.
     */
    @Override
    public void inject(AdClickedHandler adClickedHandler) {
      injectAdClickedHandler(adClickedHandler);
    }

    @Override
    public void inject(AdsController adsController) {
      injectAdsController(adsController);
    }

    @Override
    public void inject(AppController appController) {
      injectAppController(appController);
    }

    @Override
    public void inject(ClosedCaptionsController closedCaptionsController) {
      injectClosedCaptionsController(closedCaptionsController);
    }

    @Override
    public void inject(CopyrightController copyrightController) {
      injectCopyrightController(copyrightController);
    }

    /**
     * Configurator has the longest list of fields; see its helper for what its first injection
     * creates.
     */
    @Override
    public void inject(Configurator configurator) {
      injectConfigurator(configurator);
    }

    @Override
    public void inject(FAQController faqController) {
      injectFAQController(faqController);
    }

    @Override
    public void inject(ItemClickedHandler itemClickedHandler) {
      injectItemClickedHandler(itemClickedHandler);
    }

    @Override
    public void inject(MenuController menuController) {
      injectMenuController(menuController);
    }

    @Override
    public void inject(PageViewedHandler pageViewedHandler) {
      injectPageViewedHandler(pageViewedHandler);
    }

    @Override
    public void inject(PrivacyController privacyController) {
      injectPrivacyController(privacyController);
    }

    @Override
    public void inject(PrivacyCenterController privacyCenterController) {
      injectPrivacyCenterController(privacyCenterController);
    }

    @Override
    public void inject(ScheduleController scheduleController) {
      injectScheduleController(scheduleController);
    }

    @Override
    public void inject(SearchRequestedHandler searchRequestedHandler) {
      injectSearchRequestedHandler(searchRequestedHandler);
    }

    @Override
    public void inject(SearchViewedHandler searchViewedHandler) {
      injectSearchViewedHandler(searchViewedHandler);
    }

    @Override
    public void inject(SettingsMenuController settingsMenuController) {
      injectSettingsMenuController(settingsMenuController);
    }

    @Override
    public void inject(ShowInfoController showInfoController) {
      injectShowInfoController(showInfoController);
    }

    @Override
    public void inject(ShowPageController showPageController) {
      injectShowPageController(showPageController);
    }

    @Override
    public void inject(ShowListController showListController) {
      injectShowListController(showListController);
    }

    @Override
    public void inject(SimulcastController simulcastController) {
      injectSimulcastController(simulcastController);
    }

    @Override
    public void inject(StartController startController) {
      injectStartController(startController);
    }

    @Override
    public void inject(StreamController streamController) {
      injectStreamController(streamController);
    }

    @Override
    public void inject(StreamInfoController streamInfoController) {
      injectStreamInfoController(streamInfoController);
    }

    @Override
    public void inject(StreamsController streamsController) {
      injectStreamsController(streamsController);
    }

    @Override
    public void inject(VideoHandler videoHandler) {
      injectVideoHandler(videoHandler);
    }

    @Override
    public void inject(TermsController termsController) {
      injectTermsController(termsController);
    }

    @Override
    public void inject(TVELoginHandler tveLoginHandler) {
      injectTVELoginHandler(tveLoginHandler);
    }

    @Override
    public void inject(TVELogoutHandler tveLogoutHandler) {
      injectTVELogoutHandler(tveLogoutHandler);
    }

    @Override
    public void inject(TVEProviderSelectedHandler tveProviderSelectedHandler) {
      injectTVEProviderSelectedHandler(tveProviderSelectedHandler);
    }

    @Override
    public void inject(UIAuthDialog uiAuthDialog) {
      injectUIAuthDialog(uiAuthDialog);
    }

    @Override
    public void inject(UICastConnectionDialog uiCastConnectionDialog) {
      injectUICastConnectionDialog(uiCastConnectionDialog);
    }

    @Override
    public void inject(UIProviderList uiProviderList) {
      injectUIProviderList(uiProviderList);
    }

    @Override
    public void inject(UISettingsDialog uiSettingsDialog) {
      injectUISettingsDialog(uiSettingsDialog);
    }

    /**
     * This overload takes the streams player class imported at the top; the tve player with the
     * same simple name has its own overload below, so the two must be told apart by package.
     */
    @Override
    public void inject(UIVideoPlayer uiVideoPlayer) {
      injectUIVideoPlayer(uiVideoPlayer);
    }

    /**
     * The fully qualified type avoids the clash with the imported UIVideoPlayer and routes to
     * injectUIVideoPlayer2, which adds the tve-specific fields.
     */
    @Override
    public void inject(
        com.cybero.apps.network.controllers.tve.video.ui.UIVideoPlayer uiVideoPlayer) {
      injectUIVideoPlayer2(uiVideoPlayer);
    }

    @Override
    public void inject(UpdateController updateController) {
      injectUpdateController(updateController);
    }

    @Override
    public void inject(VideoController videoController) {
      injectVideoController(videoController);
    }

    /**
     * The same naming pattern for the tve VideoController, which is handled by
     * injectVideoController2 with a different set of fields.
     */
    @Override
    public void inject(
        com.cybero.apps.network.controllers.tve.video.VideoController videoController) {
      injectVideoController2(videoController);
    }

    @Override
    public void inject(SearchController searchController) {
      injectSearchController(searchController);
    }

    @Override
    public void inject(ComicsController comicsController) {
      injectComicsController(comicsController);
    }

    @Override
    public void inject(MainController mainController) {
      injectMainController(mainController);
    }

    /**
     * Sets six base video fields; injectUIVideoPlayer and the first six calls of
     * injectUIVideoPlayer2 repeat exactly this list, so a field added to
     * AbstractUIVideo_MembersInjector has to be wired in all three places.
     */
    private AbstractUIVideo injectAbstractUIVideo(AbstractUIVideo instance) {
      AbstractUIVideo_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      AbstractUIVideo_MembersInjector.injectM_httpClient(instance, provideOkHttpClientProvider.get());
      AbstractUIVideo_MembersInjector.injectM_mediaLoader(instance, provideMediaLoaderProvider.get());
      // The first get() here can build the auth, media service, bootstrapped URL and memento
      // singletons as a side effect, so the first video view injected bears that setup cost.
      AbstractUIVideo_MembersInjector.injectM_mediaResourceFactoryBuilder(instance, provideMediaRequestFactoryBuilderProvider.get());
      AbstractUIVideo_MembersInjector.injectM_orientationMgr(instance, provideScreenOrientationManagerProvider.get());
      AbstractUIVideo_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    /**
     * All seven analytics handler helpers make these same two calls; changing the fields of the
     * common handler injector means updating each of them.
     */
    private AdClickedHandler injectAdClickedHandler(AdClickedHandler instance) {
      AbstractOmnitureHandler_MembersInjector.injectM_authMgr(instance, provideAuthManagerProvider.get());
      AbstractOmnitureHandler_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      return instance;
    }

    /**
     * Six info-controller helpers repeat these two calls, one per settings info screen.
     */
    private AdsController injectAdsController(AdsController instance) {
      AbstractInfoController_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      AbstractInfoController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    /**
     * Fetching the cast media manager also creates the cast connection manager if needed, because
     * the media manager provider depends on it.
     */
    private AppController injectAppController(AppController instance) {
      AppController_MembersInjector.injectM_googleAPIChecker(instance, provideGoogleAPICheckerProvider.get());
      AppController_MembersInjector.injectM_mediaMgr(instance, provideCastMediaManagerProvider.get());
      AppController_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      AppController_MembersInjector.injectM_orientationMgr(instance, provideScreenOrientationManagerProvider.get());
      AppController_MembersInjector.injectM_router(instance, provideRouterProvider.get());
      AppController_MembersInjector.injectM_simulcastMgr(instance, provideSimulcastManagerProvider.get());
      AppController_MembersInjector.injectM_softInputMgr(instance, provideSoftInputManagerProvider.get());
      AppController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    private ClosedCaptionsController injectClosedCaptionsController(
        ClosedCaptionsController instance) {
      AbstractInfoController_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      AbstractInfoController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    private CopyrightController injectCopyrightController(CopyrightController instance) {
      AbstractInfoController_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      AbstractInfoController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    /**
     * The first injection creates most shared singletons: the cast broker alone pulls in auth,
     * AdobePass, media service, manifest, CDN token, memento, orientation and both cast managers.
     * Among those not reached from here are the media loader, bootstrapped URL service, media
     * resource builder, router, soft input manager and shows manifest.
     */
    private Configurator injectConfigurator(Configurator instance) {
      Configurator_MembersInjector.injectAuthMgr(instance, provideAuthManagerProvider.get());
      Configurator_MembersInjector.injectCastBroker(instance, provideCastBrokerProvider.get());
      Configurator_MembersInjector.injectCastConnMgr(instance, provideCastConnectionManagerProvider.get());
      // The same GetStreamsService object that ShowListController receives as its channels
      // service.
      Configurator_MembersInjector.injectStreamsService(instance, provideGetChannelsServiceProvider.get());
      Configurator_MembersInjector.injectNavService(instance, provideGetNavigationServiceProvider.get());
      Configurator_MembersInjector.injectConfigService(instance, provideConfigServiceProvider.get());
      Configurator_MembersInjector.injectGoogleAPIChecker(instance, provideGoogleAPICheckerProvider.get());
      Configurator_MembersInjector.injectAppData(instance, provideAppDataProvider.get());
      Configurator_MembersInjector.injectShowOnairService(instance, provideGetCurrentShowServiceProvider.get());
      Configurator_MembersInjector.injectSimulcastMgr(instance, provideSimulcastManagerProvider.get());
      Configurator_MembersInjector.injectTrackingMgr(instance, provideTrackingManagerProvider.get());
      Configurator_MembersInjector.injectComicsService(instance, provideComicsServiceProvider.get());
      Configurator_MembersInjector.injectFeaturesService(instance, provideGetFeatureVideosServiceProvider.get());
      // The manifest and CDN token services here are the very objects the media service was built
      // with, since both come from the same DoubleCheck providers.
      Configurator_MembersInjector.injectVideoManifestService(instance, provideMediaManifestServiceProvider.get());
      Configurator_MembersInjector.injectVideoTokenService(instance, provideGetCDNTokenServiceProvider.get());
      Configurator_MembersInjector.injectHttpClient(instance, provideOkHttpClientProvider.get());
      return instance;
    }

    private FAQController injectFAQController(FAQController instance) {
      AbstractInfoController_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      AbstractInfoController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    private ItemClickedHandler injectItemClickedHandler(ItemClickedHandler instance) {
      AbstractOmnitureHandler_MembersInjector.injectM_authMgr(instance, provideAuthManagerProvider.get());
      AbstractOmnitureHandler_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      return instance;
    }

    /**
     * Menu gets AppData, auth, router and simulcast manager, all shared with AppController and the
     * other screens.
     */
    private MenuController injectMenuController(MenuController instance) {
      MenuController_MembersInjector.injectAppData(instance, provideAppDataProvider.get());
      MenuController_MembersInjector.injectAuthMgr(instance, provideAuthManagerProvider.get());
      MenuController_MembersInjector.injectRouter(instance, provideRouterProvider.get());
      MenuController_MembersInjector.injectSimulcastMgr(instance, provideSimulcastManagerProvider.get());
      return instance;
    }

    private PageViewedHandler injectPageViewedHandler(PageViewedHandler instance) {
      AbstractOmnitureHandler_MembersInjector.injectM_authMgr(instance, provideAuthManagerProvider.get());
      AbstractOmnitureHandler_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      return instance;
    }

    private PrivacyController injectPrivacyController(PrivacyController instance) {
      AbstractInfoController_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      AbstractInfoController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    /**
     * Only AppData is set, through this controller's own injector rather than the info-controller
     * one.
     */
    private PrivacyCenterController injectPrivacyCenterController(PrivacyCenterController instance) {
      PrivacyCenterController_MembersInjector.injectData(instance, provideAppDataProvider.get());
      return instance;
    }

    /**
     * Everything here is shared except the schedule service, which is new for each injection via
     * the helper method.
     */
    private ScheduleController injectScheduleController(ScheduleController instance) {
      ScheduleController_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      ScheduleController_MembersInjector.injectM_orientationMgr(instance, provideScreenOrientationManagerProvider.get());
      ScheduleController_MembersInjector.injectM_scheduleService(instance, getScheduleForLinearService());
      ScheduleController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    private SearchRequestedHandler injectSearchRequestedHandler(SearchRequestedHandler instance) {
      AbstractOmnitureHandler_MembersInjector.injectM_authMgr(instance, provideAuthManagerProvider.get());
      AbstractOmnitureHandler_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      return instance;
    }

    private SearchViewedHandler injectSearchViewedHandler(SearchViewedHandler instance) {
      AbstractOmnitureHandler_MembersInjector.injectM_authMgr(instance, provideAuthManagerProvider.get());
      AbstractOmnitureHandler_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      return instance;
    }

    private SettingsMenuController injectSettingsMenuController(SettingsMenuController instance) {
      SettingsMenuController_MembersInjector.injectTrackingMgr(instance, provideTrackingManagerProvider.get());
      SettingsMenuController_MembersInjector.injectTveAuthMgr(instance, provideAuthManagerProvider.get());
      return instance;
    }

    private ShowInfoController injectShowInfoController(ShowInfoController instance) {
      ShowInfoController_MembersInjector.injectOrientationMgr(instance, provideScreenOrientationManagerProvider.get());
      return instance;
    }

    /**
     * The show service is new per injection, while the video history is the same memento manager
     * given to the stream info, show list and tve video screens.
     */
    private ShowPageController injectShowPageController(ShowPageController instance) {
      ShowPageController_MembersInjector.injectAuthMgr(instance, provideAuthManagerProvider.get());
      ShowPageController_MembersInjector.injectAppData(instance, provideAppDataProvider.get());
      ShowPageController_MembersInjector.injectOrientationMgr(instance, provideScreenOrientationManagerProvider.get());
      ShowPageController_MembersInjector.injectRouter(instance, provideRouterProvider.get());
      ShowPageController_MembersInjector.injectService(instance, getShowService());
      ShowPageController_MembersInjector.injectTrackingMgr(instance, provideTrackingManagerProvider.get());
      ShowPageController_MembersInjector.injectVideoHistory(instance, provideVideoMementoManagerProvider.get());
      return instance;
    }

    /**
     * Nine fields; the shows service is built anew via the helper, while the channels service and
     * the shows manifest service are shared singletons.
     */
    private ShowListController injectShowListController(ShowListController instance) {
      ShowListController_MembersInjector.injectM_authMgr(instance, provideAuthManagerProvider.get());
      ShowListController_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      ShowListController_MembersInjector.injectM_orientationMgr(instance, provideScreenOrientationManagerProvider.get());
      ShowListController_MembersInjector.injectM_router(instance, provideRouterProvider.get());
      ShowListController_MembersInjector.injectM_showsService(instance, getShowsService());
      ShowListController_MembersInjector.injectM_channelsService(instance, provideGetChannelsServiceProvider.get());
      ShowListController_MembersInjector.injectM_showsManifestService(instance, providerGetShowsManifestServiceProvider.get());
      ShowListController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      ShowListController_MembersInjector.injectM_mementoManager(instance, provideVideoMementoManagerProvider.get());
      return instance;
    }

    /**
     * The manifest service is new per injection and carries AppData; the simulcast manager is the
     * one AppController and the menu also hold.
     */
    private SimulcastController injectSimulcastController(SimulcastController instance) {
      SimulcastController_MembersInjector.injectM_authMgr(instance, provideAuthManagerProvider.get());
      SimulcastController_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      SimulcastController_MembersInjector.injectM_service(instance, getSimulcastManifestService());
      SimulcastController_MembersInjector.injectM_simulcastMgr(instance, provideSimulcastManagerProvider.get());
      SimulcastController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      SimulcastController_MembersInjector.injectM_router(instance, provideRouterProvider.get());
      return instance;
    }

    private StartController injectStartController(StartController instance) {
      StartController_MembersInjector.injectOrientationMgr(instance, provideScreenOrientationManagerProvider.get());
      StartController_MembersInjector.injectTrackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    /**
     * Only the tracking manager is injected here.
     */
    private StreamController injectStreamController(StreamController instance) {
      StreamController_MembersInjector.injectTrackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    /**
     * The stream info service built on the service line below brings four new objects with it, as
     * traced in getStreamInfoService.
     */
    private StreamInfoController injectStreamInfoController(StreamInfoController instance) {
      StreamInfoController_MembersInjector.injectAuthMgr(instance, provideAuthManagerProvider.get());
      StreamInfoController_MembersInjector.injectRouter(instance, provideRouterProvider.get());
      StreamInfoController_MembersInjector.injectService(instance, getStreamInfoService());
      StreamInfoController_MembersInjector.injectTrackingMgr(instance, provideTrackingManagerProvider.get());
      StreamInfoController_MembersInjector.injectVideoHistory(instance, provideVideoMementoManagerProvider.get());
      return instance;
    }

    /**
     * Only AppData and the orientation manager are set.
     */
    private StreamsController injectStreamsController(StreamsController instance) {
      StreamsController_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      StreamsController_MembersInjector.injectM_orientationMgr(instance, provideScreenOrientationManagerProvider.get());
      return instance;
    }

    private VideoHandler injectVideoHandler(VideoHandler instance) {
      AbstractOmnitureHandler_MembersInjector.injectM_authMgr(instance, provideAuthManagerProvider.get());
      AbstractOmnitureHandler_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      return instance;
    }

    private TermsController injectTermsController(TermsController instance) {
      AbstractInfoController_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      AbstractInfoController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    private TVELoginHandler injectTVELoginHandler(TVELoginHandler instance) {
      AbstractOmnitureHandler_MembersInjector.injectM_authMgr(instance, provideAuthManagerProvider.get());
      AbstractOmnitureHandler_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      return instance;
    }

    private TVELogoutHandler injectTVELogoutHandler(TVELogoutHandler instance) {
      AbstractOmnitureHandler_MembersInjector.injectM_authMgr(instance, provideAuthManagerProvider.get());
      AbstractOmnitureHandler_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      return instance;
    }

    private TVEProviderSelectedHandler injectTVEProviderSelectedHandler(
        TVEProviderSelectedHandler instance) {
      AbstractOmnitureHandler_MembersInjector.injectM_authMgr(instance, provideAuthManagerProvider.get());
      AbstractOmnitureHandler_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      return instance;
    }

    /**
     * The auth dialog shares the AuthManager with every other screen, so an auth change made
     * through it is visible to them.
     */
    private UIAuthDialog injectUIAuthDialog(UIAuthDialog instance) {
      UIAuthDialog_MembersInjector.injectM_authMgr(instance, provideAuthManagerProvider.get());
      UIAuthDialog_MembersInjector.injectM_orientationMgr(instance, provideScreenOrientationManagerProvider.get());
      UIAuthDialog_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    /**
     * Both cast managers are the shared ones, so this dialog and MainController observe the same
     * connection.
     */
    private UICastConnectionDialog injectUICastConnectionDialog(UICastConnectionDialog instance) {
      UICastConnectionDialog_MembersInjector.injectM_connectionMgr(instance, provideCastConnectionManagerProvider.get());
      UICastConnectionDialog_MembersInjector.injectM_mediaMgr(instance, provideCastMediaManagerProvider.get());
      return instance;
    }

    /**
     * Provider list gets only the tracking manager.
     */
    private UIProviderList injectUIProviderList(UIProviderList instance) {
      UIProviderList_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    private UISettingsDialog injectUISettingsDialog(UISettingsDialog instance) {
      UISettingsDialog_MembersInjector.injectAppData(instance, provideAppDataProvider.get());
      UISettingsDialog_MembersInjector.injectOrientationMgr(instance, provideScreenOrientationManagerProvider.get());
      return instance;
    }

    /**
     * Same six calls as injectAbstractUIVideo, typed for the streams player class.
     */
    private UIVideoPlayer injectUIVideoPlayer(UIVideoPlayer instance) {
      AbstractUIVideo_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      AbstractUIVideo_MembersInjector.injectM_httpClient(instance, provideOkHttpClientProvider.get());
      AbstractUIVideo_MembersInjector.injectM_mediaLoader(instance, provideMediaLoaderProvider.get());
      AbstractUIVideo_MembersInjector.injectM_mediaResourceFactoryBuilder(instance, provideMediaRequestFactoryBuilderProvider.get());
      AbstractUIVideo_MembersInjector.injectM_orientationMgr(instance, provideScreenOrientationManagerProvider.get());
      AbstractUIVideo_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    /**
     * Six base video fields followed by seven tve fields set through the tve player's own
     * injector.
     */
    private com.cybero.apps.network.controllers.tve.video.ui.UIVideoPlayer injectUIVideoPlayer2(
        com.cybero.apps.network.controllers.tve.video.ui.UIVideoPlayer instance) {
      AbstractUIVideo_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      AbstractUIVideo_MembersInjector.injectM_httpClient(instance, provideOkHttpClientProvider.get());
      AbstractUIVideo_MembersInjector.injectM_mediaLoader(instance, provideMediaLoaderProvider.get());
      AbstractUIVideo_MembersInjector.injectM_mediaResourceFactoryBuilder(instance, provideMediaRequestFactoryBuilderProvider.get());
      AbstractUIVideo_MembersInjector.injectM_orientationMgr(instance, provideScreenOrientationManagerProvider.get());
      AbstractUIVideo_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      UIVideoPlayer_MembersInjector.injectM_authMgr(instance, provideAuthManagerProvider.get());
      UIVideoPlayer_MembersInjector.injectM_castBroker(instance, provideCastBrokerProvider.get());
      UIVideoPlayer_MembersInjector.injectM_castMediaMgr(instance, provideCastMediaManagerProvider.get());
      // The rating service receives the GetCurrentShowService singleton, the same object the
      // Configurator receives as its show-on-air service.
      UIVideoPlayer_MembersInjector.injectM_ratingService(instance, provideGetCurrentShowServiceProvider.get());
      UIVideoPlayer_MembersInjector.injectM_simulcastMgr(instance, provideSimulcastManagerProvider.get());
      // The tracking manager is set again through the tve injector in addition to the base call
      // above; both receive the same singleton, so the two fields refer to one object.
      UIVideoPlayer_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      UIVideoPlayer_MembersInjector.injectM_videoHistory(instance, provideVideoMementoManagerProvider.get());
      return instance;
    }

    private UpdateController injectUpdateController(UpdateController instance) {
      UpdateController_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      return instance;
    }

    /**
     * The cast broker and cast media manager here are the same singletons the tve player receives.
     */
    private VideoController injectVideoController(VideoController instance) {
      VideoController_MembersInjector.injectM_castBroker(instance, provideCastBrokerProvider.get());
      VideoController_MembersInjector.injectM_castMediaMgr(instance, provideCastMediaManagerProvider.get());
      VideoController_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      VideoController_MembersInjector.injectM_router(instance, provideRouterProvider.get());
      VideoController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    /**
     * The tve controller's injector is fully qualified because its simple name matches the
     * imported streams VideoController_MembersInjector; the show service it gets is new per
     * injection.
     */
    private com.cybero.apps.network.controllers.tve.video.VideoController injectVideoController2(
        com.cybero.apps.network.controllers.tve.video.VideoController instance) {
      com.cybero.apps.network.controllers.tve.video.VideoController_MembersInjector.injectM_authManager(instance, provideAuthManagerProvider.get());
      com.cybero.apps.network.controllers.tve.video.VideoController_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      com.cybero.apps.network.controllers.tve.video.VideoController_MembersInjector.injectM_router(instance, provideRouterProvider.get());
      com.cybero.apps.network.controllers.tve.video.VideoController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      com.cybero.apps.network.controllers.tve.video.VideoController_MembersInjector.injectM_mementoMgr(instance, provideVideoMementoManagerProvider.get());
      com.cybero.apps.network.controllers.tve.video.VideoController_MembersInjector.injectM_showService(instance, getShowService());
      return instance;
    }

    /**
     * The search service is new per injection; everything else is shared.
     */
    private SearchController injectSearchController(SearchController instance) {
      SearchController_MembersInjector.injectAuthMgr(instance, provideAuthManagerProvider.get());
      SearchController_MembersInjector.injectAppData(instance, provideAppDataProvider.get());
      SearchController_MembersInjector.injectOrientationMgr(instance, provideScreenOrientationManagerProvider.get());
      SearchController_MembersInjector.injectRouter(instance, provideRouterProvider.get());
      SearchController_MembersInjector.injectSearchService(instance, searchService());
      SearchController_MembersInjector.injectTrackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    /**
     * The comics service here is the same instance the Configurator receives.
     */
    private ComicsController injectComicsController(ComicsController instance) {
      ComicsController_MembersInjector.injectOrientationMgr(instance, provideScreenOrientationManagerProvider.get());
      ComicsController_MembersInjector.injectService(instance, provideComicsServiceProvider.get());
      ComicsController_MembersInjector.injectTrackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }

    /**
     * MainController shares the cast connection manager, Google API checker, router and soft input
     * manager with AppController and the cast dialog.
     */
    private MainController injectMainController(MainController instance) {
      MainController_MembersInjector.injectM_connMgr(instance, provideCastConnectionManagerProvider.get());
      MainController_MembersInjector.injectM_googleAPIChecker(instance, provideGoogleAPICheckerProvider.get());
      MainController_MembersInjector.injectM_appData(instance, provideAppDataProvider.get());
      MainController_MembersInjector.injectM_router(instance, provideRouterProvider.get());
      MainController_MembersInjector.injectM_orientationMgr(instance, provideScreenOrientationManagerProvider.get());
      MainController_MembersInjector.injectM_softInputMgr(instance, provideSoftInputManagerProvider.get());
      MainController_MembersInjector.injectM_trackingMgr(instance, provideTrackingManagerProvider.get());
      return instance;
    }
  }
}
