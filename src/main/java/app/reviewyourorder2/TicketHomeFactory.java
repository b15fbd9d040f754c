/*
 * Dagger factory that builds a new ReviewOrderAnalytics on each get() from three providers
 * resolved at call time. Two of them supply the same AnalyticsTracker type, so argument order
 * alone decides which one feeds which constructor parameter: dataSourceProvider feeds the first
 * and trackerProvider the second.
 */
package app.reviewyourorder2;

import dagger.internal.Factory;

import app.feedback.ApptentiveClient;

import javax.inject.Provider;

import app.analytics6.AnalyticsTracker;

public final class TicketHomeFactory implements Factory<ReviewOrderAnalytics> {

    /**
     * Has the same type as trackerProvider, so swapping the two in create or the constructor still
     * compiles but reorders the constructor arguments.
     */
    private final Provider<AnalyticsTracker> dataSourceProvider;

    private final Provider<AnalyticsTracker> trackerProvider;

    private final Provider<ApptentiveClient> repositoryProvider;

    public TicketHomeFactory(Provider<AnalyticsTracker> dataSourceProvider, Provider<AnalyticsTracker> trackerProvider, Provider<ApptentiveClient> repositoryProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.trackerProvider = trackerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static TicketHomeFactory create(Provider<AnalyticsTracker> dataSourceProvider, Provider<AnalyticsTracker> trackerProvider, Provider<ApptentiveClient> repositoryProvider) {
        return new TicketHomeFactory(dataSourceProvider, trackerProvider, repositoryProvider);
    }

    public static ReviewOrderAnalytics provideTicketHome(Provider<AnalyticsTracker> dataSourceProvider, Provider<AnalyticsTracker> trackerProvider, Provider<ApptentiveClient> repositoryProvider) {
        // Providers are resolved in argument order: data source, then tracker, then the
        // ApptentiveClient.
        return new ReviewOrderAnalytics(dataSourceProvider.get(), trackerProvider.get(), repositoryProvider.get());
    }

    @Override
    public ReviewOrderAnalytics get() {
        return provideTicketHome(dataSourceProvider, trackerProvider, repositoryProvider);
    }
}
