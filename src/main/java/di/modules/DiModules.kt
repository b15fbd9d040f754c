package di.modules

import org.koin.core.module.Module

/**
 * The HTTP client and the common data definitions (time, dispatchers, remote config) that the
 * other modules resolve (networkModule and dataModule in AppModules.kt beside this file), and
 * the delay repay part's definitions.
 */
object DiModules {
    fun createModules(): List<Module> = listOf(networkModule, dataModule, welvidex.di.delayRepayModule)
}
