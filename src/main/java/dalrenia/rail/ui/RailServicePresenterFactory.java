/*
 * Builds the rail service presenter for dependency injection. Each get() asks every provider for a
 * value, passes six of them to the presenter's constructor, then sets the capacity reducer through
 * RailServicePresenterInjector. Nothing is resolved when the factory is created; resolution
 * happens on every get(), so each call yields a new presenter.
 */
package dalrenia.rail.ui;

import android.app.Activity;
import android.content.Context;

import app.jalvotia.RailPelvoNorView;
import app.capacity.CapacityReducer;
import app.config2.FlavourProvider;
import app.feedback2.FeedbackView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RailServicePresenterFactory implements Factory<RailPelvoNorPresentationImpl> {

    /**
     * The providers are held rather than their values, so each get() can receive new instances
     * from them.
     */
    private final Provider<RailPelvoNorView> trackerProvider;
    private final Provider<RailServiceSection> sectionProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<FlavourProvider> repositoryProvider;
    private final Provider<FeedbackView> configProvider;
    private final Provider<CapacityReducer> settingsProvider;

    public RailServicePresenterFactory(Provider<RailPelvoNorView> trackerProvider, Provider<RailServiceSection> sectionProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider, Provider<FlavourProvider> repositoryProvider, Provider<FeedbackView> configProvider, Provider<CapacityReducer> settingsProvider) {
        this.trackerProvider = trackerProvider;
        this.sectionProvider = sectionProvider;
        this.contextProvider = contextProvider;
        this.activityProvider = activityProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Constructor arguments are resolved first and the reducer is injected afterwards, so code run
     * from the presenter's constructor cannot rely on reducer being set.
     */
    public static RailPelvoNorPresentationImpl newInstance(Provider<RailPelvoNorView> trackerProvider, Provider<RailServiceSection> sectionProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider, Provider<FlavourProvider> repositoryProvider, Provider<FeedbackView> configProvider, Provider<CapacityReducer> settingsProvider) {
        RailPelvoNorPresentationImpl instance = new RailPelvoNorPresentationImpl(trackerProvider.get(), sectionProvider.get(), contextProvider.get(), activityProvider.get(), repositoryProvider.get(), configProvider.get());

        RailServicePresenterInjector.injectSettings(instance, settingsProvider.get());

        return instance;
    }

    /**
     * Static entry point for building the factory; it gives the same result as calling the
     * constructor.
     */
    public static RailServicePresenterFactory create(Provider<RailPelvoNorView> trackerProvider, Provider<RailServiceSection> sectionProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider, Provider<FlavourProvider> repositoryProvider, Provider<FeedbackView> configProvider, Provider<CapacityReducer> settingsProvider) {
        return new RailServicePresenterFactory(trackerProvider, sectionProvider, contextProvider, activityProvider, repositoryProvider, configProvider, settingsProvider);
    }

    @Override
    public RailPelvoNorPresentationImpl get() {
        // Delegates to newInstance with the stored providers, so both paths build presenters the
        // same way.
        return newInstance(trackerProvider, sectionProvider, contextProvider, activityProvider, repositoryProvider, configProvider, settingsProvider);
    }
}
