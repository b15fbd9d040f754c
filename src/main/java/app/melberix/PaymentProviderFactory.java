/*
 * Dagger factory producing a PaymentProvider: get() resolves an ElviRiaPresenter from its provider
 * and passes it to the module's provideNetworkManager, whose result is returned; the module, not
 * this class, decides what gets built.
 */
package app.melberix;

import ticket.delivery.presenter.PaymentProvider;

import ticket.delivery.presenter.ElviRiaPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentProviderFactory implements Factory<PaymentProvider> {

    private final ElviRiaFragmentModule module;

    private final Provider<ElviRiaPresenter> provider;

    public PaymentProviderFactory(ElviRiaFragmentModule module, Provider<ElviRiaPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PaymentProviderFactory create(ElviRiaFragmentModule module, Provider<ElviRiaPresenter> provider) {
        return new PaymentProviderFactory(module, provider);
    }

    public static PaymentProvider providePaymentProvider(ElviRiaFragmentModule module, Provider<ElviRiaPresenter> provider) {
        // Resolution of the provider is split from providePayment so a caller already holding a
        // presenter can call providePayment directly.
        return providePayment(module, provider.get());
    }

    public static PaymentProvider providePayment(ElviRiaFragmentModule module, ElviRiaPresenter provider) {
        // A null from provideNetworkManager throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideNetworkManager(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentProvider get() {
        return providePaymentProvider(module, provider);
    }
}
