/*
 * Runs the app's startup sequence. The constructor injects dependencies and installs
 * screen-type-aware value selectors on shared decoders, and configure chains the remaining steps
 * into one RxJava Observable. Those steps run in this order: Google API check, optional cast init,
 * Prism init, analytics, remote config, ad ID, geo, auth, navigation and featured videos. Each
 * step writes into the injected AppData or configures an injected service, so later steps read
 * state that earlier ones set. The chain emits the shared AppData once every step completes, and
 * any error that is not recovered ends it.
 */
package com.cybero.apps.network.config

import android.app.Activity
import android.content.Context

import com.cybero.apps.network.AppData
import com.cybero.apps.network.R
import com.cybero.apps.network.analytics.config.AnalyticsConfigurator
import com.cybero.apps.network.analytics.tracks.TVEInitTrack
import com.cybero.apps.network.config.data.Config
import com.cybero.apps.network.config.data.decoders.ConfigDecoder
import com.cybero.apps.network.config.data.decoders.VideoPlaybackConfigDecoder
import com.cybero.apps.network.config.exceptions.UpdateException
import com.cybero.apps.network.config.services.ConfigService
import com.cybero.cast.CastBroker
import com.cybero.comics.services.ComicsService
import com.cybero.dependencies.auditude.ssai.config.AuditudeConfigDecoder
import com.cybero.dependencies.auditude.ssai.config.AuditudeStreamConfigDecoder
import com.cybero.featured.data.FeatureManifest
import com.cybero.featured.services.GetFeatureManifestService
import com.cybero.simulcast.utils.SimulcastManager
import com.cybero.streams.data.NavItem
import com.cybero.streams.services.GetNavManifestService
import com.cybero.streams.services.GetStreamsService
import com.cybero.streams.utils.NavUtil
import com.jalsator.ads.common.data.decoders.AdSizeStringDecoder
import com.jalsator.ads.common.data.decoders.AdTargetDecoder
import com.jalsator.ads.common.data.decoders.ParamsDecoder
import com.jalsator.ads.simple.data.SimpleAdDecoder
import com.jalsator.analytics.TrackingManager
import com.jalsator.analytics.common.tracks.ProfileTrack
import com.jalsator.dependencies.google.ads.identifier.GetAdIdentifierService
import com.jalsator.dependencies.google.api.GoogleAPIChecker
import com.jalsator.dependencies.google.api.GoogleAPINotAvailableException
import com.jalsator.dependencies.google.cast.connection.CastConnectionManager
import com.jalsator.ioc.Injection
import com.jalsator.json.JSONPlatformValueSelector
import com.jalsator.net.StringDecoder
import com.jalsator.screen.ScreenUtil
import com.jalsator.utils.AppInfo
import com.jalsator.utils.StringResources
import com.valdano.geo.data.Location
import com.valdano.geo.services.LocationService
import com.valdano.schedule.services.GetCurrentShowService
import com.valdano.security.services.cdn.GetCDNTokenService
import com.valdano.tve.managers.AuthManager
import com.valdano.tve.providers.config.ProviderConfigDecoder
import com.valdano.video.manifest.services.GetMediaManifestService
import com.pelmera.psm.PsmApp
import com.pelmera.psm.PsmEnvironment
import com.pelmera.psm.PsmInitResult
import com.pelmera.psm.PsmInitializer

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

import javax.inject.Inject

import okhttp3.OkHttpClient

/**
 * The constructor only needs a Context, but configure needs an Activity because several steps use
 * Activity-specific APIs.
 */
class Configurator(p_context: Context) {

    /**
     * Starts mostly empty and is filled step by step during configure, then emitted as the chain's
     * result.
     */
    @Inject lateinit var appData: AppData

    @Inject lateinit var authMgr: AuthManager

    @Inject lateinit var castBroker: CastBroker

    @Inject lateinit var castConnMgr: CastConnectionManager

    @Inject lateinit var comicsService: ComicsService

