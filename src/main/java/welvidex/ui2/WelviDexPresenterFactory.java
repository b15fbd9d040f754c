/*
 * Factory that wraps an AnalyticsTracker provider in order to produce CalreNiaAnalytics instances.
 */
package welvidex.ui2;

import app.analytics6.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CalreNiaAnalytics from the tracker provider on every get(); nothing is cached.
 */
public final class WelviDexPresenterFactory implements Factory<CalreNiaAnalytics> {
  private final Provider<AnalyticsTracker> viewProvider;

  public WelviDexPresenterFactory(Provider<AnalyticsTracker> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CalreNiaAnalytics get() {
    return providePresenter(viewProvider);
  }

  public static WelviDexPresenterFactory create(Provider<AnalyticsTracker> viewProvider) {
    return new WelviDexPresenterFactory(viewProvider);
  }

  public static CalreNiaAnalytics providePresenter(Provider<AnalyticsTracker> viewProvider) {
    // The tracker is taken from the provider at this point, so each new CalreNiaAnalytics holds
    // whatever tracker the provider returns on that call.
    return new CalreNiaAnalytics(viewProvider.get());
  }
}
