package app.modules2

import org.koin.core.module.Module
import app.module.util.createModule

object AppModules {
    fun createModules(): List<Module> {
        // NetworkModule.module builds a fresh module per call; the other one is built once.
        return listOf(
            NetworkModule.module,
            createModule(false, AppModulesBuilder),
        )
    }
}
