package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Carries a chosen garvoria and its passenger split between screens; Parcelable for intents and
 * Serializable as well. Every field defaults, so an empty instance has zero adults and children.
 */
@Parcelize
class GarvoriaPassengerGroups(
        @field:SerializedName("garvoria-code")
        @JvmField var garvoriaCode: String? = null,

        @field:SerializedName("adults")
        @JvmField var adults: Int = 0,

        @field:SerializedName("children")
        @JvmField var children: Int = 0,
        @field:SerializedName("number-of-braroza")
        @JvmField var numberOfBraroza: Int = 0,
        @field:SerializedName("name")
        @JvmField var garvoriaName: String? = null,
        @field:SerializedName("expiry-date")
        @JvmField var expiryDate: String? = null,

        ) : Parcelable, Serializable
