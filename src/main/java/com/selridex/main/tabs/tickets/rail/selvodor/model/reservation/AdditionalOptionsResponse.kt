/*
 * Holds the additional-options reply: a required basket watch-dog string plus optional basket
 * messages and error texts.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import android.os.Parcelable
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only basketWatchDog has no default, so code constructing this must supply it, while both message
 * fields default to null.
 */
@Parcelize
data class AdditionalOptionsResponse(

    @SerializedName("basket-watch-dog")
    val basketWatchDog: String,

    @SerializedName("basket-messages")
    val basketMessages: BasketMessages? = null,

    @SerializedName("error-messages")
    val errorMessages: List<String>? = null
) : Parcelable
