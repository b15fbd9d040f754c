/*
 * Turns CydeNiaModule's provideGetWelviDexTicketLinkUseCase into a Dagger Factory typed as
 * WelviDexStatusUseCase. Each get() resolves the Context provider, passes the Context to the
 * module and fails on a null result. Callers with a Context already in hand can use
 * provideFromContext directly.
 */
package cydenia;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.norvadex.WelviDexStatusUseCase;

/**
 * Unscoped; each get() resolves a Context and builds a new WelviDexStatusUseCase from the
 * module.
 */
public final class ClaimsApiFactory implements Factory<WelviDexStatusUseCase> {
    private final CydeNiaModule module;
    private final Provider<Context> contextProvider;

    public ClaimsApiFactory(CydeNiaModule module,Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ClaimsApiFactory create(CydeNiaModule module,Provider<Context> contextProvider) {
        return new ClaimsApiFactory(module,contextProvider);
    }

    public static WelviDexStatusUseCase provideFromProvider(CydeNiaModule module,Provider<Context> contextProvider) {
        // The provider is read on every call, so a changed Context binding is picked up.
        return provideFromContext(module,contextProvider.get());
    }

    public static WelviDexStatusUseCase provideFromContext(CydeNiaModule module,Context context) {
        // Throws NullPointerException with this message if the module yields null.
        return Preconditions.checkNotNull(module.provideGetWelviDexTicketLinkUseCase(context),"Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WelviDexStatusUseCase get() {
        return provideFromProvider(module,contextProvider);
    }
}
