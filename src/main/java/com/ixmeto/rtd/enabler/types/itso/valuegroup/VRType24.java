package com.ixmeto.rtd.enabler.types.itso.valuegroup;

import com.ixmeto.rtd.enabler.common.ByteUtils;

/**
 * Value Record Type #24<br>
 * <i>Multiple-Journey tickets tracking remaining journeys, transfers and reservations</i>
 */
public class VRType24 extends ValueRecord {

	/** Field contains: Number remaining journeys left */
	private short journeysRemaining = 0;
	/** Field contains: Number remaining transfers left */
	private short transfersRemaining = 0;
	/** Field contains: Journey Part Used? */
	private boolean journeyPartUsed = false;
	/** Field contains: Number of reservations */
	private byte numReservations = 0;

	/**
	 * @param blockOffset offset of the Value Record within data
	 * @param data raw record bytes
	 */
	protected VRType24(int blockOffset, byte[] data) {
		super(blockOffset, data);

		// Body follows the 10-byte common Value Record header
		int byteOffset = blockOffset + 10;

		int temp;
		// Journeys remaining takes one whole byte.
		journeysRemaining = ByteUtils.b2s(data[byteOffset++]);

		// Mask to extract only the specified bits and avoid sign extension
		temp = ((data[byteOffset++] & 0xFF) << 3);
		temp |= ((data[byteOffset] & 0xE0) >>> 5);
		transfersRemaining = (short) temp;

		// The last byte is shared: bits 7..5 finish the transfer count, bit 4 is the used flag,
		// bits 3..0 are the reservation count (0..15), so the offset stays put.
		journeyPartUsed = ByteUtils.isBitSet(data[byteOffset], 4);
		numReservations = (byte) (data[byteOffset] & 0xF);
	}

	/**
	 *
	 * @see com.ixmeto.rtd.enabler.types.itso.valuegroup.ValueRecord#toString()
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("VRType24 [journeysRemaining=");
		sb.append(journeysRemaining);
		sb.append(", transfersRemaining=");
		sb.append(transfersRemaining);
		sb.append(", journeyPartUsed=");
		sb.append(journeyPartUsed);
		sb.append(", numReservations=");
		sb.append(numReservations);
		sb.append(super.toString());
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Number of Journeys Remaining
	 */
	public short getJourneysRemaining() {
		return journeysRemaining;
	}

	/**
	 * Number of Reservations
	 */
	public byte getNumReservations() {
		return numReservations;
	}

	/**
	 * Number of Transfers Remaining
	 */
	public int getTransfersRemaining() {
		return transfersRemaining;
	}

	/**
	 * Get state of Journey Part
	 */
	public boolean isJourneyPartUsed() {
		return journeyPartUsed;
	}
}
