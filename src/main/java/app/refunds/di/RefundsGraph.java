/*
 * Builds each refund screen's injector by hand from the dependencies given to the constructor.
 * Each injector is a lambda or anonymous class that, on every inject call, creates fresh trackers
 * and presenters and writes them into the fragment or activity. The state shared across steps is
 * the holder's RefundState, which is injected as the fragments' listener and bound to their
 * presenters. The graph also holds the one post-sale repository and one scheduler provider. Most
 * fragment injectors run injectBase first and then add their step's presenter; the
 * refund-unavailable one sets only its browser launcher and presenter.
 */
package app.refunds.di;

import com.selridex.feature.refunds.parent.RefundsActivity;
import com.selridex.feature.refunds.refundconfirmation.mvp.RefundConfirmationFragment;
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsFragment;
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragment;
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryPresenter;
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorFragment;
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorReducer;

import alsano.AlsaNoStore;
import alsano.RefundOptionsFragmentInjector;
import alsano.RefundOptionsPresenter;
import app.analytics6.AnalyticsTracker;
import app.binding.ViewBinder;
import app.bitmap.BitmapUtils;
import app.bitmap.RefundSummaryInjector;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.di.RefundUnavailableInjector;
import app.di.RefundUnavailableModule;
import app.di.factory.AnalyticsRefundTracker;
import app.di.factory.RefundTracker;
import app.feature.refunds.RefundOptionsInjector;
import app.feature.refunds.RefundOptionsModule;
import app.inject.ViewInjector;
import app.refund.RefundsHelpPresenter;
import app.refunds.RefundState;
import app.refunds.RefundsInjector;
import app.refunds.compose.RefundSelvoDorFragmentInjector;
import app.refunds.compose.RefundSelvoDorPresenterFactory;
import app.refunds.confirmation.RefundConfirmationPresenterImpl;
import app.refunds.di2.RefundConfirmationInjector;
import app.refunds.di2.RefundConfirmationModule;
import app.refunds.di3.RefundSummaryFragmentInjector;
import app.refunds.di3.RefundSummaryModule;
import app.refunds2.RefundsActivityHolder;
import app.schedulers.SchedulerProvider;
import app.schedulers.SchedulerProviderImpl;
import app.tickets.repository.SelvoDorService;

/**
 * The refund screens' injectors, built by hand over the tree's modules and factories as the app's
 * root builds the other screens': every step shares the host's RefundState (through its holder)
 * and the app's one post-sale repository.
 */
public final class RefundsGraph {

    private final FlavourProvider flavourProvider;
    private final SelvoDorService postSalesRepository;
    private final ResourceProvider resources;
    private final AnalyticsTracker analyticsTracker;
    private final app.reporting.CrashReporter crashReporter;
    private final app.feedback.ApptentiveClient apptentiveClient;
    /**
     * Created once per graph and shared by the options, reason detail and summary presenters.
     */
    private final SchedulerProvider schedulerProvider = new SchedulerProviderImpl();

