/*
 * Shared contract for directory entries, with DIR_ENTRY_LEN fixed at 5.
 */
package com.ixmeto.rtd.enabler.types.itso;

import java.io.Serializable;

public interface DirEntry extends Serializable {
    int DIR_ENTRY_LEN = 5;

    int getIndex();

    short getTYP();

    int getIPEStartingSector();
}
