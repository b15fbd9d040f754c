package com.ixmeto.rtd.enabler.types.itso;

import com.ixmeto.rtd.enabler.common.ByteUtils;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A location, as ITSO codes it: the location coding (scheme) the record names and the location's
 * bytes, read from {@code length} bytes of the record at {@code offset}.
 */
public class LOCE implements Serializable {

    private final int coding;
    private final byte[] location;

    public LOCE(int offset, byte[] data, int coding, int length) {
        this.coding = coding;
        this.location = Arrays.copyOfRange(data, offset, offset + length);
    }

    /** The location's bytes. */
    public byte[] getLocation() {
        return location.clone();
    }

    @Override
    public String toString() {
        return "LOCE [Coding=" + coding + ", Location=0x" + ByteUtils.byteArrayToString(location) + "]";
    }
}
