/*
 * Holds a card reply split into data bytes and a two-byte status word. The raw-reply constructor
 * takes the last two bytes as the status and the rest as data. getFullResponse joins them back in
 * that order. SWBytes compares by its two byte values, so status checks such as against RESP_OK
 * work with equals.
 */
package com.ixmeto.rtd.enabler.types.card;

import com.ixmeto.rtd.enabler.common.ByteUtils;

import java.io.Serializable;
import java.util.Arrays;

public class APDUResponse implements Serializable {

    public static final SWBytes RESP_OK = new SWBytes((byte) 0x90, (byte) 0x00);

    public final SWBytes swBytes;

    public final byte[] bytes;

    public APDUResponse(byte[] bytes, SWBytes swBytes) {
        // Both parts are copied, so later changes to the caller's array or status object do not
        // reach this response; a null array throws NullPointerException here.
        this.bytes = bytes.clone();
        this.swBytes = new SWBytes(swBytes.sw1, swBytes.sw2);
    }

    public APDUResponse(byte[] bytes) {
        // SWBytes gives a status of 0, 0 when the input has fewer than two bytes.
        this.swBytes = new SWBytes(bytes);

        // Example: a 5-byte reply {a, b, c, 0x90, 0x00} keeps data {a, b, c}; a reply of exactly
        // two bytes gives empty data.
        if (bytes.length > 2) {
            this.bytes = Arrays.copyOf(bytes, bytes.length - 2);
        } else {
            this.bytes = new byte[0];
        }
    }

    public byte[] getFullResponse() {
        // copyOf pads two zero bytes at the end, which are then overwritten by sw1 and sw2.
        final byte[] responseCopy = Arrays.copyOf(bytes, bytes.length + 2);
        responseCopy[bytes.length] = swBytes.sw1;
        responseCopy[bytes.length + 1] = swBytes.sw2;

        return responseCopy;
    }

    @Override
    public String toString() {
        return "APDUResponse [swBytes=" + this.swBytes + ", bytes=" + ByteUtils.byteArrayToString(this.bytes) + "]";
    }

    public static class SWBytes implements Serializable {

        public final byte sw1;

        public final byte sw2;

        public SWBytes(byte[] bytes) {
            if (null == bytes || bytes.length < 2) {
                this.sw1 = 0;
                this.sw2 = 0;
            } else {
                this.sw1 = bytes[bytes.length - 2];
                this.sw2 = bytes[bytes.length - 1];
            }
        }

        public SWBytes(byte sw1, byte sw2) {
            this.sw1 = sw1;
            this.sw2 = sw2;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            // Bytes enter the hash as signed ints, so 0x90 contributes -112.
            result = prime * result + this.sw1;
            result = prime * result + this.sw2;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = false;
            if (this == obj) {
                result = true;
            } else if (null == obj) {
                result = false;
            } else if (!(obj instanceof SWBytes)) {
                result = false;
            } else {
                SWBytes other = (SWBytes) obj;
                if (this.sw1 != other.sw1) {
                    result = false;
                } else if (this.sw2 != other.sw2) {
                    result = false;
                } else {
                    result = true;
                }
            }

            return result;
        }

        @Override
        public String toString() {
            return ByteUtils.byteArrayToString(new byte[] { this.sw1, this.sw2 });
        }

    }

}
