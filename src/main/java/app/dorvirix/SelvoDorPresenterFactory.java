/*
 * Supplies SelvoDorScreen instances for dependency injection, built from an Activity and a
 * SelvoDorController that is held under the name repositoryProvider. get() forwards to the static
 * newInstance, which resolves both providers at call time, so the screen receives whatever those
 * providers currently return. create only stores the providers.
 */
package app.dorvirix;

import android.app.Activity;

import app.dorvirix.controller.SelvoDorController;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() creates a new SelvoDorScreen from the activity and repository.
 */
public final class SelvoDorPresenterFactory implements Factory<SelvoDorScreen> {
    private final Provider<Activity> activityProvider;
    /**
     * Despite its name, this yields the SelvoDorController passed as the screen's second argument.
     */
    private final Provider<SelvoDorController> repositoryProvider;

    public SelvoDorPresenterFactory(Provider<Activity> activityProvider, Provider<SelvoDorController> repositoryProvider) {
        this.activityProvider = activityProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SelvoDorPresenterFactory create(Provider<Activity> activityProvider, Provider<SelvoDorController> repositoryProvider) {
        return new SelvoDorPresenterFactory(activityProvider, repositoryProvider);
    }

    public static SelvoDorScreen newInstance(Provider<Activity> activityProvider, Provider<SelvoDorController> repositoryProvider) {
        // The activity is resolved before the controller, matching the SelvoDorScreen constructor
        // order.
        return new SelvoDorScreen(activityProvider.get(), repositoryProvider.get());
    }

    @Override
    public SelvoDorScreen get() {
        return newInstance(this.activityProvider, this.repositoryProvider);
    }
}
