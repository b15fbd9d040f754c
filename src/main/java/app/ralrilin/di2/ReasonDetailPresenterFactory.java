/*
 * Supplies a ScreenView. On each get it takes an AnalyticsPickerTracker from stateProvider and
 * passes it to RalriLinReasonDetailModule.provideAnalytics, failing with a NullPointerException if
 * the module returns null.
 */
package app.ralrilin.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.picker.AnalyticsPickerTracker;
import app.analytics.picker.ScreenView;

public final class ReasonDetailPresenterFactory implements Factory<ScreenView> {
  private final RalriLinReasonDetailModule module;

  /**
   * Yields the AnalyticsPickerTracker handed to provideAnalytics; it is asked once per get, not
   * when the factory is built.
   */
  private final Provider<AnalyticsPickerTracker> stateProvider;

  public ReasonDetailPresenterFactory(
      RalriLinReasonDetailModule module,
      Provider<AnalyticsPickerTracker> stateProvider
  ) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  public static ReasonDetailPresenterFactory create(
      RalriLinReasonDetailModule module,
      Provider<AnalyticsPickerTracker> stateProvider
  ) {
    return new ReasonDetailPresenterFactory(module, stateProvider);
  }

  public static ScreenView provideInstance(
      RalriLinReasonDetailModule module,
      Provider<AnalyticsPickerTracker> stateProvider
  ) {
    // The tracker is obtained before the module is called, so a provider failure surfaces before
    // any module code runs.
    return proxyProvidePresenter(module, stateProvider.get());
  }

  public static ScreenView proxyProvidePresenter(
      RalriLinReasonDetailModule instance,
      AnalyticsPickerTracker analyticsPickerTracker
  ) {
    return Preconditions.checkNotNull(
        instance.provideAnalytics(analyticsPickerTracker),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  @Override
  public ScreenView get() {
    return provideInstance(module, stateProvider);
  }
}
