/*
 * Dagger members injector: create wraps the provider, and each injectMembers call pulls one
 * TrackingManager from it and hands it to injectTrackingMgr, which assigns the field.
 */
package com.cybero.apps.network.controllers.streams.channel.stream;

import com.jalsator.analytics.TrackingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the trackingMgr field of a StreamController. It writes the field directly, so it cannot be
 * private.
 */
public final class StreamController_MembersInjector implements MembersInjector<StreamController> {
  private final Provider<TrackingManager> trackingMgrProvider;

  public StreamController_MembersInjector(Provider<TrackingManager> trackingMgrProvider) {
    this.trackingMgrProvider = trackingMgrProvider;
  }

  public static MembersInjector<StreamController> create(
      Provider<TrackingManager> trackingMgrProvider) {
    return new StreamController_MembersInjector(trackingMgrProvider);
  }

  @Override
  public void injectMembers(StreamController instance) {
    // The provider is asked on every injection; this class caches nothing between calls.
    injectTrackingMgr(instance, trackingMgrProvider.get());
  }

  public static void injectTrackingMgr(StreamController instance,
      TrackingManager trackingMgr) {
    instance.trackingMgr = trackingMgr;
  }
}
