/*
 * Stand-in for an ITSO smartcard (the device), as the SDK's card type (ITSOCard): a card held in
 * memory with its ISRN, a blocked and an expired state and a directory with room for a few
 * products. Its shell and directory are read as the card's bytes, parsed by the SDK's own shell and
 * directory readers; a product written onto it takes a directory entry and a sector of its own.
 * The NFC stand-in (CardReader) puts it on the reader; the transaction stand-in writes onto it.
 */
package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.types.card.itso.ITSOCard;
import com.ixmeto.rtd.enabler.types.card.itso.ITSOCardType;
import com.ixmeto.rtd.enabler.types.itso.Directory;
import com.ixmeto.rtd.enabler.types.itso.ITSOShell;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StandInCard extends ITSOCard {

    private static final int SECTOR_SIZE = 64;
    private static final int SECTORS = 16;
    /** The directory's sector, the last, as on a CMD2 card. */
    private static final int DIRECTORY_SECTOR = SECTORS - 1;
    /** The SCT's bytes: one 4-bit entry for each of the first SECTORS - 3 sectors. */
    private static final int SCT_LENGTH = 7;
    private static final byte[] VERSION = {0, (byte) 0xA5, 0x5A, (byte) 0xA5, 0x5A, (byte) 0xA5, 0x5A, (byte) 0xA5};

    private final String isrn;
    private final int capacity;
    private boolean blocked;
    private boolean expired;
    private final List<String> products = new ArrayList<>();
    private ITSOShell shell;
    private Directory directory;

    /**
     * @param formattedIsrn the card number in groups, e.g. "633597 0100 1234 5678"
     * @param capacity      the directory entries for products, 1 to 8
     */
    public StandInCard(String formattedIsrn, int capacity) {
        this(formattedIsrn, capacity, new CardReader.Link());
    }

    private StandInCard(String formattedIsrn, int capacity, CardReader.Link link) {
        super(link, "AndroidExternalReader");
        this.isrn = formattedIsrn.replace(" ", "");
        if (!isrn.matches("\\d{18}") || capacity < 1 || capacity > 8) {
            throw new IllegalArgumentException("An ISRN has 18 digits and a card 1 to 8 entries");
        }
        this.capacity = capacity;
        link.card = this;
    }

    public synchronized void setBlocked(boolean blocked) {
        this.blocked = blocked;
        invalidate();
    }

    public synchronized void setExpired(boolean expired) {
        this.expired = expired;
        invalidate();
    }

    /** Writes a product (its fulfilment reference) onto the card; false when there is no room. */
    public synchronized boolean write(String product) {
        if (products.size() >= capacity) {
            return false;
        }
        products.add(product);
        invalidate();
        return true;
    }

    /** The fulfilment references written onto the card. */
    public synchronized List<String> getProducts() {
        return Collections.unmodifiableList(new ArrayList<>(products));
    }

    @Override
    public synchronized void readCardStructure() {
        super.readCardStructure();
        shell = new ITSOShell(shellBytes(), 0);
        directory = new Directory(shell, readSector(DIRECTORY_SECTOR), 0, false);
        directory.setShellBlocked(shell);
    }

    @Override
    public String getVersion() {
        return ByteUtils.byteArrayToString(VERSION);
    }

    @Override
    public ITSOCardType getCardType() {
        return ITSOCardType.CMD2;
    }

    @Override
    public synchronized ITSOShell getShellHeader() {
        return shell;
    }

    @Override
    public synchronized Directory getDirFile() {
        return directory;
    }

    /** The directory sector, or a product's: sector n holds the n-th product written. */
    @Override
    public synchronized byte[] readSector(int sector) {
        byte[] bytes = new byte[SECTOR_SIZE];
        if (sector == DIRECTORY_SECTOR) {
            return directoryBytes();
        }
        if (sector >= 1 && sector <= products.size()) {
            byte[] reference = products.get(sector - 1).getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(reference, 0, bytes, 0, Math.min(reference.length, SECTOR_SIZE));
        }
        return bytes;
    }

    /** The compact shell: header, ISRN in BCD, keys, expiry, layout, CRC, in six 4-byte words. */
    private byte[] shellBytes() {
        byte[] shell = new byte[24];
        shell[0] = (byte) (6 << 2);
        for (int i = 0; i < 9; i++) {
            shell[2 + i] = (byte) (((isrn.charAt(2 * i) - '0') << 4) | (isrn.charAt(2 * i + 1) - '0'));
        }
        int days = expired ? daysFromToday(-1) : daysFromToday(3650);
        shell[14] = (byte) ((days >> 8) & 0x3F);
        shell[15] = (byte) days;
        shell[16] = SECTOR_SIZE;
        shell[17] = SECTORS;
        shell[18] = (byte) capacity;
        shell[19] = SCT_LENGTH;
        return shell;
    }

    /**
     * The directory: its header (bitmap bit 0 when the card is blocked), an entry for each product
     * (expiry, type 0, starting sector), the SCT with each product's sector ending its own chain,
     * a sequence number counting the writes, the instance id and the seal.
     */
    private byte[] directoryBytes() {
        byte[] dir = new byte[SECTOR_SIZE];
        dir[0] = (byte) ((SECTOR_SIZE / 4 - 1) << 2);
        dir[1] = (byte) (blocked ? 0x10 : 0);
        int expiry = daysFromToday(365);
        for (int i = 0; i < products.size(); i++) {
            int entry = 2 + 5 * i;
            dir[entry] = (byte) (expiry >> 6);
            dir[entry + 1] = (byte) ((expiry & 0x3F) << 2);
            dir[entry + 3] = (byte) ((i + 1) << 3);
        }
        int sct = 2 + 5 * capacity;
        for (int sector = 1; sector <= products.size(); sector++) {
            int nibble = sector - 1;
            dir[sct + nibble / 2] |= (byte) (nibble % 2 == 0 ? sector << 4 : sector);
        }
        dir[sct + SCT_LENGTH] = (byte) products.size();
        return dir;
    }

    private static int daysFromToday(int days) {
        long since = System.currentTimeMillis() - CalendarUtils.createITSOBaseDate().getTimeInMillis();
        return (int) TimeUnit.MILLISECONDS.toDays(since) + days;
    }
}
