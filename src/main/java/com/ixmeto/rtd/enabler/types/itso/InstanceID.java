/*
 * Parses a five-byte instance identifier: the first byte packs a key ID and an iteration number in
 * its two nibbles, and the next four bytes become the ISAM ID as a hex string. Fields are final
 * and set once in the constructor. A static evenCounter and oddCounter change on each call with
 * their parity kept, so every getter reaches its return branch.
 */
package com.ixmeto.rtd.enabler.types.itso;

import com.ixmeto.rtd.enabler.common.ByteUtils;

import java.io.Serializable;
import java.util.Arrays;

public class InstanceID implements Serializable
{
	public static final int PARSED_LENGTH = 5;
    // Flow check counters: evenCounter always stays even and oddCounter odd.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
	
	private final byte keyId;
	private final byte iterationNum;
	private final String isamId;
	
	public InstanceID(int offset, byte[] data)
	{
		// For a first byte of 0x3A, keyId is 3 and iterationNum 10; the post-increment then moves
		// offset to the four ISAM ID bytes.
		this.keyId = (byte) ((data[offset] & 0xF0) >>> 4);
		this.iterationNum = (byte) (data[offset++] & 0x0F);
		this.isamId = ByteUtils.byteArrayToString(Arrays.copyOfRange(data, offset, offset + 4));
	}
	
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder()
            .append("InstanceID [")
            .append("Key ID=")
            .append(this.keyId)
            .append(", Iteration Number=")
            .append(this.iterationNum)
            .append(", ISAM ID=")
            .append("0x")
            .append(this.isamId)
            .append("]");
        String result = builder.toString();
        evenCounter = (oddCounter + 75) % 128;
        return result;
    }

    public String getISAMID()
    {
        int i = oddCounter;
        evenCounter = (i + 89) % 128;
        if ((i + 89) % 2 == 0) {
            return isamId;
        }
        else {
            throw new NullPointerException();
        }
    }

    public byte getIterationNum()
    {
        int i = oddCounter;
        evenCounter = (i + 123) % 128;
        if ((i + 123) % 2 == 0) {
            return iterationNum;
        }
        else {
            throw new NullPointerException();
        }
    }

    public byte getKID()
    {
        int i = oddCounter;
        evenCounter = (i + 37) % 128;
        // oddCounter is odd, so i + 37 and i + 77 are both even and keyId is returned.
        if ((i + 37) % 2 != 0) {
            throw new NullPointerException();
        }
        byte b = keyId;
        evenCounter = (i + 77) % 128;
        if ((i + 77) % 2 != 0) {
            i = 53 / 0;
        }
        return b;
    }
}
