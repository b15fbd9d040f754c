/*
 * Decodes a value record data group from a byte array. It holds a two-byte header, a run of
 * 15-byte value records whose class depends on the IPE type, and an optional value group
 * extension. A word-aligned 8-byte instance ID and an 8-byte seal follow. The constructor moves
 * one cursor through these parts in that order and picks out the record with the latest
 * transaction sequence number; a VGX3 extension takes its reservation count from that record, so
 * the records must be parsed before the extension.
 */
package com.ixmeto.rtd.enabler.types.itso.valuegroup;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.types.itso.IPEInstanceID;
import com.ixmeto.rtd.enabler.types.itso.vrdg.VGX;
import com.ixmeto.rtd.enabler.types.itso.vrdg.VGX1;
import com.ixmeto.rtd.enabler.types.itso.vrdg.VGX2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Wraps the data in vrdg.
 * </p>
 *
 */
public class VRDG implements Serializable {

	private final int ipeType;
	private final IPEInstanceID instanceID;
	private final byte[] seal;
	private byte length = 0; // Number of bytes in VRDG
	private byte bitMap = 0; // Includes NoSupportedDataPagesIPType and VRDGExtensionPresent flag
	private byte formatRev = 0; // Format revision number of the VRDG
	private final List<ValueRecord> valueRecords = new ArrayList<ValueRecord>();
	/**
	 * Index into valueRecords of the record that isNewerTxn judges latest; it stays 0 when there
	 * are no records.
	 */
	private int newestIndex = 0;
	private VGX vrdgExtension = null; // May or may not be present

	public VRDG(final int ipeType, final int startPos, final byte[] data) {
		this.ipeType = ipeType;

		int pos = startPos;

		// Byte 0 bits 7-2 hold the length. Byte 0 bits 1-0 and byte 1 bits 7-4 form a 6-bit
		// bitmap, and byte 1 bits 3-0 are the format revision; e.g. bytes 0x2B 0xA5 give length
		// 10, bitMap 0x3A and formatRev 5.
		this.length = (byte) ((data[pos] & 0xFC) >>> 2);
		this.bitMap = (byte) ((data[pos] & 0x03) << 4 | (data[pos + 1] & 0xF0) >>> 4);
		++pos;
		this.formatRev = (byte) (data[pos] & 0x0F);
		++pos;

		ValueRecord vr = null;
		// The record count is the number of set bits among bits 1-5 of the bitmap (0x3A gives 4);
		// with a count of 0 no record is built and the IPE type is never checked.
		while (this.valueRecords.size() < this.getNumSupportedVRs()) {
			switch (ipeType) {
			case 2: {
				vr = new VRType2(pos, data);
				break;
			}
			case 22: {
				vr = new VRType22(pos, data);
				break;
			}
			case 23: {
				vr = new VRType23(pos, data);
				break;
			}
			case 24: {
				vr = new VRType24(pos, data);
				break;
			}
			default:
				throw new IllegalArgumentException("Unsupported IPE type: " + ipeType);
			}

			// Each value record takes 15 bytes
			pos += 15;
			this.valueRecords.add(vr);
		}

		// Each record is compared with the current newest, so an earlier record keeps the lead on
		// a tie and record 0 compared with itself is never newer.
		for (int i = 0; i < this.valueRecords.size(); ++i) {
			final short currTxnSeqNum = this.valueRecords.get(i).getTXNSeqNum();
			if (VRDG.isNewerTxn(this.valueRecords.get(newestIndex).getTXNSeqNum(), currTxnSeqNum)) {
				this.newestIndex = i;
			}
		}

		if (this.isVRDGExtensionPresent()) {
			// A plain VGX is read only to get the reference number; the chosen subclass then
			// parses again from the same position.
			final int valueGroupID = new VGX(pos, data).getVGXRefNum();
			switch (valueGroupID) {
			case 1:
				this.vrdgExtension = new VGX1(pos, data);
				break;

			case 2:
				this.vrdgExtension = new VGX2(pos, data);
				break;

			case 3:
				// With no records getNewestVR returns null, which also fails the instanceof test
				// and throws.
				final ValueRecord newest = this.getNewestVR();
				if (!(newest instanceof VRType24)) {
					throw new IllegalArgumentException("VGX3 requires a type 24 value record");
				}
				final byte numReservation = ((VRType24) newest).getNumReservations();
				this.vrdgExtension = new VGX3(numReservation, pos, data);
				break;

			default:
				throw new IllegalArgumentException("Unsupported value group extension: " + valueGroupID);
			}

			// Move pos to point to the next 32-bit word (Adjusts for reserved bits and padding).
			int valueGroupSize = this.vrdgExtension.getSize();
			// Rounds the extension size up to a multiple of 4, e.g. 37 becomes 40.
			while ((valueGroupSize % 4) != 0) {
				++valueGroupSize;
			}

			pos += valueGroupSize;
		}

		// Move pos to point to the next 32-bit word (Adjusts for reserved bits and padding).
		while ((pos % 4) != 0) {
			++pos;
		}

		// The alignment above is measured from the start of data, not from startPos: with startPos
		// 0 and four records, pos is 62 and moves to 64 before the instance ID.
		this.instanceID = new IPEInstanceID(pos, data);
		// The instance ID takes 8 bytes
		pos += 8;

		this.seal = Arrays.copyOfRange(data, pos, pos + 8);
	}

