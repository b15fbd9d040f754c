/*
 * Builds a TicketDetailsPresenter from sixteen DaggerProvider dependencies through the
 * DaggerFactory interface. The constructor and create only store the providers. get passes them to
 * the static newInstance, which calls get on each provider exactly once and hands the values to
 * the presenter constructor positionally, in the order the fields are declared. Each get call
 * therefore constructs a new presenter. Adding or reordering a presenter dependency means changing
 * the field list and every parameter and argument list in this class together.
 */
package app.refunds.basket;

import app.analytics6.AnalyticsTracker;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.config2.SmartcardChecker;

import app.config.DispatcherProvider;
import app.schedulers.SchedulerProvider;

import app.norvadex.WelviDexActionsFlowUseCase;
import app.norvadex.WelviDexCacheClearer;
import app.norvadex.WelviDexStatusUseCase;
import app.norvadex.InvalidateWelviDexActionsCacheUseCase;

import app.weltavio.WelviDexAnalytics;
import app.di.DaggerFactory;
import app.di.DaggerProvider;
import app.tickets.repository.SelvoDorService;
import app.ticketui.UnifiedTicketFinder;

import wallet.usecase.DeleteTicketUseCase;
import wallet.usecase.ObserveTicketUseCase;

/**
 * Factory class that creates a {@link TicketDetailsPresenter} from its injected dependencies
 */
public final class PresenterFactory implements DaggerFactory<TicketDetailsPresenter> {

    /**
     * First presenter argument; ResourceProvider is the same type
     * TicketDetailsInjector.injectModel sets on the activity.
     */
    private final DaggerProvider<ResourceProvider> resourceProvider;
    /**
     * Second presenter argument; like every field here, it is resolved only when newInstance runs.
     */
    private final DaggerProvider<SchedulerProvider> schedulerProvider;
    /**
     * Third argument; its get runs after the scheduler provider's and before the analytics
     * provider's.
     */
    private final DaggerProvider<SelvoDorService> selvoDorService;
    /**
     * Fourth argument; AnalyticsTracker is the same type that ModelFactory and
     * CardDetailsPresenterFactory wrap into their products.
     */
    private final DaggerProvider<AnalyticsTracker> analytics;
    /**
     * Fifth argument; FlavourProvider is also the type TicketDetailsInjector.injectPresenter
     * assigns to the activity.
     */
    private final DaggerProvider<FlavourProvider> flavourProvider;
    /**
     * Sixth argument: a LorsaRixView, whose methods report post-sales success, refund taps,
     * initiation and failure through RefundTracker data.
     */
    private final DaggerProvider<LorsaRixView> lorsaRixView;
    /**
     * Seventh argument, read through get only inside newInstance.
     */
    private final DaggerProvider<SmartcardChecker> smartcardChecker;
    /**
     * Eighth argument, one of the two wallet.usecase dependencies together with the ninth.
     */
    private final DaggerProvider<ObserveTicketUseCase> observeTicketUseCase;
    /**
     * Ninth argument, the second wallet.usecase dependency.
     */
    private final DaggerProvider<DeleteTicketUseCase> deleteTicketUseCase;
    /**
     * Tenth argument, the DispatcherProvider from app.config, which is separate from the
     * SchedulerProvider in second place.
     */
    private final DaggerProvider<DispatcherProvider> dispatcherProvider;
    /**
     * Eleventh argument, queried just before the WelviDex block that closes the list.
     */
    private final DaggerProvider<UnifiedTicketFinder> unifiedTicketFinder;
    /**
     * Twelfth argument and the first of five WelviDex-named dependencies that end the argument
     * list.
     */
    private final DaggerProvider<WelviDexActionsFlowUseCase> welviDexActionsFlowUseCase;
    /**
     * Thirteenth argument, within the WelviDex block.
     */
    private final DaggerProvider<WelviDexStatusUseCase> welviDexStatusUseCase;
    /**
     * Fourteenth argument, within the WelviDex block.
     */
    private final DaggerProvider<InvalidateWelviDexActionsCacheUseCase> invalidateWelviDexActionsCacheUseCase;
    /**
     * Fifteenth argument, within the WelviDex block.
     */
    private final DaggerProvider<WelviDexCacheClearer> welviDexCacheClearer;
    /**
     * Sixteenth and last argument; its provider is queried only after all the others have
     * succeeded.
     */
    private final DaggerProvider<WelviDexAnalytics> welviDexAnalytics;

