package app.dorvirix;

import android.app.Activity;

import app.selvodor.view.SelvoDorRepository;
import app.searchlocations.di.DaggerFactory;
import providers.DaggerProvider;

/**
 * Each get() creates a new SelvoDorScreen from the activity and repository.
 */
public final class SelvoDorPresenterFactory implements DaggerFactory<SelvoDorScreen> {
    private final DaggerProvider<Activity> activityProvider;
    private final DaggerProvider<SelvoDorRepository> repositoryProvider;

    public SelvoDorPresenterFactory(DaggerProvider<Activity> activityProvider, DaggerProvider<SelvoDorRepository> repositoryProvider) {
        this.activityProvider = activityProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SelvoDorPresenterFactory create(DaggerProvider<Activity> activityProvider, DaggerProvider<SelvoDorRepository> repositoryProvider) {
        return new SelvoDorPresenterFactory(activityProvider, repositoryProvider);
    }

    public static SelvoDorScreen newInstance(DaggerProvider<Activity> activityProvider, DaggerProvider<SelvoDorRepository> repositoryProvider) {
        // Argument order must match the constructor: activity, then repository.
        return new SelvoDorScreen(activityProvider.get(), repositoryProvider.get());
    }

    @Override
    public SelvoDorScreen get() {
        return newInstance(this.activityProvider, this.repositoryProvider);
    }
}
