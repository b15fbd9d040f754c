package com.ixmeto.rtd.enabler.types.card.itso;

/**
 * The ITSO customer media definitions (CMDs) the SDK reads: Mifare Classic 1K (CMD1), a generic
 * microprocessor card (CMD2), Mifare Classic 4K (CMD3), Mifare Ultralight (CMD4) and the
 * microprocessor card whose log sector holds two records (CMD7).
 */
public enum ITSOCardType {
    CMD1,
    CMD2,
    CMD3,
    CMD4,
    CMD7;

    /** Whether the retail servers can run transactions on this kind of card. */
    public boolean isSupportedByRTD() {
        return true;
    }
}
