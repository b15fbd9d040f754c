/*
 * Decodes a Type22 product entry from a raw byte array into typed fields, and exposes those fields
 * along with tests on the flags word and the header bitmap. The constructor moves one offset
 * cursor through the bytes in a fixed order. It reads the packed bit fields first, then the amount
 * paid, whose width depends on the header format revision, then the optional fields gated by
 * bitmap bits. It ends by passing the remaining offset to initialise. The presence checks reread
 * the header bitmap, so toString prints an optional field only when the same test decided whether
 * it was parsed.
 */
package com.ixmeto.rtd.enabler.types.itso.ipe;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.types.itso.Amount;
import com.ixmeto.rtd.enabler.types.itso.DayOfWeek;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.ITSOCodeResolver;
import com.ixmeto.rtd.enabler.types.itso.LOC1;
import com.ixmeto.rtd.enabler.types.itso.valuegroup.VRType22;
import com.ixmeto.rtd.enabler.types.itso.valuegroup.ValueRecord;

import java.util.Calendar;

public class Type22 extends IPE {
   private short removeDate;
   private int productRetailer;
   private int flags;
   private byte passbackTime;
   private Calendar issueDate;
   private short expiryTime;
   private byte autoRenewQuantity;
   private ITSOCodeResolver.AccomodationClassCode classCode;
   private byte validityCode;
   private Calendar validityStartDTS;
   private short promotionCode;
   private DayOfWeek validOnDayCode;
   private short adults;
   private short children;
   private short concession;
   private Amount amountPaid;
   private int concPassIssuerCostCentre;
   private short passDuration;
   private String routeCode;
   private LOC1 validAtOrFrom;
   private LOC1 validTo;

