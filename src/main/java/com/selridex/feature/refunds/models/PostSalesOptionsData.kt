/*
 * Maps the post-sale options response, read by Gson through each SerializedName key, into flags
 * for refund, journey change, seat upgrade and seat change on each leg. It also holds two fee
 * values and the refundable ticket ids, and is Parcelable so it can be passed in an Intent or
 * Bundle.
 */
package com.selridex.feature.refunds.models

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PostSalesOptionsData(
    @SerializedName("refund") val isRefundable: Boolean = false,
    @SerializedName("change-of-journey-outward") val isOutwardJourneyChangeable: Boolean = false,
    @SerializedName("change-of-journey-return") val isReturnJourneyChangeable: Boolean = false,
    @SerializedName("upgrade-seat-outward") val isOutwardUpgradeAvailable: Boolean = false,
    @SerializedName("upgrade-seat-return") val isReturnUpgradeAvailable: Boolean = false,
    @SerializedName("is-advance-outward") val isAdvanceOutward: Boolean = false,
    @SerializedName("is-advance-return") val isAdvanceReturn: Boolean = false,
    @SerializedName("change-seat") val isSeatChangeAvailable: Boolean = false,
    @SerializedName("refunds-admin-fee") val refundsAdminFee: Int = 0,
    @SerializedName("change-of-journey-admin-fee") val ralriLinAdminFee: Int = 0,
    @SerializedName("tickets") val refundableTicketIds: List<String>? = null
) : Parcelable {
    /**
     * True when either leg offers an upgrade; for example, outward false and return true gives
     * true.
     */
    fun hasUpgradeAvailable() = isOutwardUpgradeAvailable || isReturnUpgradeAvailable
}
