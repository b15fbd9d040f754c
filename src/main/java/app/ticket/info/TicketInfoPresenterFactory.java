/*
 * Dagger factory that builds a fresh TicketInfoPresenter on every get(), resolving the context,
 * navigator, logger and feature flag providers at that moment. The constructor and create only
 * keep the four providers, so nothing is built until get() is called. newInstance performs the
 * same construction for callers that hold the providers directly.
 */
package app.ticket.info;

import android.content.Context;

import app.config2.FlavourProvider;
import app.crashlytics.CrashlyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

import torlalix.Refreshable;

public final class TicketInfoPresenterFactory implements Factory<TicketInfoPresenter> {
    /**
     * Each provider is read on each get(), so the providers' own scoping decides whether
     * presenters share dependencies.
     */
    private final Provider<Context> contextProvider;
    private final Provider<Refreshable> navigatorProvider;
    private final Provider<CrashlyticsLogger> loggerProvider;
    private final Provider<FlavourProvider> featureFlagsProvider;

    public TicketInfoPresenterFactory(Provider<Context> contextProvider,
                                      Provider<Refreshable> navigatorProvider,
                                      Provider<CrashlyticsLogger> loggerProvider,
                                      Provider<FlavourProvider> featureFlagsProvider) {
        this.contextProvider = contextProvider;
        this.navigatorProvider = navigatorProvider;
        this.loggerProvider = loggerProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static TicketInfoPresenterFactory create(Provider<Context> contextProvider,
                                                    Provider<Refreshable> navigatorProvider,
                                                    Provider<CrashlyticsLogger> loggerProvider,
                                                    Provider<FlavourProvider> featureFlagsProvider) {
        return new TicketInfoPresenterFactory(contextProvider, navigatorProvider, loggerProvider, featureFlagsProvider);
    }

    /**
     * Takes providers, not values, and calls get() on each in the order of the presenter's
     * constructor arguments: context, navigator, logger, feature flags.
     */
    public static TicketInfoPresenter newInstance(Provider<Context> contextProvider,
                                                  Provider<Refreshable> navigatorProvider,
                                                  Provider<CrashlyticsLogger> loggerProvider,
                                                  Provider<FlavourProvider> featureFlagsProvider) {
        return new TicketInfoPresenter(contextProvider.get(),
                                       navigatorProvider.get(),
                                       loggerProvider.get(),
                                       featureFlagsProvider.get());
    }

    /**
     * Returns a new presenter per call; none is cached here.
     */
    @Override public TicketInfoPresenter get() {
        return newInstance(contextProvider, navigatorProvider, loggerProvider, featureFlagsProvider);
    }
}
