/*
 * Dagger factory that builds a MyAccountDao from nine dependencies, each held as an unresolved
 * Provider. create and the constructor only store the providers; nothing is resolved until get,
 * which delegates to the static provideInstance. provideInstance calls get on every provider and
 * passes the results by position to the MyAccountDao constructor, so each get call yields a new
 * DAO. Two of the dependencies are sets of callbacks, RefreshCallback and LogoutCallback, and each
 * is passed as a whole Set value.
 */
package myaccount.dao;

import app.auth.ClaimException;

import com.selridex.app.persistence.SecureStorageManager;

import java.util.Set;

import app.injection2.FeatureFlags;

import analytics.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.reporting.ReportListener;

import app.session.CustomerSession;

public final class CustomerSessionApiFactory implements Factory<MyAccountDao> {
    /**
     * Fields are final and set once in the constructor, so a factory instance always uses the same
     * nine providers.
     */
    private final Provider<TicketApi> ticketApiProvider;
    private final Provider<SecureStorageManager> secureStorageManagerProvider;
    private final Provider<AnalyticsManager> analyticsManagerProvider;
    private final Provider<ClaimException> claimExceptionProvider;
    /**
     * Supplies the whole set of RefreshCallback implementations at once; the factory never
     * inspects or changes the set, and the same holds for the LogoutCallback set below.
     */
    private final Provider<Set<RefreshCallback>> refreshCallbacksProvider;
    private final Provider<Set<LogoutCallback>> logoutCallbacksProvider;
    private final Provider<FeatureFlags> featureFlagsProvider;
    private final Provider<CustomerSession> customerSessionProvider;
    private final Provider<ReportListener> reportListenerProvider;

    public CustomerSessionApiFactory(
            Provider<TicketApi> ticketApiProvider,
            Provider<SecureStorageManager> secureStorageManagerProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<ClaimException> claimExceptionProvider,
            Provider<Set<RefreshCallback>> refreshCallbacksProvider,
            Provider<Set<LogoutCallback>> logoutCallbacksProvider,
            Provider<FeatureFlags> featureFlagsProvider,
            Provider<CustomerSession> customerSessionProvider,
            Provider<ReportListener> reportListenerProvider
    ) {
        this.ticketApiProvider = ticketApiProvider;
        this.secureStorageManagerProvider = secureStorageManagerProvider;
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.claimExceptionProvider = claimExceptionProvider;
        this.refreshCallbacksProvider = refreshCallbacksProvider;
        this.logoutCallbacksProvider = logoutCallbacksProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.customerSessionProvider = customerSessionProvider;
        this.reportListenerProvider = reportListenerProvider;
    }

    /**
     * Static equivalent of the constructor with the same parameter order; it resolves none of the
     * providers.
     */
    public static CustomerSessionApiFactory create(
            Provider<TicketApi> ticketApiProvider,
            Provider<SecureStorageManager> secureStorageManagerProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<ClaimException> claimExceptionProvider,
            Provider<Set<RefreshCallback>> refreshCallbacksProvider,
            Provider<Set<LogoutCallback>> logoutCallbacksProvider,
            Provider<FeatureFlags> featureFlagsProvider,
            Provider<CustomerSession> customerSessionProvider,
            Provider<ReportListener> reportListenerProvider
    ) {
        return new CustomerSessionApiFactory(ticketApiProvider, secureStorageManagerProvider, analyticsManagerProvider, claimExceptionProvider, refreshCallbacksProvider, logoutCallbacksProvider, featureFlagsProvider, customerSessionProvider, reportListenerProvider);
    }

    public static MyAccountDao provideInstance(
            Provider<TicketApi> ticketApiProvider,
            Provider<SecureStorageManager> secureStorageManagerProvider,
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<ClaimException> claimExceptionProvider,
            Provider<Set<RefreshCallback>> refreshCallbacksProvider,
            Provider<Set<LogoutCallback>> logoutCallbacksProvider,
            Provider<FeatureFlags> featureFlagsProvider,
            Provider<CustomerSession> customerSessionProvider,
            Provider<ReportListener> reportListenerProvider
    ) {
        // Arguments are evaluated left to right, so if one provider throws, the earlier ones have
        // already been resolved and no DAO is returned. The argument order here must match the
        // MyAccountDao constructor's parameter order.
        return new MyAccountDao(
                ticketApiProvider.get(),
                secureStorageManagerProvider.get(),
                analyticsManagerProvider.get(),
                claimExceptionProvider.get(),
                refreshCallbacksProvider.get(),
                logoutCallbacksProvider.get(),
                featureFlagsProvider.get(),
                customerSessionProvider.get(),
                reportListenerProvider.get());
    }

    /**
     * Each call resolves all nine providers again and builds a separate MyAccountDao; any state
     * shared between DAOs comes only from how the providers are bound.
     */
    @Override public MyAccountDao get() {
        return provideInstance(ticketApiProvider, secureStorageManagerProvider, analyticsManagerProvider, claimExceptionProvider, refreshCallbacksProvider, logoutCallbacksProvider, featureFlagsProvider, customerSessionProvider, reportListenerProvider);
    }
}
