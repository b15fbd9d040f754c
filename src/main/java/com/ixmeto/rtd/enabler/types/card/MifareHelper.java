/*
 * Package-private base for Mifare channels that sets a block size of 16 bytes.
 */
package com.ixmeto.rtd.enabler.types.card;

interface MifareHelper extends APDUHelper {

    int BLOCK_SIZE = 16;

}
