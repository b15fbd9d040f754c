/*
 * Koin factory for the EcommerceTracker binding; it takes nothing from the scope or parameters and
 * returns a new EcommerceTrackerImpl.
 */
package app.modules2

import app.analytics.ecommerce.EcommerceTracker
import app.analytics.ecommerce.EcommerceTrackerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EcommerceTrackerDefinition : (Scope, ParametersHolder) -> EcommerceTracker {

    override fun invoke(scope: Scope, params: ParametersHolder): EcommerceTracker = EcommerceTrackerImpl()
}
