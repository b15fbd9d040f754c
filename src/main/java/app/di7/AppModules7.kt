package app.di7

import org.koin.core.module.Module

/**
 * The ticket database, its data sources and the use cases built on them (databaseModule,
 * servicesModule and useCaseModule in this package).
 *
 * The list holds the modules whose parts are in the build; databaseModule, servicesModule and
 * useCaseModule join it with the wallet (my tickets) part.
 */
object AppModules7 {
    fun allModules(): List<Module> = listOf()
}
