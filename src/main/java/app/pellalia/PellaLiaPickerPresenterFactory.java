package app.pellalia;

import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPresenter;
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaReducer;

import app.analytics.picker.ScreenView;
import app.caldalor.RalriLinHandler;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.inject.factory.DaggerFactory;
import app.inject.provider.DaggerProvider;
import app.schedulers.SchedulerProvider;
import app.tickets.api.TicketAttributesApi;

/**
 * Dagger factory; every get() call builds a new presenter.
 */
public final class PellaLiaPickerPresenterFactory implements DaggerFactory<PellaLiaPresenter> {
    /**
     * The field names do not match their types; go by the generic type when wiring them.
     */
    private final DaggerProvider<TicketAttributesApi> resourceProvider;
    private final DaggerProvider<ScreenView> fareProvider;
    private final DaggerProvider<ResourceProvider> errorLoggerProvider;
    private final DaggerProvider<SchedulerProvider> journeyRepositoryProvider;
    private final DaggerProvider<FlavourProvider> analyticsProvider;
    private final DaggerProvider<PellaLiaReducer> routerProvider;
    private final DaggerProvider<RalriLinHandler> journeyRouterProvider;

    public PellaLiaPickerPresenterFactory(DaggerProvider<TicketAttributesApi> resourceProvider, DaggerProvider<ScreenView> fareProvider, DaggerProvider<ResourceProvider> errorLoggerProvider, DaggerProvider<SchedulerProvider> journeyRepositoryProvider, DaggerProvider<FlavourProvider> analyticsProvider, DaggerProvider<PellaLiaReducer> routerProvider, DaggerProvider<RalriLinHandler> journeyRouterProvider) {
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
        return provideInstance(resourceProvider, fareProvider, errorLoggerProvider, journeyRepositoryProvider, analyticsProvider, routerProvider, journeyRouterProvider);
    }

    public static PellaLiaPickerPresenterFactory create(DaggerProvider<TicketAttributesApi> resourceProvider, DaggerProvider<ScreenView> fareProvider, DaggerProvider<ResourceProvider> errorLoggerProvider, DaggerProvider<SchedulerProvider> journeyRepositoryProvider, DaggerProvider<FlavourProvider> analyticsProvider, DaggerProvider<PellaLiaReducer> routerProvider, DaggerProvider<RalriLinHandler> journeyRouterProvider) {
        return new PellaLiaPickerPresenterFactory(resourceProvider, fareProvider, errorLoggerProvider, journeyRepositoryProvider, analyticsProvider, routerProvider, journeyRouterProvider);
    }

    /**
     * Each provider is resolved once and passed by position, so the order must match the
     * PellaLiaPresenter constructor.
     */
    public static PellaLiaPresenter provideInstance(DaggerProvider<TicketAttributesApi> resourceProvider, DaggerProvider<ScreenView> fareProvider, DaggerProvider<ResourceProvider> errorLoggerProvider, DaggerProvider<SchedulerProvider> journeyRepositoryProvider, DaggerProvider<FlavourProvider> analyticsProvider, DaggerProvider<PellaLiaReducer> routerProvider, DaggerProvider<RalriLinHandler> journeyRouterProvider) {
        return new PellaLiaPresenter(resourceProvider.get(), fareProvider.get(), errorLoggerProvider.get(), journeyRepositoryProvider.get(), analyticsProvider.get(), routerProvider.get(), journeyRouterProvider.get());
    }
}
