/*
 * get() passes all four providers to proxyProvideRequestBuilder, which resolves them and calls
 * provideRequestBuilder. That method hands the values to NetworkModule.provideOkHttpClientBuilder
 * and refuses a null result. httpConfigProvider holds the ContentTypeInterceptor provider, and
 * authHeadersProvider holds the AppVersionInterceptor provider.
 */
package app.di11;

import app.auth.AppVersionInterceptor;
import app.auth.ContentTypeInterceptor;
import app.auth.RequestBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

/**
 * Builds RequestBuilder from a ContentTypeInterceptor, two Interceptors and an AppVersionInterceptor. Both Interceptor
 * providers have the same type, so the order in which they are passed decides which one the module
 * takes as first.
 */
public final class RequestBuilderProvidesFactory implements Factory<RequestBuilder> {
    private final NetworkModule module;
    private final Provider<ContentTypeInterceptor> httpConfigProvider;
    /**
     * Keep these two fields in the same position in the constructor, in create and in both static
     * calls. A swap in any one place compiles but exchanges the two Interceptors.
     */
    private final Provider<Interceptor> firstInterceptorProvider;
    private final Provider<Interceptor> secondInterceptorProvider;
    private final Provider<AppVersionInterceptor> authHeadersProvider;

    public RequestBuilderProvidesFactory(NetworkModule module, Provider<ContentTypeInterceptor> httpConfigProvider,
            Provider<Interceptor> firstInterceptorProvider, Provider<Interceptor> secondInterceptorProvider,
            Provider<AppVersionInterceptor> authHeadersProvider) {
        this.module = module;
        this.httpConfigProvider = httpConfigProvider;
        this.firstInterceptorProvider = firstInterceptorProvider;
        this.secondInterceptorProvider = secondInterceptorProvider;
        this.authHeadersProvider = authHeadersProvider;
    }

    public static RequestBuilderProvidesFactory create(NetworkModule module,
            Provider<ContentTypeInterceptor> httpConfigProvider, Provider<Interceptor> firstInterceptorProvider,
            Provider<Interceptor> secondInterceptorProvider, Provider<AppVersionInterceptor> authHeadersProvider) {
        return new RequestBuilderProvidesFactory(module, httpConfigProvider, firstInterceptorProvider,
                secondInterceptorProvider, authHeadersProvider);
    }

    public static RequestBuilder proxyProvideRequestBuilder(NetworkModule module,
            Provider<ContentTypeInterceptor> httpConfigProvider, Provider<Interceptor> firstInterceptorProvider,
            Provider<Interceptor> secondInterceptorProvider, Provider<AppVersionInterceptor> authHeadersProvider) {
        // The providers are resolved left to right: the ContentTypeInterceptor, the first
        // Interceptor, the second Interceptor, then the AppVersionInterceptor. A throw from one
        // stops the rest.
        return provideRequestBuilder(module, httpConfigProvider.get(), firstInterceptorProvider.get(),
                secondInterceptorProvider.get(), authHeadersProvider.get());
    }

    public static RequestBuilder provideRequestBuilder(NetworkModule module, ContentTypeInterceptor httpConfig,
            Interceptor firstInterceptor, Interceptor secondInterceptor, AppVersionInterceptor authHeaders) {
        // The arguments reach the module in the same order as this method's parameters.
        RequestBuilder result = module.provideOkHttpClientBuilder(httpConfig, firstInterceptor,
                secondInterceptor, authHeaders);
        // A null RequestBuilder from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RequestBuilder get() {
        // The fields are passed in the order the constructor stored them, which keeps first and
        // second Interceptor apart.
        return proxyProvideRequestBuilder(module, httpConfigProvider, firstInterceptorProvider,
                secondInterceptorProvider, authHeadersProvider);
    }
}
