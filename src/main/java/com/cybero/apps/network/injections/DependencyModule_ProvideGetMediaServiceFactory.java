/*
 * Assembles a GetMediaService from three dependencies: an AuthManager, a GetMediaManifestService
 * and a GetCDNTokenService. These are passed to DependencyModule.provideGetMediaService. The
 * manifest and token services can come from the sibling factories for those types, and the
 * finished GetMediaService is in turn the mediaServiceProvider input of the
 * MediaResourceFactoryBuilder factory. All three dependencies are held as providers and resolved
 * only inside get.
 */
package com.cybero.apps.network.injections;

import com.valdano.security.services.cdn.GetCDNTokenService;
import com.valdano.tve.managers.AuthManager;
import com.valdano.video.manifest.services.GetMediaManifestService;
import com.valdano.video.manifest.services.GetMediaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyModule_ProvideGetMediaServiceFactory implements Factory<GetMediaService> {
  private final DependencyModule module;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<GetMediaManifestService> manifestServiceProvider;

  private final Provider<GetCDNTokenService> tokenServiceProvider;

  public DependencyModule_ProvideGetMediaServiceFactory(DependencyModule module,
      Provider<AuthManager> authManagerProvider,
      Provider<GetMediaManifestService> manifestServiceProvider,
      Provider<GetCDNTokenService> tokenServiceProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.manifestServiceProvider = manifestServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public GetMediaService get() {
    // Java evaluates the arguments left to right, so the providers run in the order auth manager,
    // manifest service, token service. If one throws, the later ones are never asked.
    return provideGetMediaService(module, authManagerProvider.get(), manifestServiceProvider.get(), tokenServiceProvider.get());
  }

  public static DependencyModule_ProvideGetMediaServiceFactory create(DependencyModule module,
      Provider<AuthManager> authManagerProvider,
      Provider<GetMediaManifestService> manifestServiceProvider,
      Provider<GetCDNTokenService> tokenServiceProvider) {
    return new DependencyModule_ProvideGetMediaServiceFactory(module, authManagerProvider, manifestServiceProvider, tokenServiceProvider);
  }

  /**
   * Static entry that takes already resolved dependencies; the argument order must match the
   * module method. A null result throws NullPointerException.
   */
  public static GetMediaService provideGetMediaService(DependencyModule instance,
      AuthManager authManager, GetMediaManifestService manifestService,
      GetCDNTokenService tokenService) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetMediaService(authManager, manifestService, tokenService));
  }
}
