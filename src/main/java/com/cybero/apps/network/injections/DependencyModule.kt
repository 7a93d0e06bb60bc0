/*
 * Builds the app's object graph from the Application context for Dagger. One shared OkHttpClient
 * adds a User-Agent header, keeps persisted cookies and sets timeouts. It backs the REST-style
 * services directly and also carries the Apollo GraphQL clients, which feed the query services.
 * Providers marked @Singleton give one instance per component, while unmarked ones build a new
 * service at every injection. Several providers read AppData, which is filled from loaded config,
 * so values read at provide time depend on when injection happens. Playback flows from
 * AuthManager, GetMediaManifestService and GetCDNTokenService into GetMediaService, which then
 * feeds both CastBroker and MediaResourceFactoryBuilder.
 */
package com.cybero.apps.network.injections

import android.app.Application
import com.cybero.apps.network.AppData
import com.cybero.apps.network.config.services.ConfigService
import com.cybero.apps.network.controllers.streams.channel.stream.sections.info.services.GetStreamInfoService
import com.cybero.apps.network.controllers.tve.auth.UIAuthDialog
import com.cybero.cast.CastBroker
import com.cybero.cast.CastMediaLoader
import com.cybero.cast.VideoDecoder
import com.cybero.comics.services.ComicsService
import com.cybero.featured.services.GetFeatureManifestService
import com.cybero.schedule.services.GetMarathonScheduleService
import com.cybero.schedule.services.GetScheduleForLinearService
import com.cybero.search.service.SearchService
import com.cybero.shows.services.GetShowService
import com.cybero.shows.services.GetShowsManifestService
import com.cybero.shows.services.GetShowsService
import com.cybero.simulcast.services.GetSimulcastManifestService
import com.cybero.simulcast.utils.SimulcastManager
import com.cybero.streams.services.GetMarathonCollectionSlugService
import com.cybero.streams.services.GetNavManifestService
import com.cybero.streams.services.GetStreamService
import com.cybero.streams.services.GetStreamsService
import com.cybero.videos.mementos.VideoMementoManager
import com.cybero.videos.player.loaders.MediaLoader
import com.cybero.videos.player.resource.MediaResolver
import com.cybero.videos.player.resource.MediaResourceFactoryBuilder
import com.cybero.videos.services.GetBitratesService
import com.cybero.videos.services.GetVideoService
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpRequestComposer
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.apollographql.apollo3.network.okHttpClient
import com.jalsator.analytics.TrackingManager
import com.jalsator.dependencies.auditude.ssai.bootstrap.GetBootstrappedURLService
import com.jalsator.dependencies.google.api.GoogleAPIChecker
import com.jalsator.dependencies.google.cast.connection.CastConnectionManager
import com.jalsator.dependencies.google.cast.media.CastMediaManager
import com.jalsator.dependencies.google.exoplayer.datasource.OkHttpDataSourceFactory
import com.jalsator.dependencies.google.exoplayer.utils.ExoPlayerDefaults
import com.jalsator.dependencies.okhttp.UserAgentInterceptor
import com.jalsator.input.SoftInputManager
import com.jalsator.routing.Router
import com.jalsator.screen.orientation.ScreenOrientationManager
import com.jalsator.utils.AppInfo
import com.jalsator.utils.UserAgentFactory
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.valdano.legal.LegalPreferences
import com.valdano.schedule.services.GetCurrentShowService
import com.valdano.security.services.cdn.GetCDNTokenService
import com.valdano.tve.managers.AuthManager
import com.valdano.tve.managers.nativesdk.AdobePassManager
import com.valdano.tve.providers.services.GetProviderManifestService
import com.valdano.video.manifest.services.GetMediaManifestService
import com.valdano.video.manifest.services.GetMediaService
import com.valdano.video.manifest.utils.MediaManifestUtil
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Singleton
import okhttp3.OkHttpClient

/**
 * The Application given here is the only context the providers use, so every manager built below
 * that takes a context holds the app-wide one.
 */
