/*
 * Decodes one sector's bytes into the fields of this IPE type, all in the constructor, then
 * exposes them through getters and a toString that takes the same branches the constructor took.
 * The header's format revision picks between two layouts for bytes 4–6 and 16–23, and the low
 * nibble of byte 7 picks either a fare code or a pair of area-validity locations for bytes 8–15.
 * Bits 4 and 3 of the header bitmap mark an optional sequence number and scaled-quantity backup,
 * and they move the 4-byte-aligned offsets of the instance ID and seal. The constructor also
 * writes to the caller's array.
 */
package com.ixmeto.rtd.enabler.types.itso.ipe;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.types.itso.Amount;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.IPEInstanceID;
import com.ixmeto.rtd.enabler.types.itso.LOCE;

import java.util.Arrays;
import java.util.Calendar;

/**
 * 	Implements IPE Type 29.
 */
public class Type29 extends IPE {
	private Calendar issueDate;
	private boolean isEuro;
	private byte scalingFactor;
	private boolean offPeakOnly;
	private boolean weekdayOnly;
	private boolean firstClass;
	private boolean ownerExpiry;
	private boolean fareValue;
	private String fareBytes;
	private LOCE areaValidityOrigin;
	private LOCE areaValidityDest;
	private short qtyRemaining;
	private String scaledQtyBackup;
	private boolean coupon;
	private Amount amountPaid;
	private boolean recordAlighting;
	private LOCE usageRec;
	private byte passbackTime;
	private byte maxDailyJourneys;
	private byte maxTransfers;
	/**
	 * Starts at the ITSO base date so revision-1 records, which carry no timestamps, return that
	 * date instead of null.
	 */
	private Calendar comDTS = CalendarUtils.createITSOBaseDate();
	private byte transferCounter;
	private byte dailyJnyCounter;
	private Calendar lastUseDTS = CalendarUtils.createITSOBaseDate();
	private short seqNum;

