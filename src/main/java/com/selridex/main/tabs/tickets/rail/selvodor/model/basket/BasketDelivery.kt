/*
 * Holds the delivery part of a basket: an optional cost, smartcard details, the offered options
 * and the selected option. It is parcelled field by field, with an int flag before each nullable
 * field (1 when a value follows, 0 when null), and CREATOR reads the fields back in the same
 * order.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BasketDelivery (
        @SerializedName("delivery-cost")
        var deliveryCost: Double? = null,
        @SerializedName("itso-smartcard-details")
        val itsoSmartCardDetails: ITSOSmartCardDetails? = null,
        @SerializedName("options")
        var deliveryOptions: BasketDeliveryOptions? = null,
        @SerializedName("selected-delivery-option")
        var selectedDeliveryOption: BasketDeliveryOptions? = null
) : Parcelable {

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<BasketDelivery> {
                        override fun createFromParcel(parcel: Parcel): BasketDelivery {
                                return BasketDelivery(
                                        parcel.readInt().let { if (it != 0) parcel.readDouble() else null },
                                        parcel.readInt().let { if (it != 0) ITSOSmartCardDetails.CREATOR.createFromParcel(parcel) else null },
                                        parcel.readInt().let { if (it != 0) BasketDeliveryOptions.CREATOR.createFromParcel(parcel) else null },
                                        parcel.readInt().let { if (it != 0) BasketDeliveryOptions.CREATOR.createFromParcel(parcel) else null }
                                )
                        }

                        override fun newArray(size: Int): Array<out BasketDelivery?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // apply returns its non-null receiver, so the elvis branch writes 0 only when the
                // field is null; inside the block, this is the Double itself.
                deliveryCost?.apply { parcel.writeInt(1); parcel.writeDouble(this) } ?: parcel.writeInt(0)
                // Within apply, writeToParcel resolves to the nested object's own method, so it
                // writes that object's fields rather than calling this class again.
                itsoSmartCardDetails?.apply { parcel.writeInt(1); writeToParcel(parcel, flags); } ?: parcel.writeInt(0)
                deliveryOptions?.apply { parcel.writeInt(1); writeToParcel(parcel, flags); } ?: parcel.writeInt(0)
                selectedDeliveryOption?.apply { parcel.writeInt(1); writeToParcel(parcel, flags);  } ?: parcel.writeInt(0)
        }
}
