/*
 * Parses a type 14 entitlement IPE from its reassembled byte array. The constructor reads fixed
 * fields from bytes 2 to 19, then reads optional fields whose presence is set by header bitmap
 * bits, advancing a running offset as it goes. It then hands that offset to the inherited
 * initialise to read the IIN, instance ID and seal. toString repeats the same presence checks so
 * that absent fields are left out.
 */
package com.ixmeto.rtd.enabler.types.itso.ipe;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.types.itso.Amount;
import com.ixmeto.rtd.enabler.types.itso.HalfDayOfWeek;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.ITSOCodeResolver;
import com.ixmeto.rtd.enabler.types.itso.LOC1;

/**
 * Handles 0x0E ITSO-Type Entitlement
 */
public class Type14 extends EntitlementIPE {

	/**
	 * The super call must run first because it builds the header from offset 0, and every
	 * is...Present check below reads that header's bitmap.
	 */
	Type14(IPEDirEntry dirEntry, byte[] data) {
		super(dirEntry, data, 0);
		removeDate = ByteUtils.b2s(data[2]);

		cpicc = ((data[3] & 0xFF) << 8) | (data[4] & 0xFF);

		idFlags = ByteUtils.b2s(data[5]);

		// Bit 7 of data[6] only gates whether the rounding flags in data[11] are read; the low 6
		// bits of the same byte hold the passback time.
		areRoundingFlagsEnabled = ByteUtils.isBitSet(data[6], 7);

		passbackTime = (byte) (data[6] & 0x3F);

		holderID = ((data[7] & 0xFF) << 24) | ((data[8] & 0xFF) << 16) | ((data[9] & 0xFF) << 8) | (data[10] & 0xFF);

		// When rounding is disabled, the two rounding fields are left unchanged, but the low bits
		// of data[11] are still read as part of the expiry date.
		if (areRoundingFlagsEnabled) {
			roundingFlag = ByteUtils.isBitSet(data[11], 7);
			roundingValueFlag = ByteUtils.isBitSet(data[11], 6);
		}

		//Low 6 bits of data[11] and all of data[12].
		entitlementExpDate = CalendarUtils.createITSODate((((data[11] & 0x3F) << 8) | (data[12] & 0xFF)));

		/* Deposit stored in an Amount object.
		 We specify unit code, type code , and unit amount split across several bytes.
		 Unit amount held in a short; java doesn't have unsigned.
		*/
		byte unitCode = (byte) ((data[13]) & 0x0F);
		// For example, data[14]=0x3A and data[15]=0x05 give typeCode 3 and a first amount of 0xA05
		// (2565).
		byte typeCode = (byte) ((data[14] & 0xF0) >> 4);
		//Take 4 bits from rh end of data[14], as MSBs of 12 bit unitAmount
		short unitAmountFirstByte = (short) (((data[14] & 0x0F) << 8) | ((data[15] & 0xFF)));
		// This takes a full 16 bits into a signed short, so values from 0x8000 upward come out
		// negative.
		short unitAmountSecondByte = (short) (((data[16] & 0xFF) << 8) | ((data[17] & 0xFF)));
		deposit = new Amount(typeCode, unitAmountFirstByte, unitCode, unitAmountSecondByte);

		// The unsigned byte indexes the enum directly, so a value past the enum's length throws an
		// IndexOutOfBoundsException, which getInstance turns into a CorruptIPE.
		entitlementCode = ITSOCodeResolver.EntitlementTypeCode.values()[ByteUtils.b2s(data[18])];
		concClass = ITSOCodeResolver.ProfileCodeIOP.values()[ByteUtils.b2s(data[19])];

		// This is the first byte after the fixed fields; each optional field present moves it
		// forward.
		int offset = 20;

		if (isSecondaryHolderIDPresent()) {
			secondaryHolderID = ((data[20] & 0xFF) << 24) | ((data[21] & 0xFF) << 16) | ((data[22] & 0xFF) << 8) | (data[23] & 0xFF);
			offset = offset + 4;
		}
		//validAtOrFrom and validTo are LOC1 records, not just short strings + length!
		if (isHalfDayOfWeekPresent()) {
			// Java evaluates the operands left to right, so the high byte is read before the low
			// one. validAtOrFrom sits in the same branch, so both are gated by bitmap bit 2.
			halfDayOfWeek = new HalfDayOfWeek(((data[offset++] & 0xFF) << 8) | (data[offset++] & 0xFF));
			validAtOrFrom = new LOC1(offset, data);
			offset = offset + validAtOrFrom.getFullLOC1().length;
		}
		if (isValidToPresent()) {
			validTo = new LOC1(offset, data);
			offset = offset + validTo.getFullLOC1().length;
		}
		// With offset 20 and an IIN present, initialise moves to 21 so the IIN fills bytes 21 to
		// 23. The instance ID then starts at 24 and the seal takes bytes 32 to 39.
		initialise(data, offset);
	}

