/*
 * Abstract base for ITSO cards that turns raw card sectors into parsed products. Subclasses supply
 * the version, card type, shell header, directory and raw sector reads. This class derives the
 * sector size, the RTD support flag and the RTD id from those. readProduct looks up a directory
 * entry, reads its first sector, follows the directory's sector chain table, and parses the bytes
 * as a cyclic log or an IPE. Parsed products are cached by directory entry index in a list that
 * readProduct and clearCache share, both synchronized on the card, until clearCache empties it.
 */
package com.ixmeto.rtd.enabler.types.card.itso;

import com.ixmeto.rtd.enabler.CardType;
import com.ixmeto.rtd.enabler.common.OtherUtils;
import com.ixmeto.rtd.enabler.Card;
import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.card.APDUHelper;
import com.ixmeto.rtd.enabler.types.card.CardInformation;
import com.ixmeto.rtd.enabler.types.itso.CyclicLog;
import com.ixmeto.rtd.enabler.types.itso.DirEntry;
import com.ixmeto.rtd.enabler.types.itso.Directory;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.ITSOShell;
import com.ixmeto.rtd.enabler.types.itso.LogDirEntry;
import com.ixmeto.rtd.enabler.types.itso.Product;
import com.ixmeto.rtd.enabler.types.itso.ipe.IPE;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public abstract class ITSOCard extends Card {

    static final byte[] ALTERNATING_BYTES = new byte[]{0, -91, 90, -91, 90, -91, 90, -91};

    /**
     * Cache of parsed products indexed by directory entry index; a null slot means the entry has
     * not been read yet or failed to parse.
     */
    private final List<Product> products = new ArrayList<>();
    private final Logger logger = Logger.getLogger(ITSOCard.class.getName());

    public ITSOCard(APDUHelper helper, String ATR) {
        super(helper, CardType.ITSO, ATR);
    }

    public abstract String getVersion();

    public abstract ITSOCardType getCardType();

    public abstract ITSOShell getShellHeader();

    public abstract Directory getDirFile();

    public abstract byte[] readSector(int sectorIndex) throws IOException;

    /**
     * Return the size of a sector in bytes, as given by the shell header.
     *
     * @param sectorNumber sector number; every sector has the header's size
     * @return number of bytes in sector
     */
    public int getSectorSize(int sectorNumber) {
        return getShellHeader().getSectorSize();
    }

    @Override
    public final boolean isSupportedByRTD() {
        return getCardType().isSupportedByRTD();
    }

    @Override
    public final String getRTDId() {
        return getShellHeader().getISRN();
    }

    public CardInformation getCardInformation() {
        return new CardInformation(this);
    }

    @Override
    public synchronized void clearCache() {
        products.clear();
    }

    public final synchronized Product readProduct(int dirEntryNumber) {
        try {
            // The cache is sized lazily, with one null slot per directory entry from the shell
            // header, so set() by index works; after clearCache empties it, the next call rebuilds
            // it.
            if (products.size() == 0) {
                for (int i = 0; i < getShellHeader().getNumDirEntries(); i++) {
                    products.add(null);
                }
            }

            DirEntry dirEntry = getDirFile().getDirEntry(dirEntryNumber);

            if (dirEntry == null) {
                throw new NullPointerException("Dir entry cannot be null");
            }

            // Only non-null results are cached, so a product that failed to parse is read again on
            // every call.
            if (products.get(dirEntry.getIndex()) != null) {
                logger.info("Returning cached IPE for Dir Entry " + dirEntry.getIndex());
                return products.get(dirEntry.getIndex());
            } else {
                logger.info("Reading TYP" + dirEntry.getTYP() + " IPE (Dir Entry " + dirEntry.getIndex() + ")...");
            }

            int firstSector = dirEntry.getIPEStartingSector();
            // The sector chain table is 1-based: the entry for sector n sits at index n-1 and
            // names the next sector. This branch only chooses a log message.
            if (getDirFile().getSct() != null && getDirFile().getSct().length > firstSector && getDirFile().getSct()[firstSector - 1] != firstSector) {
                logger.info("First sector of IPE is " + firstSector + ", next is sector " + getDirFile().getSct()[firstSector - 1]);
            } else {
                logger.info("IPE is in sector " + firstSector);
            }

            List<byte[]> ipeData = new ArrayList<byte[]>();
            ipeData.add(readSector(firstSector));

            if (getDirFile().getSct() != null
                    && getDirFile().getSct().length > firstSector) {
                int nextSector = getDirFile().getSct()[firstSector - 1];
                // The chain ends when a sector points to itself, when the next sector is
                // numSectors - 2 or more, or on a zero or negative entry. Example: firstSector 3
                // with sct[2]=5 and sct[4]=5 reads sectors 3 and 5, then stops because sector 5
                // points to itself.
                while (firstSector != nextSector && nextSector < getShellHeader().getNumSectors() - 2) {
                    if (nextSector <= 0) {
                        break;
                    }

                    logger.info("Reading sector " + nextSector + " of IPE, next is sector " + getDirFile().getSct()[nextSector - 1]);
                    ipeData.add(readSector(nextSector));
                    firstSector = nextSector;
                    nextSector = getDirFile().getSct()[nextSector - 1];
                }

                // A chain ending on 0 is an error for every type except 0x22 logs; a negative
                // entry ends the loop without this error.
                if (nextSector == 0 && dirEntry.getTYP() != 0x22) {
                    throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_IO), "IPE had next SCT entry of 0");
                }
            }
            try {
                if (dirEntry.getTYP() == 0x22) {
                    // On CMD7 cards only the first sector is kept and split into two 48-byte
                    // blocks; any chained sectors already read are dropped.
                    if (getCardType().equals(ITSOCardType.CMD7)) {
                        // Must modify the data of the log: split the first sector into two 48-byte parts
                        byte[] data = ipeData.get(0);
                        byte[] newData = Arrays.copyOfRange(data, 0, 48);
                        byte[] newData2 = Arrays.copyOfRange(data, 48, 96);
                        ipeData.clear();
                        ipeData.add(newData);
                        ipeData.add(newData2);
                    }

                    CyclicLog cyclicLog = new CyclicLog((LogDirEntry) dirEntry, ipeData);

                    // The log is still cached and returned when no current record was parsed.
                    if (cyclicLog.getCurrentRecord() == null) {
                        this.logger.severe("Failed to parse records for log");
                    }

                    products.set(dirEntry.getIndex(), cyclicLog);

                    return cyclicLog;
                } else {
                    IPE ipe = IPE.getInstance((IPEDirEntry) dirEntry, ipeData);

                    products.set(dirEntry.getIndex(), ipe);
                    return ipe;
                }
            } catch (IndexOutOfBoundsException ex) {
                this.logger.severe("Failed to parse product");
                this.logger.severe(OtherUtils.getStackTrace(ex));
            }

            return null;
        } catch (IOException ex) {
            // An IOException from readSector reaches the caller unchanged, even though readProduct
            // does not declare it.
            throw sneakyThrow(ex);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown; the
        // RuntimeException return type only lets callers write throw sneakyThrow(ex).
        throw (T) thrown;
    }
}
