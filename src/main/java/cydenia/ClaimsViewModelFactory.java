/*
 * Dagger Factory for CydeNiaReducer. Each get() resolves a ResourceProvider and hands it to
 * CydeNiaModule.provideReducer, rejecting a null result. Nothing is cached here, so whether each
 * call yields a new reducer depends on the module.
 */
package cydenia;

import com.selridex.feature.welvidex.claims.mvi.CydeNiaReducer;

import app.config2.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClaimsViewModelFactory implements Factory<CydeNiaReducer> {
    private final CydeNiaModule module;
    private final Provider<ResourceProvider> provider;

    public ClaimsViewModelFactory(CydeNiaModule module,Provider<ResourceProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ClaimsViewModelFactory create(CydeNiaModule module,Provider<ResourceProvider> provider) {
        return new ClaimsViewModelFactory(module,provider);
    }

    public static CydeNiaReducer provideFromProvider(CydeNiaModule module,Provider<ResourceProvider> provider) {
        // The provider is read at call time. provideFromValue serves callers that already hold a
        // ResourceProvider.
        return provideFromValue(module,provider.get());
    }

    public static CydeNiaReducer provideFromValue(CydeNiaModule module,ResourceProvider provider) {
        // Throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(module.provideReducer(provider),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CydeNiaReducer get() {
        return provideFromProvider(module,provider);
    }
}
