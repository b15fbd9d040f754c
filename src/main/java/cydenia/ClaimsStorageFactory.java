/*
 * Turns CydeNiaModule's provideGetWelviDexClaimLinkUseCase into a Dagger Factory typed as
 * WelviDexSubmitUseCase. get() resolves the Context provider, passes the Context to the module and
 * rejects a null result with NullPointerException. The static methods serve callers holding either
 * a provider or a ready Context.
 */
package cydenia;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.norvadex.WelviDexSubmitUseCase;

/**
 * Unscoped; every get() resolves a Context and builds a new WelviDexSubmitUseCase through the
 * module.
 */
public final class ClaimsStorageFactory implements Factory<WelviDexSubmitUseCase> {
    private final CydeNiaModule module;
    private final Provider<Context> contextProvider;

    public ClaimsStorageFactory(CydeNiaModule module,Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ClaimsStorageFactory create(CydeNiaModule module,Provider<Context> contextProvider) {
        return new ClaimsStorageFactory(module,contextProvider);
    }

    public static WelviDexSubmitUseCase provideFromProvider(CydeNiaModule module,Provider<Context> contextProvider) {
        // The Context comes from the provider at call time; nothing is kept between calls.
        return provideFromContext(module,contextProvider.get());
    }

    public static WelviDexSubmitUseCase provideFromContext(CydeNiaModule module,Context context) {
        // checkNotNull turns a null from the module into NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideGetWelviDexClaimLinkUseCase(context),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WelviDexSubmitUseCase get() {
        return provideFromProvider(module,contextProvider);
    }
}
