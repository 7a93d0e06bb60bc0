/*
 * Produces a DaltonUserProfileBroker from a getter and a setter profile service, each pulled from
 * its own provider when get() runs. The pair goes in that order to
 * DependencyModule.provideDaltonUserProfileBroker through the static proxy, which refuses a null
 * result. No instance is kept, so each get() yields whatever the module returns on that call,
 * fresh or shared as the module decides.
 */
package com.cybero.apps.network.injections;

import com.cybero.account.DaltonUserProfileBroker;
import com.cybero.account.services.GetUserProfileService;
import com.cybero.account.services.SetUserProfileService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideDaltonUserProfileBrokerFactory
    implements Factory<DaltonUserProfileBroker> {
  private final DependencyModule module;

  private final Provider<GetUserProfileService> getUserProfileServiceProvider;

  private final Provider<SetUserProfileService> setUserProfileServiceProvider;

  public DependencyModule_ProvideDaltonUserProfileBrokerFactory(
      DependencyModule module,
      Provider<GetUserProfileService> getUserProfileServiceProvider,
      Provider<SetUserProfileService> setUserProfileServiceProvider) {
    this.module = module;
    this.getUserProfileServiceProvider = getUserProfileServiceProvider;
    this.setUserProfileServiceProvider = setUserProfileServiceProvider;
  }

  @Override
  public DaltonUserProfileBroker get() {
    // The get-service provider is resolved before the set-service provider, because Java evaluates
    // arguments left to right.
    return proxyProvideDaltonUserProfileBroker(
        module, getUserProfileServiceProvider.get(), setUserProfileServiceProvider.get());
  }

  public static DependencyModule_ProvideDaltonUserProfileBrokerFactory create(
      DependencyModule module,
      Provider<GetUserProfileService> getUserProfileServiceProvider,
      Provider<SetUserProfileService> setUserProfileServiceProvider) {
    return new DependencyModule_ProvideDaltonUserProfileBrokerFactory(
        module, getUserProfileServiceProvider, setUserProfileServiceProvider);
  }

  public static DaltonUserProfileBroker proxyProvideDaltonUserProfileBroker(
      DependencyModule instance,
      GetUserProfileService getUserProfileService,
      SetUserProfileService setUserProfileService) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideDaltonUserProfileBroker(getUserProfileService, setUserProfileService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
