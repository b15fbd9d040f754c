package com.ixmeto.rtd.enabler.types.itso.vrdg;

import java.io.Serializable;

/**
 * Value Group Record
 * 
 * <pre>
 * START Byte	END Byte	Length in Bytes	Data
 * 0			0			6 bits			Length (in bytes)
 * 0			1			10 bits			Value Group transaction(VG Xref)
 * 2			2			8 bits			Low byte of the ref number (only when the ref type bits are 1)
 * </pre>
 * 
 */
public class VGX implements Serializable {
	private byte length = 0;
	private short ref = 0;
	private int refNum = 0;

	protected int size = 0;

	/**
	 * Parses the 2-byte header, plus a third byte only when the top two ref bits are 01. `size`
	 * records how many bytes were consumed, so subclasses know where their own fields start.
	 */
	public VGX(int pos, byte[] data) {
		int start = pos;
		// The length is the top 6 bits of the first byte. For example, 0x15 gives 0x15 >>> 2 = 5.
		length = (byte) ((data[pos] & 0xFC) >>> 2);
		pos++;
		// The 10-bit ref is the low 2 bits of byte 0 followed by all of byte 1. For example, 0x15
		// 0x2A gives (0x01 << 8) | 0x2A = 0x12A.
		ref = (short) (((data[pos - 1] & 0x03) << 8) | (data[pos++] & 0xFF));
		// The top two ref bits select how refNum is built. For values other than 0 and 1, refNum
		// stays 0 and no extra byte is read.
		switch ((ref & 0x300) >>> 8) {
		case 0:
			refNum = ref & 0xFF;
			break;
		case 1:
			// Extends the low byte of ref with one more byte. For example, ref 0x12A followed by
			// 0x07 gives 0x2A07, and size becomes 3.
			refNum = (ref & 0xFF) << 8 | (data[pos++] & 0xFF);
			break;
		}
		// Is 2 or 3 depending on the branch above.
		size = pos - start;
	}

	/**
	 * @return the length
	 */
	public byte getVGXLength() {
		return length;
	}

	/**
	 * @return the ref
	 */
	public short getVGXRef() {
		return ref;
	}

	/**
	 * @return the refNum
	 */
	public int getVGXRefNum() {
		return refNum;
	}

	public final int getSize() {
		return size;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("length=");
		builder.append(length);
		builder.append(", VGXRef=");
		builder.append(ref);
		builder.append(", VGXRefNum=");
		builder.append(refNum);
		return builder.toString();
	}

}
