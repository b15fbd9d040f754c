/*
 * Builds the PlusBus add-on screen's injector by hand from the component and module. The returned
 * function first does the base screen injection, then sets the activity's helpers. The module's
 * view is shared by the options presenter and the presentation factory.
 */
package app.caltaren.di

import additionaloptions.presenter.AdditionalOptionsPresenter_Factory
import app.di11.AppComponent
import app.helpers.NetworkChecker
import app.options.AdditionalOptionsPresenterImpl
import app.telnoto.CaltaRenPresenterImpl
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.screens.caltaren.controller.CaltaRenReservationActivity

/** Injects the PlusBus add-on screen. */
fun interface CaltaRenInjection {
    fun inject(activity: CaltaRenReservationActivity)
}

/* The PlusBus add-on screen's objects, built by hand over the tree's module and factories. */
fun AppComponent.plus(module: CaltaRenModule): CaltaRenInjection {
    val component = this
    // Nothing is built until inject runs, and each call builds new helper objects for that
    // activity.
    return CaltaRenInjection { activity ->
        component.injectBaseScreen(activity)
        // One view is taken here and passed to both presenters below, so they drive the same view.
        val view = module.provideView()
        activity.mNetworkHelper = NetworkChecker(App.getInstance())
        activity.mPreferencesManager = component.preferencesManager()
        activity.mCaltaRenAnalytics = module.bindCaltaRenAnalytics(CaltaRenPresenterImpl(component.analyticsTracker()))
        activity.mNetworkManager = module.bindNetworkManager(AdditionalOptionsPresenterImpl(view, component.appApi()))
        // The factory gets suppliers, and the config manager is read from the component only when
        // the factory calls its lambda.
        activity.mPresentation = module.bindPresentation(
            AdditionalOptionsPresenter_Factory.newInstance({ view }, { component.configManager() }))
    }
}
