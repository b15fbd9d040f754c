/*
 * Declares two Koin modules. One holds the shared HTTP client and header provider; the other holds
 * crash reporting, the clock, dispatchers and remote config.
 */
package di.modules

import app.client.AppHeaderProvider
import app.client.httpClient
import app.client.CustomerLinks
import app.config.CurrentTimeMillisProvider
import app.config.DispatcherProvider
import app.core.CoroutineDispatcherProvider
import app.core.CrashReportingConfig
import app.remoteconfig.KmmRemoteConfigSource
import app.remoteconfig.RemoteConfig
import org.koin.dsl.module

val networkModule = module {
    // One shared client; its config, header, token, crash logger and JSON config must all be
    // resolvable from other modules.
    single {
        httpClient(
            kmmConfig = get(),
            headerGenerator = get(),
            authTokenProvider = get(),
            crashLogger = get(),
            jsonStringConverter = get(),
        )
    }

    single<CustomerLinks> { AppHeaderProvider() }
}

val dataModule = module {
    // A factory builds a new instance on every injection, whereas single keeps one per container.
    factory { CrashReportingConfig(get()) }
    factory { CurrentTimeMillisProvider() }
    factory<DispatcherProvider> { CoroutineDispatcherProvider() }

    // Remote config is held as a single instance built from another definition.
    single<RemoteConfig> { KmmRemoteConfigSource(get()) }
}
