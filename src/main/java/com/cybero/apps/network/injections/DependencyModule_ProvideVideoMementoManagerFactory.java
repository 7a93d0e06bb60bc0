/*
 * Gives the graph a dagger Factory for VideoMementoManager. Its only state is the module passed
 * in, and get hands that module to the static helper, which calls provideVideoMementoManager and
 * checks the result.
 */
package com.cybero.apps.network.injections;

import com.cybero.videos.mementos.VideoMementoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies VideoMementoManager, built on the application context. It takes no dependencies.
 */
public final class DependencyModule_ProvideVideoMementoManagerFactory implements Factory<VideoMementoManager> {
  private final DependencyModule module;

  public DependencyModule_ProvideVideoMementoManagerFactory(DependencyModule module) {
    this.module = module;
  }

  @Override
  public VideoMementoManager get() {
    // Each get calls the module anew. The shows manifest factory takes a provider of this type as
    // one of its inputs.
    return provideVideoMementoManager(module);
  }

  public static DependencyModule_ProvideVideoMementoManagerFactory create(DependencyModule module) {
    return new DependencyModule_ProvideVideoMementoManagerFactory(module);
  }

  public static VideoMementoManager provideVideoMementoManager(DependencyModule instance) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoMementoManager());
  }
}
