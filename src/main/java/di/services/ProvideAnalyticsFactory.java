/*
 * Dagger factory that builds the ActionsStore by passing a Context from contextProvider to
 * PiddModule.providePiddAnalytics. Both the context lookup and the module call are repeated on
 * every get(). Unless the binding is scoped elsewhere, each request may therefore yield its own
 * store.
 */
package di.services;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import pidd.tracking.ActionsStore;

public final class ProvideAnalyticsFactory implements Factory<ActionsStore> {
  private final PiddModule module;

  private final Provider<Context> contextProvider;

  public ProvideAnalyticsFactory(PiddModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionsStore get() {
    return proxyProvideAnalytics(module, contextProvider);
  }

  public static ProvideAnalyticsFactory create(PiddModule module,
                                               Provider<Context> contextProvider) {
    return new ProvideAnalyticsFactory(module, contextProvider);
  }

  public static ActionsStore proxyProvideAnalytics(PiddModule instance,
                                                   Provider<Context> provider) {
    return provideAnalytics(instance, provider.get());
  }

  public static ActionsStore provideAnalytics(PiddModule instance, Context context) {
    // A null store from the module makes checkNotNull throw a NullPointerException with this
    // message instead of injecting null.
    return Preconditions.checkNotNull(instance.providePiddAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
