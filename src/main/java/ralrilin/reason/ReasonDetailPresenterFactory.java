/*
 * Dagger factory for ReasonDetailPresenter that keeps three providers and builds a new presenter
 * on each get call.
 */
package ralrilin.reason;

import app.analytics.picker.ScreenView;
import app.caldalor.RalriLinHandler;
import app.config2.ResourceProvider;
import com.selridex.feature.ralrilin.reasondetail.mvi.ReasonDetailPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReasonDetailPresenterFactory implements Factory<ReasonDetailPresenter> {
    /**
     * Supplies the ScreenView, passed as the presenter's first constructor argument.
     */
    private final Provider<ScreenView> interactorProvider;
    /**
     * Supplies the ResourceProvider, passed second.
     */
    private final Provider<ResourceProvider> repositoryProvider;
    /**
     * Supplies the RalriLinHandler, passed third.
     */
    private final Provider<RalriLinHandler> serviceProvider;

    public ReasonDetailPresenterFactory(Provider<ScreenView> interactorProvider, Provider<ResourceProvider> repositoryProvider, Provider<RalriLinHandler> serviceProvider) {
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    public static ReasonDetailPresenterFactory create(Provider<ScreenView> interactorProvider, Provider<ResourceProvider> repositoryProvider, Provider<RalriLinHandler> serviceProvider) {
        return new ReasonDetailPresenterFactory(interactorProvider, repositoryProvider, serviceProvider);
    }

    public static ReasonDetailPresenter newPresenter(Provider<ScreenView> interactorProvider, Provider<ResourceProvider> repositoryProvider, Provider<RalriLinHandler> serviceProvider) {
        // All three providers are asked at build time, in argument order, so each presenter gets
        // whatever instances they return at that moment.
        return new ReasonDetailPresenter(interactorProvider.get(), repositoryProvider.get(), serviceProvider.get());
    }

    /**
     * Delegates to newPresenter, so building through the factory and through the static method
     * gives the same result.
     */
    @Override
    public ReasonDetailPresenter get() {
        return newPresenter(interactorProvider, repositoryProvider, serviceProvider);
    }
}
