package com.ixmeto.rtd.enabler.types.itso;

import java.io.Serializable;

/** Represents an ITSO Header, a two byte field
 */
public class Header implements Serializable {

    /** Extract Header object from two bytes at offset
     * @param data byte array containing data
     * @param offset byte offset where data starts
     */

    public Header(final byte[] data, final int offset) {
        // Reads data[offset] and data[offset + 1], so both must lie inside the array or an
        // ArrayIndexOutOfBoundsException is thrown.
        byte byte1 = data[offset];
        //The length is stored in the upper six bits of byte 1
        this.setLength((byte)((byte1 & 0xFC) >>> 2));

        //extract the remaining two bits from byte 1
        byte bitMap = (byte)((byte1&0x03)<<4);

        //update with the upper 4 bits of byte 2
        byte byte2 = data[offset + 1];
        // The bitmap is six bits, two from byte 1 shifted up above four from byte 2. For example
        // 0x4B then 0xA3 gives length 18, bitmap 0x3A and revision 3.
        bitMap |= (byte)((byte2 & 0xF0) >>> 4);
        this.setBitMap(bitMap);

        //format revision number is the lower four bits of byte 2
        byte formatRev = (byte)(byte2 & 0x0F);
        this.setFormatRevision(formatRev);

    }

    /** Outputs a formatted string containing all the field values */
    public String toString() {
        return "Header [length=" + this.length + ", bitMap=" + this.bitMap
                + ", formatRevision=" + this.formatRevision + "]";
    }

    /** The length field of the header. */
    public byte getLength() {
        return this.length;
    }

    private void setLength(byte length) {
        this.length = length;
    }

    /** The bit map field of the header. */
    public byte getBitMap() {
        return this.bitMap;
    }

    private void setBitMap(byte bitMap) {
        this.bitMap = bitMap;
    }

    /** The format revision number. */
    public byte getFormatRevision() {
        return this.formatRevision;
    }

    private void setFormatRevision(byte formatRevision) {
        this.formatRevision = formatRevision;
    }

    /**
     * The length always lies in 0 to 63 and the bitmap in 0 to 63, so the signed byte fields never
     * hold a negative value.
     */
    private byte length =0;

    private byte bitMap = 0;

    private byte formatRevision = 0;

    /** Length of the header in bytes */
    public static final int HEADER_LEN = 2;

}
