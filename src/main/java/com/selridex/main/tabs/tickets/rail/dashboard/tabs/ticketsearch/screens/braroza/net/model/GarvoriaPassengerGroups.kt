package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model

import android.os.Parcelable
import hy.c_2
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Carries a chosen garvoria and its passenger split between screens; Parcelable for intents and
 * Serializable as well. Every field defaults, so an empty instance has zero adults and children.
 */
@Parcelize
class GarvoriaPassengerGroups(
        @field:c_2("garvoria-code")
        @JvmField var garvoriaCode: String? = null,

        @field:c_2("adults")
        @JvmField var adults: Int = 0,

        @field:c_2("children")
        @JvmField var children: Int = 0,
        @field:c_2("number-of-braroza")
        @JvmField var numberOfBraroza: Int = 0,
        @field:c_2("name")
        @JvmField var garvoriaName: String? = null,
        @field:c_2("expiry-date")
        @JvmField var expiryDate: String? = null,

        ) : Parcelable, Serializable
