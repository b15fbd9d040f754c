/*
 * Wires the season-ticket refund options fragment by hand. Each call to inject builds a fresh
 * analytics wrapper, view model and presenter, and ties them to the host activity and its shared
 * refund state. The presenter is built from the app component's tracker and post-sale repository.
 * It then gets the refund state and its navigator before the module hands it to the fragment, so
 * the fragment never sees a presenter without them.
 */
package app.refunds.seasonoptions

import app.config2.ResourceProviderImpl
import app.di.factory.AnalyticsRefundTracker
import app.di11.AppComponent
import app.inject.ViewInjector
import app.refunds.RefundsInjector
import app.refunds2.RefundsActivityHolder
import app.schedulers.SchedulerProviderImpl
import com.selridex.app.App
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsPresenter
import datetime.DateTimeUtils
import refunds.seasonoptions.RefundSeasonOptionsFragmentInjector
import refunds.seasonoptions.RefundSeasonOptionsPresenterInjector

/**
 * The season-ticket refund options step's part of the app component, built by hand as
 * app/refunds/di/RefundsGraph.java builds the other refund steps: the step shares the host's
 * RefundState (through its holder) and the app's one post-sale repository.
 */
fun AppComponent.refundSeasonOptionsComponent(
    module: RefundSeasonOptionsModule,
    holder: RefundsActivityHolder
): RefundSeasonOptionsComponent {
    // Captures the AppComponent receiver, because inside the object expression below this refers
    // to the new component instead.
    val component = this
    return object : RefundSeasonOptionsComponent {
        override fun inject(refundSeasonOptionsFragment: com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsFragment) {
            RefundsInjector.injectParent(refundSeasonOptionsFragment, holder.activity)
            RefundsInjector.injectListener(refundSeasonOptionsFragment, holder.getRefundsState())
            refundSeasonOptionsFragment.intentUtils = app.dialog.BrowserLauncher()
            val analytics = module.provideAnalytics(AnalyticsRefundTracker(component.analyticsTracker()))
            // The one view model goes to the presenter here and to the fragment at the end, so
            // both work on the same instance.
            val viewModel = module.provideViewModel(DateTimeUtils)
            val presenter = RefundSeasonOptionsPresenter(analytics, viewModel, ResourceProviderImpl(App.getInstance()),
                component.postSalesRepository(), SchedulerProviderImpl())
            ViewInjector.injectPresenter(presenter, holder.getRefundsState())
            RefundSeasonOptionsPresenterInjector.injectNavigator(presenter, DateTimeUtils)
            RefundSeasonOptionsFragmentInjector.injectView(refundSeasonOptionsFragment, module.providePresenter(presenter))
            RefundSeasonOptionsFragmentInjector.injectViewModel(refundSeasonOptionsFragment, viewModel)
        }
    }
}
