package app.di11;

import app.auth.AuthHeaders;
import app.auth.HttpConfig;
import app.auth.RequestBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

/**
 * Builds RequestBuilder from an HttpConfig, two Interceptors and AuthHeaders. Both Interceptor
 * providers have the same type, so the order in which they are passed decides which one the module
 * takes as first.
 */
public final class RequestBuilderProvidesFactory implements Factory<RequestBuilder> {
    private final NetworkModule module;
    private final Provider<HttpConfig> httpConfigProvider;
    private final Provider<Interceptor> firstInterceptorProvider;
    private final Provider<Interceptor> secondInterceptorProvider;
    private final Provider<AuthHeaders> authHeadersProvider;

    public RequestBuilderProvidesFactory(NetworkModule module, Provider<HttpConfig> httpConfigProvider,
            Provider<Interceptor> firstInterceptorProvider, Provider<Interceptor> secondInterceptorProvider,
            Provider<AuthHeaders> authHeadersProvider) {
        this.module = module;
        this.httpConfigProvider = httpConfigProvider;
        this.firstInterceptorProvider = firstInterceptorProvider;
        this.secondInterceptorProvider = secondInterceptorProvider;
        this.authHeadersProvider = authHeadersProvider;
    }

    public static RequestBuilderProvidesFactory create(NetworkModule module,
            Provider<HttpConfig> httpConfigProvider, Provider<Interceptor> firstInterceptorProvider,
            Provider<Interceptor> secondInterceptorProvider, Provider<AuthHeaders> authHeadersProvider) {
        return new RequestBuilderProvidesFactory(module, httpConfigProvider, firstInterceptorProvider,
                secondInterceptorProvider, authHeadersProvider);
    }

    public static RequestBuilder proxyProvideRequestBuilder(NetworkModule module,
            Provider<HttpConfig> httpConfigProvider, Provider<Interceptor> firstInterceptorProvider,
            Provider<Interceptor> secondInterceptorProvider, Provider<AuthHeaders> authHeadersProvider) {
        // All four providers are called in argument order on each get.
        return provideRequestBuilder(module, httpConfigProvider.get(), firstInterceptorProvider.get(),
                secondInterceptorProvider.get(), authHeadersProvider.get());
    }

    /**
     * The parameter order must match provideOkHttpClientBuilder. Swapping the two Interceptors
     * still compiles but changes which interceptor fills which slot.
     */
    public static RequestBuilder provideRequestBuilder(NetworkModule module, HttpConfig httpConfig,
            Interceptor firstInterceptor, Interceptor secondInterceptor, AuthHeaders authHeaders) {
        RequestBuilder result = module.provideOkHttpClientBuilder(httpConfig, firstInterceptor,
                secondInterceptor, authHeaders);
        // A null builder throws NullPointerException.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RequestBuilder get() {
        return proxyProvideRequestBuilder(module, httpConfigProvider, firstInterceptorProvider,
                secondInterceptorProvider, authHeadersProvider);
    }
}
