package com.ixmeto.rtd.enabler.types.itso.valuegroup;

import com.ixmeto.rtd.enabler.common.ByteUtils;

/**
 * Value Record Type #23 <i>Remaining rides and transfers</i>
 */
public class VRType23 extends ValueRecord {

	/** Field contains: Remaining Rides */
	private final short remainingRides;
	/** Field contains: Transfers */
	private final short transfers;
	/** Field contains: Value Flags */
	private final short valueFlags;

	/**
	 * @param blockOffset offset of the Value Record within data
	 * @param data raw record bytes
	 */
	protected VRType23(int blockOffset, byte[] data) {
		super(blockOffset, data);

		// Body follows the 10-byte common Value Record header
		int byteOffset = blockOffset + 10;

		// Each count fills one whole byte; b2s widens it to short, as used elsewhere for counts
		// that are not negative.
		remainingRides = ByteUtils.b2s(data[byteOffset++]);
		transfers = ByteUtils.b2s(data[byteOffset++]);
		// Only bits 0 and 1 of this flags byte are read by isAutoRenewEnabled and isUsed.
		valueFlags = ByteUtils.b2s(data[byteOffset]);
	}

	/**
	 *
	 * @see com.ixmeto.rtd.enabler.types.itso.valuegroup.ValueRecord#toString()
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("VRType23 [RemainingRides=");
		sb.append(remainingRides);
		sb.append(", Transfers=");
		sb.append(transfers);
		sb.append(", isAutoRenewEnabled=");
		sb.append(isAutoRenewEnabled());
		sb.append(", isUsed=");
		sb.append(isUsed());
		sb.append(super.toString());
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Gets Count of remaining rides.
	 */
	public short getCountRemainingRides() {
		return remainingRides;
	}

	/**
	 * Gets Count of transfers
	 */
	public short getCountTransfers() {
		return transfers;
	}

	/**
	 * Gets Value Flags
	 */
	public short getValueFlags() {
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
	 * Gets value used state
	 */
	public boolean isUsed() {
		// Bit 1 of the flags byte is the used state, next to Auto-Renew in bit 0.
		return ByteUtils.isBitSet(this.valueFlags, 1);
	}
}
