/*
 * Wraps CydeNiaModule's provideInvalidateWelviDexActionsCacheUseCase as a Dagger Factory. Each
 * get() resolves the Context provider, hands the Context to the module and rejects a null result.
 * provideFromProvider reads the provider first and then defers to provideFromContext, so both
 * static paths end in the same module call and the same null check.
 */
package cydenia;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.norvadex.InvalidateWelviDexActionsCacheUseCase;

/**
 * Unscoped; each get() resolves a Context and asks the module for a new
 * InvalidateWelviDexActionsCacheUseCase.
 */
public final class ClaimsValidatorFactory implements Factory<InvalidateWelviDexActionsCacheUseCase> {
    private final CydeNiaModule module;
    private final Provider<Context> contextProvider;

    public ClaimsValidatorFactory(CydeNiaModule module,Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ClaimsValidatorFactory create(CydeNiaModule module,Provider<Context> contextProvider) {
        return new ClaimsValidatorFactory(module,contextProvider);
    }

    public static InvalidateWelviDexActionsCacheUseCase provideFromProvider(CydeNiaModule module,Provider<Context> contextProvider) {
        // The provider is resolved on every call; the factory keeps no Context of its own.
        return provideFromContext(module,contextProvider.get());
    }

    public static InvalidateWelviDexActionsCacheUseCase provideFromContext(CydeNiaModule module,Context context) {
        // A null from the module becomes NullPointerException with this message, so the factory
        // never hands out null.
        return Preconditions.checkNotNull(module.provideInvalidateWelviDexActionsCacheUseCase(context),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InvalidateWelviDexActionsCacheUseCase get() {
        return provideFromProvider(module,contextProvider);
    }
}
