/*
 * Supplies a PaymentView by resolving a PaymentPresenter from its Provider and passing it to
 * FragmentModule.providePaymentView, which returns that same presenter. get() thus yields the
 * presenter itself, seen as PaymentView, and a new presenter only when the Provider gives one.
 */
package paymentmodule;

import app.payment.PaymentPresenter;
import app.payment.PaymentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentViewProvider implements Factory<PaymentView> {
    private final FragmentModule module;
    /**
     * Queried on every get(); its binding alone decides whether views share a presenter.
     */
    private final Provider<PaymentPresenter> sourceProvider;

    public PaymentViewProvider(FragmentModule module, Provider<PaymentPresenter> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static PaymentViewProvider create(FragmentModule module, Provider<PaymentPresenter> sourceProvider) {
        return new PaymentViewProvider(module, sourceProvider);
    }

    public static PaymentView providePaymentView(FragmentModule instance, Provider<PaymentPresenter> sourceProvider) {
        //noinspection ConstantConditions
        return providePaymentViewChecked(instance, sourceProvider.get());
    }

    /**
     * The null check applies to the module's return, which here equals the presenter passed in, so
     * a null presenter throws NullPointerException.
     */
    public static PaymentView providePaymentViewChecked(FragmentModule instance, PaymentPresenter sourceProvider) {
        return Preconditions.checkNotNull(instance.providePaymentView(sourceProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentView get() {
        return providePaymentView(module, sourceProvider);
    }
}