    @Inject lateinit var configService: ConfigService

    @Inject lateinit var featuresService: GetFeatureManifestService

    @Inject lateinit var googleAPIChecker: GoogleAPIChecker

    @Inject lateinit var httpClient: OkHttpClient

    @Inject lateinit var navService: GetNavManifestService

    @Inject lateinit var showOnairService: GetCurrentShowService

    @Inject lateinit var simulcastMgr: SimulcastManager

    @Inject lateinit var streamsService: GetStreamsService

    @Inject lateinit var trackingMgr: TrackingManager

    @Inject lateinit var videoManifestService: GetMediaManifestService

    @Inject lateinit var videoTokenService: GetCDNTokenService

    /**
     * The fields below are built in init after injection instead of being injected.
     */
    private val adInfoService: GetAdIdentifierService

    private val analyticsConfigurator: AnalyticsConfigurator

    private val geoService: LocationService

    init {
        // Every selector created here gets the same screen type, so decoded JSON values can differ
        // by screen type.
        val screenType = ScreenUtil.getScreenType(p_context)
        val defaultValueSelector = JSONPlatformValueSelector(screenType, StringDecoder())

        // Must run before geoService is built, because LocationService takes the injected
        // httpClient, and reading a lateinit field before injection throws
        // UninitializedPropertyAccessException.
        Injection.inject(p_context, this)

        this.adInfoService = GetAdIdentifierService()
        this.analyticsConfigurator = AnalyticsConfigurator()
        this.geoService = LocationService(this.httpClient)

        // These are static assignments on the decoder types, so they affect every later decode in
        // the process. They must be in place before loadConfig decodes the remote config, and
        // building another Configurator replaces them.
        AdTargetDecoder.defaultSizeSelector = JSONPlatformValueSelector(screenType, AdSizeStringDecoder())
        AdTargetDecoder.defaultStringSelector = defaultValueSelector

        // ssai
        AuditudeConfigDecoder.defaultValueSelector = JSONPlatformValueSelector(screenType, AuditudeStreamConfigDecoder())
        // One selector instance is shared by the config, playback, params and simple-ad decoders.
        ConfigDecoder.defaultValueSelector = defaultValueSelector

        VideoPlaybackConfigDecoder.defaultValueSelector = defaultValueSelector
        ParamsDecoder.defaultValueSelector = defaultValueSelector
        SimpleAdDecoder.defaultValueSelector = defaultValueSelector

        ProviderConfigDecoder.resolve(p_context)
    }

    /**
     * Each flatMap subscribes to the next step only when the previous one emits, so steps run
     * strictly in sequence. Cast init runs only when the API check emitted true. The nested block
     * keeps config in scope: loadGeo's Location is mapped back to config so loadAuthManager
     * receives it, and geo runs before auth so appData.geo is set. loadNav runs after loadConfig
     * has filled appData.search.
     */
    fun configure(p_context: Activity): Observable<AppData> {
        return checkGoogleAPIAvailability(p_context)
            .flatMap { if (it == true) this.castConnMgr.init(p_context) else Observable.just(true) }
            .flatMap { configurePrism(p_context) }
            .flatMap { this.analyticsConfigurator.configure(p_context, this.trackingMgr) }
            .flatMap { loadConfig(p_context) }
            .flatMap { config ->
                loadAdID(p_context, config)
                    .flatMap { loadGeo().map { config } }
                    .flatMap { loadAuthManager(p_context, it) }
                    .flatMap { loadNav(p_context) }
                    .flatMap { loadFeaturedVideos() }
            }
            .map { this.appData }
    }

