/*
 * Supplies AdobePassManager through the Dagger Factory interface by calling
 * provideAdobePassManager on the held DependencyModule each time get runs. The factory itself
 * caches nothing.
 */
package com.cybero.apps.network.injections;

import com.valdano.tve.managers.nativesdk.AdobePassManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyModule_ProvideAdobePassManagerFactory implements Factory<AdobePassManager> {
  private final DependencyModule module;

  public DependencyModule_ProvideAdobePassManagerFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public AdobePassManager get() {
    return provideAdobePassManager(module);
  }

  public static DependencyModule_ProvideAdobePassManagerFactory create(DependencyModule module) {
    return new DependencyModule_ProvideAdobePassManagerFactory(module);
  }

  public static AdobePassManager provideAdobePassManager(DependencyModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdobePassManager());
  }
}