@Module
class DependencyModule(private val context: Application) {

    /**
     * The checker gets its own new AtomicInteger and does not show unresolvable errors; as a
     * singleton it keeps that same AtomicInteger for the component's lifetime.
     */
    @Provides
    @Singleton
    fun provideGoogleAPIChecker(): GoogleAPIChecker =
            GoogleAPIChecker(context, AtomicInteger())
                    .setShowUnresolvableErrors(false)

    /**
     * Each request gets the User-Agent built once from UserAgentFactory, and cookies sit in an
     * in-memory SetCookieCache backed by SharedPreferences, so they outlive restarts. Connect and
     * read each time out after 15 seconds. Because this is a singleton, every service and both
     * Apollo clients share its connection pool and cookie jar.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient =
            OkHttpClient.Builder()
                    .addInterceptor(UserAgentInterceptor(
                            UserAgentFactory.create(context)))
                    .cookieJar(PersistentCookieJar(
                            SetCookieCache(),
                            SharedPrefsCookiePersistor(context)))
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build()

    /**
     * Queries go out as GET requests carrying persisted-query hashes, through the shared
     * OkHttpClient. The server URL is read from AppData for each request: this singleton is built
     * when Configurator is injected, before the config that sets services.url is loaded. A request
     * made before then throws NullPointerException at the `!!`.
     */
    @Provides
    @Singleton
    fun provideApolloClient(p_client: OkHttpClient, p_config: AppData): ApolloClient =
            ApolloClient.Builder()
                    .autoPersistedQueries()
                    .httpMethod(HttpMethod.Get)
                    .networkTransport(HttpNetworkTransport.Builder()
                            .httpRequestComposer(object : HttpRequestComposer {
                                // A new DefaultHttpRequestComposer is made on each compose call,
                                // so a URL written to AppData after the client is built takes
                                // effect on the next query.
                                override fun <D : Operation.Data> compose(apolloRequest: ApolloRequest<D>): HttpRequest =
                                        DefaultHttpRequestComposer(p_config.services.url!!).compose(apolloRequest)
                            })
                            .okHttpClient(p_client)
                            .build())
                    .build()

    @Provides
    @Singleton
    fun provideScreenOrientationManager() =
            ScreenOrientationManager()

    /**
     * This single AppData instance is read by the Apollo, simulcast and search providers, so
     * config written into it is what they see.
     */
    @Provides
    @Singleton
    fun provideAppData() =
            AppData()

    @Provides
    @Singleton
    fun provideRouter() =
            Router(context)

    @Provides
    @Singleton
    fun provideTrackingManager() =
            TrackingManager()

    /**
     * Config is fetched over the shared client, so it carries the same User-Agent and cookies as
     * every other request.
     */
    @Provides
    @Singleton
    fun provideConfigService(p_client: OkHttpClient) =
            ConfigService(p_client)

    @Provides
    @Singleton
    fun provideLegalPreferences() =
            LegalPreferences(context)

    @Provides
    @Singleton
    fun provideCastConnectionManager() =
            CastConnectionManager(context)

    /**
     * The CastMediaManager is tied to the singleton CastConnectionManager that CastBroker also
     * receives, so both see one cast connection; its VideoDecoder is created here and not shared.
     */
    @Provides
    @Singleton
    fun provideCastMediaManager(p_connMgr: CastConnectionManager): CastMediaManager =
            CastMediaManager(context, p_connMgr, VideoDecoder())

    /**
     * The CastMediaLoader is built here, not injected. It resolves media through the singleton
     * GetMediaService with the platform type taken from the context and the profile "AS", the same
     * profile MediaResourceFactoryBuilder is given.
     */
    @Provides
    @Singleton
    fun provideCastBroker(p_connMgr: CastConnectionManager,
                          p_mediaMgr: CastMediaManager,
                          p_mediaService: GetMediaService,
                          p_authMgr: AuthManager,
                          p_mementoMgr: VideoMementoManager,
                          p_orientationMgr: ScreenOrientationManager): CastBroker {
        return CastBroker(
                p_connMgr,
                CastMediaLoader(
                        p_mediaService,
                        MediaManifestUtil.getPlatformType(context),
                        "AS"),
                p_mediaMgr,
                p_mementoMgr,
                p_orientationMgr)
    }

