/*
 * Adapts the module's provideSoftInputManager to the dagger Factory interface. The bound module is
 * its only state, and get, create and the static helper all lead to the same module call.
 */
package com.cybero.apps.network.injections;

import com.jalsator.input.SoftInputManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SoftInputManager directly from the module. It takes no dependencies.
 */
public final class DependencyModule_ProvideSoftInputManagerFactory implements Factory<SoftInputManager> {
  private final DependencyModule module;

  public DependencyModule_ProvideSoftInputManagerFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public SoftInputManager get() {
    // Every get is a fresh call into the module, and this class holds no result.
    return provideSoftInputManager(module);
  }

  public static DependencyModule_ProvideSoftInputManagerFactory create(DependencyModule module) {
    return new DependencyModule_ProvideSoftInputManagerFactory(module);
  }

  public static SoftInputManager provideSoftInputManager(DependencyModule instance) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSoftInputManager());
  }
}
