/*
 * Supplies PaymentItemAdapter for injection by calling createViewModel on the FragmentDependencies
 * module. get() runs provideInstance, which runs provideChecked. There Preconditions.checkNotNull
 * throws a NullPointerException with the given message if the module returns null, so a null
 * adapter never reaches the caller.
 */
package app.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import payment.cards.PaymentItemAdapter;

public final class ApiClientFactory implements Factory<PaymentItemAdapter> {
    private final FragmentDependencies module;

    public ApiClientFactory(FragmentDependencies module) {
        this.module = module;
    }

    public static ApiClientFactory create(FragmentDependencies module) {
        return new ApiClientFactory(module);
    }

    public static PaymentItemAdapter provideInstance(FragmentDependencies module) {
        return provideChecked(module);
    }

    public static PaymentItemAdapter provideChecked(FragmentDependencies module) {
        return Preconditions.checkNotNull(module.createViewModel(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PaymentItemAdapter get() {
        return provideInstance(module);
    }
}
