package com.ixmeto.rtd.enabler.types.itso.valuegroup;

import com.ixmeto.rtd.enabler.common.ByteUtils;

import java.text.NumberFormat;

/**
 * Value Record Type #2<br>
 * <i>Stored value with currency code, journey leg count, cumulative fare and value flags</i>
 */
public class VRType2 extends ValueRecord {

	/** Field contains: Stored monetary value */
	private int value = 0;
	/** Field contains: Stored value currency code. */
	private byte valCurrencyCode = 0;
	/** Field contains: Journey Leg Count */
	private byte journeyLegCount = 0;
	/** Field contains: Cumulative Fare */
	private short cumulativeFare = 0;
	/** Field contains: Value flags (Auto-Top-Up, Priority IPE, internal Auto-Top-Up) */
	private byte valueFlags = 0;

	/**
	 * @param blockOffset offset of the Value Record within data
	 * @param data raw record bytes
	 */
	protected VRType2(int blockOffset, byte[] data) {
		super(blockOffset, data);

		// Body follows the 10-byte common Value Record header
		int byteOffset = blockOffset + 10;
		int temp;

		// The first byte is not masked, so its sign carries into the int: a first byte of 0x80
		// gives a negative value (0x80,0x00 yields -32768), so only 0..0x7FFF reads as positive.
		value = (data[byteOffset++] << 8);
		// Masking the low byte keeps its sign from overwriting the high bits already set.
		value |= (data[byteOffset++] & 0xFF);

		// One byte holds two nibbles: currency code in the high four bits, journey leg count in
		// the low four, so each is 0..15.
		valCurrencyCode = (byte) ((data[byteOffset] & 0xF0) >>> 4);
		journeyLegCount = (byte) (data[byteOffset++] & 0x0F);

		// Cumulative fare is 13 bits: all 8 bits of this byte shifted up by 5, then the top 5 bits
		// of the next; bytes 0x01,0x08 give 32+1=33.
		temp = ((data[byteOffset++] & 0xFF) << 5);
		temp |= ((data[byteOffset] & 0xFF) >>> 3);
		cumulativeFare = (short) temp;

		// The same byte's low 3 bits are the flags, so byteOffset is not advanced after the fare.
		valueFlags = (byte) (data[byteOffset] & 0x07);
		// Rest of the byte is RFU
	}

	/**
	 *
	 * @see com.ixmeto.rtd.enabler.types.itso.valuegroup.ValueRecord#toString()
	 */
	@Override
	public String toString() {
		// The output uses the default locale's currency symbol, not valCurrencyCode.
		NumberFormat formatter = NumberFormat.getCurrencyInstance();

		StringBuilder sb = new StringBuilder();
		sb.append("VRType2 [value=");
		// Value is taken as minor units, so 1250 prints as 12.50.
		sb.append(formatter.format((value / 100.0)));
		sb.append(", valCurrencyCode=");
		sb.append(valCurrencyCode);
		sb.append(", journeyLegCount=");
		sb.append(journeyLegCount);
		sb.append(", cumulativeFare=");
		sb.append(cumulativeFare);
		sb.append(", isAutoTopUpEnabled=");
		sb.append(isAutoTopUpEnabled());
		sb.append(", isPriorityIPE=");
		sb.append(isPriorityIPE());
		sb.append(", isInternalTopUpEnabled=");
		sb.append(isInternalAutoTopUpEnabled());
		sb.append(super.toString());
		sb.append("]");

		return sb.toString();
	}

	/**
	 * Gets Cumulative fare total
	 */
	public short getCumulativeFare() {
		return cumulativeFare;
	}

	/**
	 * Gets number of legs in the current journey
	 */
	public byte getJourneyLegCount() {
		return journeyLegCount;
	}

	/**
	 * Gets Stored value
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Gets currency code
	 */
	public byte getValueCurrencyCode() {
		return this.valCurrencyCode;
	}

	/**
	 * Gets value flags
	 */
	public byte getValueFlags() {
		return valueFlags;
	}

	/**
	 * Gets state of Auto-Top-Up
	 */
	public boolean isAutoTopUpEnabled() {
		// Auto-Top-Up enable flag: 1= Enabled
		return ByteUtils.isBitSet(this.valueFlags, 0);
	}

	/**
	 * Gets state of internal Auto-Top-Up
	 */
	public boolean isInternalAutoTopUpEnabled() {
		// Internal Auto-Top-Up enable flag: 1= Enabled
		return ByteUtils.isBitSet(this.valueFlags, 2);
	}

	/**
	 * Gets state of Priority IPE
	 */
	public boolean isPriorityIPE() {
		// IPE PRIORITY flag: 1= Priority IPE
		return ByteUtils.isBitSet(this.valueFlags, 1);
	}
}
