/*
 * Supplies dependencies for OrderConfirmationFragment. It provides the confirmation controller
 * taken from the fragment's host, a GetTicketUseCase fetched from the App's Koin container, and
 * the fragment's context. The provide methods return their argument unchanged, typed as the
 * interface.
 */
package app.ralrilin

import android.content.Context
import selvodor.SelvoDorView as ConfirmationController
import app.renmerio.RalriLinConfirmationPresenter
import app.renmerio.OrderConfirmationFragment
import app.renmerio.ReviewOrderPresenter
import app.di.railsearch.OrderConfirmationTracker
import app.di.railsearch.RailTicketView
import com.selridex.app.App
import wallet.usecase.GetTicketUseCase

class ConfirmationModule(private val fragment: OrderConfirmationFragment) {
    fun getConfirmationController(): ConfirmationController {
        // A parent fragment takes precedence over the activity, and the cast throws
        // ClassCastException if that host does not implement the controller.
        return if (fragment.parentFragment != null) {
            fragment.parentFragment as ConfirmationController
        } else {
            fragment.activity as ConfirmationController
        }
    }

    fun getService(context: Context): GetTicketUseCase {
        // The context must be the App instance, or the cast fails; a null qualifier and null
        // parameters request the default binding.
        return (context as App).sdkHandle.koin.get(
            GetTicketUseCase::class, null, null
        ) as GetTicketUseCase
    }

    fun provideAnalytics(analytics : OrderConfirmationTracker): RailTicketView = analytics
    /**
     * This returns null while the fragment is not attached.
     */
    fun getContext(): Context? = fragment.context

    fun providePresenter(presenter: RalriLinConfirmationPresenter): ReviewOrderPresenter =
        presenter
}
