package app.di7

import org.koin.core.module.Module

/**
 * The ticket database, its data sources and the use cases built on them (databaseModule,
 * servicesModule, mapperModule and useCaseModule in this package).
 */
object WalletModules {
    fun allModules(): List<Module> = listOf(databaseModule, servicesModule, mapperModule, useCaseModule)
}
