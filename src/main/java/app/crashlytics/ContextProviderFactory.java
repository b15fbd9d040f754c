package app.crashlytics;

import android.content.Context;

import app.searchlocations.di.DaggerFactory;
import providers.DaggerProvider;

/**
 * Dagger factory for CrashlyticsLogger; each get() builds a new logger from the Context the
 * provider supplies at that moment.
 */
public final class ContextProviderFactory implements DaggerFactory<CrashlyticsLogger> {
  private final DaggerProvider<Context> contextProvider;

  public ContextProviderFactory(DaggerProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextProviderFactory create(DaggerProvider<Context> contextProvider) {
    return new ContextProviderFactory(contextProvider);
  }

  /**
   * Static so generated component code can build the logger without a factory instance; the
   * provider is read on every call.
   */
  public static CrashlyticsLogger provideInstance(DaggerProvider<Context> contextProvider) {
    return new CrashlyticsLogger(contextProvider.get());
  }

  @Override
  public CrashlyticsLogger get() {
    return provideInstance(contextProvider);
  }
}
