/*
 * Fills the service and manager fields of a Configurator through the dagger MembersInjector
 * contract. Sixteen providers are taken in by the constructor or the static create factory and
 * held unchanged. Each call to injectMembers asks every provider for a value once, in a fixed
 * order, and writes it straight into the matching Configurator field through a one-line static
 * setter. The same setters can also be called alone to place a single dependency, such as a test
 * double, without any provider. Configurator's fields must stay visible to this package for these
 * writes to compile.
 */
package com.cybero.apps.network.config;

import com.cybero.apps.network.AppData;
import com.cybero.apps.network.config.services.ConfigService;
import com.cybero.cast.CastBroker;
import com.cybero.comics.services.ComicsService;
import com.cybero.featured.services.GetFeatureManifestService;
import com.cybero.simulcast.utils.SimulcastManager;
import com.cybero.streams.services.GetNavManifestService;
import com.cybero.streams.services.GetStreamsService;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.dependencies.google.api.GoogleAPIChecker;
import com.jalsator.dependencies.google.cast.connection.CastConnectionManager;
import com.valdano.schedule.services.GetCurrentShowService;
import com.valdano.security.services.cdn.GetCDNTokenService;
import com.valdano.tve.managers.AuthManager;
import com.valdano.video.manifest.services.GetMediaManifestService;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds no state beyond the providers, so one instance can inject any number of Configurator
 * objects, and each injection fetches fresh values from the providers.
 */
public final class Configurator_MembersInjector implements MembersInjector<Configurator> {
    /**
     * Each provider's type argument differs from every other's, so mixing up two of them in the
     * constructor or in create is a compile error rather than a wrong wiring.
     */
    private final Provider<AuthManager> authMgrProvider;
    private final Provider<CastBroker> castBrokerProvider;
    private final Provider<CastConnectionManager> castConnMgrProvider;
    private final Provider<GetStreamsService> streamsServiceProvider;
    private final Provider<GetNavManifestService> navServiceProvider;
    private final Provider<ConfigService> configServiceProvider;
    private final Provider<GoogleAPIChecker> googleAPICheckerProvider;
    private final Provider<AppData> appDataProvider;
    private final Provider<GetCurrentShowService> showOnairServiceProvider;
    private final Provider<SimulcastManager> simulcastMgrProvider;
    private final Provider<TrackingManager> trackingMgrProvider;
    private final Provider<ComicsService> comicsServiceProvider;
    private final Provider<GetFeatureManifestService> featuresServiceProvider;
    private final Provider<GetMediaManifestService> videoManifestServiceProvider;
    private final Provider<GetCDNTokenService> videoTokenServiceProvider;
    private final Provider<OkHttpClient> httpClientProvider;

    /**
     * No null check is made here, so a null provider is only found when injectMembers calls get on
     * it and throws NullPointerException.
     */
    public Configurator_MembersInjector(Provider<AuthManager> authMgrProvider, Provider<CastBroker> castBrokerProvider,
            Provider<CastConnectionManager> castConnMgrProvider, Provider<GetStreamsService> streamsServiceProvider,
            Provider<GetNavManifestService> navServiceProvider, Provider<ConfigService> configServiceProvider,
            Provider<GoogleAPIChecker> googleAPICheckerProvider, Provider<AppData> appDataProvider,
            Provider<GetCurrentShowService> showOnairServiceProvider, Provider<SimulcastManager> simulcastMgrProvider,
            Provider<TrackingManager> trackingMgrProvider, Provider<ComicsService> comicsServiceProvider,
            Provider<GetFeatureManifestService> featuresServiceProvider,
            Provider<GetMediaManifestService> videoManifestServiceProvider, Provider<GetCDNTokenService> videoTokenServiceProvider, Provider<OkHttpClient> httpClientProvider) {
        this.authMgrProvider = authMgrProvider;
        this.castBrokerProvider = castBrokerProvider;
        this.castConnMgrProvider = castConnMgrProvider;
        this.streamsServiceProvider = streamsServiceProvider;
        this.navServiceProvider = navServiceProvider;
        this.configServiceProvider = configServiceProvider;
        this.googleAPICheckerProvider = googleAPICheckerProvider;
        this.appDataProvider = appDataProvider;
        this.showOnairServiceProvider = showOnairServiceProvider;
        this.simulcastMgrProvider = simulcastMgrProvider;
        this.trackingMgrProvider = trackingMgrProvider;
        this.comicsServiceProvider = comicsServiceProvider;
        this.featuresServiceProvider = featuresServiceProvider;
        this.videoManifestServiceProvider = videoManifestServiceProvider;
        this.videoTokenServiceProvider = videoTokenServiceProvider;
        this.httpClientProvider = httpClientProvider;
    }

