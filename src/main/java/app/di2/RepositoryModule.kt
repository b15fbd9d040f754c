/*
 * Registers four factory definitions, so each request builds a fresh provider and nothing is
 * shared between callers; invoke forwards to configure, which lets the object act as a module
 * declaration. Every provider takes one constructor dependency, looked up by its parameter type in
 * the requesting scope.
 */
package app.di2

import app.repository.FlowProvider
import app.repository.ItemProvider
import app.repository.RefreshProvider
import app.repository.StateFlowProvider
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        configure(module)
    }

    fun configure(module: Module) {
        // Each definition is bound to its factory's declared return type, so callers must request
        // that type.
        module.factory(definition = ReaderFactory)
        module.factory(definition = WriterFactory)
        module.factory(definition = ProviderFactory)
        module.factory(definition = StoreRepositoryFactory)
    }

    data object ReaderFactory : (Scope, ParametersHolder) -> FlowProvider {
        override fun invoke(scope: Scope, params: ParametersHolder): FlowProvider {
            // No qualifier and no parameters are passed: if no definition of the argument's type
            // is loaded, resolution fails when this provider is first requested.
            return FlowProvider(
                scope.get(null, null)
            )
        }
    }

    data object WriterFactory : (Scope, ParametersHolder) -> RefreshProvider {
        override fun invoke(scope: Scope, params: ParametersHolder): RefreshProvider {
            return RefreshProvider(
                scope.get(null, null)
            )
        }
    }

    data object ProviderFactory : (Scope, ParametersHolder) -> StateFlowProvider {
        override fun invoke(scope: Scope, params: ParametersHolder): StateFlowProvider {
            return StateFlowProvider(
                scope.get(null, null)
            )
        }
    }

    data object StoreRepositoryFactory : (Scope, ParametersHolder) -> ItemProvider {
        override fun invoke(scope: Scope, params: ParametersHolder): ItemProvider {
            return ItemProvider(
                scope.get(null, null)
            )
        }
    }
}
