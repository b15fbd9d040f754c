/*
 * Converts bytes to and from hex text, tests single bits, and joins byte arrays. Every concat
 * overload ends in the list form, which reads the arrays as one stream after skipping a leading
 * count of bytes.
 */
package com.ixmeto.rtd.enabler.common;

import okio.ByteString;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Collection of utilities to do byte array operations.
 */
public class ByteUtils {
    private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    private ByteUtils() {
    }

    public static short b2s(byte i) {
        // Masking with 0xff gives the unsigned value, so (byte) -1 becomes 255.
        return (short) (i & 0xff);
    }

    public static String byteToString(byte theByte) {
        int hexValue = theByte & 0x00FF;
        return new String(new char[] { HEX_DIGITS[hexValue >>> 4], HEX_DIGITS[hexValue & 0x0F] });
    }

    public static String byteArrayToString(byte[] byteArray) {
        if (byteArray == null) {
            return null;
        }

        char[] chars = new char[byteArray.length << 1];
        for (int pos = 0, i = 0, len = byteArray.length; i < len; i++) {
            byte item = byteArray[i];
            // Masking after the shift drops sign-extended bits, so byte 0xA5 yields 'A' then '5'.
            chars[pos++] = HEX_DIGITS[(item >> 4) & 0x0F];
            chars[pos++] = HEX_DIGITS[item & 0x0F];
        }
        return new String(chars);
    }

    public static String byteArrayToString(byte[] byteArray, int offset, int length) {
        // A null array throws here rather than returning null as the one-argument form does.
        return byteArrayToString(Arrays.copyOfRange(byteArray, offset, offset + length));
    }

    public static byte[] stringToByteArray(String string) {
        return ByteString.decodeHex(string).toByteArray();

    }

    public static boolean isBitSet(int byteToAnalyze, int position) {
        // Position counts from the least significant bit, so isBitSet(0x04, 2) is true.
        return ((byteToAnalyze & (1 << position)) == (1 << position));
    }

    public static byte[] concat(int length, byte[]... arrays) {
        return concat(length, Arrays.asList(arrays));
    }

    public static byte[] concat(int length, Integer readLength, byte[]... arrays) {
        return concat(length, readLength, Arrays.asList(arrays));
    }

    public static byte[] concat(final int length, List<byte[]> arrays) {
        return concat(length, null, arrays);
    }

    /**
     * length is how many leading bytes to skip across the arrays in order; a non-null readLength
     * caps how many bytes follow.
     */
    public static byte[] concat(final int length, final Integer readLength, final List<byte[]> arrays) {
        if (readLength != null && readLength < 0) {
            throw new IllegalArgumentException("length cannot be less than 0, length was " + readLength);
        }

        if (readLength != null && readLength == 0) {
            return new byte[0];
        }

        final ByteArrayOutputStream buffer = new ByteArrayOutputStream(readLength == null ? 100 : readLength);

        int totalSize = 0;

        int readSize = readLength == null ? Integer.MAX_VALUE : readLength;

        for (byte[] array : arrays) {
            totalSize += array.length;

            // Arrays lying wholly inside the skipped prefix add nothing.
            if (totalSize <= length) {
                continue;
            }

            // Only the first array to cross the skip boundary starts partway: length 5 over arrays
            // of 3 and 4 bytes gives totalSize 7, so from is 4 - 2 = 2.
            int from = (buffer.size() == 0) ? (array.length - (totalSize - length)) : 0;

            int remainingInLargestChunk = array.length - from;

            // The last chunk is cut so the output never exceeds readLength.
            if (readLength != null && remainingInLargestChunk > readSize) {
                remainingInLargestChunk = readSize;
            }

            buffer.write(array, from, remainingInLargestChunk);

            if (readLength != null) {
                readSize -= remainingInLargestChunk;

                if (readSize <= 0) {
                    break;
                }
            }
        }

        return buffer.toByteArray();
    }
}
