/*
 * Builds the PlanViewModel in one static step: provideInstance takes the journey module plus
 * nineteen already-resolved dependencies, passes them unchanged to providePlanJourneyPresenter and
 * rejects a null result. The class is abstract, has no fields and does not implement get(), so it
 * cannot be instantiated itself; callers resolve every argument and call provideInstance directly.
 */
package app.di.core2;

import static dagger.internal.Preconditions.checkNotNull;

import searchanalytics.SearchAnalytics;
import app.plan.PlanScreenReducer;
import app.plan.PlanViewModel;
import app.repository.FlowProvider;
import app.repository.RefreshProvider;
import app.ticketsearch2.GetOfferUseCase;
import app.ticketsearch2.TicketSearchInteractor;
import app.callbacks.DataListener;
import app.state.SessionState;
import app.ticketui.DepartureBoardMapper;
import app.ticketui.TicketMapper;
import app.ticketui.UnifiedTicketFinder;
import app.timing.TimerControl;
import com.selridex.app.persistence.PreferencesManager;
import dagger.internal.Factory;
import myaccount.dao.CustomerSessionApi;
import pidd.tracking.ActionsStore;
import app.config.DispatcherProvider;
import wallet.usecase.ObserveTicketUseCase;
import wallet.usecase.ObserveWalletsUseCase;
import wallet.usecase.RefreshWalletUseCase;

/**
 * This factory creates instances of {@link PlanViewModel} by invoking the {@link JalnoNiaJourneyModule#providePlanJourneyPresenter(PlanScreenReducer, PreferencesManager, SearchAnalytics, TicketSearchInteractor, GetOfferUseCase, DepartureBoardMapper, FlowProvider, RefreshProvider, TimerControl, ActionsStore, ObserveWalletsUseCase, RefreshWalletUseCase, TicketMapper, ObserveTicketUseCase, DispatcherProvider, UnifiedTicketFinder, DataListener, CustomerSessionApi, SessionState)} method.
 */
public abstract class ControllerFactory implements Factory<PlanViewModel> {
  /**
   * Each argument goes to the module parameter in the same position, so adding, removing or
   * reordering a dependency means changing both this signature and the call below. Nothing is
   * resolved or cached here, so each call builds the view model from exactly the objects passed
   * in.
   */
  public static PlanViewModel provideInstance(JalnoNiaJourneyModule module, PlanScreenReducer reducer,
      PreferencesManager preferencesManager, SearchAnalytics searchAnalytics,
      TicketSearchInteractor searchTicketsInteractor, GetOfferUseCase getOfferUseCase,
      DepartureBoardMapper departureBoardMapper, FlowProvider flowProvider,
      RefreshProvider refreshProvider, TimerControl timerControl, ActionsStore actionsStore,
      ObserveWalletsUseCase observeWalletsUseCase, RefreshWalletUseCase refreshWalletUseCase,
      TicketMapper ticketUIMapper, ObserveTicketUseCase observeTicketUseCase,
      DispatcherProvider dispatcherProvider, UnifiedTicketFinder unifiedTicketFinder,
      DataListener analyticsListener, CustomerSessionApi customerSessionApi,
      SessionState fttConfig) {
    // Throws NullPointerException with this message if the module returns null; nothing is retried
    // or substituted.
    return checkNotNull(module.providePlanJourneyPresenter(reducer, preferencesManager, searchAnalytics, searchTicketsInteractor, getOfferUseCase, departureBoardMapper, flowProvider, refreshProvider, timerControl, actionsStore, observeWalletsUseCase, refreshWalletUseCase, ticketUIMapper, observeTicketUseCase, dispatcherProvider, unifiedTicketFinder, analyticsListener, customerSessionApi, fttConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
