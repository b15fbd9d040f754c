/*
 * Builds the OkHttpClient binding from nine injected dependencies and a boolean flag by passing
 * them, in a fixed order, to NetworkModule.provideOkHttpClient. get() forwards all ten providers
 * to proxyProvideConfig, which resolves each one and hands the values to provideConfig, where the
 * module builds the client and a null result is refused. The factory stores providers, not values,
 * so every get() resolves every dependency again.
 */
package app.di11;

import app.auth.AuthInterceptor;
import app.auth.RequestBuilder;
import app.auth.RequestProvider;
import app.auth.SessionIdInterceptor;
import config.ConfigManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ConfigProvidesFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<RequestBuilder> requestBuilderProvider;
    private final Provider<Interceptor> interceptorProvider;
    private final Provider<AuthInterceptor> authInterceptorProvider;
    /**
     * These two providers share the Authenticator type, so only their position in the constructor
     * and argument lists tells them apart. Swapping them anywhere still compiles but changes which
     * Authenticator the module receives first.
     */
    private final Provider<Authenticator> firstAuthenticatorProvider;
    private final Provider<Authenticator> secondAuthenticatorProvider;
    private final Provider<SessionIdInterceptor> tokenStoreProvider;
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<RequestProvider> requestProviderProvider;
    /**
     * This is a boxed Boolean provider; its value is unboxed into the boolean parameter of
     * provideConfig.
     */
    private final Provider<Boolean> flagProvider;

    public ConfigProvidesFactory(NetworkModule module, Provider<RequestBuilder> requestBuilderProvider,
            Provider<Interceptor> interceptorProvider, Provider<AuthInterceptor> authInterceptorProvider,
            Provider<Authenticator> firstAuthenticatorProvider, Provider<Authenticator> secondAuthenticatorProvider,
            Provider<SessionIdInterceptor> tokenStoreProvider, Provider<ConfigManager> configManagerProvider,
            Provider<RequestProvider> requestProviderProvider, Provider<Boolean> flagProvider) {
        this.module = module;
        this.requestBuilderProvider = requestBuilderProvider;
        this.interceptorProvider = interceptorProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.firstAuthenticatorProvider = firstAuthenticatorProvider;
        this.secondAuthenticatorProvider = secondAuthenticatorProvider;
        this.tokenStoreProvider = tokenStoreProvider;
        this.configManagerProvider = configManagerProvider;
        this.requestProviderProvider = requestProviderProvider;
        this.flagProvider = flagProvider;
    }

    /**
     * The parameter order here must match the constructor exactly, since several parameters share
     * a type with nothing else to separate them.
     */
    public static ConfigProvidesFactory create(NetworkModule module,
            Provider<RequestBuilder> requestBuilderProvider, Provider<Interceptor> interceptorProvider,
            Provider<AuthInterceptor> authInterceptorProvider, Provider<Authenticator> firstAuthenticatorProvider,
            Provider<Authenticator> secondAuthenticatorProvider, Provider<SessionIdInterceptor> tokenStoreProvider,
            Provider<ConfigManager> configManagerProvider,
            Provider<RequestProvider> requestProviderProvider, Provider<Boolean> flagProvider) {
        return new ConfigProvidesFactory(module, requestBuilderProvider, interceptorProvider,
                authInterceptorProvider, firstAuthenticatorProvider, secondAuthenticatorProvider,
                tokenStoreProvider, configManagerProvider, requestProviderProvider, flagProvider);
    }

    public static OkHttpClient proxyProvideConfig(NetworkModule module,
            Provider<RequestBuilder> requestBuilderProvider, Provider<Interceptor> interceptorProvider,
            Provider<AuthInterceptor> authInterceptorProvider, Provider<Authenticator> firstAuthenticatorProvider,
            Provider<Authenticator> secondAuthenticatorProvider, Provider<SessionIdInterceptor> tokenStoreProvider,
            Provider<ConfigManager> configManagerProvider, Provider<RequestProvider> requestProviderProvider,
            Provider<Boolean> flagProvider) {
        // Java evaluates these get() calls left to right, so the dependencies are resolved in the
        // listed order. If one provider throws, the ones after it are not asked. If flagProvider
        // yields a null Boolean, unboxing into the boolean parameter throws NullPointerException
        // before the module is called. Boolean.TRUE arrives as true.
        return provideConfig(module, requestBuilderProvider.get(), interceptorProvider.get(),
                authInterceptorProvider.get(), firstAuthenticatorProvider.get(), secondAuthenticatorProvider.get(),
                tokenStoreProvider.get(), configManagerProvider.get(), requestProviderProvider.get(),
                flagProvider.get());
    }

    public static OkHttpClient provideConfig(NetworkModule module, RequestBuilder requestBuilder,
            Interceptor interceptor, AuthInterceptor authInterceptor, Authenticator firstAuthenticator,
            Authenticator secondAuthenticator, SessionIdInterceptor tokenStore, ConfigManager configManager,
            RequestProvider requestProvider, boolean flag) {
        // The arguments follow the parameter order unchanged, with firstAuthenticator before
        // secondAuthenticator and flag last.
        OkHttpClient result = module.provideOkHttpClient(requestBuilder, interceptor, authInterceptor,
                firstAuthenticator, secondAuthenticator, tokenStore, configManager, requestProvider, flag);
        // A null OkHttpClient from the module is turned into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        // The fields are passed in the same order as the constructor stored them; this order keeps
        // the two Authenticator providers in their slots.
        return proxyProvideConfig(module, requestBuilderProvider, interceptorProvider,
                authInterceptorProvider, firstAuthenticatorProvider, secondAuthenticatorProvider,
                tokenStoreProvider, configManagerProvider, requestProviderProvider, flagProvider);
    }
}
