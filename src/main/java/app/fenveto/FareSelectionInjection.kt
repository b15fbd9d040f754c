package app.fenveto

import app.analytics.AnalyticsImpl
import app.basket.BasketTicketPresenter
import app.bookings.mapping.ApptentiveTracker
import app.config2.ResourceProviderImpl
import app.di11.AppComponent
import app.di3.FragmentDependencies
import app.fares2.FareSelectionFragment
import app.feedback.ApptentiveHelperImpl
import app.jallerio.JalleRioTracker
import app.remoteconfig.DefaultsRemoteConfigProvider
import com.selridex.app.App

/** Members injection of the fare step ([FenveToFragment]) with its module. */
fun interface FareSelectionInjector {
    fun inject(fragment: FenveToFragment)
}

/**
 * The fare step's graph: its module ([FragmentDependencies]) binds the fragment as the fare list's
 * controller, the fare list ([FareSelectionFragment]) as its presentation and the trackers; the
 * app-wide parts come from the app component.
 */
fun AppComponent.plus(module: FragmentDependencies): FareSelectionInjector = FareSelectionInjector { fragment ->
    val app = App.getInstance()
    val resources = ResourceProviderImpl(app)
    val remoteConfig = DefaultsRemoteConfigProvider(app)
    fragment.dataHolder = app.dataHolder
    fragment.preferencesManager = preferencesManager()
    fragment.flavourProvider = flavourProvider()
    fragment.remoteConfigProvider = remoteConfig
    fragment.ecommerceAnalytics = BasketTicketPresenter()
    fragment.selectTicketAnalytics = module.provideActions(JalleRioTracker(analyticsTracker()))
    fragment.selectTicketApptentiveTracking = module.provideApptentiveCounter(
        ApptentiveTracker(ApptentiveHelperImpl(preferencesManager()), module.provideContext() ?: app))
    fragment.resourceProvider = resources
    fragment.analytics = AnalyticsImpl(analyticsTracker())
    fragment.presentation = module.providePresentation(FareSelectionFragment(
        module.provideCounter(), remoteConfig, preferencesManager(), flavourProvider(), resources, configManager()))
}
