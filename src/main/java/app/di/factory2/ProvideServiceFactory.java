/*
 * Supplies the ActionsStore by calling the module's getPiddAnalytics with a Context drawn from the
 * injected provider on every get(), caching nothing between calls.
 */
package app.di.factory2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pidd.tracking.ActionsStore;

public final class ProvideServiceFactory implements Factory<ActionsStore> {
  private final PiddDependencies module;

  private final Provider<Context> contextProvider;

  public ProvideServiceFactory(PiddDependencies module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionsStore get() {
    return proxyProvideService(module, contextProvider);
  }

  /**
   * create only stores the module and provider; no Context is resolved until get() runs.
   */
  public static ProvideServiceFactory create(PiddDependencies module,
      Provider<Context> contextProvider) {
    return new ProvideServiceFactory(module, contextProvider);
  }

  public static ActionsStore proxyProvideService(PiddDependencies instance,
      Provider<Context> contextProvider) {
    return provideService(instance, contextProvider.get());
  }

  public static ActionsStore provideService(PiddDependencies instance, Context context) {
    // Throws a NullPointerException with this message if getPiddAnalytics returns null.
    return Preconditions.checkNotNull(instance.getPiddAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