    /**
     * Emits the checker's result. If the error is a GoogleAPINotAvailableException that cannot be
     * recovered, it becomes false so startup continues without cast. Any other error, including a
     * recoverable one, fails the whole configure chain.
     */
    private fun checkGoogleAPIAvailability(p_context: Activity): Observable<Boolean> {
        this.trackingMgr.track(ProfileTrack("apiCheckGoogleAPI", ProfileTrack.State.STARTED))

        return this.googleAPIChecker
            .check(p_context)
            .doOnNext {
                this.trackingMgr.track(ProfileTrack("apiCheckGoogleAPI", ProfileTrack.State.ENDED))
            }
            .onErrorResumeNext { throwable ->
                this.trackingMgr.track(ProfileTrack("apiCheckGoogleAPI", ProfileTrack.State.FAILED))
                // Example: an unrecoverable exception emits false and skips castConnMgr.init,
                // while a recoverable one is passed downstream as an error.
                if (throwable is GoogleAPINotAvailableException && !throwable.recoverable) {
                    return@onErrorResumeNext Observable.just(false)
                }
                return@onErrorResumeNext Observable.error(throwable)
            }
    }

    /**
     * Never fails the chain. On any error the config is returned unchanged, userID is left as it
     * was, and no ENDED track is sent.
     */
    private fun loadAdID(p_context: Activity, p_config: Config): Observable<Config> {
        this.trackingMgr.track(ProfileTrack("apiLoadAdId", ProfileTrack.State.STARTED))

        return this.adInfoService.execute(p_context)
            .map {
                this.trackingMgr.track(ProfileTrack("apiLoadAdId", ProfileTrack.State.ENDED))
                // If the user limits ad tracking, the ID is stored as null instead of the real
                // identifier.
                p_config.ads.userID = if (it.limit) null else it.id
                return@map p_config
            }
            .onErrorReturn {
                return@onErrorReturn p_config
            }
    }

    /**
     * The first time, it completes the auth config from string resources and the loaded country,
     * then configures the manager. If the manager is already initialized, the config is left
     * untouched and only the current authentication is fetched.
     */
    private fun loadAuthManager(p_context: Context, p_config: Config): Observable<Boolean> {
        this.trackingMgr.track(ProfileTrack("apiLoadAuthManager", ProfileTrack.State.STARTED))

        if (!this.authMgr.isInitialized()) {
            p_config.tve.auth.credentials = p_context.getString(R.string.tve_auth_credentials)
            p_config.tve.auth.redirectURI = p_context.getString(R.string.redirect_uri)
            p_config.tve.auth.statement = p_context.getString(R.string.tve_auth_statement)
            // Null if geo produced no location, because the safe call passes null through.
            p_config.tve.auth.country = this.appData.geo?.country

            return this.authMgr.configure(AuthManager.Config(p_config.tve.auth.requestor, p_config.tve.auth))
                .doOnNext {
                    this.trackingMgr.track(TVEInitTrack(this.authMgr.isAuthenticated()))
                    this.trackingMgr.track(ProfileTrack("apiLoadAuthManager", ProfileTrack.State.ENDED))
                }
        }

        return this.authMgr.getAuthN()
            .doOnNext {
                this.trackingMgr.track(ProfileTrack("apiLoadAuthManager", ProfileTrack.State.ENDED))
            }
    }

    /**
     * Has no error handling here, so a geo failure fails configure. The stored location is later
     * read by loadAuthManager.
     */
    private fun loadGeo(): Observable<Location> {
        return this.geoService.execute()
            .doOnNext {
                this.appData.geo = it
            }
    }

    /**
     * Builds the channel map and navigation items from the same manifest. The navigation call
     * reads search.iconPath, which loadConfig must already have set.
     */
    private fun loadNav(p_context: Context): Observable<ArrayList<NavItem>> {
        return this.navService.execute()
            .doOnNext(fun(items) {
                // channels
                this.appData.channels = NavUtil.getChannelMap(items)

                // navigation
                this.appData.navigation = NavUtil.getNavigationItems(p_context, items, this.appData.search.iconPath)
            })
    }

