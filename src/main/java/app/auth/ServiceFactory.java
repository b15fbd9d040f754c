/*
 * Builds an ApiService from a CustomerSession provider. Nothing is cached, so each get() resolves
 * the session again and returns a new service.
 */
package app.auth;

import app.session.CustomerSession;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<ApiService> {
    private final Provider<CustomerSession> apiProvider;

    public ServiceFactory(Provider<CustomerSession> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ServiceFactory create(Provider<CustomerSession> apiProvider) {
        return new ServiceFactory(apiProvider);
    }

    /**
     * get() delegates to this static entry point, which reads the session at call time.
     */
    public static ApiService newInstance(Provider<CustomerSession> apiProvider) {
        return new ApiService(apiProvider.get());
    }

    @Override
    public ApiService get() {
        return newInstance(apiProvider);
    }
}
