/*
 * Builds a ReviewYourOrderPresenter from twelve dependencies, each held as a Provider and resolved
 * only when a presenter is made. get() passes the stored Providers to providePresenter, which
 * calls each Provider's get() once and hands the results to the ReviewYourOrderPresenter
 * constructor. Every get() therefore creates a new presenter. The public constructor and create
 * take the same twelve Providers in the same order, and nothing here caches a presenter.
 */
package reviewyourorder.presenter;

import android.content.Context;

import com.selridex.app.persistence.PreferencesManager;

import api.AppApi;
import app.basket.BasketTracker;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.refunds.basket.ReviewOrderItemsBuilder;
import app.reviewyourorder2.TicketHomeView;
import app.session.CustomerSession;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.reporting.CrashReporter;
import purchase.PurchaseService;
import app.schedulers.SchedulerProvider;

public final class ReviewYourOrderPresenterProvider implements Factory<ReviewYourOrderPresenter> {
    /**
     * The AppApi is stored under the name paymentCardsProvider; it becomes the presenter's first
     * constructor argument.
     */
    private final Provider<AppApi> paymentCardsProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<TicketHomeView> ticketHomeViewProvider;
    private final Provider<PurchaseService> purchaseServiceProvider;
    private final Provider<CustomerSession> customerSessionProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<FlavourProvider> flavourProvider;
    private final Provider<ResourceProvider> resourceProvider;
    private final Provider<ReviewOrderItemsBuilder> reviewOrderItemsBuilderProvider;
    private final Provider<CrashReporter> crashReporterProvider;
    private final Provider<BasketTracker> basketTrackerProvider;

    /**
     * Each parameter has its own Provider type, and generic types do not convert into one another,
     * so swapping two arguments fails to compile rather than wiring the wrong object. Some
     * parameter names, such as purchaseProvider or sessionProvider, differ from the fields they
     * fill.
     */
    public ReviewYourOrderPresenterProvider(Provider<AppApi> paymentCardsProvider, Provider<SchedulerProvider> schedulerProvider, Provider<TicketHomeView> ticketHomeViewProvider, Provider<PurchaseService> purchaseProvider, Provider<CustomerSession> sessionProvider, Provider<PreferencesManager> preferencesProvider, Provider<Context> contextProvider, Provider<FlavourProvider> flavourProvider, Provider<ResourceProvider> resourceProvider, Provider<ReviewOrderItemsBuilder> reviewOrderItemsBuilderProvider, Provider<CrashReporter> crashReporterProvider, Provider<BasketTracker> basketTrackerProvider) {
        this.paymentCardsProvider = paymentCardsProvider;
        this.schedulerProvider = schedulerProvider;
        this.ticketHomeViewProvider = ticketHomeViewProvider;
        this.purchaseServiceProvider = purchaseProvider;
        this.customerSessionProvider = sessionProvider;
        this.preferencesManagerProvider = preferencesProvider;
        this.contextProvider = contextProvider;
        this.flavourProvider = flavourProvider;
        this.resourceProvider = resourceProvider;
        this.reviewOrderItemsBuilderProvider = reviewOrderItemsBuilderProvider;
        this.crashReporterProvider = crashReporterProvider;
        this.basketTrackerProvider = basketTrackerProvider;
    }

    /**
     * Static twin of the constructor, taking the same twelve Providers in the same order.
     */
    public static ReviewYourOrderPresenterProvider create(Provider<AppApi> paymentCardsProvider, Provider<SchedulerProvider> schedulerProvider, Provider<TicketHomeView> ticketHomeViewProvider, Provider<PurchaseService> purchaseProvider, Provider<CustomerSession> sessionProvider, Provider<PreferencesManager> preferencesProvider, Provider<Context> contextProvider, Provider<FlavourProvider> flavourProvider, Provider<ResourceProvider> resourceProvider, Provider<ReviewOrderItemsBuilder> reviewOrderItemsBuilderProvider, Provider<CrashReporter> crashReporterProvider, Provider<BasketTracker> basketTrackerProvider) {
        return new ReviewYourOrderPresenterProvider(paymentCardsProvider, schedulerProvider, ticketHomeViewProvider, purchaseProvider, sessionProvider, preferencesProvider, contextProvider, flavourProvider, resourceProvider, reviewOrderItemsBuilderProvider, crashReporterProvider, basketTrackerProvider);
    }

    /**
     * Java evaluates arguments left to right, so the Providers are resolved in parameter order.
     * For example, contextProvider.get() runs after preferencesProvider.get() and before
     * flavourProvider.get(). No resolved value is checked for null; whatever a Provider returns
     * goes straight into the constructor.
     */
    public static ReviewYourOrderPresenter providePresenter(Provider<AppApi> paymentCardsProvider, Provider<SchedulerProvider> schedulerProvider, Provider<TicketHomeView> ticketHomeViewProvider, Provider<PurchaseService> purchaseProvider, Provider<CustomerSession> sessionProvider, Provider<PreferencesManager> preferencesProvider, Provider<Context> contextProvider, Provider<FlavourProvider> flavourProvider, Provider<ResourceProvider> resourceProvider, Provider<ReviewOrderItemsBuilder> reviewOrderItemsBuilderProvider, Provider<CrashReporter> crashReporterProvider, Provider<BasketTracker> basketTrackerProvider) {
        return new ReviewYourOrderPresenter(paymentCardsProvider.get(), schedulerProvider.get(), ticketHomeViewProvider.get(), purchaseProvider.get(), sessionProvider.get(), preferencesProvider.get(), contextProvider.get(), flavourProvider.get(), resourceProvider.get(), reviewOrderItemsBuilderProvider.get(), crashReporterProvider.get(), basketTrackerProvider.get());
    }

    @Override
    public ReviewYourOrderPresenter get() {
        // Passes the Providers themselves, not resolved values, so resolution happens inside
        // providePresenter and repeats on each call.
        return providePresenter(paymentCardsProvider, schedulerProvider, ticketHomeViewProvider, purchaseServiceProvider, customerSessionProvider, preferencesManagerProvider, contextProvider, flavourProvider, resourceProvider, reviewOrderItemsBuilderProvider, crashReporterProvider, basketTrackerProvider);
    }
}
