/*
 * Koin factory for the DataListener binding that ignores scope and parameters and returns a new
 * TicketsAnalytics.
 */
package app.modules2

import app.callbacks.DataListener
import app.callbacks.TicketsAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DataListenerDefinition : (Scope, ParametersHolder) -> DataListener {

    override fun invoke(scope: Scope, params: ParametersHolder): DataListener = TicketsAnalytics()
}
