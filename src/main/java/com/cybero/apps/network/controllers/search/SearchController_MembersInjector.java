/*
 * Dagger field injector for SearchController. It keeps one provider each for the auth manager, app
 * data, orientation manager, router, search service and tracking manager. injectMembers takes one
 * value from every provider and assigns it directly to the controller field of the same name,
 * following the order in which the fields are declared here. The six static inject methods each
 * write a single field, so each dependency can also be set by hand, for example in a test. Because
 * the fields are assigned directly, SearchController must keep them visible from this package.
 */
package com.cybero.apps.network.controllers.search;

import com.cybero.apps.network.AppData;
import com.cybero.search.service.SearchService;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.routing.Router;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.valdano.tve.managers.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchController_MembersInjector implements MembersInjector<SearchController> {
    private final Provider<AuthManager> authMgrProvider;

    private final Provider<AppData> appDataProvider;

    private final Provider<ScreenOrientationManager> orientationMgrProvider;

    private final Provider<Router> routerProvider;

    private final Provider<SearchService> searchServiceProvider;

    private final Provider<TrackingManager> trackingMgrProvider;

    /**
     * Only keeps the six providers; none of them is asked for a value until injection runs.
     */
    public SearchController_MembersInjector(Provider<AuthManager> authMgrProvider, Provider<AppData> appDataProvider, Provider<ScreenOrientationManager> orientationMgrProvider, Provider<Router> routerProvider, Provider<SearchService> searchServiceProvider, Provider<TrackingManager> trackingMgrProvider) {
        this.authMgrProvider = authMgrProvider;
        this.appDataProvider = appDataProvider;
        this.orientationMgrProvider = orientationMgrProvider;
        this.routerProvider = routerProvider;
        this.searchServiceProvider = searchServiceProvider;
        this.trackingMgrProvider = trackingMgrProvider;
    }

    /**
     * Static entry point used by the generated component; it returns a new injector built from the
     * same six providers.
     */
    public static MembersInjector<SearchController> create(Provider<AuthManager> authMgrProvider, Provider<AppData> appDataProvider, Provider<ScreenOrientationManager> orientationMgrProvider, Provider<Router> routerProvider, Provider<SearchService> searchServiceProvider, Provider<TrackingManager> trackingMgrProvider) {
        return new SearchController_MembersInjector(authMgrProvider, appDataProvider, orientationMgrProvider, routerProvider, searchServiceProvider, trackingMgrProvider);
    }

    @Override
    public void injectMembers(SearchController instance) {
        // All six providers are queried on every call, so each controller instance gets fresh
        // lookups from the providers.
        injectAuthMgr(instance, authMgrProvider.get());
        injectAppData(instance, appDataProvider.get());
        injectOrientationMgr(instance, orientationMgrProvider.get());
        injectRouter(instance, routerProvider.get());
        injectSearchService(instance, searchServiceProvider.get());
        injectTrackingMgr(instance, trackingMgrProvider.get());
    }

    /**
     * A direct assignment that replaces any value already in the field; a null argument is stored
     * as it is.
     */
    public static void injectAuthMgr(SearchController instance, AuthManager authMgr) {
        instance.authMgr = authMgr;
    }

    public static void injectAppData(SearchController instance, AppData appData) {
        instance.appData = appData;
    }

    public static void injectOrientationMgr(SearchController instance,
                                            ScreenOrientationManager orientationMgr) {
        instance.orientationMgr = orientationMgr;
    }

    public static void injectRouter(SearchController instance, Router router) {
        instance.router = router;
    }

    public static void injectSearchService(SearchController instance,
                                           SearchService searchService) {
        instance.searchService = searchService;
    }

    public static void injectTrackingMgr(SearchController instance,
                                         TrackingManager trackingMgr) {
        instance.trackingMgr = trackingMgr;
    }
}
