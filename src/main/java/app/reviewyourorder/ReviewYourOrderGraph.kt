/*
 * Returns an injector that, each time it runs, builds the order review presenter and its helpers
 * and writes them into the fragment. The API, purchase service, preferences, config, flavour and
 * trackers come from the receiving component, so they are shared with other screens. The
 * presenter, session, resources and analytics wrappers are new on each injection, and the module's
 * provide hooks receive each value before it is set.
 */
package app.reviewyourorder

import app.almelia.SeatReservationAnalytics
import app.auth.ClaimException
import app.basket.BasketTicketPresenter
import app.config2.ResourceProviderImpl
import app.di11.AppComponent
import app.dialog.BrowserLauncher
import app.feedback.ApptentiveHelperImpl
import app.refunds.basket.ReviewOrderItemsBuilder
import app.remoteconfig.DefaultsRemoteConfigProvider
import app.reviewyourorder2.ReviewOrderAnalytics
import app.schedulers.SchedulerProviderImpl
import app.session.CustomerSessionImpl
import com.selridex.app.App
import reviewyourorder.presenter.ReviewYourOrderPresenter
import reviewyourorder.presenter.ReviewYourOrderInjector as FieldInjector

/*
 * The order review's objects, built by hand over its module as the app's root builds the other
 * screens' (compare UpgradeGraph): the presenter shares the app's purchase state with the payment page.
 */
fun AppComponent.plus(module: ReviewYourOrderModule): ReviewYourOrderInjector {
    // Captures the receiving component so the lambda below can read it by name.
    val component = this
    return ReviewYourOrderInjector { fragment ->
        val app = App.getInstance()
        // One ResourceProviderImpl per injection, shared by the presenter and its order items
        // builder.
        val resources = ResourceProviderImpl(app)
        val analytics = module.provideAnalytics(ReviewOrderAnalytics(component.analyticsTracker(), component.analyticsTracker(),
            ApptentiveHelperImpl(component.preferencesManager())))
        val presenter = ReviewYourOrderPresenter(component.appApi(), SchedulerProviderImpl(), analytics, component.purchaseService(),
            CustomerSessionImpl(component.secureStorageManager(), ClaimException()), component.preferencesManager(),
            module.provideContext(), component.flavourProvider(), resources,
            ReviewOrderItemsBuilder(resources, DefaultsRemoteConfigProvider(app), component.flavourProvider(), component.configManager()),
            component.crashlyticsLogger(), BasketTicketPresenter())
        FieldInjector.injectView(fragment, module.providePresenter(presenter))
        FieldInjector.injectPreferences(fragment, component.preferencesManager())
        FieldInjector.injectListener(fragment, module.provideSelvoDorController())
        // The navigator slot gets the module's seat reservation analytics, built over the
        // component's tracker.
        FieldInjector.injectNavigator(fragment, module.provideSeatReservationAnalytics(SeatReservationAnalytics(component.analyticsTracker())))
        fragment.configManager = component.configManager()
        fragment.intentUtils = BrowserLauncher()
    }
}
