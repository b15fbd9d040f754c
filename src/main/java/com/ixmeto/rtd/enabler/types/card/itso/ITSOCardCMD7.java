package com.ixmeto.rtd.enabler.types.card.itso;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.card.APDUHelper;
import com.ixmeto.rtd.enabler.types.card.APDUResponse;
import com.ixmeto.rtd.enabler.types.itso.Directory;
import com.ixmeto.rtd.enabler.types.itso.ITSOShell;

import java.util.logging.Logger;

/**
 * CMD7 card: a microprocessor card whose ITSO application (the AID CMD2 selects) holds the shell
 * in its first file and the 96-byte sectors as the records of its second; the directory is
 * held twice, in the last two sectors, as on CMD2. Construction reads the structure, so a card
 * that does not answer as this type fails in the constructor.
 */
public final class ITSOCardCMD7 extends ITSOCard {
    private static final int SECTOR_SIZE = 96;
    private static final byte[] selectItsoApdu = new byte[]{(byte) 0x00, (byte) 0xA4, (byte) 0x04, (byte) 0x00, (byte) 0x0B, (byte) 0xA0, (byte) 0x00, (byte) 0x00, (byte) 0x02, (byte) 0x16, (byte) 0x49, (byte) 0x54, (byte) 0x53, (byte) 0x4F, (byte) 0x2D, (byte) 0x31, (byte) 0x00};
    /** READ BINARY of the file with short id 1 (the shell), from its start. */
    private static final byte[] readShellApdu = new byte[]{(byte) 0x00, (byte) 0xB0, (byte) 0x81, (byte) 0x00, (byte) 0x00};

    private final Logger log = Logger.getLogger(ITSOCardCMD7.class.getName());
    private ITSOShell shell;
    private Directory dirFile;

    public ITSOCardCMD7(APDUHelper cardHelper, String readerId) {
        super(cardHelper, readerId);
        log.info("Checking if card is CMD7...");
        refreshCard();
        log.info("Card is CMD7");
    }

    @Override
    public void readCardStructure() {
        super.readCardStructure();
        APDUResponse[] responses = sendAPDUs(selectItsoApdu, readShellApdu);
        if (!validateResponses(responses)) {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_APDU_SW), "Failed to read CMD7 shell");
        }
        try {
            shell = new ITSOShell(responses[1].bytes, 0);
            Directory first = new Directory(shell, readSector(shell.getNumSectors() - 2), 0, false);
            Directory second = new Directory(shell, readSector(shell.getNumSectors() - 1), 0, false);
            dirFile = first.isNewerThan(second) ? first : second;
            dirFile.setShellBlocked(shell);
        } catch (IndexOutOfBoundsException e) {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_UNSUPPORTED), "Failed to parse CMD7 shell or directories", e);
        }
    }

    @Override
    public ITSOCardType getCardType() {
        return ITSOCardType.CMD7;
    }

    @Override
    public ITSOShell getShellHeader() {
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

    /** READ RECORD of the sector's record (sector 0 is record 1) in the file with short id 2. */
    @Override
    public byte[] readSector(int sector) {
        APDUResponse response = sendAPDU(new byte[]{(byte) 0x00, (byte) 0xB2, (byte) (sector + 1), (byte) ((2 << 3) | 0x04),
                (byte) SECTOR_SIZE});
        if (!validateResponse(response)) {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_APDU_SW), "Failed to read sector " + sector + " for CMD7, SW: " + response.swBytes);
        }
        return response.bytes;
    }
}
