/*
 * Supplies CrashReporter by fetching a CrashlyticsLogger from loggerProvider and passing it to
 * AppModule.provideCrashReporter. get calls the static provide with the stored module and
 * provider. provide resolves the logger and calls proxyProvide, which throws NullPointerException
 * if the module returns null.
 */
package app.di11;

import app.crashlytics.CrashlyticsLogger;
import app.reporting.CrashReporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesSettingsFactory 
    implements Factory<CrashReporter> {
  private final AppModule component;

  /**
   * Supplies the logger, resolved once per provide call and not at construction.
   */
  private final Provider<CrashlyticsLogger> loggerProvider;

  public ProvidesSettingsFactory(
      AppModule component, 
      Provider<CrashlyticsLogger> loggerProvider) {  
    this.component = component;     
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CrashReporter get() {
    return provide(component, loggerProvider);  
  }

  public static CrashReporter proxyProvide(AppModule instance,
      CrashlyticsLogger logger) {
    return Preconditions.checkNotNull(instance.provideCrashReporter(logger), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory bound to one module and one logger provider.
   */
  public static ProvidesSettingsFactory create(AppModule component,
      Provider<CrashlyticsLogger> loggerProvider) {
    return new ProvidesSettingsFactory(component, loggerProvider);
  }

  public static CrashReporter provide(AppModule component,
      Provider<CrashlyticsLogger> loggerProvider) {
    return proxyProvide(component, loggerProvider.get());
  }
}
