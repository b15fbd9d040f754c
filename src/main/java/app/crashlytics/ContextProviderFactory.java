/*
 * Supplies CrashlyticsLogger instances to the dependency injector. get() and the static
 * provideInstance() both read a Context from the held provider and construct a new logger on every
 * call, so nothing is cached between calls.
 */
package app.crashlytics;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextProviderFactory implements Factory<CrashlyticsLogger> {
  private final Provider<Context> contextProvider;

  public ContextProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextProviderFactory create(Provider<Context> contextProvider) {
    return new ContextProviderFactory(contextProvider);
  }

  public static CrashlyticsLogger provideInstance(Provider<Context> contextProvider) {
    return new CrashlyticsLogger(contextProvider.get());
  }

  @Override
  public CrashlyticsLogger get() {
    return provideInstance(contextProvider);
  }
}
