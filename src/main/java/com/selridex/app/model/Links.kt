package com.selridex.app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Parcelable and Serializable so it can travel inside a parcelled or serialized
 * UnavailableDatesData.
 */
@Parcelize
data class Links(
    @SerializedName("self")
    var self: String? = null
) : Parcelable, Serializable
