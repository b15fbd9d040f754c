/*
 * Supplies dependencies for an order confirmation screen, all derived from one fragment. It
 * provides the fragment's context and a ticket use case looked up through the application object.
 * It also builds a tracker that combines analytics and feedback clients, returns the presenter as
 * a BasketPresenter, and returns the parent fragment as a SelvoDorController.
 */
package app.di6

import android.content.Context
import app.analytics6.AnalyticsTracker
import app.di.railsearch.OrderConfirmationTracker
import app.di.railsearch.RailTicketView
import app.feedback.ApptentiveClient
import app.order2.BasketPresenter
import app.order2.OrderConfirmationFragment
import app.order2.OrderConfirmationPresenter
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorController
import wallet.usecase.GetTicketUseCase

class SelvoDorModule(
    private val fragment: OrderConfirmationFragment
) {

    /**
     * Fragment.context is null while the fragment is detached. For that reason
     * provideAnalyticsTracker takes a nullable Context.
     */
    fun getFragmentContext() = fragment.context

    // Resolves the use case from the application's root dependency scope
    fun provideRepository(context: Context): GetTicketUseCase =
        (context.applicationContext as App)
            .getSdkHandle()
            .b()
            .d()
            .c()
            .f(GetTicketUseCase::class, null, null)

    /**
     * Each call builds a new OrderConfirmationTracker from the three arguments and returns it
     * typed as a RailTicketView.
     */
    fun provideAnalyticsTracker(
        analytics: AnalyticsTracker,
        apptentive: ApptentiveClient,
        context: Context?
    ): RailTicketView =
        OrderConfirmationTracker(
            analytics,
            apptentive,
            context
        )

    /**
     * Returns the same presenter instance, typed as BasketPresenter.
     */
    fun bindPresenter(presenter: OrderConfirmationPresenter): BasketPresenter = presenter

    /**
     * Throws ClassCastException unless this fragment is hosted inside a parent fragment that
     * implements SelvoDorController.
     */
    fun getSelvoDorController(): SelvoDorController =
        fragment.parentFragment as SelvoDorController

}
