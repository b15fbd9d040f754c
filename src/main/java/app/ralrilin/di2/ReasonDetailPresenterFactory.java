package app.ralrilin.di2;

import d10.d_2;
import d10.g_2;
import f20.a_2;
import app.analytics.picker.AnalyticsPickerTracker;
import app.analytics.picker.ScreenView;

/**
 * Supplies ScreenView from the module's analytics binding, using a tracker fetched on each call.
 */
public final class ReasonDetailPresenterFactory implements d_2<ScreenView> {
  private final RalriLinReasonDetailModule module;

  private final a_2<AnalyticsPickerTracker> stateProvider;

  public ReasonDetailPresenterFactory(
      RalriLinReasonDetailModule module,
      a_2<AnalyticsPickerTracker> stateProvider
  ) {
    this.module = module;
    this.stateProvider = stateProvider;
  }

  public static ReasonDetailPresenterFactory create(
      RalriLinReasonDetailModule module,
      a_2<AnalyticsPickerTracker> stateProvider
  ) {
    return new ReasonDetailPresenterFactory(module, stateProvider);
  }

  public static ScreenView provideInstance(
      RalriLinReasonDetailModule module,
      a_2<AnalyticsPickerTracker> stateProvider
  ) {
    // The tracker provider is read once per call and its result passed straight to the module.
    return proxyProvidePresenter(module, stateProvider.get());
  }

  public static ScreenView proxyProvidePresenter(
      RalriLinReasonDetailModule instance,
      AnalyticsPickerTracker analyticsPickerTracker
  ) {
    // A null result from provideAnalytics is rejected with the message below.
    return g_2.c(
        instance.provideAnalytics(analyticsPickerTracker),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  @Override
  public ScreenView get() {
    return provideInstance(module, stateProvider);
  }
}
