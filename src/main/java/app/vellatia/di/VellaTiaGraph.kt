/*
 * Returns an Injector that, for each activity handed to it, runs the base-screen injection and
 * then builds a new presenter, analytics object and network manager from the module and the
 * AppComponent.
 */
package app.vellatia.di

import app.belvador.VellaTiaInjector
import app.di11.AppComponent
import app.helpers.NetworkChecker
import app.vellatia.ReservationPresenterInjector
import app.vellatia.VellaTiaPresenter
import bikenetwork.BikeNetworkManager
import com.selridex.app.App
import vellatia.VellaTiaPresenterFactory

/* The bike-space screen's objects, built by hand over the tree's module and injectors. */
fun AppComponent.vellaTiaComponent(module: VellaTiaModule): Injector {
    val component = this
    return Injector { activity ->
        component.injectBaseScreen(activity)
        // One analytics object serves twice: the presenter gets it through injectService and the
        // activity gets it through injectRouter.
        val analytics = module.provideVellaTiaAnalytics(VellaTiaPresenterFactory.newInstance { component.analyticsTracker() })
        // The module's view goes both to the presenter and to the BikeNetworkManager that the
        // activity's coordinator is made from.
        val view = module.provideView()
        val presenter = VellaTiaPresenter(view)
        ReservationPresenterInjector.injectSession(presenter, NetworkChecker(App.getInstance()))
        ReservationPresenterInjector.injectService(presenter, analytics)
        VellaTiaInjector.injectResources(activity, module.providePresentation(presenter))
        VellaTiaInjector.injectCoordinator(activity, module.provideNetworkManager(BikeNetworkManager(view, component.appApi())))
        VellaTiaInjector.injectRouter(activity, analytics)
        VellaTiaInjector.injectCallbacks(activity, component.flavourProvider())
        VellaTiaInjector.injectPreferences(activity, component.preferencesManager())
    }
}
