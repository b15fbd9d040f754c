/*
 * Wraps CydeNiaModule's provideCleanWelviDexActionsCacheUseCase as a Dagger Factory for
 * WelviDexCacheClearer. get() resolves the Context provider, calls the module with that Context
 * and refuses a null result. provideFromProvider and provideFromContext expose the same call to
 * callers holding a provider or a plain Context.
 */
package cydenia;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.norvadex.WelviDexCacheClearer;

/**
 * Unscoped; every get() resolves a Context and asks the module for a new WelviDexCacheClearer.
 */
public final class ClaimsNavigatorFactory implements Factory<WelviDexCacheClearer> {
    private final CydeNiaModule module;
    private final Provider<Context> contextProvider;

    public ClaimsNavigatorFactory(CydeNiaModule module,Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ClaimsNavigatorFactory create(CydeNiaModule module,Provider<Context> contextProvider) {
        return new ClaimsNavigatorFactory(module,contextProvider);
    }

    public static WelviDexCacheClearer provideFromProvider(CydeNiaModule module,Provider<Context> contextProvider) {
        // The Context is resolved on each call and never stored.
        return provideFromContext(module,contextProvider.get());
    }

    public static WelviDexCacheClearer provideFromContext(CydeNiaModule module,Context context) {
        // A null from the module raises NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(module.provideCleanWelviDexActionsCacheUseCase(context),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WelviDexCacheClearer get() {
        return provideFromProvider(module,contextProvider);
    }
}
