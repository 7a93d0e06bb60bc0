/*
 * Supplies NotificationPreferences straight from DependencyModule.provideNotificationPreferences,
 * which takes no arguments, so this factory holds only the module. Each get() call goes through
 * the static proxy, which calls the module again and throws a NullPointerException if it returns
 * null.
 */
package com.cybero.apps.network.injections;

import com.cybero.apps.network.preferences.NotificationPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvideNotificationPreferencesFactory implements Factory<NotificationPreferences> {
  private final DependencyModule module;

  /**
   * The module is stored without a null check, so a null module fails only when get() runs.
   */
  public DependencyModule_ProvideNotificationPreferencesFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public NotificationPreferences get() {
    return proxyProvideNotificationPreferences(module);
  }

  public static DependencyModule_ProvideNotificationPreferencesFactory create(
      DependencyModule module) {
    return new DependencyModule_ProvideNotificationPreferencesFactory(module);
  }

  public static NotificationPreferences proxyProvideNotificationPreferences(
      DependencyModule instance) {
    return Preconditions.checkNotNull(instance.provideNotificationPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
