/*
 * Combines two schedule sources into one GetScheduleService. get() resolves the streams schedule
 * service and the linear schedule service from their providers and passes them, in that order, to
 * DependencyModule.provideGetScheduleService. The field and parameter names call them digital and
 * tv services, but their types are the streams and linear services respectively. Nothing is
 * cached, and a null result from the module ends in NullPointerException.
 */
package com.cybero.apps.network.injections;

import com.cybero.schedule.services.GetScheduleForLinearService;
import com.cybero.schedule.services.GetScheduleForStreamsService;
import com.cybero.schedule.services.GetScheduleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideGetScheduleServiceFactory
    implements Factory<GetScheduleService> {
  private final DependencyModule module;

  /**
   * Supplies GetScheduleForStreamsService, the same type that the ApolloClient-backed digital
   * schedule factory produces.
   */
  private final Provider<GetScheduleForStreamsService> digitalServiceProvider;

  private final Provider<GetScheduleForLinearService> tvServiceProvider;

  public DependencyModule_ProvideGetScheduleServiceFactory(
      DependencyModule module,
      Provider<GetScheduleForStreamsService> digitalServiceProvider,
      Provider<GetScheduleForLinearService> tvServiceProvider) {
    this.module = module;
    this.digitalServiceProvider = digitalServiceProvider;
    this.tvServiceProvider = tvServiceProvider;
  }

  @Override
  public GetScheduleService get() {
    // Both services are resolved on each call, streams first, before the module combines them.
    return proxyProvideGetScheduleService(
        module, digitalServiceProvider.get(), tvServiceProvider.get());
  }

  public static DependencyModule_ProvideGetScheduleServiceFactory create(
      DependencyModule module,
      Provider<GetScheduleForStreamsService> digitalServiceProvider,
      Provider<GetScheduleForLinearService> tvServiceProvider) {
    return new DependencyModule_ProvideGetScheduleServiceFactory(
        module, digitalServiceProvider, tvServiceProvider);
  }

  public static GetScheduleService proxyProvideGetScheduleService(
      DependencyModule instance,
      GetScheduleForStreamsService digitalService,
      GetScheduleForLinearService tvService) {
    return Preconditions.checkNotNull(
        instance.provideGetScheduleService(digitalService, tvService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
