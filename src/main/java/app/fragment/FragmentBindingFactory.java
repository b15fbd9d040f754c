/*
 * Dagger factory that supplies PaymentsPresenter by passing the PaymentsPresenterImpl from its
 * provider through FragmentModule.bindPayments. get resolves the provider on each call, and
 * proxyProvide hands the result to the module.
 */
package app.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import payments.PaymentsPresenter;
import payments.PaymentsPresenterImpl;

public final class FragmentBindingFactory implements Factory<PaymentsPresenter> {
    private final FragmentModule moduleInstance;

    private final Provider<PaymentsPresenterImpl> inputProvider;

    public FragmentBindingFactory(FragmentModule module, Provider<PaymentsPresenterImpl> inputProvider) {
        this.moduleInstance = module;
        this.inputProvider = inputProvider;
    }

    public static FragmentBindingFactory create(FragmentModule module, Provider<PaymentsPresenterImpl> inputProvider) {
        return new FragmentBindingFactory(module, inputProvider);
    }

    /**
     * Resolves the PaymentsPresenterImpl provider once per call, before calling the module.
     */
    public static PaymentsPresenter provideInstance(FragmentModule module, Provider<PaymentsPresenterImpl> inputProvider) {
        return proxyProvide(module, inputProvider.get());
    }

    /**
     * Whatever bindPayments returns becomes the binding. A null result makes
     * Preconditions.checkNotNull throw a NullPointerException with the message below.
     */
    public static PaymentsPresenter proxyProvide(FragmentModule module, PaymentsPresenterImpl input) {
        return Preconditions.checkNotNull(module.bindPayments(input), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentsPresenter get() {
        return provideInstance(this.moduleInstance, this.inputProvider);
    }
}
