package com.ixmeto.rtd.enabler.types.card.itso;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.card.UltralightHelper;
import com.ixmeto.rtd.enabler.types.itso.Directory;
import com.ixmeto.rtd.enabler.types.itso.DirectoryCMD4;
import com.ixmeto.rtd.enabler.types.itso.ITSOShellCMD4;

import java.util.logging.Logger;

/**
 * CMD4 (Mifare Ultralight) card: the user pages from page 4 hold the three-byte shell and the one
 * directory entry, followed by the card's one 32-byte sector; construction reads them, so an
 * unreadable card fails in the constructor.
 */
public final class ITSOCardCMD4 extends ITSOCard {
    private static final int FIRST_USER_PAGE = 4;
    private static final int SECTOR_PAGE = FIRST_USER_PAGE + 2;

    private final Logger log = Logger.getLogger(ITSOCardCMD4.class.getName());
    private final UltralightHelper helper;
    private ITSOShellCMD4 shell;
    private Directory dirFile;

    public ITSOCardCMD4(UltralightHelper helper, String readerId) {
        super(helper, readerId);
        this.helper = helper;
        log.info("Checking if card is CMD4 (Mifare Ultralight)...");
        refreshCard();
        log.info("Card is CMD4.");
    }

    @Override
    public void readCardStructure() {
        super.readCardStructure();
        byte[] pages = helper.readPages(FIRST_USER_PAGE);
        try {
            shell = new ITSOShellCMD4(pages);
            dirFile = new DirectoryCMD4(pages, 3);
        } catch (IndexOutOfBoundsException e) {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_UNSUPPORTED), "Failed to parse CMD4 shell", e);
        }
    }

    @Override
    public ITSOCardType getCardType() {
        return ITSOCardType.CMD4;
    }

    @Override
    public ITSOShellCMD4 getShellHeader() {
        return shell;
    }

    @Override
    public Directory getDirFile() {
        return dirFile;
    }

    @Override
    public String getVersion() {
        return ByteUtils.byteArrayToString(ALTERNATING_BYTES);
    }

    /** The 32-byte sector: two reads of four pages each. */
    @Override
    public byte[] readSector(int sector) {
        int page = SECTOR_PAGE + sector * 8;
        return ByteUtils.concat(0, helper.readPages(page), helper.readPages(page + 4));
    }
}
