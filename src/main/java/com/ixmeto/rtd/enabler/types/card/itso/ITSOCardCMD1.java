/*
 * Mifare Classic 1K (CMD1) form of an ITSO card. The constructor checks the card through
 * refreshCard, and clearCache reloads the directory by parsing the two copies in sectors 14 and 15
 * and keeping the newer one.
 */
package com.ixmeto.rtd.enabler.types.card.itso;

import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.card.MifareClassicHelper;
import com.ixmeto.rtd.enabler.types.itso.Directory;

import java.util.logging.Logger;

public final class ITSOCardCMD1 extends ITSOCardMifareClassic {
    private Logger logger = Logger.getLogger(ITSOCardCMD1.class.getName());

    /**
     * Null until clearCache loads it.
     */
    private Directory dirFile;

    public ITSOCardCMD1(MifareClassicHelper helper, String ATR) {
        super(helper, ATR);

        logger.info("Checking if card is CMD1 (Mifare Classic 1K)...");

        // Check card is valid
        refreshCard();

        logger.info("Card is CMD1.");
    }

    @Override
    public final ITSOCardType getCardType() {
        return ITSOCardType.CMD1;
    }

    @Override
    public final Directory getDirFile() {
        return dirFile;
    }

    @Override
    public final void clearCache() {
        super.clearCache();

        try {
            // The two directory files are in sectors 14 and 15; the newer one is used
            Directory directory1 = new Directory(getShellHeader(), this.readSector(14), 0, false);
            Directory directory2 = new Directory(getShellHeader(), this.readSector(15), 0, false);

            // When neither copy is newer, the sector 15 copy wins.
            if (!directory1.isNewerThan(directory2)) {
                dirFile = directory2;
            } else {
                dirFile = directory1;
            }

            dirFile.setShellBlocked(this.getShellHeader());
        } catch (IndexOutOfBoundsException ex) {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_UNSUPPORTED), "Failed to parse directory files for Mifare 1K", ex);
        }
    }

    @Override
    public final byte[] readSector(int sectorIndex) {
        // Declares no IOException, so sector reads through this type need no checked handling.
        return super.readSector(sectorIndex);
    }
}
