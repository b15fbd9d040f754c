/*
 * Dagger Factory that builds a new RefundsHelpPresenter on every get() call from two javax.inject
 * Providers, a RefundTracker and a ResourceProvider. The constructor and create only store the
 * providers; newInstance resolves each one at call time, so nothing is cached here. Field names do
 * not match the types they hold, so go by the declared types.
 */
package app.refund;

import app.config2.ResourceProvider;
import app.di.factory.RefundTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefundPresenterFactory implements Factory<RefundsHelpPresenter> {
    private final Provider<RefundTracker> contextProvider;
    private final Provider<ResourceProvider> servicesProvider;

    public RefundPresenterFactory(final Provider<RefundTracker> contextProvider, final Provider<ResourceProvider> servicesProvider)
    {
        this.contextProvider = contextProvider;
        this.servicesProvider = servicesProvider;
    }

    public static RefundPresenterFactory create(final Provider<RefundTracker> contextProvider, final Provider<ResourceProvider> servicesProvider)
    {
        return new RefundPresenterFactory(contextProvider, servicesProvider);
    }

    public static RefundsHelpPresenter newInstance(final Provider<RefundTracker> contextProvider, final Provider<ResourceProvider> servicesProvider) {
        // Argument order must stay tracker first, resource provider second, to match the
        // RefundsHelpPresenter constructor.
        return new RefundsHelpPresenter(contextProvider.get(), servicesProvider.get());
    }

    @Override
    public RefundsHelpPresenter get()
    {
        return newInstance(contextProvider, servicesProvider);
    }
}