   /**
    * The parent is given offset 0 while decoding here starts at byte 2, so the first two bytes are
    * not read by this constructor. Every field below is read at the cursor left by the one before
    * it, so changing a width or the order shifts all later fields.
    */
   Type22(IPEDirEntry dEnt, byte[] data) {
      super(dEnt, data, 0);
      int offset = 2;
      this.removeDate = ByteUtils.b2s(data[offset++]);
      // Big-endian 16-bit value; masking each byte with 255 stops sign extension, so 0x01 0x2C
      // gives 300 rather than a negative number.
      this.productRetailer = (data[offset++] & 255) << 8 | data[offset++] & 255;
      this.flags = (data[offset++] & 255) << 8 | data[offset++] & 255;
      // Only the low six bits are kept, giving a range of 0 to 63.
      this.passbackTime = (byte)(data[offset++] & 63);
      // The 14-bit date spans one full byte and the top six bits of the next. The cursor is not
      // advanced past the second byte because its low two bits begin expiryTime. For example, 0x12
      // 0x34 gives 0x1234 >>> 2 = 1165.
      this.issueDate = CalendarUtils.createITSODate(((data[offset++] & 255) << 8 | data[offset] & 252) >>> 2);
      // An 11-bit value (0 to 2047) built from two low bits, one full byte and the top bit of the
      // following byte; toString treats it as minutes past midnight.
      this.expiryTime = (short)((data[offset++] & 3) << 9 | (data[offset++] & 255) << 1 | (data[offset] & 128) >>> 7);
      this.autoRenewQuantity = (byte)(data[offset++] & 63);
      // The top three bits index the enum by ordinal, so the constant order must match the
      // encoding, and an index past the last constant throws ArrayIndexOutOfBoundsException.
      this.classCode = ITSOCodeResolver.AccomodationClassCode.values()[(data[offset] & 224) >>> 5];
      this.validityCode = (byte)(data[offset++] & 31);
      // The date-time stamp occupies three bytes, which is why the cursor is moved by 3 by hand on
      // the next line.
      this.validityStartDTS = CalendarUtils.byteArrayToDTS(data, offset);
      offset += 3;
      this.promotionCode = ByteUtils.b2s(data[offset++]);
      this.validOnDayCode = new DayOfWeek((short)data[offset++]);
      this.adults = ByteUtils.b2s(data[offset++]);
      this.children = ByteUtils.b2s(data[offset++]);
      this.concession = ByteUtils.b2s(data[offset++]);
      // The low nibble of this byte is the change value; the cursor stays here because the amount
      // reads below use pre-increment.
      byte changeValue = (byte)(data[offset] & 15);
      // The amount value is four bytes wide in format revision 2 and two bytes wide otherwise
      int amountValue;
      byte value;
      if (this.getHeader().getFormatRevision() == 2) {
         // Four big-endian bytes in revision 2. For example, 0x00 0x01 0x86 0xA0 gives 100000. The
         // top byte is not masked, so its high bit becomes the sign bit.
         amountValue = data[++offset] << 24;
         amountValue |= (data[++offset] & 255) << 16;
         amountValue |= (data[++offset] & 255) << 8;
         value = data[++offset];
      } else {
         // The high byte is masked, so the value is unsigned 16-bit: 0xFF 0xFE yields 65534.
         amountValue = (data[++offset] & 255) << 8;
         value = data[++offset];
      }

      // Both branches leave the last amount byte in value, and it is merged here with a mask so it
      // cannot sign-extend.
      amountValue |= value & 255;
      // The high nibble of the next byte is seInd, and its low nibble with the following byte
      // forms a 12-bit baseValue. For example, 0x3A 0xBC gives seInd 3 and baseValue 0xABC = 2748.
      byte seInd = (byte)((data[++offset] & 240) >>> 4);
      short baseValue = (short)((data[offset++] & 15) << 8 | data[offset++] & 255);
      this.amountPaid = new Amount(seInd, baseValue, changeValue, amountValue);
      // Without bitmap bit 4 nothing is consumed and the cost centre stays 0, which getCPICC then
      // returns.
      if (this.isCPICCPresent()) {
         this.concPassIssuerCostCentre = (data[offset++] & 255) << 8 | data[offset++] & 255;
      }

      // The layout of the optional fields depends on the revision. Revision 2 stores pass
      // duration, route code and then the two locations; other revisions store the locations first
      // and the pass duration last.
      if (super.getHeader().getFormatRevision() == 2) {
         if (this.isPassDurationPresent()) {
            this.passDuration = ByteUtils.b2s(data[offset++]);
         }

         if (this.isRouteCodePresent()) {
            // The route code always takes five bytes; toString prints it after a 0x prefix.
            this.routeCode = ByteUtils.byteArrayToString(data, offset, 5);
            offset += 5;
         }

         if (this.isValidAtOrFromPresent()) {
            this.validAtOrFrom = new LOC1(offset, data);
            // A LOC1 has variable length, so the cursor moves by the length of its full encoding
            // and the next field starts right after it.
            offset += this.validAtOrFrom.getFullLOC1().length;
         }

         if (this.isValidToPresent()) {
            this.validTo = new LOC1(offset, data);
            offset += this.validTo.getFullLOC1().length;
         }
      } else {
         if (this.isValidAtOrFromPresent()) {
            this.validAtOrFrom = new LOC1(offset, data);
            offset += this.validAtOrFrom.getFullLOC1().length;
         }

         if (this.isValidToPresent()) {
            this.validTo = new LOC1(offset, data);
            offset += this.validTo.getFullLOC1().length;
         }

         if (this.isPassDurationPresent()) {
            this.passDuration = ByteUtils.b2s(data[offset++]);
         }
      }

      // The offset passed here must point just past the last optional field, or whatever
      // initialise decodes from it will be misaligned.
      this.initialise(data, offset);
   }

   @Override
   public ValueRecord getNewestVR() {
      // Delegates to the typed variant, which casts the parent's result.
      return this.getNewestVRType22();
   }

   public boolean isRouteCodePresent() {
      // A route code can exist only in revision 2, and only when bitmap bit 1 is set.
      return this.getHeader().getFormatRevision() == 2 && ByteUtils.isBitSet(this.getHeader().getBitMap(), 1);
   }

