/*
 * Pairs an outbound and an inbound single fare and derives combined values from them, and is both
 * Parcelable and Serializable. The aggregates fall back to zero or false when the pair is
 * incomplete, but hasAdvanceFare and fares still work with only one side present.
 */
package com.selridex.app.model.selvodor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.constraint.AnalyticsHelper
import java.io.Serializable

@Parcelize
data class DoubleSingleFare(
    var outboundSingleFare: Fare? = null,
    var inboundSingleFare: Fare? = null
) : Parcelable, Serializable {

    val hasAdvanceFare: Boolean
        get() {
            // True if either side is an advance fare; a missing side counts as false because null
            // == true is false.
            return outboundSingleFare?.isAdvanceFare() == true || inboundSingleFare?.isAdvanceFare() == true
        }

    // The aggregates are only computed when both single fares are present
    val aggregateDisplayPrice: Double
        get() {
            return AnalyticsHelper.letBoth(outboundSingleFare, inboundSingleFare){
                out, inFare -> out.displayPrice + inFare.displayPrice
            } ?: 0.0
        }

    val aggregateNectarPoints: Int
        get() {
            return AnalyticsHelper.letBoth(outboundSingleFare, inboundSingleFare){
                out, inFare -> out.nectarPoints + inFare.nectarPoints
            } ?: 0
        }

    val aggregatePrice: Double
        get() {
            return AnalyticsHelper.letBoth(outboundSingleFare, inboundSingleFare){
                    out, inFare -> out.price + inFare.price
            } ?: 0.0
        }

    /**
     * Skips a missing side, so this holds zero, one or two fares, outbound before inbound.
     */
    val fares: List<Fare>
        get() = listOfNotNull(outboundSingleFare, inboundSingleFare)

    val hasNectarPoints: Boolean
        get() {
            // Follows aggregateNectarPoints, so one fare with points still gives false when the
            // other fare is missing.
            return aggregateNectarPoints > 0
        }

    val isAggregateTotalToPay: Boolean
        get() {
            return AnalyticsHelper.letBoth(outboundSingleFare, inboundSingleFare){
                out, inFare -> out.isTotalToPay || inFare.isTotalToPay
            } ?: false
        }

    /**
     * A negative combined display price marks a refund, e.g. -5.0 + 2.0 = -3.0; a missing side
     * gives 0.0, which is never a refund.
     */
    val isRefund: Boolean
        get() = aggregateDisplayPrice < 0.0
}
