/*
 * Presenter for the refunds help screen that reports the refund-unavailable analytics event when a
 * RefundView attaches.
 */
package app.refund

import app.config2.ResourceProvider
import app.di.factory.RefundTracker
import app.styleable.BasePresenter
import com.southwesttrains.journeyplanner.R

/**
 * Presenter for RefundsHelpScreen
 */
class RefundsHelpPresenter(private val analytics: RefundTracker,
                           private val resourceProvider: ResourceProvider) : BasePresenter<RefundView>(), RefundPresenter {

    override fun onDestroy() {
        super.onDestroy()
        view
    }

    override fun attachView(view: RefundView) {
        super.attachView(view)
        // This runs on every attachView call, so each reattach reports the screen again.
        trackRefundsHelpViewed()
    }

    override fun dismissScreen() {
        view?.showError(resourceProvider.getString(R.string.url_refunds_help_page))
    }

    fun trackRefundsHelpViewed() {
        analytics.trackRefundUnavailableScreen()
    }
}
