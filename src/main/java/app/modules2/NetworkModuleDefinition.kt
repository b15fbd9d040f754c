package app.modules2

import app.analytics6.AnalyticsTracker
import app.di.android.resolveContext
import app.di.params.ParametersHolder
import app.di.scope.Scope

internal object NetworkModuleDefinition : (Scope, ParametersHolder) -> AnalyticsTracker {
    /**
     * Needs a context resolvable from the scope, otherwise resolution fails here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsTracker = AnalyticsTracker(
        context = scope.resolveContext(),
    )
}