   public boolean isValidToPresent() {
      // The bitmap bit for this field is 1 in revision 2 and 2 in every other revision.
      return this.getHeader().getFormatRevision() != 2 ? ByteUtils.isBitSet(this.getHeader().getBitMap(), 2) : ByteUtils.isBitSet(this.getHeader().getBitMap(), 1);
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder(super.toString());
      sb.append(", removeDate=").append(this.removeDate);
      sb.append(", productRetailer=").append(this.productRetailer);
      sb.append(", isTransferable=").append(this.isTransferable());
      sb.append(", printTicket=").append(this.getPrintTicket());
      sb.append(", printReceipt=").append(this.getPrintReceipt());
      sb.append(", isValidOffPeakOnly=").append(this.isValidOffPeakOnly());
      sb.append(", isValidAMWeekdays=").append(this.isValidAMWeekdays());
      sb.append(", isValidPMWeekdays=").append(this.isValidPMWeekdays());
      sb.append(", isValidAMSaturdays=").append(this.isValidAMSaturdays());
      sb.append(", isValidPMSaturdays=").append(this.isValidPMSaturdays());
      sb.append(", isValidAMSundays=").append(this.isValidAMSundays());
      sb.append(", isValidPMSundays=").append(this.isValidPMSundays());
      sb.append(", isValidPublicHols=").append(this.isValidPublicHols());
      sb.append(", passbackTime=").append(this.passbackTime);
      sb.append(", issueDate=").append(CalendarUtils.getRTDSFormattedDateWithTime(this.issueDate));
      sb.append(", expiryTime=").append(this.expiryTime);
      // Combines the directory entry's expiry date with expiryTime in minutes. Calendar field 11
      // is HOUR_OF_DAY and field 12 is MINUTE, so a value of 1050 gives 17:30.
      Calendar adjExpDWT = CalendarUtils.createITSOBaseDate();
      adjExpDWT.clear();
      adjExpDWT.setTime(super.getIPEDirEntry().getExpiryDate().getTime());
      adjExpDWT.set(11, this.expiryTime / 60);
      adjExpDWT.set(12, this.expiryTime % 60);
      sb.append(", ExpiryDateWithTime=").append(CalendarUtils.getRTDSFormattedDateWithTime(adjExpDWT));
      sb.append(", autoRenewQuantity=").append(this.autoRenewQuantity);
      sb.append(", classCode=").append(this.classCode);
      sb.append(", validityCode=0x").append(Integer.toHexString(this.validityCode));
      sb.append(", validityStartDTS=").append(CalendarUtils.getRTDSFormattedDateWithTime(this.validityStartDTS));
      sb.append(", promotionCode=0x").append(Integer.toHexString(this.promotionCode));
      sb.append(", validOnDayCode=").append(this.validOnDayCode);
      sb.append(", adults=").append(this.adults);
      sb.append(", children=").append(this.children);
      sb.append(", concession=").append(this.concession);
      sb.append(", amountPaid=").append(this.amountPaid);
      if (this.isCPICCPresent()) {
         sb.append(", concPassIssuerCostCentre=").append(this.concPassIssuerCostCentre);
      }

      if (this.isValidAtOrFromPresent()) {
         sb.append(", validAtOrFrom=").append(this.validAtOrFrom);
      }

      if (this.isValidToPresent()) {
         sb.append(", validTo=").append(this.validTo);
      }

      if (this.isPassDurationPresent()) {
         sb.append(", passDuration=").append(this.passDuration);
      }

      if (this.isRouteCodePresent()) {
         sb.append(", routeCode=0x").append(this.routeCode);
      }

      if (this.isIINPresent()) {
         sb.append(", IIN=").append(iin);
      }

      sb.append(", instanceID=").append(instanceID);
      sb.append(", seal=0x").append(ByteUtils.byteArrayToString(seal));
      sb.append(", VRDGs=").append(getVRDGs());
      sb.append("]");
      return sb.toString();
   }

