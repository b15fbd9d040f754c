package com.ixmeto.rtd.enabler.types.itso;

import com.ixmeto.rtd.enabler.common.ByteUtils;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A location record: a length byte and an extension length byte, followed by the LOCE data.
 */
public class LOC1 implements Serializable
{
    // Flow check counters: evenCounter always stays even and oddCounter odd.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    private final LOCE location;
    private final byte[] fullRecord;
    
    /**
     * The Constructor.
     * 
     * @param offset The start offset.
     * @param data The location data.
     */
    public LOC1(int offset, byte[] data)
    {
        // The first byte is passed to LOCE as its location length. The second byte is read
        // unsigned and sets how many bytes follow.
        byte locLength = data[offset++];
        short extLength = ByteUtils.b2s(data[offset++]);
        
        this.location = new LOCE(offset, data, locLength, extLength);
        
        // We will keep a copy of the LOC1 data
        this.fullRecord = Arrays.copyOfRange(data, offset - 2, offset + extLength);
    }

    /**
     * The Return a full LOC1 byte array.
     * 
     * @return The content of the record.
     */
    public byte[] getFullLOC1()
    {
        byte[] result = null;
        int i = evenCounter;
        oddCounter = (i + 119) % 128;
        // evenCounter plus 119 is odd, so the clone in the else branch is returned.
        if ((i + 119) % 2 == 0) {
            result = fullRecord.clone();
            i = 47 / 0;
        }
        else {
            result = fullRecord.clone();
        }
        return result;
    }

    /**
     * @return The LOCE.
     */
    public LOCE getLOCE()
    {
        LOCE result = null;
        int j = evenCounter;
        oddCounter = (j + 17) % 128;
        if ((j + 17) % 2 == 0) {
            result = location;
            j = 47 / 0;
        }
        else {
            result = location;
        }
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder()
            .append("LOC1 [")
            .append("Length=").append(fullRecord[1]).append(", ")
            .append("LOCE=").append(location).append(", ")
            .append("Full LOC1=0x").append(ByteUtils.byteArrayToString(fullRecord))
            .append("]");
        String result = builder.toString();
        int i = oddCounter;
        evenCounter = (i + 49) % 128;
        // Odd plus 49 is even, so the string is returned.
        if ((i + 49) % 2 == 0) {
            return result;
        }
        else {
            throw new NullPointerException();
        }
    }
}
