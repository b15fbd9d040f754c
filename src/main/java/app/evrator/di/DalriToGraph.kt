/*
 * Builds the season-ticket details injector by hand as an extension on AppComponent. The returned
 * lambda first runs the component's base screen injection, then sets four fields through
 * DalriToFields. Each of those fields gets objects newly created on every call.
 */
package app.evrator.di

import app.config2.ResourceProviderImpl
import app.dalrito.DalriToScreen
import app.di.dalrito.DalriToInjector as DalriToFields
import app.evrator.DalriToPresenter
import app.auth.ClaimException
import app.helpers.NetworkChecker
import app.session.CustomerSessionImpl

/* The season-ticket details screen's objects, built by hand over DalriToModule as UpgradeGraph.kt builds the upgrade's. */
fun app.di11.AppComponent.plus(module: DalriToModule): DalriToInjector {
    // The receiver is kept as component so the lambda body can name it.
    val component = this
    return DalriToInjector { activity ->
        component.injectBaseScreen(activity)
        // The module's router serves as the view passed to the presenter.
        val view = module.provideRouter()
        DalriToFields.setFirstDependency(activity, CustomerSessionImpl(component.secureStorageManager(), ClaimException()))
        DalriToFields.setSecondDependency(activity, NetworkChecker(activity))
        DalriToFields.setThirdDependency(activity, module.bindNetworkManager(DalriToPresenter(view, component.appApi())))
        DalriToFields.setFourthDependency(activity, module.bindPresentation(
            DalriToScreen(activity, ResourceProviderImpl(activity), component.configManager())))
    }
}
