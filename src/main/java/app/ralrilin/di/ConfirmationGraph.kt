/*
 * Wires the order-confirmation fragment by hand. The returned injector builds a review-order
 * presenter through ReviewOrderPresenterFactory from twelve providers, passes it through the
 * module, and sets it on the fragment together with a navigator and the flavour provider. Each
 * provider wraps a component accessor, a module call or a new object, so the factory decides when
 * each dependency is made. One ResourceProviderImpl is shared by the resource provider and the
 * items builder.
 */
package app.ralrilin.di

import app.addon.filter.TicketAttributesMapper
import app.addon.filter.TicketPortionMapper
import app.auth.ClaimException
import app.config2.ResourceProviderImpl
import app.core.CoroutineDispatcherProvider
import app.di.railsearch.OrderConfirmationTracker
import app.di11.AppComponent
import app.feedback.ApptentiveHelperImpl
import app.ralrilin.ConfirmationModule
import app.refunds.basket.ReviewOrderItemsBuilder
import app.remoteconfig.DefaultsRemoteConfigProvider
import app.renmerio.OrderConfirmationFragment
import app.renmerio.ReviewOrderActivityInjector
import app.renmerio.ReviewOrderPresenterFactory
import app.schedulers.SchedulerProviderImpl
import app.session.CustomerSessionImpl
import com.selridex.app.App
import javax.inject.Provider

/** What the order confirmation's `App.appComponent.plus(ConfirmationModule(this))` hands back. */
fun interface ConfirmationInjector {
    /**
     * Sets the fragment's presenter, navigator and basket store fields.
     */
    fun inject(fragment: OrderConfirmationFragment)
}

/*
 * The order confirmation's objects, built by hand over its module and the tree's presenter factory
 * as the app's root builds the other screens' (compare RalriLinGraph).
 */
fun AppComponent.plus(module: ConfirmationModule): ConfirmationInjector {
    val component = this
    return ConfirmationInjector { fragment ->
        val app = App.getInstance()
        val resources = ResourceProviderImpl(app)
        // Arguments are positional, so their order must match newInstance's parameters.
        val presenter = ReviewOrderPresenterFactory.newInstance(
            Provider { module.getContext() },
            Provider { module.provideAnalytics(OrderConfirmationTracker(component.analyticsTracker(),
                ApptentiveHelperImpl(component.preferencesManager()), module.getContext())) },
            Provider { resources },
            Provider { SchedulerProviderImpl() },
            Provider { component.secureStorageManager() },
            Provider { component.ticketsApi() },
            Provider { CustomerSessionImpl(component.secureStorageManager(), ClaimException()) },
            Provider { component.flavourProvider() },
            Provider { ReviewOrderItemsBuilder(resources, DefaultsRemoteConfigProvider(app), component.flavourProvider(), component.configManager()) },
            Provider { CoroutineDispatcherProvider() },
            Provider { module.getService(app) },
            Provider { TicketAttributesMapper(TicketPortionMapper(), component.crashlyticsLogger()) },
        )
        // The fragment holds whatever module.providePresenter returns for the built presenter.
        ReviewOrderActivityInjector.injectPresenter(fragment, module.providePresenter(presenter))
        ReviewOrderActivityInjector.injectNavigator(fragment, module.getConfirmationController())
        // The basket store field is filled with the component's flavour provider.
        ReviewOrderActivityInjector.injectBasketStore(fragment, component.flavourProvider())
    }
}
