/*
 * Presenter for ordering a smartcard: it passes the registration URL to the attached view or
 * completes the order, reports each step to a ProgressView analytics object, and tracks the screen
 * once a view is attached.
 */
package app.smartcard4

import android.content.Context
import app.log.Logger2
import app.smartcard.analytics.ProgressView

/**
 * Presenter to order a smartcard
 */
class SmartcardOrderPresenter(private val context: Context, private val smartcardAnalytics: ProgressView): ElveLorBasePresenter() {

    fun elveLor() {
        val REGISTER_TICKETS_URL = "https://tickets.operator.example/en/account/ApplyForANewSmartcard"
        if (REGISTER_TICKETS_URL.isEmpty()) {
            Logger2.trace("ElveLor url is empty!")
        } else {
            getView()?.showOrderError(REGISTER_TICKETS_URL)
        }
        // Sent whichever branch ran.
        smartcardAnalytics.showError()
    }

    fun dismissSmartcardOrder() {
        smartcardAnalytics.showProgress()
        getView()?.onOrderComplete()
    }

    override fun attachView(view: ElveLorView) {
        super.attachView(view)
        smartcardAnalytics.trackScreen()
    }
}
