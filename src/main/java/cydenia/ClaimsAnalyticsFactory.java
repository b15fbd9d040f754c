/*
 * Turns CydeNiaModule's provideGetWelviDexInfoUseCase into a Dagger Factory. get() resolves the
 * Context provider, hands the Context to the module and rejects a null result. The two static
 * methods let callers holding either a provider or a ready Context reach the same module call.
 */
package cydenia;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.norvadex.WelviDexActionsFlowUseCase;

/**
 * Unscoped; every get() resolves a Context and has the module build a new
 * WelviDexActionsFlowUseCase.
 */
public final class ClaimsAnalyticsFactory implements Factory<WelviDexActionsFlowUseCase> {
    private final CydeNiaModule module;
    private final Provider<Context> contextProvider;

    public ClaimsAnalyticsFactory(CydeNiaModule module,Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ClaimsAnalyticsFactory create(CydeNiaModule module,Provider<Context> contextProvider) {
        return new ClaimsAnalyticsFactory(module,contextProvider);
    }

    public static WelviDexActionsFlowUseCase provideFromProvider(CydeNiaModule module,Provider<Context> contextProvider) {
        // The Context is fetched when this is called, not when the factory is built.
        return provideFromContext(module,contextProvider.get());
    }

    public static WelviDexActionsFlowUseCase provideFromContext(CydeNiaModule module,Context context) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // so callers never receive null.
        return Preconditions.checkNotNull(module.provideGetWelviDexInfoUseCase(context),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WelviDexActionsFlowUseCase get() {
        return provideFromProvider(module,contextProvider);
    }
}
