package ralrilin.reason;

import app.analytics.picker.ScreenView;
import app.caldalor.RalriLinHandler;
import app.config2.ResourceProvider;
import com.selridex.feature.ralrilin.reasondetail.mvi.ReasonDetailPresenter;
import factory.DaggerFactory;
import provider.DaggerProvider;

/**
 * Each get resolves all three providers and builds a new presenter.
 */
public final class ReasonDetailPresenterFactory implements DaggerFactory<ReasonDetailPresenter> {
    private final DaggerProvider<ScreenView> interactorProvider;
    private final DaggerProvider<ResourceProvider> repositoryProvider;
    private final DaggerProvider<RalriLinHandler> serviceProvider;

    public ReasonDetailPresenterFactory(DaggerProvider<ScreenView> interactorProvider, DaggerProvider<ResourceProvider> repositoryProvider, DaggerProvider<RalriLinHandler> serviceProvider) {
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    public static ReasonDetailPresenterFactory create(DaggerProvider<ScreenView> interactorProvider, DaggerProvider<ResourceProvider> repositoryProvider, DaggerProvider<RalriLinHandler> serviceProvider) {
        return new ReasonDetailPresenterFactory(interactorProvider, repositoryProvider, serviceProvider);
    }

    /**
     * The provider order matches the presenter constructor: screen view, resources, then handler.
     * Swapping providers of the same type would compile but would mix up the dependencies.
     */
    public static ReasonDetailPresenter newPresenter(DaggerProvider<ScreenView> interactorProvider, DaggerProvider<ResourceProvider> repositoryProvider, DaggerProvider<RalriLinHandler> serviceProvider) {
        return new ReasonDetailPresenter(interactorProvider.get(), repositoryProvider.get(), serviceProvider.get());
    }

    @Override
    public ReasonDetailPresenter get() {
        return newPresenter(interactorProvider, repositoryProvider, serviceProvider);
    }
}
