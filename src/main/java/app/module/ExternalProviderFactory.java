/*
 * Supplies StartupHooks for injection by passing a PaymentCardTracker to the module's
 * provideAnalytics method. get() resolves the tracker from its provider on every call.
 * provideChecked then calls the module and guards the result with Preconditions.checkNotNull,
 * which throws a NullPointerException with the fixed message on null. No result is kept, so the
 * module is asked again each time.
 */
package app.module;

import app.payments.tracking.PaymentCardTracker;
import app.payments.tracking.StartupHooks;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExternalProviderFactory implements Factory<StartupHooks> {
    private final FragmentDependencies module;
    private final Provider<PaymentCardTracker> helperProvider;

    public ExternalProviderFactory(FragmentDependencies module,
                                   Provider<PaymentCardTracker> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    public static ExternalProviderFactory create(FragmentDependencies module,
                                                 Provider<PaymentCardTracker> helperProvider) {
        return new ExternalProviderFactory(module, helperProvider);
    }

    public static StartupHooks provideInstance(FragmentDependencies module,
                                               Provider<PaymentCardTracker> helperProvider) {
        return provideChecked(module, helperProvider.get());
    }

    /**
     * Takes an already resolved tracker, so it can be called directly without a Provider.
     */
    public static StartupHooks provideChecked(FragmentDependencies module, PaymentCardTracker helper) {
        return Preconditions.checkNotNull(module.provideAnalytics(helper), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StartupHooks get() {
        return provideInstance(module, helperProvider);
    }
}
