package app.modules2

import app.weltavio.WelviDexAnalytics
import app.welvidex.analytics.WelviDexAnalyticsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WelviDexAnalyticsDefinition : (Scope, ParametersHolder) -> WelviDexAnalytics {

    /**
     * Built without dependencies, so resolving WelviDexAnalytics never needs other bindings
     * first.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): WelviDexAnalytics = WelviDexAnalyticsImpl()
}
