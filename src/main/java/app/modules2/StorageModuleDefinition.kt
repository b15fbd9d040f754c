/*
 * Koin factory for the InjectableHolder binding that ignores scope and parameters and returns a
 * new InjectableHolder.
 */
package app.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.di13.InjectableHolder

internal object StorageModuleDefinition : (Scope, ParametersHolder) -> InjectableHolder {
    override fun invoke(scope: Scope, params: ParametersHolder): InjectableHolder = InjectableHolder()
}
