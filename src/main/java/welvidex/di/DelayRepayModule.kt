package welvidex.di

import android.content.Context
import app.bookings.mapping.BookingActionsMapper
import app.bookings.mapping.BookingDomainMapper
import app.bookings.mapping.JourneyInfoMapper
import app.bookings.mapping.KmmBookingMapper
import app.client.AppHeaderProvider
import app.client.httpClient
import app.config.CurrentTimeMillisProvider
import app.config.KmmConfig
import app.core.CrashReportingConfig
import app.fenrifen.WelviDexMapper
import app.modules2.WelviDexAnalyticsDefinition
import app.norvadex.InvalidateWelviDexActionsCacheUseCase
import app.norvadex.WelviDexActionsFlowUseCase
import app.norvadex.WelviDexCacheClearer
import app.norvadex.WelviDexStatusUseCase
import app.norvadex.WelviDexSubmitUseCase
import app.remoteconfig.KmmRemoteConfigSource
import app.remoteconfig.RemoteConfig
import app.timer.PollingTimer
import app.timer.RepayActionsStore
import app.welvidex.flow.WelviDexRepositoryImpl
import app.weltavio.WelviDexAnalytics
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import environment.AppModule
import io.ktor.http.ContentType
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import remote.DelayRepayRemoteDataSource
import ticketing.JourneyRepository
import tickets.repository.TicketRepository
import welvidex.data.WelviDexLocalDataSourceImpl

/**
 * The delay repay part's Koin definitions: the remote source over the app's Ktor client, the
 * repository (a cache over the wallet's store), the use cases the screens take, and the
 * analytics. Remote config and settings are taken from the graph where another module defines
 * them. The remote source has a client of its own, which reads the base URL setting when it is
 * built, as the app's Retrofit clients do.
 */
val delayRepayModule = module {
    single<WelviDexAnalytics>(definition = WelviDexAnalyticsDefinition)

    single {
        DelayRepayRemoteDataSource(
            httpClient(
                kmmConfig = get<KmmConfig>().copy(baseUrl = AppModule.getBaseUrl()),
                headerGenerator = AppHeaderProvider(),
                authTokenProvider = get(),
                crashLogger = get(),
                jsonStringConverter = CrashReportingConfig(get()),
            )
        )
    }
    factory { BookingActionsMapper() }
    factory { BookingDomainMapper() }
    factory { WelviDexMapper(get(), get(), JourneyInfoMapper()) }
    single<TicketRepository> { WelviDexLocalDataSourceImpl(get()) }
    single<JourneyRepository> {
        WelviDexRepositoryImpl(
            get(), get(), get(), get(), KmmBookingMapper(get()), get(), get(), get(), get(),
            CurrentTimeMillisProvider(), get()
        )
    }

    factory<PollingTimer> {
        RepayActionsStore(
            getOrNull<RemoteConfig>() ?: KmmRemoteConfigSource(get()),
            getOrNull<Settings>() ?: SharedPreferencesSettings(
                androidContext().getSharedPreferences("kmm_settings", Context.MODE_PRIVATE)
            ),
            CurrentTimeMillisProvider(),
        )
    }
    factory { InvalidateWelviDexActionsCacheUseCase(get(), get(), CurrentTimeMillisProvider()) }
    factory { WelviDexActionsFlowUseCase(get()) }
    factory { WelviDexCacheClearer(get()) }
    factory { WelviDexStatusUseCase(get()) }
    factory { WelviDexSubmitUseCase(get()) }
}
