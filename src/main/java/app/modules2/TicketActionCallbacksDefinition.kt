package app.modules2

import app.welvidex.events.WelviDexEventReporter
import app.welvidex.events.TicketActionCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketActionCallbacksDefinition : (Scope, ParametersHolder) -> TicketActionCallbacks {

    /**
     * The TicketActionCallbacks binding is backed by WelviDexEventReporter and ignores scope and
     * params.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TicketActionCallbacks = WelviDexEventReporter()
}
