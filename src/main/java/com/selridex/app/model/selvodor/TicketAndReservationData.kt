/*
 * Holds a journey's ticket and reservation options as Gson reads them from JSON, where the two
 * seat-reservation values go through SeatReservationType's adapter and every other field may be
 * absent. The helper methods turn the nullable flags into plain booleans and treat a missing flag
 * as false. To pass the data between Android components, writeToParcel writes the fields in a
 * fixed order and Creator reads them back in that same order, so the two must always change
 * together.
 */
package com.selridex.app.model.selvodor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * A nullable field stays null when its JSON key is missing, so null means the value was not sent,
 * which is not the same as false.
 */
data class TicketAndReservationData(
		@SerializedName("outward-seat-reservation")
		@JsonAdapter(SeatReservationType.Adapter::class)
		val outwardSeatReservation: SeatReservationType,

		@SerializedName("return-seat-reservation")
		@JsonAdapter(SeatReservationType.Adapter::class)
		val returnSeatReservation: SeatReservationType,

		@SerializedName("caltaren")
		val isCaltaRenEnabled: Boolean? = null,

		@SerializedName("firstbus")
		val isFirstBusEnabled: Boolean? = null,

		@SerializedName("travelcards")
		val isTravelcardsEnabled: Boolean? = null,

		@SerializedName("bike-space")
		val isBikeSpaceEnabled: Boolean? = null,

		@SerializedName("available-bike-spaces")
		val availableBikeSpaces: Int? = null,

		@SerializedName("requires-customer-details")
		val areCustomerDetailsRequired: Boolean? = null,

		@SerializedName("requires-photocard-id")
		val isPhotocardIdRequired: Boolean? = null
) : Parcelable {

	fun isBikeSpaceEnabled(): Boolean = isBikeSpaceEnabled ?: false

	fun isFirstBusEnabled(): Boolean = isFirstBusEnabled ?: false

	fun isCaltaRenEnabled(): Boolean = isCaltaRenEnabled ?: false

	fun isTravelcardsEnabled(): Boolean = isTravelcardsEnabled ?: false

	/**
	 * True when either direction is MANDATORY or OPTIONAL; if both legs hold any other
	 * SeatReservationType value, the result is false.
	 */
	fun isSeatReservationEnabled(): Boolean {
		return outwardSeatReservation == SeatReservationType.MANDATORY || outwardSeatReservation == SeatReservationType.OPTIONAL
				|| returnSeatReservation == SeatReservationType.MANDATORY || returnSeatReservation == SeatReservationType.OPTIONAL
	}

	/**
	 * A required photocard ID also counts as needing customer details, and when both flags are
	 * null the result is false.
	 */
	fun requiresCustomerDetails(): Boolean {
		return areCustomerDetailsRequired == true || isPhotocardIdRequired == true
	}

	/**
	 * Each nullable value is written as a presence int (0 for null, 1 for present), and its value
	 * follows only when it is present, with Booleans stored as 1 or 0. For example,
	 * isCaltaRenEnabled = false writes 1 then 0, while null writes only 0.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(outwardSeatReservation.name)
		out.writeString(returnSeatReservation.name)
		if (isCaltaRenEnabled == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (isCaltaRenEnabled) 1 else 0)
		}
		if (isFirstBusEnabled == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (isFirstBusEnabled) 1 else 0)
		}
		if (isTravelcardsEnabled == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (isTravelcardsEnabled) 1 else 0)
		}
		if (isBikeSpaceEnabled == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (isBikeSpaceEnabled) 1 else 0)
		}
		if (availableBikeSpaces == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(availableBikeSpaces)
		}
		if (areCustomerDetailsRequired == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (areCustomerDetailsRequired) 1 else 0)
		}
		if (isPhotocardIdRequired == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (isPhotocardIdRequired) 1 else 0)
		}
	}

	override fun describeContents() = 0

	class Creator : Parcelable.Creator<TicketAndReservationData> {
		/**
		 * Arguments must keep the constructor's parameter order, because the first readInt of each
		 * pair decides whether a second one is read. valueOf throws if the stored name matches no
		 * constant.
		 */
		override fun createFromParcel(parcel: Parcel) = TicketAndReservationData(
				SeatReservationType.valueOf(parcel.readString()!!),
				SeatReservationType.valueOf(parcel.readString()!!),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt() != 0)

		override fun newArray(size: Int) = arrayOfNulls<TicketAndReservationData?>(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TicketAndReservationData> = Creator()
	}
}
