/*
 * Supplies a RefreshProvider from the module's getRefreshPiddUseCase, passing it a Context
 * resolved from the injected provider. get() goes through proxyProvideRepository to
 * provideRepository, so the Context provider is queried once per get() and no result is kept
 * between calls.
 */
package app.di.factory2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.repository.RefreshProvider;

public final class ProvideRepositoryFactory implements Factory<RefreshProvider> {
  private final PiddDependencies module;

  private final Provider<Context> contextProvider;

  public ProvideRepositoryFactory(PiddDependencies module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RefreshProvider get() {
    return proxyProvideRepository(module, contextProvider);
  }

  public static ProvideRepositoryFactory create(PiddDependencies module,
      Provider<Context> contextProvider) {
    return new ProvideRepositoryFactory(module, contextProvider);
  }

  public static RefreshProvider proxyProvideRepository(PiddDependencies instance,
      Provider<Context> contextProvider) {
    return provideRepository(instance, contextProvider.get());
  }

  public static RefreshProvider provideRepository(PiddDependencies instance, Context context) {
    // A null from getRefreshPiddUseCase is turned into a NullPointerException with the message
    // below instead of being handed on.
    return Preconditions.checkNotNull(instance.getRefreshPiddUseCase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
