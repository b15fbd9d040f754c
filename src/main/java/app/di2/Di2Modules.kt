package app.di2

import org.koin.core.module.Module

/**
 * The shared module's network, storage, sync and repository definitions (the getters in
 * app/di2/AppModules.kt), as one list for startKoin.
 *
 * The list holds the modules whose parts are in the build; getNetworkModule(), getStorageModule(),
 * getSyncModule() and getRepositoryModule() join it with the service-status (PIDD) part.
 */
object Di2Modules {
    fun createModules(): List<Module> = listOf()
}
