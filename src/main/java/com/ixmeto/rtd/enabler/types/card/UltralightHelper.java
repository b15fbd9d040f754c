/*
 * Adds reading pages by index to Mifare channels, with each page PAGE_LEN (4) bytes.
 */
package com.ixmeto.rtd.enabler.types.card;

public interface UltralightHelper extends MifareHelper {

    int PAGE_LEN = 4;

    byte[] readPages(int i);

}
