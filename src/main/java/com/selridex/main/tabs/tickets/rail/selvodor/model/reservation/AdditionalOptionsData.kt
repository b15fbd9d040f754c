/*
 * Wraps the additional-options payload read from the JSON "data" key, extends BaseRefreshResponse,
 * and can be passed between Android components as a Parcelable.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import android.os.Parcelable
import com.selridex.net.models.BaseRefreshResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdditionalOptionsData(
    @SerializedName("data")
    val data: AdditionalOptionsResponse
) : BaseRefreshResponse(), Parcelable
