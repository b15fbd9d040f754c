/*
 * Parses a value group extension out of a raw byte array: a last-validation timestamp, a
 * validation location, an eight-byte booking reference and a run of seat reservations. The
 * constructor moves one cursor forward from the end of the header that VGX reads. It hands that
 * cursor to LOC1 and to each nested Reservation, and each reports how many bytes it consumed. The
 * reservation count comes from the caller rather than from these bytes. The total span is written
 * back to size so the caller can step past the extension.
 */
package com.ixmeto.rtd.enabler.types.itso.valuegroup;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.types.itso.ITSOCodeResolver;
import com.ixmeto.rtd.enabler.types.itso.LOC1;
import com.ixmeto.rtd.enabler.types.itso.vrdg.VGX;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class VGX3 extends VGX {

	private Calendar lastValidation;
	private LOC1 location = null;
	private String bookingRef;
	private Reservation[] reservations = null;

	/**
	 * Reservations are laid end to end, so each one's start depends on the parsed length of the
	 * one before it, and none can be located without parsing those ahead of it.
	 */
	protected VGX3(final int numReservations, final int startPos, final byte[] data) {
		super(startPos, data);

		// The VGX header has already been read, so this.size at this point is the header size
		// and fields start right after it.
		int pos = startPos + this.size;

		this.lastValidation = CalendarUtils.byteArrayToDTS(data, pos);
		pos += 3;

		this.location = new LOC1(pos, data);
		// LOC1 has no fixed width, so the cursor advances by the bytes it actually parsed.
		pos += this.location.getFullLOC1().length;

		// Decoded with the platform default charset and trimmed, unlike the text fields of
		// Reservation, which keep their padding.
		this.bookingRef = new String(data, pos, 8).trim();
		pos += 8;

		final List<Reservation> tmpReservations = new ArrayList<Reservation>();
		for (int i = 0; i < numReservations; ++i) {
			final Reservation r = new Reservation(pos, data);
			tmpReservations.add(r);

			pos += r.getLength();
		}

		this.reservations = new Reservation[tmpReservations.size()];
		this.reservations = tmpReservations.toArray(this.reservations);

		// Replaces the header-only size with the full span from startPos; e.g. a 4-byte header, 3
		// timestamp bytes, a 5-byte LOC1, 8 reference bytes and two 30-byte reservations give 80.
		this.size = pos - startPos;
	}

	@Override
	public String toString() {
		return "VGX3 [" + super.toString() + "dtsLastValidation=" + CalendarUtils.getRTDSFormattedDateWithTime(lastValidation) + ", locLastValidation=" + this.location + ", bookingRef=" + this.bookingRef + ", reservations=" + Arrays.toString(this.reservations)
				+ "]";
	}

	public String getBookingRef() {
		return this.bookingRef;
	}

	public Calendar getDtsLastValidation() {
		return this.lastValidation;
	}

	public LOC1 getLocLastValidation() {
		return this.location;
	}

	public Reservation[] getReservations() {
		// Returns a copy of the array so callers cannot replace the stored entries, though the
		// Reservation objects themselves are shared.
		return this.reservations.clone();
	}

	/**
	 * One reservation leg: 20 bytes of timestamp, text and packed flag fields, plus two LOC1
	 * locations whose length depends on their own content.
	 */
	public static class Reservation implements Serializable {

		private final Calendar departure;
		private final String serviceId;
		private final LOC1 origin;
		private final LOC1 destination;
		private final String coach;
		private final String seatNum;
		private final String accomAttribute;
		private final ITSOCodeResolver.SeatPositionCode seatDirection;
		private final ITSOCodeResolver.BerthPosition berthPosition;
		private final byte reservationType;
		private final boolean cabinShared;
		private final int length;

		protected Reservation(final int pos, final byte[] data) {
			int currPos = pos;

			this.departure = CalendarUtils.byteArrayToDTS(data, currPos);
			currPos += 3;

			this.serviceId = new String(data, currPos, 6);
			currPos += 6;

			this.origin = new LOC1(currPos, data);
			currPos += this.origin.getFullLOC1().length;

			this.destination = new LOC1(currPos, data);
			currPos += this.destination.getFullLOC1().length;

			this.coach = new String(data, currPos, 2);
			currPos += 2;

			this.seatNum = new String(data, currPos, 3);
			currPos += 3;

			this.accomAttribute = new String(data, currPos, 4);
			currPos += 4;

			// One byte packs three fields: bits 7-6 index SeatPositionCode, bits 5-4 index
			// BerthPosition and bits 3-0 are the raw reservation type; e.g. 0x9A gives seat index
			// 2, berth index 1 and type 10.
			this.seatDirection = ITSOCodeResolver.SeatPositionCode.values()[(data[currPos] & 0xC0) >>> 6];
			this.berthPosition = ITSOCodeResolver.BerthPosition.values()[(data[currPos] & 0x30) >>> 4];
			this.reservationType = (byte) (data[currPos] & 0x0F);
			++currPos;

			// The cabin flag comes from the next byte without advancing currPos, which is why the
			// length below adds 1.
			this.cabinShared = ByteUtils.isBitSet(data[currPos], 7);

			// The length counts both packed bytes; VGX3 reads it through getLength to find where
			// the next reservation starts.
			this.length = currPos + 1 - pos;
		}

		public String getAccomAttribute() {
			return this.accomAttribute;
		}

		public ITSOCodeResolver.BerthPosition getBerthPosition() {
			return this.berthPosition;
		}

		public String getCoach() {
			return this.coach;
		}

		public Calendar getDtsLegDeparture() {
			return this.departure;
		}

		public LOC1 getLegDestination() {
			return this.destination;
		}

		public LOC1 getLegOrigin() {
			return this.origin;
		}

		public String getLegServiceID() {
			return this.serviceId;
		}

		public byte getReservationType() {
			return this.reservationType;
		}

		public ITSOCodeResolver.SeatPositionCode getSeatDirection() {
			return this.seatDirection;
		}

		public String getSeatNum() {
			return this.seatNum;
		}

		@Override
		public String toString() {
			return "Reservation [dtsLegDeparture=" + CalendarUtils.getRTDSFormattedDateWithTime(this.departure) + ", legServiceID=" + this.serviceId + ", legOrigin=" + this.origin + ", legDestination=" + this.destination + ", coach=" + this.coach + ", seatNum="
					+ this.seatNum + ", accomAttribute=" + this.accomAttribute + ", seatDirection=" + this.seatDirection + ", berthPosition=" + this.berthPosition + ", reservationType=" + this.reservationType + ", cabinShared=" + this.cabinShared + "]";
		}

		protected final int getLength() {
			return this.length;
		}

		public boolean isCabinShared() {
			return this.cabinShared;
		}
	}
}
