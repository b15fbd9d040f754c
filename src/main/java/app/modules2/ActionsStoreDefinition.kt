/*
 * Koin factory for the ActionsStore binding that ignores scope and parameters and returns a new
 * PiddTracker.
 */
package app.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pidd.tracking.ActionsStore
import pidd.tracking.PiddTracker

internal object ActionsStoreDefinition : (Scope, ParametersHolder) -> ActionsStore {

    override fun invoke(scope: Scope, params: ParametersHolder): ActionsStore = PiddTracker()
}
