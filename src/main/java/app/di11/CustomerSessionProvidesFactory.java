/*
 * Supplies a CustomerSession by handing a CustomerSessionImpl from its provider to
 * AppModule.provideAuthDao. get() runs proxyProvideCustomerSession, which resolves the
 * implementation, and then provideCustomerSession, which calls the module and rejects a null
 * result, so the binding is not null.
 */
package app.di11;

import app.session.CustomerSession;
import app.session.CustomerSessionImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CustomerSessionProvidesFactory implements Factory<CustomerSession> {
    private final AppModule module;
    private final Provider<CustomerSessionImpl> provider;

    public CustomerSessionProvidesFactory(AppModule module, Provider<CustomerSessionImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CustomerSessionProvidesFactory create(AppModule module,
            Provider<CustomerSessionImpl> provider) {
        return new CustomerSessionProvidesFactory(module, provider);
    }

    public static CustomerSession proxyProvideCustomerSession(AppModule module,
            Provider<CustomerSessionImpl> provider) {
        // The implementation is fetched fresh from the provider each time; any sharing comes from
        // that provider.
        return provideCustomerSession(module, provider.get());
    }

    public static CustomerSession provideCustomerSession(AppModule module, CustomerSessionImpl store) {
        CustomerSession result = module.provideAuthDao(store);
        // checkNotNull returns the session unchanged, or throws NullPointerException with this
        // message if it is null.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CustomerSession get() {
        return proxyProvideCustomerSession(module, provider);
    }
}
