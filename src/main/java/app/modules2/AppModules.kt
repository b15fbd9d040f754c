package app.modules2

import app.di.module.Module
import app.module.util.createModule

object AppModules {
    fun createModules(): List<Module> {
        // NetworkModule.module builds a fresh module per call; the other two are built once.
        return listOf(
            NetworkModule.module,
            StorageModule.module,
            createModule(false, AppModulesBuilder),
        )
    }
}
