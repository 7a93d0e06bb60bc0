/*
 * Assembles a GetStreamInfoService from three lookups: a GetMarathonCollectionSlugService, a
 * GetShowService and a GetMarathonScheduleService, all handed to
 * DependencyModule.provideGetStreamInfoService. None of these bindings is supplied by another
 * factory shown in this package, so their providers come from elsewhere in the component. The
 * factory keeps only providers and the module, and resolves all three inputs on every get. No
 * result is reused between calls.
 */
package com.cybero.apps.network.injections;

import com.cybero.apps.network.controllers.streams.channel.stream.sections.info.services.GetStreamInfoService;
import com.cybero.schedule.services.GetMarathonScheduleService;
import com.cybero.shows.services.GetShowService;
import com.cybero.streams.services.GetMarathonCollectionSlugService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so a component can use it wherever a Provider of
 * GetStreamInfoService is needed.
 */
public final class DependencyModule_ProvideGetStreamInfoServiceFactory implements Factory<GetStreamInfoService> {
  private final DependencyModule module;

  private final Provider<GetMarathonCollectionSlugService> slugServiceProvider;

  private final Provider<GetShowService> showServiceProvider;

  private final Provider<GetMarathonScheduleService> marathonScheduleServiceProvider;

  public DependencyModule_ProvideGetStreamInfoServiceFactory(DependencyModule module,
      Provider<GetMarathonCollectionSlugService> slugServiceProvider,
      Provider<GetShowService> showServiceProvider,
      Provider<GetMarathonScheduleService> marathonScheduleServiceProvider) {
    this.module = module;
    this.slugServiceProvider = slugServiceProvider;
    this.showServiceProvider = showServiceProvider;
    this.marathonScheduleServiceProvider = marathonScheduleServiceProvider;
  }

  @Override
  public GetStreamInfoService get() {
    // Arguments are evaluated left to right: slug service, then show service, then marathon
    // schedule service. An exception from an earlier provider skips the later ones.
    return provideGetStreamInfoService(module, slugServiceProvider.get(), showServiceProvider.get(), marathonScheduleServiceProvider.get());
  }

  public static DependencyModule_ProvideGetStreamInfoServiceFactory create(DependencyModule module,
      Provider<GetMarathonCollectionSlugService> slugServiceProvider,
      Provider<GetShowService> showServiceProvider,
      Provider<GetMarathonScheduleService> marathonScheduleServiceProvider) {
    return new DependencyModule_ProvideGetStreamInfoServiceFactory(module, slugServiceProvider, showServiceProvider, marathonScheduleServiceProvider);
  }

  /**
   * The parameter order must match provideGetStreamInfoService on the module; a null result is
   * rejected with NullPointerException.
   */
  public static GetStreamInfoService provideGetStreamInfoService(DependencyModule instance,
      GetMarathonCollectionSlugService slugService, GetShowService showService,
      GetMarathonScheduleService marathonScheduleService) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetStreamInfoService(slugService, showService, marathonScheduleService));
  }
}
