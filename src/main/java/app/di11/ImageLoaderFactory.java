package app.di11;

import app.core.KmmLogger;
import app.crashlytics.CrashlyticsLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Only the static provider is present; it passes the CrashlyticsLogger to the module and rejects a
 * null result.
 */
public final class ImageLoaderFactory implements Factory<KmmLogger> {
  public static KmmLogger provide(AppModule instance, CrashlyticsLogger reportingClient) {
    return Preconditions.checkNotNull(instance.provideCrashReportingClient(reportingClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public KmmLogger get() {
    // Only the static provider is present: this factory holds no module or dependencies.
    throw new UnsupportedOperationException("Use the static provider method");
  }
}
