/*
 * Turns the raw data blocks read for a log directory entry into transient ticket records and finds
 * the most recent one. Records keep the order of the blocks. A block that is empty, all zeros, or
 * whose parsing throws IndexOutOfBoundsException becomes a null slot, so each index still matches
 * its block's position.
 */
package com.ixmeto.rtd.enabler.types.itso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CyclicLog implements Product {

    private final LogDirEntry dirEntry;
    private final List<TransientTicketRecord> records;

    public CyclicLog(LogDirEntry dirEntry, List<byte[]> dataResponses) {
        this.dirEntry = dirEntry;
        records = new ArrayList<>(dataResponses.size());

        for (byte[] crtDataBytes : dataResponses) {
            try {
                // all-zero data is kept as an empty (null) record
                TransientTicketRecord rec = null;
                for (byte bb : crtDataBytes) {
                    if (bb != 0) {
                        rec = new TransientTicketRecord(dirEntry, crtDataBytes);
                        break;
                    }
                }
                records.add(rec);
            } catch (IndexOutOfBoundsException e) {
                records.add(null);
            }
        }
    }

    public TransientTicketRecord getCurrentRecord() {
        // Returns null outside normal mode or for an empty log, and may also return a null slot.
        if (this.dirEntry.isNormalMode() && (records.size() > 0)) {
            // the record just before the record offset, wrapping around the log
            int crtRecordIdx = (dirEntry.getRecordOffset() - 1 + records.size()) % records.size();
            // For example, with 4 records, offset 0 gives index 3, the last slot, and offset 2
            // gives index 1.
            return records.get(crtRecordIdx);
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CyclicLog [dirEntry=");
        sb.append(dirEntry);

        if (this.records != null) {
            sb.append(", records=");
            sb.append(this.records);
        }
        return sb.append("]").toString();
    }

    @Override
    public DirEntry getDirEntry() {
        return getDirEntry_2();
    }

    public List<TransientTicketRecord> getTransientTicketRecords() {
        // Callers get a read-only view that still contains the null slots.
        return Collections.unmodifiableList(records);
    }

    public LogDirEntry getDirEntry_2() {
        return dirEntry;
    }
}
