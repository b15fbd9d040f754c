/*
 * Holds refund details read from JSON by Gson, each field keyed by its SerializedName, and passes
 * them between Android components as a Parcelable. The outer object carries the totals, fee,
 * refund amount, passenger counts and payment details, and the nested Journey holds each leg's
 * times, places, expiry and ticket type. Every property is nullable with a null default, so keys
 * absent from the JSON are left null.
 */
package com.selridex.feature.refunds.models

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BeginRefundData(
    @SerializedName("refund-token") val refundToken: String? = null,
    @SerializedName("order-id") var orderId: String? = null,
    @SerializedName("total") var totalInPence: Int? = null,
    @SerializedName("tickets-total") val ticketsTotalInPence: Int? = null,
    @SerializedName("admin-fee") val adminFeeInPence: Int? = null,
    @SerializedName("refund-amount", alternate = ["refund-value"]) val refundAmountInPence: Int? = null,
    @SerializedName("outward-journey") var outwardJourney: Journey? = null,
    @SerializedName("return-journey") var returnJourney: Journey? = null,
    @SerializedName("adults-count") var adultsCount: Int? = null,
    @SerializedName("children-count") var childrenCount: Int? = null,
    @SerializedName("payment-method") val paymentMethod: String? = null,
    @SerializedName("payment-card-number") val paymentCardNumber: String? = null,
    @SerializedName("discount-deducted") val discountDeducted: String? = null
) : Parcelable {
    /**
     * One leg of the trip, used for both the outward and return journeys.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Journey(
            @SerializedName("departure-time") var departureTime: String? = null,
            @SerializedName("departure-location") var departureLocation: String? = null,
            @SerializedName("arrival-time") var arrivalTime: String? = null,
            @SerializedName("expiryDate") var expiryDate: String? = null,
            @SerializedName("arrival-location") var arrivalLocation: String? = null,
            @SerializedName("ticket-type") var ticketType: String? = null
    ) : Parcelable
}
