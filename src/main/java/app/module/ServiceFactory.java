/*
 * Supplies PaymentCardsPresenterBase for injection by passing a PaymentCardsPresenter through the
 * module's toView method. Each get() pulls a presenter from the provider and has the module map
 * it. A null result is rejected by Preconditions.checkNotNull, which throws a NullPointerException
 * carrying the fixed message.
 */
package app.module;

import app.paymentcards.dialog.PaymentCardsPresenter;
import app.paymentcards.dialog.PaymentCardsPresenterBase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<PaymentCardsPresenterBase> {
    private final FragmentDependencies module;
    private final Provider<PaymentCardsPresenter> serviceProvider;

    public ServiceFactory(FragmentDependencies module, Provider<PaymentCardsPresenter> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    public static ServiceFactory create(FragmentDependencies module, Provider<PaymentCardsPresenter> serviceProvider) {
        return new ServiceFactory(module, serviceProvider);
    }

    public static PaymentCardsPresenterBase provideInstance(FragmentDependencies module,
                                                            Provider<PaymentCardsPresenter> serviceProvider) {
        return provideChecked(module, serviceProvider.get());
    }

    /**
     * The presenter argument is already resolved. The module decides whether toView returns that
     * same object or another one.
     */
    public static PaymentCardsPresenterBase provideChecked(FragmentDependencies module, PaymentCardsPresenter service) {
        return Preconditions.checkNotNull(module.toView(service), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentCardsPresenterBase get() {
        return provideInstance(module, serviceProvider);
    }
}