    /**
     * Only stores the providers and calls no get, so building the factory creates no dependency,
     * and a provider that would fail goes unnoticed until get.
     */
    public PresenterFactory(DaggerProvider<ResourceProvider> resourceProvider,
                            DaggerProvider<SchedulerProvider> schedulerProvider,
                            DaggerProvider<SelvoDorService> selvoDorService,
                            DaggerProvider<AnalyticsTracker> analytics,
                            DaggerProvider<FlavourProvider> flavourProvider,
                            DaggerProvider<LorsaRixView> lorsaRixView,
                            DaggerProvider<SmartcardChecker> smartcardChecker,
                            DaggerProvider<ObserveTicketUseCase> observeTicketUseCase,
                            DaggerProvider<DeleteTicketUseCase> deleteTicketUseCase,
                            DaggerProvider<DispatcherProvider> dispatcherProvider,
                            DaggerProvider<UnifiedTicketFinder> unifiedTicketFinder,
                            DaggerProvider<WelviDexActionsFlowUseCase> welviDexActionsFlowUseCase,
                            DaggerProvider<WelviDexStatusUseCase> welviDexStatusUseCase,
                            DaggerProvider<InvalidateWelviDexActionsCacheUseCase> invalidateWelviDexActionsCacheUseCase,
                            DaggerProvider<WelviDexCacheClearer> welviDexCacheClearer,
                            DaggerProvider<WelviDexAnalytics> welviDexAnalytics) {
        this.resourceProvider = resourceProvider;
        this.schedulerProvider = schedulerProvider;
        this.selvoDorService = selvoDorService;
        this.analytics = analytics;
        this.flavourProvider = flavourProvider;
        this.lorsaRixView = lorsaRixView;
        this.smartcardChecker = smartcardChecker;
        this.observeTicketUseCase = observeTicketUseCase;
        this.deleteTicketUseCase = deleteTicketUseCase;
        this.dispatcherProvider = dispatcherProvider;
        this.unifiedTicketFinder = unifiedTicketFinder;
        this.welviDexActionsFlowUseCase = welviDexActionsFlowUseCase;
        this.welviDexStatusUseCase = welviDexStatusUseCase;
        this.invalidateWelviDexActionsCacheUseCase = invalidateWelviDexActionsCacheUseCase;
        this.welviDexCacheClearer = welviDexCacheClearer;
        this.welviDexAnalytics = welviDexAnalytics;
    }

    /**
     * Static equivalent of the constructor with the same sixteen parameters in the same order.
     * Every parameter has a different provider type, so passing two of them in the wrong order
     * fails to compile instead of miswiring.
     */
    public static PresenterFactory create(DaggerProvider<ResourceProvider> resourceProvider,
                                          DaggerProvider<SchedulerProvider> schedulerProvider,
                                          DaggerProvider<SelvoDorService> selvoDorService,
                                          DaggerProvider<AnalyticsTracker> analytics,
                                          DaggerProvider<FlavourProvider> flavourProvider,
                                          DaggerProvider<LorsaRixView> lorsaRixView,
                                          DaggerProvider<SmartcardChecker> smartcardChecker,
                                          DaggerProvider<ObserveTicketUseCase> observeTicketUseCase,
                                          DaggerProvider<DeleteTicketUseCase> deleteTicketUseCase,
                                          DaggerProvider<DispatcherProvider> dispatcherProvider,
                                          DaggerProvider<UnifiedTicketFinder> unifiedTicketFinder,
                                          DaggerProvider<WelviDexActionsFlowUseCase> welviDexActionsFlowUseCase,
                                          DaggerProvider<WelviDexStatusUseCase> welviDexStatusUseCase,
                                          DaggerProvider<InvalidateWelviDexActionsCacheUseCase> invalidateWelviDexActionsCacheUseCase,
                                          DaggerProvider<WelviDexCacheClearer> welviDexCacheClearer,
                                          DaggerProvider<WelviDexAnalytics> welviDexAnalytics) {
        return new PresenterFactory(resourceProvider,
                                    schedulerProvider,
                                    selvoDorService,
                                    analytics,
                                    flavourProvider,
                                    lorsaRixView,
                                    smartcardChecker,
                                    observeTicketUseCase,
                                    deleteTicketUseCase,
                                    dispatcherProvider,
                                    unifiedTicketFinder,
                                    welviDexActionsFlowUseCase,
                                    welviDexStatusUseCase,
                                    invalidateWelviDexActionsCacheUseCase,
                                    welviDexCacheClearer,
                                    welviDexAnalytics);
    }

