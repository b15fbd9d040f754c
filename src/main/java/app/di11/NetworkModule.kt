/*
 * Assembles the HTTP stack. Individual interceptors are provided under @Named qualifiers and
 * handed to a RequestBuilder. provideOkHttpClient then adds auth interceptors and an authenticator
 * chosen by configManager.isPicoEnabled, applies certificate pinning when enabled, and builds the
 * singleton OkHttpClient. The Retrofit builder wraps that client with Gson conversion and RxJava2
 * call adapters, and provideRetrofitApi builds it once to create the API interface.
 * SessionIdInterceptor is a singleton, so the client and PicoAuthenticator share one instance of
 * it.
 */
package app.di11

import api.FirstGroupApi
import app.auth.AppVersionInterceptor
import app.auth.AuthAnalyticsTracker
import app.auth.AuthInterceptor
import app.auth.ContentTypeInterceptor
import app.auth.HeaderInterceptor
import app.auth.NoPinningInterceptor
import app.auth.PicoAuthenticator
import app.auth.RequestBuilder
import app.auth.RequestBuilderImpl
import app.auth.RequestInterceptor
import app.auth.RequestProvider
import app.auth.SessionIdInterceptor
import app.auth.TokenAuthenticator
import app.auth.ViewContract
import config.ConfigManager
import environment.ApiKeyProvider
import app.log.Logger2
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.selridex.app.persistence.SecureStorageManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Network communication dependency container
 */
@Module
class NetworkModule {

    @Provides
    fun provideAppVersion(): String {
        // Fixed version string, the one unqualified String here (AppVersionInterceptor takes it).
        return "4.50.0"
    }

    /**
     * Callers inject ViewContract while receiving the AuthAnalyticsTracker instance.
     */
    @Provides
    fun provideAuthAnalyticsTracker(authAnalytics: AuthAnalyticsTracker): ViewContract {
        return authAnalytics
    }

    /**
     * The key comes from ApiKeyProvider on every injection; nothing is cached here.
     */
    @Named("AppKey")
    @Provides
    fun provideAppKey(): String {
        return ApiKeyProvider.getApiKey()
    }

    @Named("HeaderInterceptor")
    @Provides
    fun provideHeaderInterceptor(): Interceptor {
        return HeaderInterceptor()
    }

    @Named("RequestInterceptor")
    @Provides
    fun provideInterceptor(interceptor: RequestInterceptor): Interceptor {
        return interceptor
    }

    /**
     * Logs the network calls made by the application.
     */
    @Singleton
    @Named("LoggingInterceptor")
    @Provides
    fun provideLoggingInterceptor(): Interceptor {
        // The lambda forwards each log line to Logger2.debug.
        val logging = HttpLoggingInterceptor { message -> Logger2.debug(message) }
        // BODY level logs request and response lines, headers and bodies.
        logging.level = HttpLoggingInterceptor.Level.BODY
        return logging
    }

    /**
     * Unscoped, so every injection gets a new RequestBuilderImpl. The builder that
     * provideAuthenticator receives is therefore a separate object from the one
     * provideOkHttpClient adds to and builds.
     */
    @Provides
    fun provideOkHttpClientBuilder(
        contentTypeInterceptor: ContentTypeInterceptor,
        @Named("LoggingInterceptor") loggingInterceptor: Interceptor,
        @Named("HeaderInterceptor") apiKeyInterceptor: Interceptor,
        appVersionInterceptor: AppVersionInterceptor
    ): RequestBuilder {
        return RequestBuilderImpl(
            contentTypeInterceptor,
            loggingInterceptor, apiKeyInterceptor, appVersionInterceptor
        )
    }

    @Singleton
    @Named("WorldlineAuthenticator")
    @Provides
    fun provideWorldlineAuthenticator(worldlineAuthenticator: TokenAuthenticator): Authenticator {
        return worldlineAuthenticator
    }

    @Singleton
    @Provides
    fun provideOkHttpClient(
        okHttpClientBuilder: RequestBuilder,
        @Named("RequestInterceptor") retailHubSessionIdInterceptor: Interceptor,
        tokenInterceptor: AuthInterceptor,
        @Named("WorldlineAuthenticator") picoAuthenticator: Authenticator,
        @Named("RetailHubAuthenticator") rhubAuthenticator: Authenticator,
        sessionIdInterceptor: SessionIdInterceptor,
        configManager: ConfigManager,
        certficatePinnerFactory: RequestProvider,
        @Named("CertificatePinning") certificatePinningEnabled: Boolean
    ): OkHttpClient {

        // add interceptors and authenticators based on pico and non pico builds
        if (configManager.isPicoEnabled) {
            // Pico builds get the token interceptor, the shared session-id interceptor and the
            // pico authenticator. Other builds instead take the request interceptor and the other
            // named authenticator.
            okHttpClientBuilder.addInterceptor(tokenInterceptor)
            okHttpClientBuilder.addInterceptor(sessionIdInterceptor)
            okHttpClientBuilder.setAuthenticator(picoAuthenticator)
        } else {
            okHttpClientBuilder.addInterceptor(retailHubSessionIdInterceptor)
            okHttpClientBuilder.setAuthenticator(rhubAuthenticator)
        }

        // add the certificate pinner, or a fallback interceptor when no pinner is available
        if (certificatePinningEnabled) {
            // With pinning enabled, a non-null pinner is set on the builder, while null adds
            // NoPinningInterceptor instead. With pinning disabled, neither is added.
            val certificatePinner = certficatePinnerFactory.provideRequest()

            if (certificatePinner != null) {
                okHttpClientBuilder.setCertificatePinner(certificatePinner)
            } else {
                okHttpClientBuilder.addInterceptor(NoPinningInterceptor())
            }
        }

        return okHttpClientBuilder.build()
    }

    /**
     * Bound as the unqualified Authenticator. It holds its own RequestBuilder and the singleton
     * SessionIdInterceptor that the client also uses.
     */
    @Singleton
    @Provides
    fun provideAuthenticator(
        okHttpClientBuilder: RequestBuilder,
        configManager: ConfigManager,
        secureStorageManager: SecureStorageManager,
        sessionIdInterceptor: SessionIdInterceptor
    ): Authenticator {
        return PicoAuthenticator(okHttpClientBuilder, configManager, secureStorageManager, sessionIdInterceptor)
    }

    @Singleton
    @Provides
    fun provideSessionIdInterceptor(): SessionIdInterceptor {
        return SessionIdInterceptor()
    }

    /**
     * Returned unbuilt and unscoped, so each request gets a new Retrofit.Builder. Retrofit rejects
     * a base URL whose path does not end in a slash.
     */
    @Named("RetrofitBuilder")
    @Provides
    fun provideRetrofitBuilder(client: OkHttpClient, baseUrl: String): Retrofit.Builder {

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }

    @Singleton
    @Provides
    fun provideRetrofitApi(@Named("RetrofitBuilder") builder: Retrofit.Builder): FirstGroupApi {
        // Builds Retrofit once and creates the API proxy, which @Singleton then caches for the
        // component.
        return builder.build().create(FirstGroupApi::class.java)
    }
}
