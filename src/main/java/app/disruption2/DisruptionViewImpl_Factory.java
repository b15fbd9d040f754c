/*
 * Builds DisruptionViewImpl instances for Dagger from an Activity provider and an adapter
 * provider. Each get() call resolves both providers again and constructs a fresh view, so whether
 * the adapter is shared depends on how its provider is scoped.
 */
package app.disruption2;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisruptionViewImpl_Factory implements Factory<DisruptionViewImpl>{
  private final Provider<Activity> activityProvider;

  private final Provider<DisruptionAdapter> adapterProvider;

  public DisruptionViewImpl_Factory(Provider<Activity> activityProvider,
      Provider<DisruptionAdapter> adapterProvider) {
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public DisruptionViewImpl get() {
    return provideInstance(activityProvider, adapterProvider);
  }

  public static DisruptionViewImpl_Factory create(Provider<Activity> activityProvider,
                                                          Provider<DisruptionAdapter> adapterProvider) {
    return new DisruptionViewImpl_Factory(activityProvider, adapterProvider);
  }

  /**
   * Resolves both providers at call time and passes the results to the constructor in activity,
   * adapter order.
   */
  public static DisruptionViewImpl provideInstance(Provider<Activity> activityProvider,
                                                         Provider<DisruptionAdapter> adapterProvider) {
    return new DisruptionViewImpl(activityProvider.get(), adapterProvider.get());
  }
}
