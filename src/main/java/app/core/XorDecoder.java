/*
 * Decodes byte arrays into strings by XOR against the class key, cycling it for inputs longer than
 * it, then reading the result as UTF-8. A single instance exists, created in the static block,
 * since the constructor is private. decodeEmpty runs decode on a zero-length input with the class
 * key.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

public final class XorDecoder {
    public static final XorDecoder instance;
    private static final byte[] key;

    private final byte[] xor(byte[] encodedBytes, byte[] key) {
        Collection list = new ArrayList(encodedBytes.length);
        int i = 0;
        for (int t :
                encodedBytes) {
            byte x = (byte) t;
            // The index wraps by key length, so with a 3-byte key, input byte 4 uses key byte 1
            // again.
            list.add((byte) (x ^ key[i++ % key.length]));
        }
        return CollectionsKt.toByteArray(list);
    }
    public final String decodeEmpty() {
        return decode(new byte[0], key);
    }

    private XorDecoder() {
    }

    static {
        instance = new XorDecoder();
        key = new byte[]{};
    }


    /*
   XORs the bytes with the key and turns the result into a string.
    */
    private final String decode(byte[] encodedBytes, byte[] key) {
        byte[] xorBytes = xor(encodedBytes, key);
        return StringsKt.decodeToString(xorBytes);
    }
}