	@Override
	public boolean isHalfDayOfWeekPresent() {
		return ByteUtils.isBitSet(super.getHeader().getBitMap(), 2);
	}

	public boolean isValidToPresent() {
		return ByteUtils.isBitSet(super.getHeader().getBitMap(), 3);
	}

	/**
	 * Overrides the super's to return a string representation of this IPE
	 *
	 * @return the String
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append(", removeDate=");
		sb.append(removeDate);
		sb.append(", cpicc=");
		sb.append(cpicc);
		sb.append("isPersonalised=");
		sb.append(isPersonalised());
		sb.append("gender=");
		sb.append(getGender());
		sb.append("isURIPresent=");
		sb.append(isURIPresent());
		sb.append("isCompanionAllowed=");
		sb.append(isCompanionAllowed());
		sb.append("printTicket=");
		sb.append(getPrintTicket());
		sb.append("isDepositRefundable=");
		sb.append(isDepositRefundable());
		sb.append("isShellDepRefundable=");
		sb.append(isShellDepRefundable());
		sb.append(", passbackTime=");
		sb.append(passbackTime);
		sb.append(", holderID=0x");
		// The holder ID is printed in hex, so negative ints show as eight hex digits.
		sb.append(Integer.toHexString(holderID));		
		if (areRoundingFlagsEnabled) {
			sb.append(", roundingFlag=");
			sb.append(roundingFlag);
			sb.append(", roundingValueFlag=");
			sb.append(roundingValueFlag);
		}
		sb.append(", entitlementExpDate=");
		sb.append(CalendarUtils.getRTDSFormattedDateWithTime(this.entitlementExpDate));
		sb.append(", deposit=");
		sb.append(deposit);
		sb.append(", entitlementCode=");
		sb.append(entitlementCode);

		sb.append(", concClass=");
		sb.append(concClass);

		if (isSecondaryHolderIDPresent()) {
			sb.append(", secondaryHolderID=0x");
			sb.append(Integer.toHexString(secondaryHolderID));			
		}
		if (isHalfDayOfWeekPresent()) {
			sb.append(", halfDayOfWeek=");
			sb.append(halfDayOfWeek);			
		}
		if (isValidAtOrFromPresent()) {
			sb.append(", validAtOrFrom=");
			sb.append(validAtOrFrom);			
		}
		if (isValidToPresent()) {
			sb.append(", validTo=");
			sb.append(validTo);			
		}
		if (isIINPresent()) {
			sb.append(", IIN=");
			sb.append(iin);
		}

		sb.append(", instanceID=");
		sb.append(instanceID);
		sb.append(", seal=0x");
		sb.append(ByteUtils.byteArrayToString(seal));
		sb.append(", VRDGs=");
		// getVRDGs returns a copy with the newest group at index 0.
		sb.append(getVRDGs());

		sb.append("]");

		return sb.toString();
	}
}
