/*
 * Supplies a RefundPresenter by resolving a RefundsHelpPresenter from the injected Provider and
 * passing it to RefundUnavailableModule.providePresenter. get() calls the static
 * provideFromProvider, which resolves the provider once and calls provideInstance. Nothing is
 * cached, so every get() asks the provider again. The static methods can also be used directly
 * with a Provider or a ready presenter.
 */
package app.di;

import app.refund.RefundPresenter;
import app.refund.RefundsHelpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataServiceFactory implements Factory<RefundPresenter> {
    private final RefundUnavailableModule module;
    private final Provider<RefundsHelpPresenter> provider;

    public DataServiceFactory(RefundUnavailableModule refundUnavailableModule, Provider<RefundsHelpPresenter> daggerProvider) {
        this.module = refundUnavailableModule;
        this.provider = daggerProvider;
    }

    public static DataServiceFactory create(RefundUnavailableModule refundUnavailableModule, Provider<RefundsHelpPresenter> daggerProvider) {
        return new DataServiceFactory(refundUnavailableModule, daggerProvider);
    }

    public static RefundPresenter provideFromProvider(RefundUnavailableModule refundUnavailableModule, Provider<RefundsHelpPresenter> daggerProvider) {
        return provideInstance(refundUnavailableModule, daggerProvider.get());
    }

    public static RefundPresenter provideInstance(RefundUnavailableModule refundUnavailableModule, RefundsHelpPresenter refundsHelpPresenter) {
        // A null from providePresenter throws a NullPointerException with this message here,
        // before the value reaches the injection site.
        return Preconditions.checkNotNull(refundUnavailableModule.providePresenter(refundsHelpPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RefundPresenter get() {
        return provideFromProvider(this.module, this.provider);
    }
}
