/*
 * Fills a MenuController's app data, auth manager, router and simulcast manager from four
 * providers. The constructor and create only store the providers. injectMembers calls get on each
 * provider in the order shown and writes each result through its matching static method. Each
 * static method assigns its field directly, so the fields must be visible from this package, and
 * it can be called alone to set or replace a single dependency without touching the others.
 */
package com.cybero.apps.network.controllers.menu;

import com.cybero.apps.network.AppData;
import com.cybero.simulcast.utils.SimulcastManager;
import com.jalsator.routing.Router;
import com.valdano.tve.managers.AuthManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuController_MembersInjector implements MembersInjector<MenuController> {
  private final Provider<AppData> appDataProvider;

  private final Provider<AuthManager> authMgrProvider;

  private final Provider<Router> routerProvider;

  private final Provider<SimulcastManager> simulcastMgrProvider;

  public MenuController_MembersInjector(
      Provider<AppData> appDataProvider,
      Provider<AuthManager> authMgrProvider,
      Provider<Router> routerProvider,
      Provider<SimulcastManager> simulcastMgrProvider) {
    this.appDataProvider = appDataProvider;
    this.authMgrProvider = authMgrProvider;
    this.routerProvider = routerProvider;
    this.simulcastMgrProvider = simulcastMgrProvider;
  }

  public static MembersInjector<MenuController> create(Provider<AppData> appDataProvider,
      Provider<AuthManager> authMgrProvider, Provider<Router> routerProvider,
      Provider<SimulcastManager> simulcastMgrProvider) {
    return new MenuController_MembersInjector(appDataProvider, authMgrProvider, routerProvider, simulcastMgrProvider);
  }

  /**
   * Each get runs once per injection, so every controller receives whatever its provider returns
   * at that moment.
   */
  @Override
  public void injectMembers(MenuController instance) {
    injectAppData(instance, appDataProvider.get());
    injectAuthMgr(instance, authMgrProvider.get());
    injectRouter(instance, routerProvider.get());
    injectSimulcastMgr(instance, simulcastMgrProvider.get());
  }

  /**
   * Direct assignment with no check: a null argument is stored as null.
   */
  public static void injectAppData(MenuController instance, AppData appData) {
    instance.appData = appData;
  }

  public static void injectAuthMgr(MenuController instance, AuthManager authMgr) {
    instance.authMgr = authMgr;
  }

  public static void injectRouter(MenuController instance, Router router) {
    instance.router = router;
  }

  public static void injectSimulcastMgr(MenuController instance,
      SimulcastManager simulcastMgr) {
    instance.simulcastMgr = simulcastMgr;
  }
}
