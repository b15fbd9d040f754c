/*
 * Supplies HomeActions by passing an AnalyticsTracker and an ApptentiveClient to
 * AppModule.provideSurveyAnalytics and rejecting null. get() resolves both providers on each call
 * and hands the values to the static provideHomeActions.
 */
package app.di11;

import app.analytics6.AnalyticsTracker;
import app.feedback.ApptentiveClient;
import app.home.HomeActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeActionsProvidesFactory implements Factory<HomeActions> {

  public HomeActionsProvidesFactory(AppModule module, Provider<AnalyticsTracker> trackerProvider,
      Provider<ApptentiveClient> clientProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.clientProvider = clientProvider;
  }

  public static HomeActions provideHomeActions(AppModule module, AnalyticsTracker tracker,
      ApptentiveClient client) {
    HomeActions result = module.provideSurveyAnalytics(tracker, client);
    // Only the module result is checked here; a null HomeActions throws NullPointerException.
    return Preconditions.checkNotNull(result,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HomeActions get() {
    // The tracker is obtained before the client because Java evaluates arguments left to right. If
    // the tracker provider throws, the client is not requested.
    return provideHomeActions(module, trackerProvider.get(), clientProvider.get());
  }

  private final AppModule module;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<ApptentiveClient> clientProvider;
}
