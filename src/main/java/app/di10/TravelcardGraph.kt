/*
 * Returns an injector that fills a Travelcard activity with its screen base, a network checker,
 * both presenters and its analytics.
 */
package app.di10

import app.di11.AppComponent
import app.helpers.NetworkChecker
import app.options.AdditionalOptionsPresenterFactory
import app.travelcard.analytics.TravelcardAnalyticsImpl
import app.travelcard.selection.BasketPresenterFactory
import com.selridex.app.App

/* The Travelcard add-on screen's objects, built by hand over the tree's module and factories. */
fun AppComponent.travelcardComponent(module: TravelcardModule): TravelcardReservationComponent {
    val component = this
    return TravelcardReservationComponent { activity ->
        component.injectBaseScreen(activity)
        // One view from the module is shared by both presenters through the lambdas below.
        val view = module.provideView()
        activity.networkChecker = NetworkChecker(App.getInstance())
        activity.optionsPresenter = module.provideNetworkManager(
            AdditionalOptionsPresenterFactory.newInstance({ view }, { component.appApi() }))
        // The basket presenter gets the flavour provider lazily, through a lambda over the
        // component.
        activity.travelcardCreatorPresenter = module.providePresentation(
            BasketPresenterFactory.provideInstance({ view }, { component.flavourProvider() }))
        activity.analytics = module.provideAnalytics(TravelcardAnalyticsImpl(component.analyticsTracker()))
    }
}
