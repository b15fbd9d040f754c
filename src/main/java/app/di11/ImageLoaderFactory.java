package app.di11;

import app.core.KmmLogger;
import app.crashlytics.CrashlyticsLogger;
import d10.d_2;
import d10.g_2;

/**
 * Only the static provider is present; it passes the CrashlyticsLogger to the module and rejects a
 * null result.
 */
public final class ImageLoaderFactory implements d_2<KmmLogger> {
  public static KmmLogger provide(AppModule instance, CrashlyticsLogger reportingClient) {
    return g_2.c(instance.provideCrashReportingClient(reportingClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