    public RefundsGraph(FlavourProvider flavourProvider, SelvoDorService postSalesRepository,
            ResourceProvider resources, AnalyticsTracker analyticsTracker,
            app.reporting.CrashReporter crashReporter, app.feedback.ApptentiveClient apptentiveClient) {
        this.crashReporter = crashReporter;
        this.apptentiveClient = apptentiveClient;
        this.flavourProvider = flavourProvider;
        this.postSalesRepository = postSalesRepository;
        this.resources = resources;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * A new tracker on every call, each wrapping the same analytics tracker.
     */
    private RefundTracker tracker() {
        return new AnalyticsRefundTracker(analyticsTracker);
    }

    /**
     * Gives a fragment the host activity as its parent, the holder's RefundState as its listener
     * and a new browser launcher.
     */
    private static void injectBase(app.refunds.BaseRefundsFragment fragment, RefundsActivityHolder holder) {
        RefundsInjector.injectParent(fragment, holder.getActivity());
        RefundsInjector.injectListener(fragment, holder.getRefundsState());
        fragment.intentUtils = new app.dialog.BrowserLauncher();
    }

    /** The host and the ticket selection step. */
    public RefundsComponent refundsComponent(RefundsActivityHolder holder) {
        // Injecting the host sets its event sink, router and feedback presenter through
        // ScreenInjector, then its flavour provider and repository fields.
        return new RefundsComponent() {
            @Override
            public void inject(RefundsActivity activity) {
                app.ui.ScreenInjector.setEventSink(activity, crashReporter);
                app.ui.ScreenInjector.setRouter(activity, new app.dialog.BrowserLauncher());
                // The feedback presenter is created on each injection from the shared feedback
                // client and the activity.
                app.ui.ScreenInjector.setPresenter(activity, new app.feedback.ApptentiveTrackingImpl(apptentiveClient, activity));
                activity.flavourProvider = flavourProvider;
                activity.postSalesRepository = postSalesRepository;
            }

            @Override
            public void inject(RefundSelvoDorFragment fragment) {
                // The module is built from the fragment being injected.
                injectSelvoDor(new RefundSelvoDorModule(fragment), holder, fragment);
            }
        };
    }

    /**
     * Like refundsComponent, but the ticket selection uses a module supplied by the caller. The
     * host is injected exactly as refundsComponent does it.
     */
    public RefundsComponent selvoDorComponent(RefundSelvoDorModule module, RefundsActivityHolder holder) {
        return new RefundsComponent() {
            @Override
            public void inject(RefundsActivity activity) {
                refundsComponent(holder).inject(activity);
            }

            @Override
            public void inject(RefundSelvoDorFragment fragment) {
                injectSelvoDor(module, holder, fragment);
            }
        };
    }

    private void injectSelvoDor(RefundSelvoDorModule module, RefundsActivityHolder holder,
            RefundSelvoDorFragment fragment) {
        // Unlike injectBase, the parent comes from the module, not from the holder's activity.
        RefundsInjector.injectParent(fragment, ProvideRefundParentFactory.proxyProvide(module));
        RefundsInjector.injectListener(fragment, holder.getRefundsState());
        fragment.intentUtils = new app.dialog.BrowserLauncher();
        // Built once and used both as the fragment's presenter and by the factory's reducer
        // supplier, so both hold the same reducer instance.
        RefundSelvoDorReducer reducer = ProvideRefundSelectionFactory.proxyProvide(module);
        RefundSelvoDorFragmentInjector.injectPresenter(fragment, reducer);
        // The factory gets suppliers. Each call of the first supplier builds a new presenter with
        // a new tracker, and the RefundState is read from the holder when its supplier is called.
        RefundSelvoDorFragmentInjector.injectComponent(fragment, ProvideRefundViewModelFactory.proxyProvide(module,
                RefundSelvoDorPresenterFactory.newInstance(
                        () -> ProvideRefundPresenterFactory.proxyProvide(module, new AnalyticsRefundTracker(analyticsTracker)),
                        () -> reducer, holder::getRefundsState)));
    }

    /** The refund options (reasons) step. */
    public RefundOptionsInjector refundOptionsComponent(RefundOptionsModule module, RefundsActivityHolder holder) {
        // On each inject call, the store comes from the module's provideInitialState.
        return fragment -> {
            injectBase(fragment, holder);
            // The same tracker, store and presenter instances go to the fragment, so the fragment
            // and the presenter share one store.
            RefundTracker analytics = module.provideAnalytics(new AnalyticsRefundTracker(analyticsTracker));
            AlsaNoStore store = module.provideInitialState();
            RefundOptionsPresenter presenter = new RefundOptionsPresenter(analytics, resources, flavourProvider,
                    store, schedulerProvider, postSalesRepository);
            // Binds the presenter to the RefundState shared by the refund steps.
            ViewInjector.injectPresenter(presenter, holder.getRefundsState());
            RefundOptionsFragmentInjector.injectAnalytics(fragment, analytics);
            RefundOptionsFragmentInjector.injectFlavourProvider(fragment, flavourProvider);
            RefundOptionsFragmentInjector.injectReducer(fragment, store);
            RefundOptionsFragmentInjector.injectPresenter(fragment, presenter);
        };
    }

    /** The reason's explanation, which begins the refund with it. */
    public app.refunds.detail.RefundReasonDetailComponent refundReasonDetailComponent(
            app.refunds.detail.RefundReasonDetailModule module, RefundsActivityHolder holder) {
        // The reason detail presenter gets the module's navigator alongside the shared repository
        // and scheduler provider.
        return fragment -> {
            injectBase(fragment, holder);
            RefundTracker analytics = module.provideAnalytics(new AnalyticsRefundTracker(analyticsTracker));
            com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailPresenter presenter =
                    new com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailPresenter(analytics,
                            module.provideNavigator(), resources, postSalesRepository, schedulerProvider);
            ViewInjector.injectPresenter(presenter, holder.getRefundsState());
            app.refund2.RefundReasonDetailFragmentInjector.injectTracker(fragment, analytics);
            // The fragment receives what module.providePresenter returns for this presenter.
            app.refund2.RefundReasonDetailFragmentInjector.injectView(fragment, module.providePresenter(presenter));
        };
    }

    /** The summary: the quote, and claiming the refund. */
    public RefundSummaryFragmentInjector refundSummaryComponent(RefundSummaryModule module, RefundsActivityHolder holder) {
        return fragment -> {
            injectBase(fragment, holder);
            // Built on the application context and shared by the presenter and the fragment.
            BitmapUtils bitmapUtils = new BitmapUtils(holder.getActivity().getApplicationContext());
            RefundSummaryPresenter presenter = new RefundSummaryPresenter(
                    module.provideAnalytics(new AnalyticsRefundTracker(analyticsTracker)), resources,
                    postSalesRepository, schedulerProvider, flavourProvider, bitmapUtils);
            // Binds the summary presenter to the shared RefundState through ViewBinder, not
            // through ViewInjector as the options and reason detail steps do.
            ViewBinder.bind(presenter, holder.getRefundsState());
            RefundSummaryInjector.injectSummaryPresenter(fragment, presenter);
            RefundSummaryInjector.injectNavigator(fragment, flavourProvider);
            RefundSummaryInjector.injectRefundPresenter(fragment, bitmapUtils);
        };
    }

    /** The confirmation of a refund claimed. */
    public RefundConfirmationInjector refundConfirmationComponent(RefundConfirmationModule module, RefundsActivityHolder holder) {
        return fragment -> {
            injectBase(fragment, holder);
            // The holder's RefundState serves as the presenter's refund state, which supplies the
            // analytics, the open-return flag and the travel date on the confirmation.
            fragment.presenter = new RefundConfirmationPresenterImpl(tracker(), resources, holder.getRefundsState());
            fragment.flavourProvider = flavourProvider;
        };
    }

    /** The screen for a ticket that can't be refunded. */
    public RefundUnavailableInjector refundUnavailableComponent(RefundUnavailableModule module,
            RefundsActivityHolder holder) {
        // No injectBase here: the fragment gets no parent and no RefundState listener, only a
        // browser launcher and a help presenter.
        return fragment -> {
            fragment.intentUtils = new app.dialog.BrowserLauncher();
            fragment.presenter = module.providePresenter(
                    new RefundsHelpPresenter(module.provideAnalytics(new AnalyticsRefundTracker(analyticsTracker)), resources));
        };
    }
}
