/*
 * Holds a Koin module, built once at object initialization, binding InjectableHolder.
 */
package app.modules2

import org.koin.core.module.Module
import app.module.util.createModule

internal object StorageModule {

    val module: Module = createModule(false, StorageModuleBuilder)
}
