/*
 * Registers an HttpDataFetcher as the one shared DataFetcher; invoke forwards to configure so that
 * the object can serve as a module declaration.
 */
package app.di2

import data.DataFetcher
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.HttpDataFetcher

internal object NetworkModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        configure(module)
    }

    fun configure(module: Module) {
        module.single(definition = ApiServiceFactory)
    }

    data object ApiServiceFactory : (Scope, ParametersHolder) -> DataFetcher {
        override fun invoke(scope: Scope, params: ParametersHolder): DataFetcher {
            // The constructor argument is looked up by its type, with no qualifier, and params is
            // ignored.
            return HttpDataFetcher(
                scope.get(null, null)
            )
        }
    }
}
