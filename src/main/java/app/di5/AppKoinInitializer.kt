/*
 * Starts the app's Koin container and returns it, registering the host-supplied providers as
 * singletons alongside the shared module sets. The application context is stored in
 * AppContextHolder first, because androidContext reads it from there. The container is then built
 * from an inline module of those providers plus Di2Modules, DiModules, AppModules and
 * WalletModules.
 */
package app.di5

import android.content.Context
import app.client.CustomerAuthStore
import app.client.CustomerDetails
import app.config.KmmConfig
import app.core.KmmLogger
import app.di2.Di2Modules
import app.di7.AppContextHolder
import app.di7.WalletModules
import app.remoteconfig.ConfigLookup
import di.modules.DiModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.dsl.module

object AppKoinInitializer {

     @JvmStatic
     fun initKoin(
        context: Context,
        kmmConfig: KmmConfig,
        authTokenProvider: CustomerAuthStore,
        crashLogger: KmmLogger,
        kmmRemoteConfigProvider: ConfigLookup,
        customerInfoProvider : CustomerDetails
    ): KoinApplication {

        // Stores the application-level context rather than the one passed in, so the holder does
        // not keep a reference to an activity or service.
        AppContextHolder.appContext = context.applicationContext

        // Koin allows one global container per process, so a second call to initKoin makes
        // startKoin throw.
        return startKoin {
            androidContext(AppContextHolder.appContext)
            // Each single returns the instance that was passed in, so every lookup of these types
            // yields that same object.
            modules(module {
                single {
                    authTokenProvider
                }
                single {
                    crashLogger
                }
                single {
                    kmmConfig
                }
                single {
                    kmmRemoteConfigProvider
                }

                single {
                    customerInfoProvider
                }


            })
            modules(Di2Modules.createModules())
            modules(DiModules.createModules())
            modules(AppModules.modules)
            modules(WalletModules.allModules())
        }
    }
}
