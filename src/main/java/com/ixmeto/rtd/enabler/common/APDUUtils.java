package com.ixmeto.rtd.enabler.common;

import java.util.Arrays;

/**
 * Utility class for generating APDUs.
 */
public class APDUUtils {

    /**
     * Construct the non-Case 4 (ISO7816-4) data packet to be sent
     *
     * @param cla Class of instruction
     * @param ins Instruction code
     * @param p1  Instruction parameter 1
     * @param p2  Instruction parameter 2
     * @param data Command data
     * @return The APDU containing the data packet
     */
    public static byte[] constructAPDU(byte cla, byte ins, byte p1, byte p2, byte[] data) {
        // Data adds a one-byte Lc and the data itself; four header bytes alone when data is null.
        // Lc is cast to a byte, so data over 255 bytes gives a wrong length byte.
        byte[] apdu = new byte[(data == null ? 4 : 5) + (data != null ? data.length : 0)];

        apdu[0] = cla;
        apdu[1] = ins;
        apdu[2] = p1;
        apdu[3] = p2;

        if (data != null) {
            apdu[4] = (byte) data.length;
            System.arraycopy(data, 0, apdu, 5, data.length);
        }

        return apdu;
    }

    /**
     * Construct the Case 4 (ISO7816-4) data packet to be sent
     *
     * @param cla Class of instruction
     * @param ins Instruction code
     * @param p1  Instruction parameter 1
     * @param p2  Instruction parameter 2
     * @param data Command data
     * @param lExpected Expected length of response data
     * @return The APDU containing the data packet
     */
    public static byte[] constructAPDU(byte cla, byte ins, byte p1, byte p2, byte[] data, byte lExpected) {
        // Built as the non-Case 4 APDU first, then one byte longer so Le is always the last byte.
        byte[] apdu = constructAPDU(cla, ins, p1, p2, data);;
        apdu = Arrays.copyOf(apdu, apdu.length + 1);
        apdu[apdu.length -1] = lExpected;

        return apdu;
    }

    /**
     * Disabling default constructor for the utility class
     */
    private APDUUtils() {

    }
}
