package di.modules

import org.koin.core.module.Module

/**
 * The HTTP client and the common data definitions (time, dispatchers, remote config) that the
 * other modules resolve (networkModule and dataModule in AppModules.kt beside this file).
 *
 * The list holds the modules whose parts are in the build; networkModule and dataModule join it
 * with the shared module's Ktor client (network part).
 */
object DiModules {
    fun createModules(): List<Module> = listOf()
}
