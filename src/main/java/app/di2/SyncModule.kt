package app.di2

import app.tickets.state.TicketRepository
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pidd.data.repository.PiddRepositoryImpl

internal object SyncModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        configure(module)
    }

    fun configure(module: Module) {
        module.single(definition = SyncWorkerFactory)
    }

    /**
     * Registered once per container as TicketRepository, so every lookup shares one
     * PiddRepositoryImpl.
     */
    data object SyncWorkerFactory : (Scope, ParametersHolder) -> TicketRepository {
        override fun invoke(scope: Scope, params: ParametersHolder): TicketRepository {
            // Three positional arguments and dispatcher by name, each resolved by its
            // parameter type from the scope.
            return PiddRepositoryImpl(
                scope.get(null, null),
                scope.get(null, null),
                scope.get(null, null),
                // the fourth constructor parameter keeps its default value
                dispatcher = scope.get(null, null)
            )
        }
    }
}
