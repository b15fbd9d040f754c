package app.modules2

import org.koin.core.module.Module
import app.module.util.createModule

internal object NetworkModule {

    // A new module instance is built on every access
    val module: Module
        get() = createModule(false, NetworkModuleBuilder)
}
