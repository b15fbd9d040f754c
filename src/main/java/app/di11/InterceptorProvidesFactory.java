package app.di11;

import app.auth.InterceptorConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

/**
 * Supplies an Interceptor from an InterceptorConfig. It has the same type as
 * HttpClientProvidesFactory, so the two reach different Interceptor slots only through how the
 * graph is wired.
 */
public final class InterceptorProvidesFactory implements Factory<Interceptor> {
    private final NetworkModule module;
    private final Provider<InterceptorConfig> provider;

    public InterceptorProvidesFactory(NetworkModule module, Provider<InterceptorConfig> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static InterceptorProvidesFactory create(NetworkModule module,
            Provider<InterceptorConfig> provider) {
        return new InterceptorProvidesFactory(module, provider);
    }

    public static Interceptor proxyProvideInterceptor(NetworkModule module,
            Provider<InterceptorConfig> provider) {
        // The config is taken from its provider on each call.
        return provideInterceptor(module, provider.get());
    }

    public static Interceptor provideInterceptor(NetworkModule module, InterceptorConfig config) {
        Interceptor result = module.provideInterceptor(config);
        // A null interceptor throws NullPointerException.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Interceptor get() {
        return proxyProvideInterceptor(module, provider);
    }
}
