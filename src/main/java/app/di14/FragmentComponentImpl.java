/*
 * Holds FragmentModule and the app-wide objects passed to its constructor. On each inject call it
 * builds one screen's objects from them and writes them into the fragment through that screen's
 * members injector. Nothing built inside an inject call is kept, so each fragment gets its own
 * presenters, while appApi, schedulers, the flavour provider, the reducer and the tracker are the
 * same instances for every fragment.
 */
package app.di14;

import api.AppApi;
import app.analytics.train.TrainInformationTracker;
import app.analytics6.AnalyticsTracker;
import app.capacity.CapacityReducer;
import app.capacity.PlannerPresenterFactory;
import app.capacity.TrainCapacityViewModel;
import app.config2.FlavourProvider;
import app.feedback2.FeedbackView;
import app.feedback2.MistralPelvoNorTracker;
import app.injection.FragmentMembersInjector;
import app.injection.TrainInformationFragment;
import app.jalvotia.PelvoNorFragment;
import app.jalvotia.RailPelvoNorMembersInjector;
import app.journey.JourneyPresenterFactory;
import app.journey.RailCapacityPresenter;
import app.schedulers.SchedulerProvider;
import dalrenia.rail.ui.RailPelvoNorPresentationImpl;
import dalrenia.rail.ui.RailServicePresenterFactory;
import dalrenia.rail.ui.RailServiceSection;

/**
 * The calling points and train information screens' injector, written by hand in place of
 * Dagger's generated subcomponent: it builds each screen's objects from FragmentModule and the
 * app-wide ones it is given (the capacity reducer is shared with the screens that open these).
 */
public final class FragmentComponentImpl implements ComponentBinder {

    private final FragmentModule module;
    private final AppApi appApi;
    private final SchedulerProvider schedulers;
    private final FlavourProvider flavourProvider;
    /**
     * This one reducer goes to both screens' presenters and, on the train information screen, to
     * the fragment itself.
     */
    private final CapacityReducer reducer;
    private final AnalyticsTracker analyticsTracker;

    public FragmentComponentImpl(FragmentModule module, AppApi appApi, SchedulerProvider schedulers,
            FlavourProvider flavourProvider, CapacityReducer reducer, AnalyticsTracker analyticsTracker) {
        this.module = module;
        this.appApi = appApi;
        this.schedulers = schedulers;
        this.flavourProvider = flavourProvider;
        this.reducer = reducer;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void inject(PelvoNorFragment fragment) {
        // One feedback object serves as the feedback of both the presentation and the presenter,
        // and as the fragment's disruptions presenter.
        FeedbackView feedback = module.bindFeedbackView(new MistralPelvoNorTracker(analyticsTracker));
        RailServiceSection section = module.createRailServiceSection(module.createPelvoNorAdapter());
        // The suppliers wrap fixed instances, so the factory sees the same section, feedback and
        // reducer built above.
        RailPelvoNorPresentationImpl presentation = RailServicePresenterFactory.newInstance(
                module::getFragmentHost, () -> section, module::getContext, module::getActivity,
                () -> flavourProvider, () -> feedback, () -> reducer);
        RailCapacityPresenter presenter = JourneyPresenterFactory.provideInstance(
                module::getFragmentHost, () -> appApi, () -> schedulers, module::createRailServiceMapper,
                () -> feedback);
        // The presentation goes in as the capacity presenter, the rail capacity presenter as the
        // lines presenter, and the module's parent callbacks as the tracker.
        RailPelvoNorMembersInjector.setCapacityPresenter(fragment, module.bindRailServiceView(presentation));
        RailPelvoNorMembersInjector.setLinesPresenter(fragment, module.bindJourneyStore(presenter));
        RailPelvoNorMembersInjector.setTracker(fragment, module.getParentCallbacks());
        RailPelvoNorMembersInjector.setDisruptionsPresenter(fragment, feedback);
    }

    @Override
    public void inject(TrainInformationFragment fragment) {
        TrainInformationTracker tracker = new TrainInformationTracker(analyticsTracker);
        // The factory gets the journey actions view lazily, through bindJourneyActionsView on the
        // same tracker that the fragment's analytics is bound from below.
        TrainCapacityViewModel presenter = PlannerPresenterFactory.newPresenter(
                () -> appApi, () -> schedulers, () -> module.bindJourneyActionsView(tracker), () -> reducer);
        FragmentMembersInjector.injectPresenter(fragment, module.bindPlannerView(presenter));
        FragmentMembersInjector.injectAnalytics(fragment, module.bindJourneyActionsView(tracker));
        // The fragment receives the same reducer that its presenter was given.
        FragmentMembersInjector.injectReducer(fragment, reducer);
    }
}
