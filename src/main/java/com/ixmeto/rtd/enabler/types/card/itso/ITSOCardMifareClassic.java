package com.ixmeto.rtd.enabler.types.card.itso;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.card.MifareClassicHelper;
import com.ixmeto.rtd.enabler.types.itso.ITSOShell;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the Mifare Classic cards (CMD1, CMD3): the shell is in blocks 1 and 2 of sector 0, and a
 * sector is read block by block, after authenticating it with key A, leaving out its trailer.
 */
public abstract class ITSOCardMifareClassic extends ITSOCard {

    /** The transport key A that the card's sectors are read with. */
    private static final byte[] DEFAULT_KEY = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};

    private final MifareClassicHelper helper;
    private ITSOShell shell;

    public ITSOCardMifareClassic(MifareClassicHelper helper, String readerId) {
        super(helper, readerId);
        this.helper = helper;
    }

    /**
     * The data blocks of a physical sector (the trailer left out): the first 32 sectors have four
     * blocks, the 4K card's last eight sixteen.
     */
    static int getBlockCount(int sector) {
        return sector < 32 ? 3 : 15;
    }

    private static int firstBlock(int sector) {
        return sector < 32 ? sector * 4 : 128 + (sector - 32) * 16;
    }

    @Override
    public void readCardStructure() {
        super.readCardStructure();
        helper.authenticateSectorWithKeyA(DEFAULT_KEY, 0);
        try {
            shell = new ITSOShell(ByteUtils.concat(0, helper.readBlock(1), helper.readBlock(2)), 0);
        } catch (IndexOutOfBoundsException e) {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_UNSUPPORTED), "Failed to parse Mifare Classic shell", e);
        }
    }

    @Override
    public ITSOShell getShellHeader() {
        return shell;
    }

    @Override
    public String getVersion() {
        return ByteUtils.byteArrayToString(ALTERNATING_BYTES);
    }

    /** The data blocks of the physical sector, in order. */
    @Override
    public byte[] readSector(int sector) {
        int first = firstBlock(sector);
        helper.authenticateSectorWithKeyA(DEFAULT_KEY, first);
        List<byte[]> blocks = new ArrayList<>();
        for (int block = first; block < first + getBlockCount(sector); block++) {
            blocks.add(helper.readBlock(block));
        }
        return ByteUtils.concat(0, blocks);
    }
}
