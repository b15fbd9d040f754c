/*
 * Builds TrainCapacityViewModel instances for dependency injection. Each get() calls newPresenter,
 * which pulls a fresh value from every one of the four providers. It constructs the view model
 * from the API, scheduler and journey-actions values, and only then stores the CapacityReducer
 * through PlannerPresenterInjector.setRouter. No instance is cached, so every get() yields a new
 * view model.
 */
package app.capacity;

import api.AppApi;
import app.analytics.train.JourneyActionsView;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.schedulers.SchedulerProvider;

public final class PlannerPresenterFactory implements Factory<TrainCapacityViewModel> {
    private final Provider<AppApi> repositoryProvider;
    private final Provider<SchedulerProvider> apiProvider;

    private final Provider<JourneyActionsView> storeProvider;
    private final Provider<CapacityReducer> routerProvider;

    public PlannerPresenterFactory(Provider<AppApi> repositoryProvider,
                                   Provider<SchedulerProvider> apiProvider,
                                   Provider<JourneyActionsView> storeProvider,
                                   Provider<CapacityReducer> routerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
        this.routerProvider = routerProvider;
    }

    /**
     * Construction comes before setRouter, so the reducer field is still unset while the
     * TrainCapacityViewModel constructor runs, and code in that constructor cannot read it.
     */
    public static TrainCapacityViewModel newPresenter(Provider<AppApi> repositoryProvider,
                                                      Provider<SchedulerProvider> apiProvider,
                                                      Provider<JourneyActionsView> storeProvider,
                                                      Provider<CapacityReducer> routerProvider) {
        TrainCapacityViewModel instance = new TrainCapacityViewModel(repositoryProvider.get(), apiProvider.get(), storeProvider.get());
        PlannerPresenterInjector.setRouter(instance, routerProvider.get());
        return instance;
    }

    /**
     * Only wraps the four providers; nothing is resolved until get() is called.
     */
    public static PlannerPresenterFactory create(Provider<AppApi> repositoryProvider,
                                                 Provider<SchedulerProvider> apiProvider,
                                                 Provider<JourneyActionsView> storeProvider,
                                                 Provider<CapacityReducer> routerProvider) {
        return new PlannerPresenterFactory(repositoryProvider, apiProvider, storeProvider, routerProvider);
    }

    @Override
    public TrainCapacityViewModel get() {
        return newPresenter(repositoryProvider, apiProvider, storeProvider, routerProvider);
    }
}
