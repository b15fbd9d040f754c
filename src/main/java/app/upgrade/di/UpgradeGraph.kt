package app.upgrade.di

import app.config2.ResourceProviderImpl
import app.di11.AppComponent
import app.navigation3.NavigationHostFactory
import app.schedulers.SchedulerProviderImpl
import app.upgrade.UpgradeFragmentInjector
import app.upgrade.UpgradePresenterFactory
import com.selridex.app.App

/*
 * The upgrade screen's objects, built by hand over the tree's module and factories as RalriLinGraph
 * builds the change of journey's: the presenter shares the app's post-sale repository.
 */
fun AppComponent.plus(module: UpgradeModule): UpgradeComponent {
    val component = this
    return UpgradeComponent { fragment ->
        val presenter = UpgradePresenterFactory.newInstance(
            { ResourceProviderImpl(App.getInstance()) }, { component.postSalesRepository() },
            { SchedulerProviderImpl() },
            UpgradeModule_ProvideGatewayFactory.create(module, NavigationHostFactory.create { component.analyticsTracker() }))
        UpgradeFragmentInjector.injectListener(fragment, UpgradeModule_ProvideInteractorFactory.proxyProvide(module, presenter))
        UpgradeFragmentInjector.injectService(fragment, UpgradeModule_ProvideUpgradeApiFactory.proxyProvide(module))
        fragment.intentUtils = app.dialog.BrowserLauncher()
    }
}
