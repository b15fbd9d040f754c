/*
 * Produces DirectoryAnalytics from an AnalyticsTracker through AppModule.provideJourneyAnalytics.
 * get() resolves the tracker and passes it straight to the static provideDirectoryService, which
 * refuses a null result. The fields it reads sit at the end of the class.
 */
package app.di11;

import app.analytics6.AnalyticsTracker;
import app.directory.DirectoryAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DirectoryServiceProvidesFactory implements Factory<DirectoryAnalytics> {

  public DirectoryServiceProvidesFactory(AppModule module,
      Provider<AnalyticsTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static DirectoryAnalytics provideDirectoryService(AppModule module, AnalyticsTracker tracker) {
    DirectoryAnalytics result = module.provideJourneyAnalytics(tracker);
    // A null result from the module ends as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(result,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DirectoryAnalytics get() {
    return provideDirectoryService(module, trackerProvider.get());
  }

  private final AppModule module;

  private final Provider<AnalyticsTracker> trackerProvider;
}
