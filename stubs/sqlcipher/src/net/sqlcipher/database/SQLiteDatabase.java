/*
 * Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase: only the passphrase helper the
 * wallet database calls (see SupportFactory beside it).
 */
package net.sqlcipher.database;

import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

public final class SQLiteDatabase {
    private SQLiteDatabase() {
    }

    /** The passphrase as UTF-8 bytes, as SQLCipher takes it. */
    public static byte[] getBytes(char[] passphrase) {
        java.nio.ByteBuffer bytes = StandardCharsets.UTF_8.encode(CharBuffer.wrap(passphrase));
        byte[] result = new byte[bytes.remaining()];
        bytes.get(result);
        return result;
    }
}
