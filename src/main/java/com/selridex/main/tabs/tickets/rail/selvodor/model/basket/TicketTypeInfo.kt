/*
 * Holds a ticket type's class type, code, description and journey type as Gson-mapped nullable
 * strings, and lets the object pass through an Android Parcel. The strings are stored without
 * tags, so writeToParcel and createFromParcel must keep the same order: classType, code,
 * description, journeyType.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TicketTypeInfo(
  @Expose @SerializedName("class-type") var classType: String? = null,
  @Expose @SerializedName("code") var code: String? = null,
  @Expose @SerializedName("description") var description: String? = null,
  @Expose @SerializedName("journey-type") var journeyType: String? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(classType)
    parcel.writeString(code)
    parcel.writeString(description)
    parcel.writeString(journeyType)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TicketTypeInfo> {
    override fun createFromParcel(parcel: Parcel): TicketTypeInfo {
      // The constructor binds its arguments by position, so each readString fills the field that
      // was written at the same step.
      return TicketTypeInfo(
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString())
    }

    override fun newArray(size: Int): Array<TicketTypeInfo?> {
      return arrayOfNulls(size)
    }
  }
}
