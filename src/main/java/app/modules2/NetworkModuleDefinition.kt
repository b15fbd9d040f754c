/*
 * Koin factory that builds AnalyticsTracker from the Android Context registered with Koin;
 * resolving it fails if no Android context was registered at start.
 */
package app.modules2

import app.analytics6.AnalyticsTracker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NetworkModuleDefinition : (Scope, ParametersHolder) -> AnalyticsTracker {
    override fun invoke(scope: Scope, params: ParametersHolder): AnalyticsTracker = AnalyticsTracker(
        context = scope.androidContext(),
    )
}
