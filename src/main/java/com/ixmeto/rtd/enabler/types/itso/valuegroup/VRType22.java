package com.ixmeto.rtd.enabler.types.itso.valuegroup;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;

import java.util.Calendar;

/**
 * Value Record Type #22<br>
 * <i>Multiple-Journey (Pass) tickets storing remaining passes and pass expiry dates</i>
 */

public class VRType22 extends ValueRecord {

	/** Field contains: Number of remaining passes */
	private byte remainingPasses = 0;
	/** Field contains: Value flags (Auto-Renew, Stored Passes) */
	private byte valueFlags = 0;

	/** Field contains: Stored Passes expiry date */
	private java.util.Calendar storedPassesExpiry = CalendarUtils.createITSOBaseDate();

	/** Field contains: Current Pass expiry date */
	private java.util.Calendar currentPassExpiry = CalendarUtils.createITSOBaseDate();

	/**
	 * @param blockOffset offset of the Value Record within data
	 * @param data raw record bytes
	 */
	protected VRType22(int blockOffset, byte[] data) {
		super(blockOffset, data);

		// Body follows the 10-byte common Value Record header
		int byteOffset = blockOffset + 10;

		// RemainingPasses (6) + last (2) bits of AutoRenew Enable Flag & StoredPassesEnabled
		remainingPasses = (byte) ((data[byteOffset] & 0xFC) >>> 2);

		// The low 2 bits of the first byte become bits 4..5 of valueFlags, above the 4 bits taken
		// from the next byte's high nibble.
		valueFlags = (byte) ((data[byteOffset++] & 0x03) << 4);
		// AutoRenew Enable Flag & StoredPasses Enabled flags
		valueFlags |= ((data[byteOffset] & 0xF0) >>> 4);

		// StoredPassesExpiry (14 bits), days from the ITSO base date
		int temp = ((data[byteOffset++] & 0xF) << 10);
		temp |= ((data[byteOffset++] & 0xFF) << 2);
		temp |= ((data[byteOffset] & 0xC0) >>> 6);
		// The Calendar starts at the ITSO base date and is moved in place, so each record needs
		// its own instance.
		this.storedPassesExpiry.add(Calendar.DATE, temp);

		// CurrentPassExpiry (14 bits), days from the ITSO base date
		temp = ((data[byteOffset++] & 0x3F) << 8);
		temp |= (data[byteOffset] & 0xFF);
		this.currentPassExpiry.add(Calendar.DATE, temp);
	}

	/**
	 *
	 * @see com.ixmeto.rtd.enabler.types.itso.valuegroup.ValueRecord#toString()
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("VRType22 [RemainingPasses=");
		sb.append(remainingPasses);
		sb.append(", isAutoRenewEnabled=");
		sb.append(isAutoRenewEnabled());
		sb.append(", isStoredPassesEnabled=");
		sb.append(isStoredPassesEnabled());
		sb.append(", StoredPassesExpiryDate=");
		sb.append(CalendarUtils.getRTDSFormattedDateWithTime(storedPassesExpiry));
		sb.append(", CurrentPassExpiryDate=");
		sb.append(CalendarUtils.getRTDSFormattedDateWithTime(currentPassExpiry));
		sb.append(super.toString());
		sb.append("]");

		return sb.toString();
	}

	/**
	 * Gets Current Pass Expiry date (local date)
	 */
	public Calendar getCurrentPassExpiry() {
		return currentPassExpiry;
	}

	/**
	 * Gets Stored Pass Record Expiry date (local date)
	 */
	public Calendar getExpiryDateSP() {
		return storedPassesExpiry;
	}

	/**
	 * Gets number of remaining passes
	 */
	public byte getNumRemainingPasses() {
		return remainingPasses;
	}

	/**
	 * Gets value flags
	 */
	public byte getValueFlags() {
		return valueFlags;
	}

	/**
	 * Gets state of Auto-Renew
	 */
	public boolean isAutoRenewEnabled() {
		// Auto-Renew enable flag: 1= Enabled
		return ByteUtils.isBitSet(this.valueFlags, 0);
	}

	/**
	 * Gets State of Stored Passes
	 */
	public boolean isStoredPassesEnabled() {
		// Bit 1 here reads bit 1 of the combined valueFlags, which came from the second byte's
		// high nibble.
		return ByteUtils.isBitSet(this.valueFlags, 1);
	}
}
