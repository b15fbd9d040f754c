/*
 * Builds a PellaLiaPresenter from seven providers. The constructor and create only store the
 * providers, and nothing is resolved until get. get passes them to provideInstance, which calls
 * each provider's get and feeds the results into the presenter's constructor. Every call to get
 * builds a new presenter.
 */
package app.pellalia;

import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPresenter;
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaReducer;

import app.analytics.picker.ScreenView;
import app.caldalor.RalriLinHandler;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.schedulers.SchedulerProvider;
import app.tickets.api.TicketAttributesApi;

public final class PellaLiaPickerPresenterFactory implements Factory<PellaLiaPresenter> {
    /**
     * Each field name refers to a different dependency than the Provider type it holds; for
     * example, resourceProvider yields TicketAttributesApi. Rely on the type and the argument
     * position, not the name, to see what reaches the presenter.
     */
    private final Provider<TicketAttributesApi> resourceProvider;
    private final Provider<ScreenView> fareProvider;
    private final Provider<ResourceProvider> errorLoggerProvider;
    private final Provider<SchedulerProvider> journeyRepositoryProvider;
    private final Provider<FlavourProvider> analyticsProvider;
    private final Provider<PellaLiaReducer> routerProvider;
    private final Provider<RalriLinHandler> journeyRouterProvider;

    /**
     * Stores the providers without calling them, so creating the factory creates none of the
     * dependencies.
     */
    public PellaLiaPickerPresenterFactory(Provider<TicketAttributesApi> resourceProvider, Provider<ScreenView> fareProvider, Provider<ResourceProvider> errorLoggerProvider, Provider<SchedulerProvider> journeyRepositoryProvider, Provider<FlavourProvider> analyticsProvider, Provider<PellaLiaReducer> routerProvider, Provider<RalriLinHandler> journeyRouterProvider) {
        this.resourceProvider = resourceProvider;
        this.fareProvider = fareProvider;
        this.errorLoggerProvider = errorLoggerProvider;
        this.journeyRepositoryProvider = journeyRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.routerProvider = routerProvider;
        this.journeyRouterProvider = journeyRouterProvider;
    }

    @Override
    public PellaLiaPresenter get() {
        // Delegates to the static provideInstance with the stored providers, in the same order the
        // constructor received them.
        return provideInstance(resourceProvider, fareProvider, errorLoggerProvider, journeyRepositoryProvider, analyticsProvider, routerProvider, journeyRouterProvider);
    }

    /**
     * Static equivalent of the constructor, taking the same arguments in the same order.
     */
    public static PellaLiaPickerPresenterFactory create(Provider<TicketAttributesApi> resourceProvider, Provider<ScreenView> fareProvider, Provider<ResourceProvider> errorLoggerProvider, Provider<SchedulerProvider> journeyRepositoryProvider, Provider<FlavourProvider> analyticsProvider, Provider<PellaLiaReducer> routerProvider, Provider<RalriLinHandler> journeyRouterProvider) {
        return new PellaLiaPickerPresenterFactory(resourceProvider, fareProvider, errorLoggerProvider, journeyRepositoryProvider, analyticsProvider, routerProvider, journeyRouterProvider);
    }

    /**
     * Each provider is resolved once and passed by position, so the order must match the
     * PellaLiaPresenter constructor.
     */
    public static PellaLiaPresenter provideInstance(Provider<TicketAttributesApi> resourceProvider, Provider<ScreenView> fareProvider, Provider<ResourceProvider> errorLoggerProvider, Provider<SchedulerProvider> journeyRepositoryProvider, Provider<FlavourProvider> analyticsProvider, Provider<PellaLiaReducer> routerProvider, Provider<RalriLinHandler> journeyRouterProvider) {
        return new PellaLiaPresenter(resourceProvider.get(), fareProvider.get(), errorLoggerProvider.get(), journeyRepositoryProvider.get(), analyticsProvider.get(), routerProvider.get(), journeyRouterProvider.get());
    }
}
