package com.selridex.app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel inside a parcelled UnavailableDatesData.
 */
@Parcelize
data class Links(
    @SerializedName("self")
    var self: String? = null
) : Parcelable
