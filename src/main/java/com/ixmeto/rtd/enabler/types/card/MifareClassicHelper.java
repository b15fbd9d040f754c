/*
 * Adds reading a block by index and key-A sector authentication to Mifare channels.
 */
package com.ixmeto.rtd.enabler.types.card;

public interface MifareClassicHelper extends MifareHelper {

    byte[] readBlock(int index);

    void authenticateSectorWithKeyA(byte[] defaultKey, int lastKnownAuthSector);

}
