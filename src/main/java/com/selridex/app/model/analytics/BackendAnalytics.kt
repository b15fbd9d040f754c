/*
 * Holds an analytics event that Gson reads from backend JSON, and carries it between Android
 * components as a Parcelable. writeToParcel writes the three strings, then the parameter count and
 * each key/value pair. CREATOR reads them back in exactly that order, so the two methods must
 * change together.
 */
package com.selridex.app.model.analytics

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An analytics event the backend asks the app to send: category, action, label and its
 * parameters as key/value pairs.
 */
data class BackendAnalytics(
    @SerializedName("event-category") val eventCategory: String? = null,
    @SerializedName("event-action") val eventAction: String? = null,
    @SerializedName("event-label") val eventLabel: String? = null,
    @SerializedName("event-parameters") val eventParameters: List<Parameter>? = null
) : Parcelable {

    data class Parameter(
        @SerializedName("key") val key: String,
        @SerializedName("value") val value: String?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eventCategory)
        dest.writeString(eventAction)
        dest.writeString(eventLabel)
        /**
         * A count of -1 stands for a null list, so it comes back as null rather than as an empty
         * list.
         */
        dest.writeInt(eventParameters?.size ?: -1)
        eventParameters?.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BackendAnalytics> {
        override fun createFromParcel(source: Parcel): BackendAnalytics {
            val category = source.readString()
            val action = source.readString()
            val label = source.readString()
            val count = source.readInt()
            // A null key read back becomes an empty string, because Parameter's key cannot be
            // null.
            val parameters = if (count < 0) null else List(count) { Parameter(source.readString() ?: "", source.readString()) }
            return BackendAnalytics(category, action, label, parameters)
        }

        override fun newArray(size: Int) = arrayOfNulls<BackendAnalytics>(size)
    }
}
