package com.cybero.apps.network.injections;

import com.cybero.apps.network.AppData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AppData holder. It takes no dependencies; the module returns a new, empty instance
 * on each call, and the component memoizes it.
 */
public final class DependencyModule_ProvideAppDataFactory implements Factory<AppData> {
  private final DependencyModule module;

  public DependencyModule_ProvideAppDataFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public AppData get() {
    return provideAppData(module);
  }

  public static DependencyModule_ProvideAppDataFactory create(DependencyModule module) {
    return new DependencyModule_ProvideAppDataFactory(module);
  }

  public static AppData provideAppData(DependencyModule instance) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppData());
  }
}
