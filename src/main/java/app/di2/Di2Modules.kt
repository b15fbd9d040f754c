package app.di2

import android.content.Context
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The shared module's network, storage, sync and repository definitions (the getters in
 * app/di2/AppModules.kt), as one list for startKoin: the service-status (PIDD) source, its
 * repository and update timer, and the use cases over them; with the key-value settings the
 * timer (and the wallet's stores) keep their times in.
 */
object Di2Modules {
    fun createModules(): List<Module> = listOf(
        getNetworkModule(),
        getStorageModule(),
        getSyncModule(),
        getRepositoryModule(),
        settingsModule,
    )

    private val settingsModule = module {
        single<Settings> {
            SharedPreferencesSettings(androidContext().getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE))
        }
    }

    private const val SETTINGS_FILE = "kmm_settings"
}
