package com.ixmeto.rtd.enabler.types.itso;

import com.ixmeto.rtd.enabler.common.ByteUtils;

import java.util.Arrays;

/** IPE Instance ID is composed of Key ID, Iteration Number, ISAM ID, and ISAM Sequence number */
public class IPEInstanceID extends InstanceID {

    /** create object by extracting bytes starting at offset
     * @param offset offset of data array
     * @param data data byte array from which to extract data elements
     */
    public IPEInstanceID(final int offset, final byte[] data) {
        // The parent constructor reads the Key ID, Iteration Number and ISAM ID. The ISAM sequence
        // number therefore begins at offset + 5, right after those fields.
        super(offset, data);

        //The ISAM sequence number is the three bytes starting at offset + 5
        int start = offset + 5;
        int end = start + 3;
        // copyOfRange pads with zeros when end runs past the array, so a short array gives a
        // zero-filled tail, not an error. An offset beyond the array length throws.
        this.isamSeqNum = ByteUtils.byteArrayToString(Arrays.copyOfRange(data, start, end));
    }

    /** Outputs a formatted string containing all the field values */
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("IPEInstanceID [Key ID=");
        s.append(this.getKID());
        s.append(", Iteration Number=");
        s.append(this.getIterationNum());
        s.append(", ISAM ID=0x");
        s.append(this.getISAMID());
        s.append(", ISAM Sequence Number=0x");
        s.append(this.isamSeqNum);
        s.append("]");
        return s.toString();

    }

    /** ISAM Sequence Number */
    public String getISAMSeqNum() {
        return this.isamSeqNum;
    }

    /**
     * Kept as the hex text of the three raw bytes, which is why toString puts a 0x prefix in front
     * of it.
     */
    private String isamSeqNum;

    /** Constant length for total fields in this object */
    public static final int PARSED_LENGTH = 8;

}
