/*
 * Handles Mifare Classic 4K ITSO cards by reusing the Mifare Classic base class. Each logical ITSO
 * sector number is translated through SECTOR_MAP to a physical sector before it is read or sized.
 * readCardStructure lets the base class read first, then parses two directory copies from one
 * sector and keeps the newer.
 */
package com.ixmeto.rtd.enabler.types.card.itso;

import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.card.MifareClassicHelper;
import com.ixmeto.rtd.enabler.types.itso.Directory;

import java.util.logging.Logger;

public class ITSOCardCMD3 extends ITSOCardMifareClassic {
    private Logger log = Logger.getLogger(ITSOCardCMD3.class.getName());
    /**
     * The index is the logical sector and the value the physical sector. With 40 entries only
     * indices 0 to 39 are valid: logical 1 maps to physical 1, and logical 2 maps to 0x11.
     */
    private static final int[] SECTOR_MAP = new int[]{0x10, 1, 0x11, 0x12, 0x13, 0x14, 0x15, 0x16, 0x17, 0x18, 0x20, 0x21, 0x22, 0x23, 2,
            3, 4, 5, 6, 7, 8, 9, 0x0a, 0x0b, 0x0c, 0x0d, 0x0e, 0x0f, 0x19, 0x1a, 0x1b, 0x1c, 0x1d, 0x1e, 0x1f, 0x24, 0x25,
            0x26, 0x27, 0};
    private Directory dirFile;

    public ITSOCardCMD3(MifareClassicHelper cardHelper, String cardId) {
        super(cardHelper, cardId);
        log.info("Checking if card is CMD3 (Mifare Classic 4K)...");
        refreshCard();
        log.info("Card is CMD3.");
    }

    @Override
    public final void readCardStructure() {
        super.readCardStructure();
        // Parse directory file
        byte dirBytes[] = readSector(0x26);
        byte upper[] = new byte[112];
        byte lower[] = new byte[112];
        System.arraycopy(dirBytes, 0, upper, 0, 112);
        System.arraycopy(dirBytes, 128, lower, 0, 112);
        try {
            Directory upperDir = new Directory(getShellHeader(), upper, 0, false);
            Directory lowerDir = new Directory(getShellHeader(), lower, 0, false);
            if (!upperDir.isNewerThan(lowerDir)) {
                dirFile = lowerDir;
            } else {
                dirFile = upperDir;
            }
            dirFile.setShellBlocked(getShellHeader());
        } catch (IndexOutOfBoundsException e) {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_UNSUPPORTED), "Failed to parse directory files for Mifare 4K", e);
        }
    }

    @Override
    public ITSOCardType getCardType() {
        return ITSOCardType.CMD3;
    }

    @Override
    public Directory getDirFile() {
        return dirFile;
    }

    /**
     * n is a logical index mapped as in readSector, so a sector with 16 blocks gives 16 << 4 = 256
     * bytes.
     */
    @Override
    public int getSectorSize(int n) {
        // Blocks in the mapped sector, 16 bytes each
        return ITSOCardMifareClassic.getBlockCount(SECTOR_MAP[n]) << 4;
    }

    @Override
    public byte[] readSector(int n) {
        return super.readSector(SECTOR_MAP[n]);
    }
}
