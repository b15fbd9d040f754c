/*
 * Supplies the PaymentWebViewContract that FragmentModule.provideFragmentHost() returns, which is
 * the fragment the module was built with. Every get() therefore yields that same object while the
 * module keeps it. get(), provideFragmentHost and provideFragmentHostChecked delegate in turn, and
 * a null fragment ends in NullPointerException.
 */
package paymentmodule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import payment.webview.PaymentWebViewContract;

public final class FragmentHostProvider implements Factory<PaymentWebViewContract> {
    private final FragmentModule module;

    public FragmentHostProvider(FragmentModule module) {
        this.module = module;
    }

    public static FragmentHostProvider create(FragmentModule module) {
        return new FragmentHostProvider(module);
    }

    public static PaymentWebViewContract provideFragmentHost(FragmentModule instance) {
        //noinspection ConstantConditions
        return provideFragmentHostChecked(instance);
    }

    public static PaymentWebViewContract provideFragmentHostChecked(FragmentModule instance) {
        return Preconditions.checkNotNull(instance.provideFragmentHost(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentWebViewContract get() {
        return provideFragmentHost(module);
    }
}