    /**
     * Unscoped: each injection gets a new slug service over the shared ApolloClient.
     */
    @Provides
    fun provideGetMarathonCollectionService(p_client: ApolloClient) =
            GetMarathonCollectionSlugService(p_client)

    @Provides
    fun provideGetStreamService(p_client: ApolloClient) =
            GetStreamService(p_client)

    /**
     * Because its three dependencies are unscoped, each GetStreamInfoService gets its own fresh
     * instances of them.
     */
    @Provides
    fun provideGetStreamInfoService(p_slugService: GetMarathonCollectionSlugService,
                                     p_service: GetShowService,
                                     p_marathonScheduleService: GetMarathonScheduleService): GetStreamInfoService =
            GetStreamInfoService(p_slugService, p_service, p_marathonScheduleService)

    /**
     * Marathon schedules go through plain OkHttp, not the Apollo client.
     */
    @Provides
    fun provideGetMarathonScheduleService(p_client: OkHttpClient) =
            GetMarathonScheduleService(p_client)

    /**
     * As a singleton, this keeps the one GetStreamService it received when first built, even
     * though that provider is unscoped.
     */
    @Provides
    @Singleton
    fun provideGetNavigationService(p_client: OkHttpClient,
                                    p_streamService: GetStreamService) =
            GetNavManifestService(p_client, p_streamService)

    @Provides
    @Singleton
    fun provideSoftInputManager() =
            SoftInputManager()

    /**
     * Unscoped, so a new linear-schedule service is created over the shared ApolloClient at each
     * injection.
     */
    @Provides
    fun provideGetScheduleForTVService(p_client: ApolloClient) =
            GetScheduleForLinearService(p_client)

    @Provides
    @Singleton
    fun provideGetCurrentShowService(p_client: OkHttpClient) =
            GetCurrentShowService(p_client)

    /**
     * The AdobePassManager is given UIAuthDialog.factory before it is returned, so any consumer
     * gets it with the dialog factory already set.
     */
    @Provides
    @Singleton
    fun provideAdobePassManager(): AdobePassManager =
            AdobePassManager(context)
                    .setAuthDialogFactory(UIAuthDialog.factory)

    /**
     * The provider-manifest service is built here on the shared client, not injected, so only this
     * AuthManager holds it.
     */
    @Provides
    @Singleton
    fun provideAuthManager(p_passMgr: AdobePassManager, p_client: OkHttpClient) =
            AuthManager(context, p_passMgr, GetProviderManifestService(p_client))

    @Provides
    fun provideGetVideoService(p_client: ApolloClient) =
            GetVideoService(p_client)

    @Provides
    @Singleton
    fun provideSimulcastManager() =
            SimulcastManager()

    /**
     * The east and west IDs are read from AppData when this runs. Since it is unscoped, each
     * injection takes the values present at that moment, and one injected before config loads gets
     * what AppData held then.
     */
    @Provides
    fun provideGetSimulcastManifestService(p_client: ApolloClient, p_config: AppData) =
            GetSimulcastManifestService(p_client,
                    p_config.simulcast.east.ID,
                    p_config.simulcast.west.ID)

    @Provides
    @Singleton
    fun provideGetFeatureVideosService(p_client: OkHttpClient) =
            GetFeatureManifestService(p_client)

    @Provides
    @Singleton
    fun provideVideoMementoManager() =
            VideoMementoManager(context)

    @Provides
    @Singleton
    fun provideGetCDNTokenService(p_client: OkHttpClient) =
            GetCDNTokenService(p_client)

    @Provides
    @Singleton
    fun provideGetBootstrappedURLService(p_client: OkHttpClient) =
            GetBootstrappedURLService(p_client)

