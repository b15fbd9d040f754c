/*
 * Supplies a ProgressView by passing an AnalyticsTracker, drawn from the injected provider, to the
 * SmartcardRouter module's createTracker. get() runs through proxyProvideOrderPresenter to
 * provideOrderPresenter, so the tracker provider is queried once per get().
 */
package elvelor;

import app.analytics6.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.smartcard.analytics.ProgressView;

public final class ProvideOrderPresenterFactory implements Factory<ProgressView> {
  private final SmartcardRouter module;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public ProvideOrderPresenterFactory(SmartcardRouter module,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProgressView get() {
    return proxyProvideOrderPresenter(module, analyticsProvider);
  }

  /**
   * create stores the module and provider only; no tracker is resolved until get().
   */
  public static ProvideOrderPresenterFactory create(SmartcardRouter module,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new ProvideOrderPresenterFactory(module, analyticsProvider);
  }

  public static ProgressView proxyProvideOrderPresenter(SmartcardRouter instance,
      Provider<AnalyticsTracker> analyticsProvider) {
    return provideOrderPresenter(instance, analyticsProvider.get());
  }

  public static ProgressView provideOrderPresenter(SmartcardRouter instance,
      AnalyticsTracker analyticsTracker) {
    // A null ProgressView from createTracker is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.createTracker(analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
