/*
 * Builds a new WelviDexJourneySelectionViewModel on each get() call by resolving its three
 * dependencies from DaggerProviders at that moment. The constructor and create only store the
 * providers; newInstance does the work, passing the WelviDexJourneyIntent, FlavourProvider and
 * CrashReporter in that order. Field names do not match the types they hold, so go by the declared
 * types.
 */
package api;

import app.config2.FlavourProvider;
import app.reporting.CrashReporter;
import app.searchlocations.di.DaggerFactory;
import inject.DaggerProvider;

public final class ControllerFactoryProvider implements DaggerFactory<WelviDexJourneySelectionViewModel> {
    private final DaggerProvider<WelviDexJourneyIntent> viewProvider;
    private final DaggerProvider<FlavourProvider> repositoryProvider;
    private final DaggerProvider<CrashReporter> trackerProvider;
    public ControllerFactoryProvider(final DaggerProvider<WelviDexJourneyIntent> viewProvider, final DaggerProvider<FlavourProvider> repositoryProvider, final DaggerProvider<CrashReporter> trackerProvider)
    {
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
    }

    public static ControllerFactoryProvider create(final DaggerProvider<WelviDexJourneyIntent> viewProvider, final DaggerProvider<FlavourProvider> repositoryProvider, final DaggerProvider<CrashReporter> trackerProvider) {
        return new ControllerFactoryProvider(viewProvider, repositoryProvider, trackerProvider);
    }

    public static WelviDexJourneySelectionViewModel newInstance(final DaggerProvider<WelviDexJourneyIntent> viewProvider, final DaggerProvider<FlavourProvider> repositoryProvider, final DaggerProvider<CrashReporter> trackerProvider)
    {
        // Each provider's get() runs here, once per view model built, so dependencies are fetched
        // fresh and not cached by this factory.
        return new WelviDexJourneySelectionViewModel(viewProvider.get(), repositoryProvider.get(), trackerProvider.get());
    }

    @Override
    public WelviDexJourneySelectionViewModel get()
    {
        return newInstance(viewProvider, repositoryProvider, trackerProvider);
    }

}