    /**
     * The mediaResolver is assigned inside apply, so the singleton is returned with a
     * MediaResolver already set.
     */
    @Provides
    @Singleton
    fun provideGetMediaService(p_authMgr: AuthManager,
                                p_manifestService: GetMediaManifestService,
                                p_tokenService: GetCDNTokenService): GetMediaService =
            GetMediaService(p_authMgr, p_manifestService, p_tokenService)
                    .apply { mediaResolver = MediaResolver() }

    @Provides
    @Singleton
    fun provideMediaManifestService(p_client: OkHttpClient) =
            GetMediaManifestService(p_client)

    /**
     * This returns a configured builder, not a built factory. GetBitratesService is created here
     * on the shared client, and the profile "AS" matches CastMediaLoader's.
     */
    @Provides
    @Singleton
    fun provideMediaRequestFactoryBuilder(p_authMgr: AuthManager,
                                          p_httpClient: OkHttpClient,
                                          p_m3u8Service: GetBootstrappedURLService,
                                          p_mediaService: GetMediaService,
                                          p_mementoMgr: VideoMementoManager): MediaResourceFactoryBuilder =
            MediaResourceFactoryBuilder()
                    .setAuthManager(p_authMgr)
                    .setBitratesService(GetBitratesService(p_httpClient))
                    .setContext(context)
                    .setM3U8Service(p_m3u8Service)
                    .setMediaService(p_mediaService)
                    .setPlatformType(MediaManifestUtil.getPlatformType(context))
                    .setProfile("AS")
                    .setVideoMementoManager(p_mementoMgr)

    /**
     * ExoPlayer data is loaded through the shared OkHttpClient, so media requests carry the same
     * cookies and User-Agent header as API calls.
     */
    @Provides
    @Singleton
    fun provideMediaLoader(p_httpClient: OkHttpClient): MediaLoader {
        // appInfo supplies the name and version code joined with a space, e.g. name "App" and
        // versionCode 42 give "App 42".
        val appInfo = AppInfo.get(context)

        return MediaLoader(context).apply {
            setDataSourceFactory(OkHttpDataSourceFactory(
                    p_httpClient,
                    "${appInfo.name} ${appInfo.versionCode}",
                    ExoPlayerDefaults.BANDWIDTH_METER,
                    null))
        }
    }

    /**
     * Unscoped: each injection gets a new GetShowService over the shared ApolloClient.
     */
    @Provides
    fun provideGetShowService(p_client: ApolloClient) =
            GetShowService(p_client)

    @Provides
    fun provideGetShowsService(p_client: ApolloClient) =
            GetShowsService(p_client)

    /**
     * Singleton streams service over plain OkHttp, also injected into GetShowsManifestService.
     */
    @Provides
    @Singleton
    fun provideGetChannelsService(p_client: OkHttpClient) =
            GetStreamsService(p_client)

    /**
     * As a singleton, this keeps the GetShowsService and GetVideoService instances it got at
     * construction, though their providers are unscoped.
     */
    @Provides
    @Singleton
    fun providerGetShowsManifestService(p_streamsService: GetStreamsService,
                                        p_mementoMgr: VideoMementoManager,
                                        p_showsService: GetShowsService,
                                        p_videoService: GetVideoService) =
            GetShowsManifestService(p_streamsService, p_mementoMgr, p_showsService, p_videoService)

    /**
     * Search gets its own ApolloClient, built anew at each injection. It uses the same
     * persisted-query GET setup and the shared OkHttpClient, but its server URL is fixed from
     * AppData.search.path at build time rather than read for each request.
     */
    @Provides
    fun provideSearchService(client: OkHttpClient, p_config: AppData) =
            SearchService(ApolloClient.Builder()
                    .autoPersistedQueries()
                    .httpMethod(HttpMethod.Get)
                    .okHttpClient(client)
                    .serverUrl(p_config.search.path)
                    .build())

    /**
     * Comics are fetched over plain OkHttp with the shared client.
     */
    @Provides
    @Singleton
    fun provideComicsService(client: OkHttpClient) =
            ComicsService(client)
}
