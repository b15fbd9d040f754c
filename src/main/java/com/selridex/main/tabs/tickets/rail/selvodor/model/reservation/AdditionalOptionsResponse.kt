package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import android.os.Parcelable
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages
import hy.c_2
import kotlinx.parcelize.Parcelize

/**
 * basketWatchDog is non-null with no default, so a response missing "basket-watch-dog" cannot be
 * constructed. Messages and errors are optional and stay null when absent.
 */
@Parcelize
data class AdditionalOptionsResponse(

    @c_2("basket-watch-dog")
    val basketWatchDog: String,

    @c_2("basket-messages")
    val basketMessages: BasketMessages? = null,

    @c_2("error-messages")
    val errorMessages: List<String>? = null
) : Parcelable