   public VRType22 getNewestVRType22() {
      // Throws ClassCastException if the parent's newest value record is not a VRType22.
      return (VRType22)super.getNewestVR();
   }

   public Amount getAmountPaid() {
      return this.amountPaid;
   }

   public byte getAutoRenewQuantity() {
      return this.autoRenewQuantity;
   }

   public int getCPICC() {
      return this.concPassIssuerCostCentre;
   }

   public ITSOCodeResolver.AccomodationClassCode getClassCode() {
      return this.classCode;
   }

   public int getExpiryTime() {
      return this.expiryTime;
   }

   public int getFlags() {
      return this.flags;
   }

   public Calendar getIssueDate() {
      return this.issueDate;
   }

   public short getNumAdults() {
      return this.adults;
   }

   public short getNumChildren() {
      return this.children;
   }

   public short getNumConcession() {
      return this.concession;
   }

   public short getPassDuration() {
      // Stays 0 when the bitmap marks pass duration absent; routeCode and the LOC1 fields stay
      // null in the same case.
      return this.passDuration;
   }

   public byte getPassbackTime() {
      return this.passbackTime;
   }

   public boolean getPrintReceipt() {
      // In the flags word, bit 6 is the receipt flag and bit 5 the ticket flag; bit 0 is
      // transferability and bits 8 to 15 are the validity periods.
      return ByteUtils.isBitSet(this.flags, 6);
   }

   public boolean getPrintTicket() {
      return ByteUtils.isBitSet(this.flags, 5);
   }

   public int getProductRetailer() {
      return this.productRetailer;
   }

   public short getPromotionCode() {
      return this.promotionCode;
   }

   public short getRemoveDate() {
      return this.removeDate;
   }

   public String getRouteCode() {
      return this.routeCode;
   }

   public LOC1 getValidAtOrFrom() {
      return this.validAtOrFrom;
   }

   public DayOfWeek getValidOnDayCode() {
      return this.validOnDayCode;
   }

   public LOC1 getValidTo() {
      return this.validTo;
   }

   public byte getValidityCode() {
      return this.validityCode;
   }

   public Calendar getValidityStartDTS() {
      return this.validityStartDTS;
   }

   public boolean isCPICCPresent() {
      // The optional fields are driven by header bitmap bits: 0 is IIN, 1 is valid-at-or-from, 3
      // is pass duration and 4 is the cost centre.
      return ByteUtils.isBitSet(super.getHeader().getBitMap(), 4);
   }

   @Override
   public boolean isIINPresent() {
      // Overrides the parent so that IIN presence comes from bitmap bit 0 of this product's
      // header.
      return ByteUtils.isBitSet(super.getHeader().getBitMap(), 0);
   }

   public boolean isPassDurationPresent() {
      return ByteUtils.isBitSet(super.getHeader().getBitMap(), 3);
   }

   public boolean isTransferable() {
      return ByteUtils.isBitSet(this.flags, 0);
   }

   public boolean isValidAMSaturdays() {
      return ByteUtils.isBitSet(this.flags, 11);
   }

   public boolean isValidAMSundays() {
      return ByteUtils.isBitSet(this.flags, 13);
   }

   public boolean isValidAMWeekdays() {
      return ByteUtils.isBitSet(this.flags, 9);
   }

   public boolean isValidAtOrFromPresent() {
      return ByteUtils.isBitSet(super.getHeader().getBitMap(), 1);
   }

   public boolean isValidOffPeakOnly() {
      return ByteUtils.isBitSet(this.flags, 8);
   }

   public boolean isValidPMSaturdays() {
      return ByteUtils.isBitSet(this.flags, 12);
   }

   public boolean isValidPMSundays() {
      return ByteUtils.isBitSet(this.flags, 14);
   }

   public boolean isValidPMWeekdays() {
      return ByteUtils.isBitSet(this.flags, 10);
   }

   public boolean isValidPublicHols() {
      return ByteUtils.isBitSet(this.flags, 15);
   }
}