    /**
     * Passes its arguments through in the same order as the constructor; adding a dependency means
     * adding it in both parameter lists and in injectMembers.
     */
    public static MembersInjector<Configurator> create(Provider<AuthManager> authMgrProvider,
            Provider<CastBroker> castBrokerProvider, Provider<CastConnectionManager> castConnMgrProvider,
            Provider<GetStreamsService> streamsServiceProvider, Provider<GetNavManifestService> navServiceProvider,
            Provider<ConfigService> configServiceProvider, Provider<GoogleAPIChecker> googleAPICheckerProvider,
            Provider<AppData> appDataProvider, Provider<GetCurrentShowService> showOnairServiceProvider,
            Provider<SimulcastManager> simulcastMgrProvider, Provider<TrackingManager> trackingMgrProvider,
            Provider<ComicsService> comicsServiceProvider,
            Provider<GetFeatureManifestService> featuresServiceProvider,
            Provider<GetMediaManifestService> videoManifestServiceProvider, Provider<GetCDNTokenService> videoTokenServiceProvider, Provider<OkHttpClient> httpClientProvider) {
        return new Configurator_MembersInjector(authMgrProvider, castBrokerProvider, castConnMgrProvider,
                streamsServiceProvider, navServiceProvider, configServiceProvider, googleAPICheckerProvider,
                appDataProvider, showOnairServiceProvider, simulcastMgrProvider, trackingMgrProvider,
                comicsServiceProvider, featuresServiceProvider, videoManifestServiceProvider, videoTokenServiceProvider, httpClientProvider);
    }

    @Override
    public void injectMembers(Configurator instance) {
        // Fields are set one by one as each get returns, so if a provider throws partway through,
        // the fields before it are already replaced and the rest keep their old values.
        injectAuthMgr(instance, authMgrProvider.get());
        injectCastBroker(instance, castBrokerProvider.get());
        injectCastConnMgr(instance, castConnMgrProvider.get());
        injectStreamsService(instance, streamsServiceProvider.get());
        injectNavService(instance, navServiceProvider.get());
        injectConfigService(instance, configServiceProvider.get());
        injectGoogleAPIChecker(instance, googleAPICheckerProvider.get());
        injectAppData(instance, appDataProvider.get());
        injectShowOnairService(instance, showOnairServiceProvider.get());
        injectSimulcastMgr(instance, simulcastMgrProvider.get());
        injectTrackingMgr(instance, trackingMgrProvider.get());
        injectComicsService(instance, comicsServiceProvider.get());
        injectFeaturesService(instance, featuresServiceProvider.get());
        injectVideoManifestService(instance, videoManifestServiceProvider.get());
        injectVideoTokenService(instance, videoTokenServiceProvider.get());
        // Calling injectMembers again on the same instance overwrites every field with whatever
        // the providers return at that moment.
        injectHttpClient(instance, httpClientProvider.get());
    }

    /**
     * Each static setter plainly overwrites the field, keeping no earlier value and allowing null.
     */
    public static void injectAuthMgr(Configurator instance, AuthManager authMgr) {
        instance.authMgr = authMgr;
    }

    public static void injectCastBroker(Configurator instance, CastBroker castBroker) {
        instance.castBroker = castBroker;
    }

    public static void injectCastConnMgr(Configurator instance, CastConnectionManager castConnMgr) {
        instance.castConnMgr = castConnMgr;
    }

    /**
     * Lets a caller swap only the streams service after a full injection while leaving the other
     * fields alone.
     */
    public static void injectStreamsService(Configurator instance, GetStreamsService streamsService) {
        instance.streamsService = streamsService;
    }

    public static void injectNavService(Configurator instance, GetNavManifestService navService) {
        instance.navService = navService;
    }

    public static void injectConfigService(Configurator instance, ConfigService configService) {
        instance.configService = configService;
    }

    public static void injectGoogleAPIChecker(Configurator instance, GoogleAPIChecker googleAPIChecker) {
        instance.googleAPIChecker = googleAPIChecker;
    }

    public static void injectAppData(Configurator instance, AppData appData) {
        instance.appData = appData;
    }

    /**
     * The parameter name showOnairService matches the Configurator field it fills, even though its
     * type is GetCurrentShowService.
     */
    public static void injectShowOnairService(Configurator instance,
            GetCurrentShowService showOnairService) {
        instance.showOnairService = showOnairService;
    }

    public static void injectSimulcastMgr(Configurator instance, SimulcastManager simulcastMgr) {
        instance.simulcastMgr = simulcastMgr;
    }

    public static void injectTrackingMgr(Configurator instance, TrackingManager trackingMgr) {
        instance.trackingMgr = trackingMgr;
    }

    public static void injectComicsService(Configurator instance, ComicsService comicsService) {
        instance.comicsService = comicsService;
    }

    public static void injectFeaturesService(Configurator instance,
            GetFeatureManifestService featuresService) {
        instance.featuresService = featuresService;
    }

    /**
     * Fills videoManifestService with a GetMediaManifestService; the field name and the type name
     * differ, so the mapping is only shown here.
     */
    public static void injectVideoManifestService(Configurator instance,
            GetMediaManifestService videoManifestService) {
        instance.videoManifestService = videoManifestService;
    }

    /**
     * Fills videoTokenService with the CDN token service, using the same plain write as the other
     * setters.
     */
    public static void injectVideoTokenService(Configurator instance, GetCDNTokenService videoTokenService) {
        instance.videoTokenService = videoTokenService;
    }

    /**
     * Runs last in injectMembers, so the HTTP client is the final field set on the Configurator.
     */
    public static void injectHttpClient(Configurator instance, OkHttpClient httpClient) {
        instance.httpClient = httpClient;
    }
}
