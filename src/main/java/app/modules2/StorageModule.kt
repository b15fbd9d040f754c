package app.modules2

import app.di.module.Module
import app.module.util.createModule

internal object StorageModule {

    /**
     * Built once when StorageModule is first accessed, and the same instance is reused afterwards.
     */
    val module: Module = createModule(false, StorageModuleBuilder)
}
