/*
 * Koin factory for the FirebaseEventLogger binding that ignores its scope and parameters and
 * returns a fresh ItemListTracker.
 */
package app.modules2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.search2.FirebaseEventLogger
import app.search2.ItemListTracker

internal object FirebaseEventLoggerDefinition : (Scope, ParametersHolder) -> FirebaseEventLogger {

    override fun invoke(scope: Scope, params: ParametersHolder): FirebaseEventLogger = ItemListTracker()
}
