package dalrenia.rail.ui;

import android.app.Activity;
import android.content.Context;

import app.jalvotia.RailPelvoNorView;
import app.capacity.CapacityReducer;
import app.config2.FlavourProvider;
import app.feedback2.FeedbackView;

import factory.DaggerFactory;

import provider.DaggerProvider;

/**
 * Builds the rail calling points presenter, fetching every dependency afresh from its provider on
 * each get.
 */
public final class RailServicePresenterFactory implements DaggerFactory<RailPelvoNorPresentationImpl> {

    private final DaggerProvider<RailPelvoNorView> trackerProvider;
    private final DaggerProvider<RailServiceSection> sectionProvider;
    private final DaggerProvider<Context> contextProvider;
    private final DaggerProvider<Activity> activityProvider;
    private final DaggerProvider<FlavourProvider> repositoryProvider;
    private final DaggerProvider<FeedbackView> configProvider;
    private final DaggerProvider<CapacityReducer> settingsProvider;

    public RailServicePresenterFactory(DaggerProvider<RailPelvoNorView> trackerProvider, DaggerProvider<RailServiceSection> sectionProvider, DaggerProvider<Context> contextProvider, DaggerProvider<Activity> activityProvider, DaggerProvider<FlavourProvider> repositoryProvider, DaggerProvider<FeedbackView> configProvider, DaggerProvider<CapacityReducer> settingsProvider) {
        this.trackerProvider = trackerProvider;
        this.sectionProvider = sectionProvider;
        this.contextProvider = contextProvider;
        this.activityProvider = activityProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }

    public static RailPelvoNorPresentationImpl newInstance(DaggerProvider<RailPelvoNorView> trackerProvider, DaggerProvider<RailServiceSection> sectionProvider, DaggerProvider<Context> contextProvider, DaggerProvider<Activity> activityProvider, DaggerProvider<FlavourProvider> repositoryProvider, DaggerProvider<FeedbackView> configProvider, DaggerProvider<CapacityReducer> settingsProvider) {
        // The constructor takes six dependencies; the capacity reducer is set afterwards by field
        // injection, so it is null inside the constructor.
        RailPelvoNorPresentationImpl instance = new RailPelvoNorPresentationImpl(trackerProvider.get(), sectionProvider.get(), contextProvider.get(), activityProvider.get(), repositoryProvider.get(), configProvider.get());

        // Must follow construction, because the reducer field is only assigned here.
        RailServicePresenterInjector.injectSettings(instance, settingsProvider.get());

        return instance;
    }

    /**
     * Only stores the providers; nothing is fetched until get is called.
     */
    public static RailServicePresenterFactory create(DaggerProvider<RailPelvoNorView> trackerProvider, DaggerProvider<RailServiceSection> sectionProvider, DaggerProvider<Context> contextProvider, DaggerProvider<Activity> activityProvider, DaggerProvider<FlavourProvider> repositoryProvider, DaggerProvider<FeedbackView> configProvider, DaggerProvider<CapacityReducer> settingsProvider) {
        return new RailServicePresenterFactory(trackerProvider, sectionProvider, contextProvider, activityProvider, repositoryProvider, configProvider, settingsProvider);
    }

    @Override
    public RailPelvoNorPresentationImpl get() {
        return newInstance(trackerProvider, sectionProvider, contextProvider, activityProvider, repositoryProvider, configProvider, settingsProvider);
    }
}
