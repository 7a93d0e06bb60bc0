/*
 * Assembles a MediaResourceFactoryBuilder from five dependencies: an AuthManager, an OkHttpClient,
 * a GetBootstrappedURLService, a GetMediaService and a VideoMementoManager. These are passed to
 * DependencyModule.provideMediaRequestFactoryBuilder, whose name differs from the type it returns.
 * It sits at the end of a chain of factories in this package. The GetMediaService it takes is
 * itself built from the manifest and token-service factories, and the GetBootstrappedURLService
 * comes from that type's own factory. All inputs are held as providers and resolved only inside
 * get.
 */
package com.cybero.apps.network.injections;

import com.cybero.videos.mementos.VideoMementoManager;
import com.cybero.videos.player.resource.MediaResourceFactoryBuilder;
import com.jalsator.dependencies.auditude.ssai.bootstrap.GetBootstrappedURLService;
import com.valdano.tve.managers.AuthManager;
import com.valdano.video.manifest.services.GetMediaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DependencyModule_ProvideMediaRequestFactoryBuilderFactory implements Factory<MediaResourceFactoryBuilder> {
  private final DependencyModule module;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * Supplies the GetBootstrappedURLService, which is passed to the module as its third argument.
   */
  private final Provider<GetBootstrappedURLService> m3u8ServiceProvider;

  private final Provider<GetMediaService> mediaServiceProvider;

  private final Provider<VideoMementoManager> mementoManagerProvider;

  public DependencyModule_ProvideMediaRequestFactoryBuilderFactory(DependencyModule module,
      Provider<AuthManager> authManagerProvider, Provider<OkHttpClient> httpClientProvider,
      Provider<GetBootstrappedURLService> m3u8ServiceProvider,
      Provider<GetMediaService> mediaServiceProvider,
      Provider<VideoMementoManager> mementoManagerProvider) {
    this.module = module;
    this.authManagerProvider = authManagerProvider;
    this.httpClientProvider = httpClientProvider;
    this.m3u8ServiceProvider = m3u8ServiceProvider;
    this.mediaServiceProvider = mediaServiceProvider;
    this.mementoManagerProvider = mementoManagerProvider;
  }

  @Override
  public MediaResourceFactoryBuilder get() {
    // Providers are queried left to right: auth manager, client, bootstrapped URL service, media
    // service, memento manager. Resolving the media service can in turn trigger the manifest and
    // token-service providers. If any provider throws, the ones after it are not called.
    return provideMediaRequestFactoryBuilder(module, authManagerProvider.get(), httpClientProvider.get(), m3u8ServiceProvider.get(), mediaServiceProvider.get(), mementoManagerProvider.get());
  }

  public static DependencyModule_ProvideMediaRequestFactoryBuilderFactory create(
      DependencyModule module, Provider<AuthManager> authManagerProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<GetBootstrappedURLService> m3u8ServiceProvider,
      Provider<GetMediaService> mediaServiceProvider,
      Provider<VideoMementoManager> mementoManagerProvider) {
    return new DependencyModule_ProvideMediaRequestFactoryBuilderFactory(module, authManagerProvider, httpClientProvider, m3u8ServiceProvider, mediaServiceProvider, mementoManagerProvider);
  }

  /**
   * The parameter order must line up with the module method's five arguments; a null result throws
   * NullPointerException.
   */
  public static MediaResourceFactoryBuilder provideMediaRequestFactoryBuilder(
      DependencyModule instance, AuthManager authManager, OkHttpClient httpClient,
      GetBootstrappedURLService m3u8Service, GetMediaService mediaService,
      VideoMementoManager mementoManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaRequestFactoryBuilder(authManager, httpClient, m3u8Service, mediaService, mementoManager));
  }
}