	Type29(final IPEDirEntry dirEntry, final byte[] sector) {
		super(dirEntry, sector, 0);

		// Takes the 14 bits made of all of byte 2 and the top six bits of byte 3, e.g. bytes
		// 0x01,0x04 give (0x0104)>>>2 = 65, passed to createITSODate.
		this.issueDate = CalendarUtils.createITSODate((((sector[2] & 0xFF) << 8) | (sector[3] & 0xFC)) >>> 2);
		this.isEuro = ByteUtils.isBitSet(sector[3], 1);
		// Revision 1 stores a coupon flag and a paid amount here, while other revisions use bytes
		// 4–5 for passback, journey and transfer limits, so the scaling factor sits in a different
		// nibble in each.
		if (super.getHeader().getFormatRevision() == 1) {
			this.coupon = ByteUtils.isBitSet(sector[3], 0);
			this.scalingFactor = (byte) ((sector[4] & 0xF0) >>> 4);

			byte exponent = (byte) (sector[4] & 0x0F);
			// The amount is a 4-bit exponent plus an unsigned 16-bit mantissa from bytes 5–6.
			int mantissa = ((sector[5] & 0xFF) << 8) | (sector[6] & 0xFF);
			this.amountPaid = new Amount(exponent, mantissa);
		} else {
			this.passbackTime = (byte) ((sector[4] & 0xF0) >>> 4);
			this.maxDailyJourneys = (byte) (sector[4] & 0x0F);
			this.maxTransfers = (byte) ((sector[5] & 0xF0) >>> 4);
			this.scalingFactor = (byte) (sector[5] & 0x0F);
		}

		// The high nibble of byte 7 holds four flags, read from its lowest bit up.
		byte bit = (byte) ((sector[7] & 0xF0) >>> 4);
		this.offPeakOnly = ByteUtils.isBitSet(bit, 0);
		this.weekdayOnly = ByteUtils.isBitSet(bit, 1);
		this.firstClass = ByteUtils.isBitSet(bit, 2);
		this.ownerExpiry = ByteUtils.isBitSet(bit, 3);
		// A zero low nibble means bytes 8–15 hold a fare code; any other value means they hold two
		// 4-byte locations.
		if ((sector[7] & 0x0F) == 0x00) {
			this.fareValue = ByteUtils.isBitSet(sector[8], 7);
			// Clears the flag bit in the caller's array so the fare string shows only the code
			// bits; the flag was already saved in fareValue.
			sector[8] = (byte) (sector[8] & 0x7F);
			this.fareBytes = ByteUtils.byteArrayToString(sector, 8, 8);
		} else {
			// Clears the flag nibble in the caller's array, so only the usage class is left, e.g.
			// 0xA3 becomes 3, giving class 203 below.
			sector[7] = (byte) (sector[7] & 0x0F);

			byte superFareUsageClass = (byte) (sector[7] + 200);
			this.areaValidityOrigin = new LOCE(8, sector, superFareUsageClass, 4);
			this.areaValidityDest = new LOCE(12, sector, superFareUsageClass, 4);
		}

		if (super.getHeader().getFormatRevision() == 1) {
			this.recordAlighting = ((sector[18] & 0x20) != 0);
			byte superFareUsageClass = (byte) (((sector[18] & 0xC0) >>> 6) + 200);
			// The stored 13-bit value counts up from zero, so the remaining quantity is 8191 minus
			// it, e.g. bytes 0x00,0x0A give 8181.
			this.qtyRemaining = (short) (8191 - (short) (((sector[18] & 0x1F) << 8) | (sector[19] & 0xFF)));
			this.usageRec = new LOCE(20, sector, superFareUsageClass, 4);
		} else {
			this.comDTS = CalendarUtils.byteArrayToDTS(sector, 16);
			// Other revisions keep the count in byte 19 alone and subtract it from 255.
			this.qtyRemaining = (short) (255 - ByteUtils.b2s(sector[19]));
			this.transferCounter = (byte) ((sector[20] & 0xF0) >>> 4);
			this.dailyJnyCounter = (byte) (sector[20] & 0x0F);
			this.lastUseDTS = CalendarUtils.byteArrayToDTS(sector, 21);
		}

		// Without a sequence number the next field would start at byte 24; with one, byte 24 is
		// taken and the search starts at 25.
		int seqNumStart = 24;
		if (isSeqNumPresent()) {
			this.seqNum = ByteUtils.b2s(sector[24]);
			seqNumStart = 25;
		}

		int instanceIDStart = seqNumStart;
		// Rounds up to a multiple of 4: 24 stays 24, 25 becomes 28, so the instance ID runs 24–31
		// or 28–35.
		while (instanceIDStart % 4 != 0) {
			instanceIDStart++;
		}
		int pos = instanceIDStart;
		this.instanceID = new IPEInstanceID(pos, sector);

		// The instance ID takes 8 bytes, so the seal follows directly, at 32–39 or 36–43.
		pos += 8;
		/*
		 * NOTE: The Seal Value for this IPE type is 8 bytes.
		 */
		this.seal = Arrays.copyOfRange(sector, pos, pos + 8);

		pos += 8;
		// The 4-byte backup follows the seal, at 40–43 or 44–47, and stays null when bitmap bit 3
		// is clear.
		if (isScaledQtyBackupUsed()) {
			this.scaledQtyBackup = ByteUtils.byteArrayToString(sector, pos, 4);
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append(", issueDate=");
		sb.append(CalendarUtils.getRTDSFormattedDateWithTime(this.issueDate));
		sb.append(", isEuro=");
		sb.append(this.isEuro);
		sb.append(", ScalingFactor=");
		sb.append(this.scalingFactor);
		// Uses the same revision test as the constructor so only fields that layout filled are
		// printed.
		if (super.getHeader().getFormatRevision() != 1) {
			sb.append(", passbackTime=");
			sb.append(this.passbackTime);
			sb.append(", maxDailyJourneys=");
			sb.append(this.maxDailyJourneys);
			sb.append(", maxTransfers=");
			sb.append(this.maxTransfers);
		} else {
			sb.append(", amountPaid=");
			sb.append(this.amountPaid);
		}

		sb.append(", offPeakOnly=");
		sb.append(this.offPeakOnly);
		sb.append(", weekdayOnly=");
		sb.append(this.weekdayOnly);
		sb.append(", firstClass=");
		sb.append(this.firstClass);
		sb.append(", ownerExpiry=");
		sb.append(this.ownerExpiry);

		// fareBytes is set only on the fare-code branch, so its null state tells which form of
		// bytes 8–15 was decoded.
		if (this.fareBytes != null) {
			sb.append(", isFareValue=");
			sb.append(this.fareValue);
			sb.append(", fareBytes=0x");
			sb.append(this.fareBytes);
		} else {
			sb.append(", areaValidityOrigin=");
			sb.append(this.areaValidityOrigin);
			sb.append(", areaValidityDest=");
			sb.append(this.areaValidityDest);
		}

		sb.append(", qtyRemaining=");
		sb.append(this.qtyRemaining);
		if (super.getHeader().getFormatRevision() != 1) {
			sb.append(", comDTS=");
			sb.append(CalendarUtils.getRTDSFormattedDateWithTime(this.comDTS));
			sb.append(", transferCounter=");
			sb.append(this.transferCounter);
			sb.append(", dailyJnyCounter=");
			sb.append(this.dailyJnyCounter);
			sb.append(", lastUseDTS=");
			sb.append(CalendarUtils.getRTDSFormattedDateWithTime(this.lastUseDTS));
		} else {
			sb.append(", recordAlighting=");
			sb.append(this.recordAlighting);
			sb.append(", usageRec=");
			sb.append(this.usageRec);
		}

		if (isScaledQtyBackupUsed()) {
			sb.append(", scaledQtyBackup=");
			sb.append(this.scaledQtyBackup);
		}

		if (isSeqNumPresent()) {
			sb.append(", seqNum=");
			sb.append(this.seqNum);
		}

		sb.append(", instanceID=");
		sb.append(this.instanceID);
		sb.append(", seal=0x");
		sb.append(ByteUtils.byteArrayToString(super.seal));

		return sb.append(']').toString();
	}

	/**
	 * @return the issueDate
	 */
	public Calendar getIssueDate() {
		return this.issueDate;
	}

	/**
	 * @return the isEuro
	 */
	public boolean isEuro() {
		return this.isEuro;
	}

	/**
	 * @return the scalingFactor
	 */
	public byte getScalingFactor() {
		return this.scalingFactor;
	}

	/**
	 * @return the passbackTime
	 */
	public byte getPassbackTime() {
		return this.passbackTime;
	}

	/**
	 * @return the maxDailyJourneys
	 */
	public byte getMaxDailyJourneys() {
		return this.maxDailyJourneys;
	}

	/**
	 * @return the maxTransfers
	 */
	public byte getMaxTransfers() {
		return this.maxTransfers;
	}

	/**
	 * @return the amountPaid
	 */
	public Amount getAmountPaid() {
		return this.amountPaid;
	}

	/**
	 * @return the offPeakOnly
	 */
	public boolean isOffPeakOnly() {
		return this.offPeakOnly;
	}

	/**
	 * @return the weekdayOnly
	 */
	public boolean isWeekdayOnly() {
		return this.weekdayOnly;
	}

	/**
	 * @return the firstClass
	 */
	public boolean isFirstClass() {
		return this.firstClass;
	}

	/**
	 * @return the ownerExpiry
	 */
	public boolean isOwnerExpiry() {
		return this.ownerExpiry;
	}

	/**
	 * @return the fareValue
	 */
	public boolean isFareValue() {
		return this.fareValue;
	}

	/**
	 * @return the areaValidityOrigin
	 */
	public LOCE getAreaValidityOrigin() {
		return this.areaValidityOrigin;
	}

	/**
	 * @return the areaValidityDest
	 */
	public LOCE getAreaValidityDest() {
		return this.areaValidityDest;
	}

	/**
	 * @return the fareBytes
	 */
	public String getFareBytes() {
		return this.fareBytes;
	}

	/**
	 * @return the qtyRemaining
	 */
	public int getQtyRemaining() {
		return this.qtyRemaining;
	}

	/**
	 * @return the scaledQtyBackup
	 */
	public String getScaledQtyBackup() {
		return this.scaledQtyBackup;
	}

	/**
	 * @return the comDTS
	 */
	public Calendar getComDTS() {
		return this.comDTS;
	}

	/**
	 * @return the transferCounter
	 */
	public byte getTransferCounter() {
		return this.transferCounter;
	}

	/**
	 * @return the dailyJnyCounter
	 */
	public byte getDailyJnyCounter() {
		return this.dailyJnyCounter;
	}

	/**
	 * @return the lastUseDTS
	 */
	public Calendar getLastUseDTS() {
		return this.lastUseDTS;
	}

	/**
	 * @return the seqNum
	 */
	public short getSeqNum() {
		return this.seqNum;
	}

	/**
	 * @return the recordAlighting
	 */
	public boolean isRecordAlighting() {
		return this.recordAlighting;
	}

	/**
	 * @return the usageRec
	 */
	public LOCE getUsageRec() {
		return this.usageRec;
	}

	/**
	 * @return the coupon
	 */
	public boolean isCoupon() {
		return this.coupon;
	}

	/**
	 * @return the instance ID
	 */
	public IPEInstanceID getInstanceID() {
		return this.instanceID;
	}

	/**
	 * Bit 4 of the header bitmap; the constructor uses it to place the instance ID and seal, so it
	 * must match the decoded layout.
	 */
	public boolean isSeqNumPresent() {
		return ByteUtils.isBitSet(super.getHeader().getBitMap(), 4);
	}

	/**
	 * Bit 3 of the header bitmap; when clear, no backup is read and getScaledQtyBackup returns
	 * null.
	 */
	public boolean isScaledQtyBackupUsed() {
		return ByteUtils.isBitSet(super.getHeader().getBitMap(), 3);
	}
}
