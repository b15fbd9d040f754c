/*
 * get() passes both providers to proxyProvideRetrofitBuilder, which resolves the client and then
 * the URL and calls provideRetrofitBuilder. That method hands both values to
 * NetworkModule.provideRetrofitBuilder and rejects a null Builder. The factory stores providers
 * only, so each get() resolves both values and calls the module again.
 */
package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Supplies a Retrofit.Builder from the OkHttpClient and a String URL, the graph's unqualified
 * String binding.
 */
public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<String> urlProvider;

    public RetrofitBuilderFactory(NetworkModule module, Provider<OkHttpClient> clientProvider,
            Provider<String> urlProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.urlProvider = urlProvider;
    }

    public static RetrofitBuilderFactory create(NetworkModule module,
            Provider<OkHttpClient> clientProvider, Provider<String> urlProvider) {
        return new RetrofitBuilderFactory(module, clientProvider, urlProvider);
    }

    public static Retrofit.Builder proxyProvideRetrofitBuilder(NetworkModule module,
            Provider<OkHttpClient> clientProvider, Provider<String> urlProvider) {
        // The client is resolved before the URL because of Java's left-to-right argument
        // evaluation. If the client provider throws, the URL is not requested.
        return provideRetrofitBuilder(module, clientProvider.get(), urlProvider.get());
    }

    public static Retrofit.Builder provideRetrofitBuilder(NetworkModule module, OkHttpClient client,
            String url) {
        Retrofit.Builder result = module.provideRetrofitBuilder(client, url);
        // Only the Builder returned by the module is checked here; the client and URL are passed
        // to the module without a check in this class.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit.Builder get() {
        return proxyProvideRetrofitBuilder(module, clientProvider, urlProvider);
    }
}
