/*
 * Decodes one fixed-layout binary record into typed fields, all inside the constructor, which
 * reads fixed byte positions first and then a trailing section whose start depends on a header
 * bit. The superclass is built first from the same entry and array, and it supplies the header
 * bitmap read by isSeqNumPresent. Either fareBytes or the three location blocks get filled, never
 * both, and toString picks which to print by whether fareBytes is null. The getters return what
 * the constructor stored.
 */
package com.ixmeto.rtd.enabler.types.itso.ipe;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.types.itso.Amount;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.IPEInstanceID;
import com.ixmeto.rtd.enabler.types.itso.ITSOCodeResolver;
import com.ixmeto.rtd.enabler.types.itso.LOCE;

import java.util.Arrays;
import java.util.Calendar;

public class Type27 extends IPE {

	private Calendar issueDate;
	private boolean euro = false;
	private boolean child = false;
	private byte passbackTime;
	private Amount amountPaid;
	private boolean offPeakOnly = false;
	private boolean weekdayOnly = false;
	private boolean firstClass = false;
	private boolean ownerExpiry = false;
	private boolean fareValue = false;
	/**
	 * Null when the record uses location coding; the three LOCE fields are null in the other case.
	 */
	private String fareBytes;
	private LOCE geoValidityOrigin;
	private LOCE geoValidityDest;
	private LOCE geoValidityVia;
	private ITSOCodeResolver.EventTypeCode event1;
	private ITSOCodeResolver.EventTypeCode event2;
	private Calendar lastUseDTS;
	/**
	 * Stays 0 when the header says no sequence number byte is present.
	 */
	private short seqNum = 0;
	private String photocardNumber;
	private short expiryDateOffset;

	Type27(final IPEDirEntry entry, final byte[] data) {
		super(entry, data, 0);

		// The date takes 14 bits: all of data[2] plus the top six bits of data[3]. For example,
		// 0x01 and 0x04 give 0x0104 >>> 2 = 65.
		final int dateValue = (((data[2] & 0xFF) << 8)
				| (data[3] & 0b11111100)) >>> 2;
		issueDate = CalendarUtils.createITSODate(dateValue);
		// The two low bits of data[3] that the date leaves unused become these flags.
		euro = ByteUtils.isBitSet(data[3], 1);
		child = ByteUtils.isBitSet(data[3], 0);

		passbackTime = (byte) ((data[4] & 0b11110000) >>> 4);
		final byte currency = (byte) (data[4] & 0b00001111);
		// Big-endian unsigned 16-bit value, so bytes 0x01 and 0x2C give 300.
		final int amount = ((data[5] & 0b11111111) << 8) | (data[6] & 0b11111111);
		amountPaid = new Amount(currency, amount);

		// The high nibble of data[7] holds four condition flags, and the low nibble selects fare
		// coding (0) or location coding (anything else).
		final byte conditions = (byte) ((data[7] & 0b11110000) >>> 4);
		offPeakOnly = ByteUtils.isBitSet(conditions, 0);
		weekdayOnly = ByteUtils.isBitSet(conditions, 1);
		firstClass = ByteUtils.isBitSet(conditions, 2);
		ownerExpiry = ByteUtils.isBitSet(conditions, 3);
		final byte validityIndicator = (byte) (data[7] & 0b00001111);
		if (validityIndicator == 0) {
			fareValue = ByteUtils.isBitSet(data[8], 7);

			// The top bit of data[8] is the fareValue flag, so it is cleared before the 12 bytes
			// from index 8 become fareBytes; this changes the caller's array.
			data[8] &= ~0x80;
			fareBytes = ByteUtils.byteArrayToString(data, 8, 12);
		} else {
			// Byte arithmetic: an indicator of 1 gives 1 + (-56) = -55.
			final byte offset = (byte) (validityIndicator + (byte) 0xC8);
			// length of all locations coding
			final int length = 4;
			// Three consecutive 4-byte location blocks start at bytes 8, 12 and 16.
			geoValidityOrigin = new LOCE(8, data, offset, length);
			geoValidityDest = new LOCE(12, data, offset, length);
			geoValidityVia = new LOCE(16, data, offset, length);
		}
		final byte events = data[20];

		// Each nibble of data[20] indexes the enum's values, so a nibble at or past the enum's
		// size throws ArrayIndexOutOfBoundsException.
		event1 = ITSOCodeResolver.EventTypeCode.values()[(events & 0b11110000) >>> 4];
		event2 = ITSOCodeResolver.EventTypeCode.values()[events & 0b00001111];
		lastUseDTS = CalendarUtils.byteArrayToDTS(data, 21);

		// The trailing section starts at 24, or at 25 when a sequence number byte sits at index
		// 24.
		int offset = 24;
		if (isSeqNumPresent()) {
			seqNum = ByteUtils.b2s(data[24]);
			offset = 25;
		}
		// align on a 4-byte boundary
		while ((offset % 4) != 0) {
			offset++;
		}
		// With the sequence number present, 25 rounds up to 28, so the instance ID is at 28, the
		// seal at 36 to 43, the photocard bytes at 44 to 46 and the expiry offset at 47; without
		// it everything starts at 24.
		instanceID = new IPEInstanceID(offset, data);
		offset += 8;
		seal = Arrays.copyOfRange(data, offset, offset + 8);
		photocardNumber = ByteUtils.byteArrayToString(data, offset + 8, 3);
		expiryDateOffset = ByteUtils
				.b2s(data[offset + 8 + 3]);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Extends the superclass text and closes it with "]" at the end.
		final StringBuilder builder = new StringBuilder(super.toString());

		builder.append(", issueDate=");
		builder.append(CalendarUtils.getRTDSFormattedDateWithTime(issueDate));
		builder.append(", isEuro=");
		builder.append(euro);
		builder.append(", isChild=");
		builder.append(child);
		builder.append(", passbackTime=");
		builder.append(passbackTime);
		builder.append(", amountPaid=");
		builder.append(amountPaid);
		builder.append(", offPeakOnly=");
		builder.append(offPeakOnly);
		builder.append(", weekdayOnly=");
		builder.append(weekdayOnly);
		builder.append(", firstClass=");
		builder.append(firstClass);
		builder.append(", ownerExpiry=");
		builder.append(ownerExpiry);

		// A non-null fareBytes marks a record decoded with validity indicator 0.
		if (fareBytes != null) {
			builder.append(", isFareValue=");
			builder.append(fareValue);
			builder.append(", fareBytes=0x");
			builder.append(fareBytes);
		} else {
			builder.append(", geoValidityOrigin=");
			builder.append(geoValidityOrigin);
			builder.append(", geoValidityDest=");
			builder.append(geoValidityDest);
			builder.append(", geoValidityVia=");
			builder.append(geoValidityVia);
		}
		builder.append(", event1=");
		builder.append(event1);
		builder.append(", event2=");
		builder.append(event2);
		builder.append(", lastUseDTS=");
		builder.append(CalendarUtils.getRTDSFormattedDateWithTime(lastUseDTS));
		builder.append(", photocardNumber=0x");
		builder.append(photocardNumber);
		builder.append(", expiryDateOffset=");
		builder.append(expiryDateOffset);
		// Mirrors the constructor, which reads seqNum only when this header bit is set.
		if (isSeqNumPresent()) {
			builder.append(", seqNum=");
			builder.append(seqNum);
		}
		builder.append(", instanceID=");
		builder.append(instanceID);

		builder.append(", seal=0x");
		builder.append(ByteUtils.byteArrayToString(seal));
		builder.append("]");
		return builder.toString();
	}

