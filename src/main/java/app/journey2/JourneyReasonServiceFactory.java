/*
 * A Dagger factory for the ScreenView binding. Each get pulls a tracker from the provider, passes
 * it to the module's provideAnalytics and rejects a null result. The static helpers expose the
 * same steps without an instance. provideInstance resolves the provider itself, while provideValue
 * takes a tracker that is already resolved.
 */
package app.journey2;

import app.analytics.picker.AnalyticsPickerTracker;
import app.analytics.picker.ScreenView;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class JourneyReasonServiceFactory implements Factory<ScreenView> {
  private final RalriLinReasonModule module;

  private final Provider<AnalyticsPickerTracker> provider;

  public JourneyReasonServiceFactory(RalriLinReasonModule module,
      Provider<AnalyticsPickerTracker> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static JourneyReasonServiceFactory create(RalriLinReasonModule module,
      Provider<AnalyticsPickerTracker> provider) {
    return new JourneyReasonServiceFactory(module, provider);
  }

  public static ScreenView provideInstance(RalriLinReasonModule module,
      Provider<AnalyticsPickerTracker> provider) {
    // The provider is resolved on every call, so each ScreenView gets whatever tracker the
    // provider yields at that moment.
    return provideValue(module, provider.get());
  }

  public static ScreenView provideValue(RalriLinReasonModule module,
      AnalyticsPickerTracker analyticsPickerTracker) {
    // A null from provideAnalytics makes this throw a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideAnalytics(analyticsPickerTracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScreenView get() {
    return provideInstance(module, provider);
  }
}
