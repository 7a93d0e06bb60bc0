package com.cybero.apps.network.controllers.settings.sections.privacy;

import com.cybero.apps.network.AppData;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the data field of a PrivacyCenterController. The field is a Kotlin lateinit property, whose
 * backing field is public, so it is written directly.
 */
public final class PrivacyCenterController_MembersInjector implements MembersInjector<PrivacyCenterController> {
  private final Provider<AppData> dataProvider;

  public PrivacyCenterController_MembersInjector(Provider<AppData> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<PrivacyCenterController> create(Provider<AppData> dataProvider) {
    return new PrivacyCenterController_MembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(PrivacyCenterController instance) {
    injectData(instance, dataProvider.get());
  }

  public static void injectData(PrivacyCenterController instance, AppData data) {
    instance.data = data;
  }
}
