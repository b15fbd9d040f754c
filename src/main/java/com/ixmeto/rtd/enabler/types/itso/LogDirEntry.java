package com.ixmeto.rtd.enabler.types.itso;

import com.ixmeto.rtd.enabler.common.ByteUtils;

import java.util.Arrays;

/**
 * The directory entry of the cyclic log of transient ticket records (TYP 0x22), five bytes:
 *
 * <pre>
 * bits 0-1   the log's mode (0: normal)
 * bits 4-7   the record offset: the position of the next record to write
 * bytes 1-4  not read here (kept with the raw entry)
 * </pre>
 *
 * The log's sector is given by the directory.
 */
public class LogDirEntry implements DirEntry {

    /** The TYP of the cyclic log. */
    public static final short LOG_TYP = 0x22;

    private final int index;
    private final byte[] raw;
    private final int sector;
    private final int mode;
    private final int recordOffset;

    /**
     * @param data   the entry's bytes (from the start of the array)
     * @param index  the entry's position in the directory
     * @param sector the sector the log is held in
     */
    public LogDirEntry(byte[] data, int index, int sector) {
        this.index = index;
        this.sector = sector;
        this.raw = Arrays.copyOf(data, DIR_ENTRY_LEN);
        int b0 = ByteUtils.b2s(raw[0]);
        this.mode = b0 >>> 6;
        this.recordOffset = b0 & 0x0F;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public short getTYP() {
        return LOG_TYP;
    }

    @Override
    public int getIPEStartingSector() {
        return sector;
    }

    /** Whether the log is written in the normal (cyclic) way. */
    public boolean isNormalMode() {
        return mode == 0;
    }

    /** The position of the next record to write; the current one is just before it. */
    public int getRecordOffset() {
        return recordOffset;
    }

    public byte[] getRawEntry() {
        return raw.clone();
    }

    @Override
    public String toString() {
        return "LogDirEntry [Index=" + index + ", Sector=" + sector + ", NormalMode=" + isNormalMode()
                + ", RecordOffset=" + recordOffset + "]";
    }
}
