/*
 * get() passes the stored RequestInterceptor provider to proxyProvideInterceptor, which resolves
 * it. provideInterceptor then hands it to NetworkModule.provideInterceptor and turns a null result
 * into a NullPointerException. Each call repeats these steps, and no instance is held here.
 */
package app.di11;

import app.auth.RequestInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

/**
 * Supplies an Interceptor from a RequestInterceptor. It has the same type as
 * HttpClientProvidesFactory, so the two reach different Interceptor slots only through how the
 * graph is wired.
 */
public final class InterceptorProvidesFactory implements Factory<Interceptor> {
    private final NetworkModule module;
    private final Provider<RequestInterceptor> provider;

    public InterceptorProvidesFactory(NetworkModule module, Provider<RequestInterceptor> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static InterceptorProvidesFactory create(NetworkModule module,
            Provider<RequestInterceptor> provider) {
        return new InterceptorProvidesFactory(module, provider);
    }

    public static Interceptor proxyProvideInterceptor(NetworkModule module,
            Provider<RequestInterceptor> provider) {
        // The RequestInterceptor is requested from its provider every time this runs.
        return provideInterceptor(module, provider.get());
    }

    public static Interceptor provideInterceptor(NetworkModule module, RequestInterceptor config) {
        Interceptor result = module.provideInterceptor(config);
        // A non-null Interceptor is returned unchanged; null throws with this message.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Interceptor get() {
        return proxyProvideInterceptor(module, provider);
    }
}
