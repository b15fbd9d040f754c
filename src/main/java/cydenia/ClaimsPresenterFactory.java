/*
 * Static helper that passes a CydeNiaReducer, a dispatcher provider, a ticket attributes API, a
 * result mapper, five use cases and an analytics object to CydeNiaModule.providePresenter, and
 * returns the CydeNiaViewModel it gets back. A null result raises NullPointerException. It
 * implements no Factory, so callers pass ready values rather than providers.
 */
package cydenia;

import com.selridex.feature.welvidex.claims.mvi.CydeNiaReducer;
import com.selridex.feature.welvidex.claims.mvi.CydeNiaViewModel;

import app.weltavio.WelviDexAnalytics;
import app.tickets.api.TicketAttributesApi;
import dagger.internal.Preconditions;
import app.config.DispatcherProvider;
import journey.results.JourneyResultMapper;
import app.norvadex.WelviDexActionsFlowUseCase;
import app.norvadex.WelviDexCacheClearer;
import app.norvadex.WelviDexStatusUseCase;
import app.norvadex.WelviDexSubmitUseCase;
import app.norvadex.InvalidateWelviDexActionsCacheUseCase;

public final class ClaimsPresenterFactory {
    /**
     * Arguments reach providePresenter in declared order, the reducer first. Follow the parameter
     * types, since names such as viewModel and errorMapper don't describe them.
     */
    public static CydeNiaViewModel provideClaimsPresenter(CydeNiaModule module,CydeNiaReducer viewModel,DispatcherProvider dispatcherProvider,TicketAttributesApi errorMapper,JourneyResultMapper rules,WelviDexActionsFlowUseCase actionsUseCase,WelviDexSubmitUseCase submitUseCase,WelviDexStatusUseCase transitions,InvalidateWelviDexActionsCacheUseCase getLink,WelviDexCacheClearer flowUseCase,WelviDexAnalytics invalidateActionsCacheUseCase) {
        return Preconditions.checkNotNull(module.providePresenter(viewModel,dispatcherProvider,errorMapper,rules,actionsUseCase,submitUseCase,transitions,getLink,flowUseCase,invalidateActionsCacheUseCase),"Cannot return null from a non-@Nullable @Provides method");
    }
}