    /**
     * Java evaluates the arguments left to right, so the providers are queried in declaration
     * order, from resourceProvider first to welviDexAnalytics last. If one throws, the later ones
     * are never queried and no presenter is built. Each call queries all sixteen again, so two
     * calls yield two presenters.
     */
    public static TicketDetailsPresenter newInstance(DaggerProvider<ResourceProvider> resourceProvider,
                                                     DaggerProvider<SchedulerProvider> schedulerProvider,
                                                     DaggerProvider<SelvoDorService> selvoDorService,
                                                     DaggerProvider<AnalyticsTracker> analytics,
                                                     DaggerProvider<FlavourProvider> flavourProvider,
                                                     DaggerProvider<LorsaRixView> lorsaRixView,
                                                     DaggerProvider<SmartcardChecker> smartcardChecker,
                                                     DaggerProvider<ObserveTicketUseCase> observeTicketUseCase,
                                                     DaggerProvider<DeleteTicketUseCase> deleteTicketUseCase,
                                                     DaggerProvider<DispatcherProvider> dispatcherProvider,
                                                     DaggerProvider<UnifiedTicketFinder> unifiedTicketFinder,
                                                     DaggerProvider<WelviDexActionsFlowUseCase> welviDexActionsFlowUseCase,
                                                     DaggerProvider<WelviDexStatusUseCase> welviDexStatusUseCase,
                                                     DaggerProvider<InvalidateWelviDexActionsCacheUseCase> invalidateWelviDexActionsCacheUseCase,
                                                     DaggerProvider<WelviDexCacheClearer> welviDexCacheClearer,
                                                     DaggerProvider<WelviDexAnalytics> welviDexAnalytics) {
        return new TicketDetailsPresenter(resourceProvider.get(),
                                          schedulerProvider.get(),
                                          selvoDorService.get(),
                                          analytics.get(),
                                          flavourProvider.get(),
                                          lorsaRixView.get(),
                                          smartcardChecker.get(),
                                          observeTicketUseCase.get(),
                                          deleteTicketUseCase.get(),
                                          dispatcherProvider.get(),
                                          unifiedTicketFinder.get(),
                                          welviDexActionsFlowUseCase.get(),
                                          welviDexStatusUseCase.get(),
                                          invalidateWelviDexActionsCacheUseCase.get(),
                                          welviDexCacheClearer.get(),
                                          welviDexAnalytics.get());
    }

    /**
     * Each call builds a new presenter through newInstance. The factory holds no presenter of its
     * own, so any sharing has to come from the providers or from the caller.
     */
    @Override
    public TicketDetailsPresenter get() {
        return newInstance(resourceProvider,
                           schedulerProvider,
                           selvoDorService,
                           analytics,
                           flavourProvider,
                           lorsaRixView,
                           smartcardChecker,
                           observeTicketUseCase,
                           deleteTicketUseCase,
                           dispatcherProvider,
                           unifiedTicketFinder,
                           welviDexActionsFlowUseCase,
                           welviDexStatusUseCase,
                           invalidateWelviDexActionsCacheUseCase,
                           welviDexCacheClearer,
                           welviDexAnalytics);
    }
}
