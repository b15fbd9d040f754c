/*
 * Builds a new UpgradeGatewayParams on each get(), wrapping the AnalyticsTracker that the provider
 * returns at that moment.
 */
package app.navigation3;

import app.analytics6.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NavigationHostFactory implements Factory<UpgradeGatewayParams> {
  private final Provider<AnalyticsTracker> provider;

  public NavigationHostFactory(Provider<AnalyticsTracker> provider) {
    this.provider = provider;
  }

  public static NavigationHostFactory create(Provider<AnalyticsTracker> provider) {
    return new NavigationHostFactory(provider);
  }

  public static UpgradeGatewayParams provide(Provider<AnalyticsTracker> provider) {
    // Unlike the module factories, this adds no null check, so a null tracker is passed straight
    // into the constructor.
    return new UpgradeGatewayParams(provider.get());
  }

  @Override public UpgradeGatewayParams get() {
    return provide(provider);
  }
}
