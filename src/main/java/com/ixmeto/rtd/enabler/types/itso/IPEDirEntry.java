package com.ixmeto.rtd.enabler.types.itso;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;

import java.util.Arrays;
import java.util.Calendar;

/**
 * The directory entry of a product (IPE), five bytes:
 *
 * <pre>
 * bits  0-13  expiry date (days since the ITSO base date)
 * bits 14-18  TYP, the IPE type
 * bit  19     value group flag (the IPE is followed by value record data groups)
 * bits 20-23  PTYP, the product type's variant
 * bits 24-28  the sector the IPE starts in
 * bits 29-39  not read here (kept with the raw entry)
 * </pre>
 *
 * The directory sets the product's state from the sector chain table.
 */
public class IPEDirEntry implements DirEntry {

    /** The state of the product, from the end of its sector chain. */
    public enum ProductState {
        VALID,
        BLOCKED,
        UNUSED
    }

    private final int index;
    private final byte[] raw;
    private final int expiryDays;
    private final short typ;
    private final boolean hasValueGroup;
    private final short ptyp;
    private final int startingSector;
    private ProductState productState = ProductState.UNUSED;

    /**
     * @param data   the directory bytes
     * @param offset where the entry starts in them
     * @param index  the entry's position in the directory
     */
    public IPEDirEntry(byte[] data, int offset, int index) {
        this.index = index;
        this.raw = Arrays.copyOfRange(data, offset, offset + DIR_ENTRY_LEN);
        int b0 = ByteUtils.b2s(raw[0]);
        int b1 = ByteUtils.b2s(raw[1]);
        int b2 = ByteUtils.b2s(raw[2]);
        int b3 = ByteUtils.b2s(raw[3]);
        this.expiryDays = (b0 << 6) | (b1 >>> 2);
        this.typ = (short) (((b1 & 0x03) << 3) | (b2 >>> 5));
        this.hasValueGroup = (b2 & 0x10) != 0;
        this.ptyp = (short) (b2 & 0x0F);
        this.startingSector = b3 >>> 3;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public short getTYP() {
        return typ;
    }

    @Override
    public int getIPEStartingSector() {
        return startingSector;
    }

    public boolean getHasValueGroup() {
        return hasValueGroup;
    }

    /** The product's expiry date. */
    public Calendar getExpiryDate() {
        return CalendarUtils.createITSODate(expiryDays);
    }

    public void setProductState(ProductState productState) {
        this.productState = productState;
    }

    public byte[] getRawEntry() {
        return raw.clone();
    }

    @Override
    public String toString() {
        return "IPEDirEntry [Index=" + index + ", TYP=" + typ + ", PTYP=" + ptyp
                + ", ValueGroup=" + hasValueGroup + ", StartingSector=" + startingSector
                + ", ExpiryDate=" + CalendarUtils.getRTDSFormattedDate(getExpiryDate())
                + ", State=" + productState + "]";
    }
}
