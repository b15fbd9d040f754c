/*
 * Wraps an optional RailCapacity under the "service-details" JSON key and carries the
 * BaseRefreshResponse type. Its parcel form is a presence flag followed, when the flag is set, by
 * the nested RailCapacity's own fields. Only that flag and serviceDetails are written here.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import android.os.Parcel
import android.os.Parcelable

import com.selridex.net.models.BaseRefreshResponse

import com.google.gson.annotations.SerializedName

data class RailCapacityContainer(
    @SerializedName("service-details")
    val serviceDetails: RailCapacity? = null
) : BaseRefreshResponse(), Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        // 0 marks a missing service, and nothing else follows it. 1 is followed by the
        // RailCapacity fields in their own order.
        if (serviceDetails==null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            serviceDetails.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RailCapacityContainer> = object :
            Parcelable.Creator<RailCapacityContainer> {
            // The nested data is read straight through RailCapacity.CREATOR because the flag has
            // already been read.
            override fun createFromParcel(`in`: Parcel) = RailCapacityContainer(  serviceDetails = if (`in`.readInt() == 0) null else RailCapacity.CREATOR.createFromParcel(`in`))
            override fun newArray(size: Int) = arrayOfNulls<RailCapacityContainer>(size)
        }
    }
}
