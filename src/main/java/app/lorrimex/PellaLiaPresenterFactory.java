/*
 * A Dagger Factory that turns an AnalyticsPickerTracker, supplied by the field named
 * presenterProvider, into a ScreenView through PellaLiaPickerModule.provideAnalytics. get() goes
 * through provideInstance, which resolves the provider, and then through proxyProvidePresenter,
 * which calls the module. Every get() repeats this, so the module decides whether instances are
 * shared.
 */
package app.lorrimex;

import app.analytics.picker.AnalyticsPickerTracker;
import app.analytics.picker.ScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PellaLiaPresenterFactory implements Factory<ScreenView> {
  private final PellaLiaPickerModule delegate;

  private final Provider<AnalyticsPickerTracker> presenterProvider;

  public PellaLiaPresenterFactory(
      PellaLiaPickerModule delegate,
      Provider<AnalyticsPickerTracker> presenterProvider) {
    this.delegate = delegate;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ScreenView get() {
    return provideInstance(delegate, presenterProvider);
  }

  public static PellaLiaPresenterFactory create(
      PellaLiaPickerModule delegate,
      Provider<AnalyticsPickerTracker> presenterProvider) {
    return new PellaLiaPresenterFactory(delegate, presenterProvider);
  }

  public static ScreenView provideInstance(
      PellaLiaPickerModule delegate,
      Provider<AnalyticsPickerTracker> presenterProvider) {
    return proxyProvidePresenter(delegate, presenterProvider.get());
  }

  public static ScreenView proxyProvidePresenter(
      PellaLiaPickerModule instance, AnalyticsPickerTracker presenter) {
    // If provideAnalytics returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAnalytics(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
