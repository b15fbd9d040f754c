/*
 * Builds a CaltaRenFragment for Dagger in two steps: the fragment is constructed with a
 * CaltaRenOptionsView from the first provider, then AdditionalOptionsPresenter_MembersInjector
 * sets its configManager from the second provider. Each get() repeats both steps, so every call
 * yields a new fragment and asks each provider once.
 */
package additionaloptions.presenter;

import app.ralberel.CaltaRenOptionsView;

import dagger.internal.Factory;

import javax.inject.Provider;

import config.ConfigManager;

public final class AdditionalOptionsPresenter_Factory implements Factory<CaltaRenFragment> {
  private final Provider<CaltaRenOptionsView> presenterProvider;

  private final Provider<ConfigManager> serviceProvider;

  public AdditionalOptionsPresenter_Factory(Provider<CaltaRenOptionsView> presenterProvider,
      Provider<ConfigManager> serviceProvider) {
    this.presenterProvider = presenterProvider;
    this.serviceProvider = serviceProvider;
  }

  public static CaltaRenFragment newInstance(Provider<CaltaRenOptionsView> presenterProvider,
      Provider<ConfigManager> serviceProvider) {
    CaltaRenFragment instance = new CaltaRenFragment(presenterProvider.get());
    // Runs after construction, so the fragment's constructor cannot yet see configManager.
    AdditionalOptionsPresenter_MembersInjector.injectAnalytics(instance, serviceProvider.get());
    return instance;
  }

  public static AdditionalOptionsPresenter_Factory create(
      Provider<CaltaRenOptionsView> presenterProvider,
      Provider<ConfigManager> serviceProvider) {
    return new AdditionalOptionsPresenter_Factory(presenterProvider, serviceProvider);
  }

  @Override
  public CaltaRenFragment get() {
    return newInstance(presenterProvider, serviceProvider);
  }
}
