/*
 * Wraps a day-of-week flag value and reports, one day at a time, whether that day's bit is set, by
 * passing a fixed bit position to ByteUtils.isBitSet.
 */
package com.ixmeto.rtd.enabler.types.itso;

import com.ixmeto.rtd.enabler.common.ByteUtils;

import java.io.Serializable;

// bit 7 = Monday ... bit 1 = Sunday, bit 0 = special days
public class DayOfWeek implements Serializable {
    /**
     * Only bit positions 0 to 7 are queried, so higher bits of the short never affect any answer.
     */
    private final short flags;

    public DayOfWeek(short flags) {
        this.flags = flags;
    }

    public boolean isFriday() {
        return ByteUtils.isBitSet(this.flags, 3);
    }

    public boolean isMonday() {
        return ByteUtils.isBitSet(this.flags, 7);
    }

    public boolean isSaturday() {
        return ByteUtils.isBitSet(this.flags, 2);
    }

    public boolean isSpecialDays() {
        return ByteUtils.isBitSet(this.flags, 0);
    }

    public boolean isSunday() {
        return ByteUtils.isBitSet(this.flags, 1);
    }

    public boolean isThursday() {
        return ByteUtils.isBitSet(this.flags, 4);
    }

    public boolean isTuesday() {
        return ByteUtils.isBitSet(this.flags, 6);
    }

    public boolean isWednesday() {
        return ByteUtils.isBitSet(this.flags, 5);
    }
}
