package com.ixmeto.rtd.enabler.types.itso;

import com.ixmeto.rtd.enabler.common.ByteUtils;

import java.io.Serializable;

/**
 * Holds a 16-bit validity mask read two bits per day, Monday in the top pair down to special days
 * in the bottom pair. Each set bit marks the product valid for that half day; bits above 15 are
 * never read.
 */
public class HalfDayOfWeek implements Serializable {

    /**
     * Indicates whether the product is valid on the first half of Monday. Derived from bit 15 of the value.
     */
    public boolean isMondayFirst() {
    // Bit 15 is the most significant bit of the 16-bit mask, so the order runs from high bits to
    // low. For example 0xC000 sets only the two Monday halves.
    return ByteUtils.isBitSet(bits, 15);
  }

    /**
     * Indicates whether the product is valid on the second half of Monday. Derived from bit 14 of the value.
     */
    public boolean isMondaySecond() {
    return ByteUtils.isBitSet(bits, 14);
  }

    /**
     * Indicates whether the product is valid on the first half of Tuesday. Derived from bit 13 of the value.
     */
    public boolean isTuesdayFirst() {
    return ByteUtils.isBitSet(bits, 13);
  }

    /**
     * Indicates whether the product is valid on the second half of Tuesday. Derived from bit 12 of the value.
     */
    public boolean isTuesdaySecond() {
    return ByteUtils.isBitSet(bits, 12);
  }

    /**
     * Indicates whether the product is valid on the first half of Wednesday. Derived from bit 11 of the value.
     */
    public boolean isWednesdayFirst() {
    return ByteUtils.isBitSet(bits, 11);
  }

    /**
     * Indicates whether the product is valid on the second half of Wednesday. Derived from bit 10 of the value.
     */
    public boolean isWednesdaySecond() {
    return ByteUtils.isBitSet(bits, 10);
  }

    /**
     * Indicates whether the product is valid on the first half of Thursday. Derived from bit 9 of the value.
     */
    public boolean isThursdayFirst() {
    return ByteUtils.isBitSet(bits, 9);
  }

    /**
     * Indicates whether the product is valid on the second half of Thursday. Derived from bit 8 of the value.
     */
    public boolean isThursdaySecond() {
    return ByteUtils.isBitSet(bits, 8);
  }

    /**
     * Indicates whether the product is valid on the first half of Friday. Derived from bit 7 of the value.
     */
    public boolean isFridayFirst() {
    return ByteUtils.isBitSet(bits, 7);
  }

    /**
     * Indicates whether the product is valid on the second half of Friday. Derived from bit 6 of the value.
     */
    public boolean isFridaySecond() {
    return ByteUtils.isBitSet(bits, 6);
  }

    /**
     * Indicates whether the product is valid on the first half of Saturday. Derived from bit 5 of the value.
     */
    public boolean isSaturdayFirst() {
    return ByteUtils.isBitSet(bits, 5);
  }

    /**
     * Indicates whether the product is valid on the second half of Saturday. Derived from bit 4 of the value.
     */
    public boolean isSaturdaySecond() {
    return ByteUtils.isBitSet(bits, 4);
  }

    /**
     * Indicates whether the product is valid on the first half of Sunday. Derived from bit 3 of the value.
     */
    public boolean isSundayFirst() {
    return ByteUtils.isBitSet(bits, 3);
  }

    /**
     * Indicates whether the product is valid on the second half of Sunday. Derived from bit 2 of the value.
     */
    public boolean isSundaySecond() {
    return ByteUtils.isBitSet(bits, 2);
  }

    /**
     * Indicates whether the product is valid on the first half of special days. Derived from bit 1 of the value.
     */
    public boolean isSpecialDaysFirst() {
    // Special days use the lowest pair of bits, below Sunday, so they are kept apart from the
    // seven weekday pairs.
    return ByteUtils.isBitSet(bits, 1);
  }

    /**
     * Indicates whether the product is valid on the second half of special days. Derived from bit 0 of the value.
     */
    public boolean isSpecialDaysSecond() {
    return ByteUtils.isBitSet(bits, 0);
  }

    /**
     * Stores the mask as given without masking or range checks, so a value of zero means the
     * product is valid on no half day at all.
     */
    public HalfDayOfWeek(final int bits) {
    this.bits = bits;
  }

    private final int bits;

}
