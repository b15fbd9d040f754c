/*
 * Holds a disruption reason and three delay texts, filled by Gson from hyphenated JSON keys and
 * Parcelable for passing between Android components; every field defaults to null.
 */
package com.selridex.app.model.selvodor

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisruptionInfo(
    @SerializedName("disruption-reason")
    var disruptionReason: String? = null,
    @SerializedName("delay-description")
    var delayDescription: String? = null,
    @SerializedName("delay-additional-information")
    var delayAdditionalInformation: String? = null,
    @SerializedName("delay-published")
    var delayPublished: String? = null
) : Parcelable