	/**
	 * Treats newSeqNum as newer if it is 1 to 9 above oldSeqNum, or more than 10 below it, which
	 * counts as a wrap-around; e.g. old 5 and new 8 is newer, old 5 and new 20 is not, old 250 and
	 * new 3 is, and equal numbers never are.
	 */
	private static boolean isNewerTxn(final int oldSeqNum, final int newSeqNum) {
		int threshold = 10;
		boolean isNewerTxn = false;
		boolean isValidTxnNum = false;

		if ((newSeqNum > oldSeqNum) && (newSeqNum - oldSeqNum) < threshold) {
			isNewerTxn = true;
		} else {
			// A new number well below the old one means the transaction number has wrapped around
			if ((newSeqNum < oldSeqNum) && (oldSeqNum - newSeqNum) > threshold) {
				isValidTxnNum = true;
			}
			isNewerTxn = isValidTxnNum;
		}

		return isNewerTxn;
	}

	public int getNumSupportedVRs() {
		// Only bits 1-5 are counted, because bit 0 is the extension flag and is masked out.
		return Integer.bitCount((byte) (this.bitMap & 0x3E));
	}

	@Override
	public String toString() {
		StringBuilder strBuf = new StringBuilder();

		strBuf.append("VRDG [length=");
		strBuf.append(this.length);
		strBuf.append(", formatRev=");
		strBuf.append(this.formatRev);
		strBuf.append(", valueRecords=");
		strBuf.append(this.valueRecords);

		if (this.isVRDGExtensionPresent()) {
			strBuf.append(", vgExtension=");
			strBuf.append(this.vrdgExtension);
		}

		strBuf.append(", instanceID=");
		strBuf.append(this.instanceID);
		strBuf.append(", seal=0x");
		strBuf.append(ByteUtils.byteArrayToString(this.seal));
		strBuf.append("]");

		return strBuf.toString();
	}

	public int getIPEType() {
		return this.ipeType;
	}

	public IPEInstanceID getInstanceID() {
		return this.instanceID;
	}

	public ValueRecord getNewestVR() {
		// Ensure ipe has at lease one vr
		if (this.valueRecords.size() == 0) {
			return null;
		}

		return this.valueRecords.get(this.newestIndex);
	}

	public byte[] getSeal() {
		// Returns a copy so the stored seal cannot be altered through the result.
		return this.seal.clone();
	}

	public byte getVRDGBitMap() {
		return this.bitMap;
	}

	public VGX getVRDGExtension() {
		return this.vrdgExtension;
	}

	public byte getVRDGLength() {
		return this.length;
	}

	public List<ValueRecord> getValueRecords() {
		// A read-only view of the list itself rather than a snapshot.
		return Collections.unmodifiableList(this.valueRecords);
	}

	public boolean isVRDGExtensionPresent() {
		return ByteUtils.isBitSet(this.bitMap, 0); // Bit 0 is 1. Bit 0 is LSB
	}
}