	/**
	 * @return the amountPaid
	 */
	public Amount getAmountPaid() {
		return amountPaid;
	}

	/**
	 * @return the event1
	 */
	public ITSOCodeResolver.EventTypeCode getEvent1() {
		return event1;
	}

	/**
	 * @return the event2
	 */
	public ITSOCodeResolver.EventTypeCode getEvent2() {
		return event2;
	}

	/**
	 * @return the expiryDateOffset
	 */
	public short getExpiryDateOffset() {
		return expiryDateOffset;
	}

	/**
	 * @return the fareBytes
	 */
	public String getFareBytes() {
		return fareBytes;
	}

	/**
	 * @return the geoValidityDest
	 */
	public LOCE getGeoValidityDest() {
		return geoValidityDest;
	}

	/**
	 * @return the geoValidityOrigin
	 */
	public LOCE getGeoValidityOrigin() {
		return geoValidityOrigin;
	}

	/**
	 * @return the geoValidityVia
	 */
	public LOCE getGeoValidityVia() {
		return geoValidityVia;
	}

	/**
	 * @return the issueDate
	 */
	public Calendar getIssueDate() {
		return issueDate;
	}

	/**
	 * @return the lastUseDTS
	 */
	public Calendar getLastUseDTS() {
		return lastUseDTS;
	}

	/**
	 * @return the passbackTime
	 */
	public byte getPassbackTime() {
		return passbackTime;
	}

	/**
	 * @return the photocardNumber
	 */
	public String getPhotocardNumber() {
		return photocardNumber;
	}

	/**
	 * @return the seqNum
	 */
	public short getSeqNum() {
		return seqNum;
	}

	/**
	 * @return the child
	 */
	public boolean isChild() {
		return child;
	}

	/**
	 * @return the euro
	 */
	public boolean isEuro() {
		return euro;
	}

	/**
	 * @return the fareValue
	 */
	public boolean isFareValue() {
		return fareValue;
	}

	/**
	 * @return the firstClass
	 */
	public boolean isFirstClass() {
		return firstClass;
	}

	/**
	 * @return the offPeakOnly
	 */
	public boolean isOffPeakOnly() {
		return offPeakOnly;
	}

	/**
	 * @return the ownerExpiry
	 */
	public boolean isOwnerDefinedExpiryTime() {
		return ownerExpiry;
	}

	/**
	 * @return whether seqNum is present or not.
	 */
	public boolean isSeqNumPresent() {
		// Reads bit 7 of the header bitmap on every call rather than caching it, so it works
		// inside the constructor once super() has run.
		return ByteUtils.isBitSet(super.getHeader().getBitMap(), 7);
	}

	/**
	 * @return the weekdayOnly
	 */
	public boolean isWeekdayOnly() {
		return weekdayOnly;
	}
}
