/*
 * Makes a nullable list of basket messages Parcelable by writing a 0/1 presence int, then the
 * count, then each message, and Creator reads that same sequence back.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.BasketMessage
import com.google.gson.annotations.SerializedName

data class BasketMessages(
    @SerializedName(value = "basket-message")
    val messagesList: List<BasketMessage>? = null) : Parcelable {

  override fun describeContents() = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    if (messagesList == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(messagesList.size)
      for (basketMessage in messagesList) {
        // writeParcelable stores each element's class name before its data, and readParcelable
        // below needs that name and a class loader to find the matching creator.
        out.writeParcelable(basketMessage, flags)
      }
    }
  }

  class Creator : Parcelable.Creator<BasketMessages> {
    override fun createFromParcel(parcel: Parcel): BasketMessages {
      // Elements are read as stored, without checking them for null
      @Suppress("UNCHECKED_CAST")
      val messages = (if (parcel.readInt() == 0) null else arrayListOf<BasketMessage?>().also {
        // An empty list comes back empty, not null, because its flag was 1 and its count 0.
        for (i in 0 until parcel.readInt()) {
          it.add(parcel.readParcelable(BasketMessages::class.java.classLoader))
        }
      }) as List<BasketMessage>?
      return BasketMessages(messages)
    }

    override fun newArray(size: Int): Array<BasketMessages?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BasketMessages> = Creator()
  }
}
