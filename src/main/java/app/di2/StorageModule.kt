/*
 * Registers two mapper factories, built anew on each request, and one shared TimerControl backed
 * by PiddUpdateStore. Dependencies are looked up by type, so they resolve only once the modules
 * declaring them are loaded too.
 */
package app.di2

import app.incident.mapper.IncidentDtoMapper
import app.incident.mapper.IncidentListMapper
import app.timing.PiddUpdateStore
import app.timing.TimerControl
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        configure(module)
    }

    fun configure(module: Module) {
        module.factory(definition = StoreFactory)
        module.factory(definition = StoreClientFactory)
        // Bound as TimerControl, the factory's return type, so the instance is reached by that
        // type rather than as PiddUpdateStore.
        module.single(definition = SyncEngineFactory)
    }

    data object StoreFactory : (Scope, ParametersHolder) -> IncidentDtoMapper {
        override fun invoke(scope: Scope, params: ParametersHolder): IncidentDtoMapper {
            // Needs nothing from the scope, so scope and params go unused.
            return IncidentDtoMapper()
        }
    }

    data object StoreClientFactory : (Scope, ParametersHolder) -> IncidentListMapper {
        override fun invoke(scope: Scope, params: ParametersHolder): IncidentListMapper {
            return IncidentListMapper(
                scope.get(null, null)
            )
        }
    }

    data object SyncEngineFactory : (Scope, ParametersHolder) -> TimerControl {
        override fun invoke(scope: Scope, params: ParametersHolder): TimerControl {
            return PiddUpdateStore(
                scope.get(null, null),
                scope.get(null, null)
            )
        }
    }
}
