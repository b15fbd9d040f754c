/*
 * Turns a confirmed refund's BeginRefundData into the confirmation view's header, price breakdown,
 * trip summary and journey dates, and records it with the refund tracker. The done button records
 * a second event and hands control back to the view. attach has to be called before
 * loadRefundData, and the shared RefundState adds the analytics, the open-return flag and the
 * travel date.
 */
package app.refunds.confirmation

import app.config2.ResourceProvider
import app.di.factory.RefundTracker
import app.passenger.format.formatPoundsInt
import app.refunds.RefundState
import app.util2.DateUtils
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.getPassengersString
import com.southwesttrains.journeyplanner.R

class RefundConfirmationPresenterImpl(
    private val analytics: RefundTracker,
    private val resources: ResourceProvider,
    private val refundViewModel: RefundState
) : RefundConfirmationPresenter {

    private var view: RefundConfirmationView? = null

    override fun attach(view: RefundConfirmationView) {
        this.view = view
    }

    override fun loadRefundData(refundData: BeginRefundData) {
        // With no attached view, nothing is displayed or tracked.
        val view = view ?: return
        val refund = refundData.refundAmountInPence ?: 0
        analytics.trackRefundConfirmationScreen(refundViewModel.buildAnalytics(), refund)
        val ticketName = refundData.outwardJourney?.ticketType ?: ""
        view.displayHeader(
            resources.getString(R.string.refunds_label_refund_successful),
            ticketName,
            listOf(resources.getString(R.string.refund_amount) + ": " to formatPoundsInt(refund))
        )
        // A non-zero fee is shown negated as a deduction: 150 pence is formatted from -150, while
        // a null fee becomes 0.
        val adminFee = refundData.adminFeeInPence ?: 0
        view.displayPriceDetails(
            refundData.totalInPence?.let { formatPoundsInt(it) } ?: "",
            formatPoundsInt(if (adminFee != 0) -adminFee else adminFee),
            formatPoundsInt(refund)
        )
        view.displayTripSummary(
            getPassengersString(refundData.adultsCount ?: 0, refundData.childrenCount ?: 0, resources = resources)
                .takeIf { it.isNotEmpty() },
            ticketName,
            refundData.orderId
        )
        // Expiry prefers the return journey's and falls back to the outward one's. The journey
        // dates are reformatted from UTC to the weekday-comma format.
        view.displayOutwardJourney(
            refundData.outwardJourney?.departureTime?.let {
                DateUtils.reformatFromUtc(it, DateUtils.weekdayCommaDateFormat)
            },
            refundData.returnJourney?.departureTime?.let { DateUtils.reformatFromUtc(it, DateUtils.weekdayCommaDateFormat) },
            (refundData.returnJourney?.expiryDate ?: refundData.outwardJourney?.expiryDate)
                ?.let { DateUtils.reformatFromUtc(it, DateUtils.weekdayCommaDateFormat) },
            refundData.outwardJourney?.departureLocation,
            refundData.outwardJourney?.arrivalLocation,
            refundViewModel.isOpenReturn(),
            refundViewModel.travelDate?.let { DateUtils.formatDate(it.time, DateUtils.weekdayCommaDateFormat) }
        )
        view.showButtonText(resources.getString(R.string.refunds_confirmation_done))
    }

    /**
     * Tracks first, then tells the view the flow is done. Without a view, only the event is
     * tracked.
     */
    override fun onActionClicked() {
        analytics.trackRefundConfirmation()
        view?.onDoneClicked()
    }
}
