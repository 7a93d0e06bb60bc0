/*
 * Fills the four dependency fields of a NotificationController from Dagger providers by writing
 * straight into those fields, so they must be visible from this package rather than private. The
 * constructor or create fixes the providers. Each injectMembers call then takes one value from
 * each provider, in the order app data, live notification source, preferences, router. The static
 * inject methods set a single field from a value the caller already holds and touch no provider.
 */
package com.cybero.apps.network.controllers.streams.notification;

import com.cybero.apps.network.AppData;
import com.cybero.apps.network.preferences.NotificationPreferences;
import com.cybero.streams.live.LiveNotificationSource;
import com.jalsator.routing.Router;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationController_MembersInjector implements MembersInjector<NotificationController> {
  private final Provider<AppData> appDataProvider;

  private final Provider<LiveNotificationSource> liveNotificationSourceProvider;

  private final Provider<NotificationPreferences> prefsProvider;

  private final Provider<Router> routerProvider;

  public NotificationController_MembersInjector(Provider<AppData> appDataProvider,
      Provider<LiveNotificationSource> liveNotificationSourceProvider,
      Provider<NotificationPreferences> prefsProvider, Provider<Router> routerProvider) {
    // The providers are only stored here. Nothing is resolved until injectMembers runs, so
    // building the injector creates none of the dependencies.
    this.appDataProvider = appDataProvider;
    this.liveNotificationSourceProvider = liveNotificationSourceProvider;
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<NotificationController> create(
      Provider<AppData> appDataProvider,
      Provider<LiveNotificationSource> liveNotificationSourceProvider,
      Provider<NotificationPreferences> prefsProvider, Provider<Router> routerProvider) {
    return new NotificationController_MembersInjector(
        appDataProvider, liveNotificationSourceProvider, prefsProvider, routerProvider);
  }

  @Override
  public void injectMembers(NotificationController instance) {
    // Each call asks its provider again. Whether the same object comes back each time depends on
    // that provider's binding, not on this class.
    instance.appData = appDataProvider.get();
    instance.liveNotificationSource = liveNotificationSourceProvider.get();
    instance.prefs = prefsProvider.get();
    instance.router = routerProvider.get();
  }

  /**
   * Sets appData alone and leaves the other three fields as they were, so a caller using these
   * setters must call each one it needs.
   */
  public static void injectAppData(NotificationController instance, AppData appData) {
    instance.appData = appData;
  }

  public static void injectLiveNotificationSource(NotificationController instance,
      LiveNotificationSource liveNotificationSource) {
    instance.liveNotificationSource = liveNotificationSource;
  }

  public static void injectPrefs(NotificationController instance,
      NotificationPreferences prefs) {
    instance.prefs = prefs;
  }

  public static void injectRouter(NotificationController instance,
      Router router) {
    instance.router = router;
  }
}