    /**
     * The config URL comes from a string resource. The service's output is checked against the
     * installed version: with minversion 120 and versionCode 118, the chain fails with
     * UpdateException.
     */
    private fun loadConfig(p_activity: Activity): Observable<Config> {
        this.configService.url = p_activity.getString(R.string.app_config_url)

        this.trackingMgr.track(ProfileTrack("apiLoadConfig", ProfileTrack.State.STARTED))

        // doOnError sits before the version check, so FAILED is tracked only for service errors,
        // not for UpdateException. ENDED is tracked only when the version passes.
        return this.configService.execute(p_activity)
            .doOnError {
                this.trackingMgr.track(ProfileTrack("apiLoadConfig", ProfileTrack.State.FAILED))
            }.flatMap { config ->
                val versionCode = AppInfo.get(p_activity).versionCode
                if (config.minversion > versionCode) {
                    return@flatMap Observable.error<Config>(UpdateException())
                }

                return@flatMap Observable.just(config)
            }.doOnNext(fun(p_config) {
                this.trackingMgr.track(ProfileTrack("apiLoadConfig", ProfileTrack.State.ENDED))

                // Copies config sections into AppData, then points the services at config URLs.
                // This has to happen before loadGeo, loadNav and loadFeaturedVideos run, since
                // they depend on these URLs and IDs.
                this.appData.activity = p_activity

                // app
                this.appData.applink = p_config.applink

                // ads
                this.appData.ads = p_config.ads

                // cast
                this.appData.cast = p_config.cast

                // feedback
                this.appData.feedback = p_config.feedback

                // legal
                this.appData.legal = p_config.legal

                // simulcast
                this.appData.simulcast = p_config.simulcast

                // streams
                this.appData.streams = p_config.streams

                // tve
                this.appData.tve = p_config.tve

                // utils
                this.appData.utils = p_config.utils

                // video
                this.appData.video = p_config.video

                // search
                this.appData.search = p_config.search

                // services
                this.appData.services = p_config.services

                // strings
                StringResources.add(p_config.strings)

                // cast
                this.castBroker.setConfig(p_config.cast.googlecast)

                // streams
                this.streamsService.url = p_config.streams.archives

                // geo
                this.geoService.setAppId(p_config.turner.appId)

                // nav
                this.navService.config = GetNavManifestService.Config(p_config.streams.marathons, p_config.streams.navigation)

                // video - features
                this.featuresService.url = p_config.video.featured

                // simulcast
                this.showOnairService.appId = p_config.turner.appId
                // The same appId is also given to geoService and videoTokenService.
                this.showOnairService.url = p_config.simulcast.current
                this.simulcastMgr.configure(p_config.simulcast.east, p_config.simulcast.west)

                // video - playback
                this.videoManifestService.url = p_config.video.playback.assets
                // The token service is set through setter calls, while the manifest service takes
                // a plain url property.
                this.videoTokenService.setAppId(p_config.turner.appId)
                this.videoTokenService.setUrl(p_config.video.playback.token)

                // comics
                this.comicsService.url = p_config.comics.manifest
            })
    }

    /**
     * Uses the URL that loadConfig set, and stores the manifest as the last AppData field before
     * configure emits.
     */
    private fun loadFeaturedVideos(): Observable<FeatureManifest> {
        return this.featuresService.execute()
            .doOnNext { manifest ->
                this.appData.features = manifest
            }
    }

    /**
     * Wraps the callback-based initializer in an Observable. The environment is always PROD.
     */
    private fun configurePrism(p_activity: Activity): Observable<Boolean> {
        return Observable.create { emitter ->
            val id = p_activity.getString(R.string.turner_prism_id)
            val brand = p_activity.getString(R.string.turner_prism_brand)
            val app = PsmApp(id, brand, PsmEnvironment.PROD)
            // Emits true and completes whenever the callback fires, without looking at the result.
            // If the callback never fires, configure never moves past this step.
            val listener: (PsmInitResult) -> Unit = { result -> emitter.onNext(true); emitter.onComplete() }
            PsmInitializer.initialize(p_activity, app, listener)
        }
    }
}
