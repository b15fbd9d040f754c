/*
 * Supplies an okhttp Interceptor straight from NetworkModule.provideLoggingInterceptor, with no
 * injected dependencies. get() runs through proxyProvideHttpClient to provideHttpClient, which
 * calls the module on every request and refuses null.
 */
package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

public final class HttpClientProvidesFactory implements Factory<Interceptor> {
    private final NetworkModule module;

    public HttpClientProvidesFactory(NetworkModule module) {
        this.module = module;
    }

    public static HttpClientProvidesFactory create(NetworkModule module) {
        return new HttpClientProvidesFactory(module);
    }

    public static Interceptor proxyProvideHttpClient(NetworkModule module) {
        return provideHttpClient(module);
    }

    public static Interceptor provideHttpClient(NetworkModule module) {
        Interceptor result = module.provideLoggingInterceptor();
        // checkNotNull throws NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Interceptor get() {
        return proxyProvideHttpClient(module);
    }
}
