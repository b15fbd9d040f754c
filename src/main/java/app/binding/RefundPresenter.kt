/*
 * Fills a booking view with refund details. On each refreshView, when both refundData and the view
 * are present, it formats the price breakdown, passenger summary, route label and journey dates,
 * and sends them to the view in three calls. Subclasses supply refundData and must assign
 * refundViewModel before a refresh reaches that block, because it decides which date formats
 * apply. Every date goes through formatOrDefaultDate, so an empty UTC reformat falls back to a
 * London-offset parse.
 */
package app.binding

import app.config2.ResourceProvider
import app.constraint.AnalyticsHelper
import app.passenger.format.formatPoundsInt
import app.refunds.RefundState
import app.styleable.BasePresenter
import app.util2.DateUtils
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.getPassengersString

abstract class RefundPresenter<View : BookingView>(
    protected val resources: ResourceProvider
) : BasePresenter<View>() {
    /**
     * Read only inside the refresh block, so it must be set before refreshView runs with
     * refundData and a view present.
     */
    lateinit var refundViewModel: RefundState
    protected var refundData: BeginRefundData? = null

    override fun refreshView() {
        super.refreshView()

        AnalyticsHelper.letBoth(refundData, getView()) { refundData, view ->
            val adminFee = refundData.adminFeeInPence ?: 0
            view.showBookingError(
                // Full price
                refundData.totalInPence?.let { formatPoundsInt(it) } ?: "",
                // Admin fee
                formatPoundsInt(if (adminFee != 0) -adminFee else adminFee),
                refundData.refundAmountInPence?.let { formatPoundsInt(it) } ?: ""
            )


            // Missing counts are treated as zero, and an empty summary is sent as null.
            val passengersString = getPassengersString(
                refundData.adultsCount ?: 0,
                refundData.childrenCount ?: 0,
                resources = resources
            ).takeIf { it.isNotEmpty() }

            view.showSeatMap(
                passengersString,
                getRouteLabel(),
                refundData.orderId
            )

            val isOpenReturn = refundViewModel.isOpenReturn()
            val isSeasonOrFlexi = refundViewModel.isSeasonOrFlexi()
            val timeFormatter = DateUtils.weekdayDateTimeFormat
            val dateFormatter = DateUtils.isoDateFormat
            val weekdayFormatterComma = DateUtils.weekdayCommaDateFormat
            // Season or flexi tickets use the weekday-comma format instead of the weekday
            // date-time one.
            val outwardDate =
                DateUtils.reformatFromUtc(refundData.outwardJourney?.departureTime, if (isSeasonOrFlexi) weekdayFormatterComma else timeFormatter).formatOrDefaultDate(refundData.outwardJourney?.departureTime)
            val inwardDate = refundData.returnJourney?.departureTime?.let {
                DateUtils.reformatFromUtc(it, if (isOpenReturn) weekdayFormatterComma else timeFormatter).formatOrDefaultDate(it)
            }

            // The return journey's expiry takes precedence over the outward one.
            val expiryDate = (refundData.returnJourney?.expiryDate
                ?: refundData.outwardJourney?.expiryDate)?.let {
                DateUtils.reformatFromUtc(it, weekdayFormatterComma)
                    .formatOrDefaultDate(it)
            }

            view.displayOutwardJourney(
                outwardDate,
                inwardDate,
                expiryDate,
                refundData.outwardJourney?.departureLocation,
                refundData.outwardJourney?.arrivalLocation,
                isOpenReturn,
                refundViewModel.travelDate?.let { calendar -> DateUtils.formatDate(calendar.time, weekdayFormatterComma) }
            )
        }
    }

    protected fun getRouteLabel(): String {
        val data = refundData ?: return ""
        val outwardJourney = data.outwardJourney
        val inwardJourney = data.returnJourney

        // Types A and B give "A\n& B". A matching or missing return type leaves just the outward
        // type.
        return if (inwardJourney?.ticketType != null && inwardJourney.ticketType != outwardJourney?.ticketType) {
            "${outwardJourney?.ticketType}\n& ${inwardJourney.ticketType}"
        } else {
            outwardJourney?.ticketType.toString()
        }
    }

    fun String.formatOrDefaultDate(date: String?): String {
        return if (this == "") DateUtils.reformatWithLondonOffset(
            date,
            DateUtils.isoDateFormat,
            DateUtils.weekdayCommaDateFormat
        ) else this
    }

    companion object
}
