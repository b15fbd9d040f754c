package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation

import android.os.Parcelable
import com.selridex.net.models.BaseRefreshResponse
import hy.c_2
import kotlinx.parcelize.Parcelize

/**
 * Wraps the payload under the "data" key. Refresh fields come from BaseRefreshResponse.
 */
@Parcelize
data class AdditionalOptionsData(
    @c_2("data")
    val data: AdditionalOptionsResponse
) : BaseRefreshResponse(), Parcelable
