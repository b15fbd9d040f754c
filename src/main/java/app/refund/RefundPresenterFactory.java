package app.refund;

import app.config2.ResourceProvider;
import app.di.factory.RefundTracker;
import app.searchlocations.di.DaggerFactory;
import inject.DaggerProvider;

public final class RefundPresenterFactory implements DaggerFactory<RefundsHelpPresenter> {
    private final DaggerProvider<RefundTracker> contextProvider;
    private final DaggerProvider<ResourceProvider> servicesProvider;

    public RefundPresenterFactory(final DaggerProvider<RefundTracker> contextProvider, final DaggerProvider<ResourceProvider> servicesProvider)
    {
        this.contextProvider = contextProvider;
        this.servicesProvider = servicesProvider;
    }

    public static RefundPresenterFactory create(final DaggerProvider<RefundTracker> contextProvider, final DaggerProvider<ResourceProvider> servicesProvider)
    {
        return new RefundPresenterFactory(contextProvider, servicesProvider);
    }

    public static RefundsHelpPresenter newInstance(final DaggerProvider<RefundTracker> contextProvider, final DaggerProvider<ResourceProvider> servicesProvider) {
        return new RefundsHelpPresenter(contextProvider.get(), servicesProvider.get());
    }

    @Override
    public RefundsHelpPresenter get()
    {
        return newInstance(contextProvider, servicesProvider);
    }
}
