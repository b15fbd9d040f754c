package di.modules

import app.client.AppHeaderProvider
import app.client.ClientConfig
import app.client.CustomerLinks
import app.config.CurrentTimeMillisProvider
import app.config.DispatcherProvider
import app.config.TimeWindowChecker
import app.core.CoroutineDispatcherProvider
import app.core.CrashReportingConfig
import app.remoteconfig.KmmRemoteConfigSource
import app.remoteconfig.RemoteConfig
import org.koin.dsl.module
import time.TimeProvider
import timefactory.TimeProviderFactory

val networkModule = module {
    // One shared client; its isDebug, header, dispatcher, time and uuid providers must all be
    // resolvable from other modules.
    single {
        ClientConfig.createClient(
            isDebug = get(),
            appHeaderProvider = get(),
            dispatcherProvider = get(),
            timeProvider = get(),
            uuidProvider = get(),
        )
    }

    // AppHeaderProvider is bound as CustomerLinks only, so requests for AppHeaderProvider itself
    // need their own binding.
    single<CustomerLinks> { AppHeaderProvider() }
}

val dataModule = module {
    factory { CrashReportingConfig(get()) }
    factory { CurrentTimeMillisProvider() }
    // A single instance keeps the time provider it received at first creation.
    single { TimeWindowChecker(get()) }

    single<TimeProvider> { TimeProviderFactory.create() }
    // A new provider is built on every resolution.
    factory<DispatcherProvider> { CoroutineDispatcherProvider() }

    single<RemoteConfig> { KmmRemoteConfigSource(get()) }
}
