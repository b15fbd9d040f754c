/*
 * Decodes a type 16 entitlement entry from a byte record, reading its fields in a fixed order from
 * the given offset inside the constructor and storing them in its own fields and in fields
 * inherited from EntitlementIPE. Bits of the header bitmap, tested by the is...Present methods,
 * decide which optional blocks are read: secondary holder ID, name, half day of week with a
 * valid-at-or-from location, and a valid-to location. Every read advances one running offset, so
 * the order of the steps fixes the byte layout, and the position reached is handed to initialise.
 * toString applies the same bitmap tests, so it prints only the optional fields that were read.
 */
package com.ixmeto.rtd.enabler.types.itso.ipe;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.types.itso.Amount;
import com.ixmeto.rtd.enabler.types.itso.HalfDayOfWeek;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.ITSOCodeResolver;
import com.ixmeto.rtd.enabler.types.itso.LOC1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Type16 extends EntitlementIPE {

	/**
	 * Stays null when the four date bytes read as all zeros or fail to parse.
	 */
	private Calendar dateOfBirth;
	private short language = 0;
	private Amount shellDeposit;
	private String forename;
	private String surname;

	/**
	 * type 16
	 * @param ipdirentry
	 * @param record
	 * @param offset
	 */
	public Type16(IPEDirEntry ipdirentry, byte[] record, int offset) {
		super(ipdirentry, record, offset);

		// Skips the two bytes before the remove date; offset is a local copy of the parameter.
		offset+=2;
		removeDate=ByteUtils.b2s(record[offset++]);
		cpicc = record[offset++]&0xff;
		// Two bytes big-endian, e.g. 0x01 0x2C give 300.
		cpicc = (cpicc<<8) | (record[offset++]&0xff);
		idFlags = ByteUtils.b2s(record[offset++]);
		// top bit marks that the expiry date bytes carry rounding flags
		areRoundingFlagsEnabled = ByteUtils.isBitSet(record[offset], 7);
		// Mask 0x3f keeps the low six bits, so the rounding-enable bit 7 and bit 6 are not part of
		// the passback time.
		passbackTime=(byte)(record[offset++]&0x3f);
		try{
			// Offset is advanced before parsing, so a ParseException, which is only printed,
			// leaves dateOfBirth null without shifting the fields read after it; eight zero
			// characters mean no date.
			String tempDate=ByteUtils.byteArrayToString(record, offset, 4);
			offset+=4;
			if(!tempDate.equals("00000000")){
				Calendar parsedDate = Calendar.getInstance();
				parsedDate.setTime(new SimpleDateFormat("yyyyMMdd").parse(tempDate));
				dateOfBirth = parsedDate;
			}
		}catch(ParseException e){
			e.printStackTrace();
		}
		language = ByteUtils.b2s(record[offset++]);
		// Holder ID is four bytes big-endian packed into an int, so a first byte of 0x80 or above
		// gives a negative value.
		holderID = record[offset++]&0xff;
		holderID = (holderID<<8) | (record[offset++]&0xff);
		holderID = (holderID<<8) | (record[offset++]&0xff);
		holderID = (holderID<<8) | (record[offset++]&0xff);// 4 bytes read
		// Bits 7 and 6 of the first expiry byte are read as rounding flags only when the enable
		// bit was set; otherwise they are ignored.
		if(areRoundingFlagsEnabled){
			roundingFlag = ByteUtils.isBitSet(record[offset],7);
			roundingValueFlag = ByteUtils.isBitSet(record[offset],6);
		}
		// The 0x3f mask drops those flag bits, leaving a 14-bit day value, e.g. bytes 0x41 0x23
		// give 0x0123 = 291, which createITSODate turns into a Calendar.
		int expiryDate=(record[offset++]&0x3f);
		expiryDate = (expiryDate<<8) | (record[offset++]&0xff);
		entitlementExpDate = CalendarUtils.createITSODate(expiryDate);
		//deposit and shell deposit flags and values
		byte depositFlagA=0,shellFlagA=0,depositFlagB=0,shellFlagB=0;
		short depositValueA=0,shellValueA=0,depositValueB=0,shellValueB=0;
		// Part A of each amount packs a 4-bit flag in the high nibble and a 12-bit unsigned value,
		// so values run from 0 to 4095.
		depositFlagA=(byte) ((record[offset]&0xf0) >> 4);
		depositValueA=(short)(record[offset++]&0xf);
		depositValueA=(short)(depositValueA<<8 | (record[offset++]&0xff));//2 bytes
		shellFlagA=(byte)((record[offset]&0xf0) >> 4);
		shellValueA=(short)(record[offset++]&0xf);
		shellValueA=(short)(shellValueA<<8 | (record[offset++]&0xff));//2 bytes
		// One byte holds both part B flags: deposit in the high nibble, shell deposit in the low
		// nibble.
		depositFlagB=(byte) ((record[offset]&0xf0) >> 4);
		shellFlagB=(byte) (record[offset++]&0xf);
		// Part B values are signed 16-bit numbers because the high byte is not masked, e.g. 0xFF
		// 0x38 gives -200.
		depositValueB=(short)(record[offset] << 8 | (record[offset+1]&0xff));//2 bytes
		offset+=2;
		shellValueB=(short)(record[offset] << 8 | (record[offset+1]&0xff));//2 bytes
		offset+=2;

		shellDeposit=new Amount(shellFlagA, shellValueA, shellFlagB, shellValueB);
		deposit=new Amount(depositFlagA, depositValueA, depositFlagB, depositValueB);

		ITSOCodeResolver.EntitlementTypeCode[] entitlementCodeEnum=ITSOCodeResolver.EntitlementTypeCode.values();
		// The byte is used as an ordinal into EntitlementTypeCode, so the enum order must match
		// the encoded codes; a value outside the enum's range throws.
		short entitlementIndex = ByteUtils.b2s(record[offset++]);
		if(entitlementIndex < 0 || entitlementIndex >= entitlementCodeEnum.length){
			throw new IllegalArgumentException("Unknown entitlement type code: " + entitlementIndex);
		}
		entitlementCode=entitlementCodeEnum[entitlementIndex];

		ITSOCodeResolver.ProfileCodeIOP[] classic= ITSOCodeResolver.ProfileCodeIOP.values();
		// Same ordinal lookup for the concession class, against ProfileCodeIOP.
		short classIndex = ByteUtils.b2s(record[offset++]);
		if(classIndex < 0 || classIndex >= classic.length){
			throw new IllegalArgumentException("Unknown concession class code: " + classIndex);
		}
		concClass=classic[classIndex];

		if(isSecondaryHolderIDPresent()){
			secondaryHolderID=record[offset++]&0xff;
			secondaryHolderID=(secondaryHolderID<<8)| (record[offset++]&0xff);//2
			secondaryHolderID=(secondaryHolderID<<8)| (record[offset++]&0xff);//3
			secondaryHolderID=(secondaryHolderID<<8)| (record[offset++]&0xff);//4
		}
		// Forename and surname are each a one-byte length followed by that many bytes, decoded
		// with the platform default charset; checking the length first turns a bad length into an
		// IllegalArgumentException.
		if(isNamePresent()){
			short forename_len   = ByteUtils.b2s(record[offset++]);
			checkFieldLength(record, offset, forename_len, "forename");
			forename=new String(record, offset, forename_len);
			offset+=forename_len;
			short surname_len    = ByteUtils.b2s(record[offset++]);
			checkFieldLength(record, offset, surname_len, "surname");
			surname=new String(record, offset, surname_len);
			offset+=surname_len;
		}
		// The valid-at-or-from location is read only in this branch, right after the two half-day
		// bytes, and offset moves by the LOC1's full encoded length.
		if(isHalfDayOfWeekPresent()){
			int temp=record[offset++]&0xff;
			temp=(temp<<8) | (record[offset++]&0xff);
			halfDayOfWeek=new HalfDayOfWeek(temp);
			validAtOrFrom=new LOC1(offset,record);
			offset+=validAtOrFrom.getFullLOC1().length;
		}
		if(isValidToPresent()){
			validTo=new LOC1(offset,record);
			offset+=validTo.getFullLOC1().length;
		}
		// The position passed here depends on which optional blocks were present.
		initialise(record, offset);
	}

	/**
	 * Throws when length is negative, offset lies outside 0 to record.length, or fewer than length
	 * bytes remain; comparing against record.length - offset avoids int overflow from offset +
	 * length. E.g. record length 40, offset 35, length 6: 6 > 5 throws.
	 */
	private static void checkFieldLength(byte[] record, int offset, int length, String field) {
		if(length < 0 || offset < 0 || offset > record.length || length > record.length - offset){
			throw new IllegalArgumentException("Invalid " + field + " length: " + length);
		}
	}

	/**
	 * Extends the superclass text and closes it with ]; rounding flags are printed only when
	 * enabled.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		sb.append(", removeDate=");
		sb.append(removeDate);
		sb.append(", cpicc=");
		sb.append(cpicc);
		sb.append(", isPersonalised=");
		sb.append(isPersonalised());
		sb.append(", gender=");
		sb.append(getGender());
		sb.append(", isURIPresent=");
		sb.append(isURIPresent());
		sb.append(", isCompanionAllowed=");
		sb.append(isCompanionAllowed());
		sb.append(", printTicket=");
		sb.append(getPrintTicket());
		sb.append(", isDepositRefundable=");
		sb.append(isDepositRefundable());
		sb.append(", isShellDepRefundable=");
		sb.append(isShellDepRefundable());
		sb.append(", passbackTime=");
		sb.append(passbackTime);
		sb.append(", dob=");
		sb.append(dateOfBirth);
		sb.append(", language=");
		sb.append(language);
		sb.append(", holderID=0x");
		sb.append(Integer.toHexString(holderID));
		if(areRoundingFlagsEnabled){
			sb.append(", roundingFlag=");
			sb.append(roundingFlag);
			sb.append(", roundingValueFlag=");
			sb.append(roundingValueFlag);
		}
		sb.append(", entitlementExpDate=");
		sb.append(CalendarUtils.getRTDSFormattedDateWithTime(entitlementExpDate));
		sb.append(", deposit=");
		sb.append(deposit);
		sb.append(", shellDeposit=");
		sb.append(shellDeposit);
		sb.append(", entitlementCode=");
		sb.append(entitlementCode);
		sb.append(", concClass=");
		sb.append(concClass);
		if(isSecondaryHolderIDPresent()){
			sb.append(", secondaryHolderID=0x");
			sb.append(Integer.toHexString(secondaryHolderID));
		}
		if(isNamePresent()){
			sb.append(", name=");
			sb.append(forename);
			sb.append(" ");
			sb.append(surname);
		}
		if(isHalfDayOfWeekPresent()) {
			sb.append(", halfDayOfWeek=");
			sb.append(halfDayOfWeek);
		}
		if(isValidAtOrFromPresent()){
			sb.append(", validAtOrFrom=");
			sb.append(validAtOrFrom);
		}
		if(isValidToPresent()){
			sb.append(", validTo=");
			sb.append(validTo);
		}
		if(isIINPresent()){
			sb.append(", IIN=");
			sb.append(iin);
		}
		sb.append(", instanceID=");
		sb.append(instanceID);
		sb.append(", seal=0x");
		sb.append(ByteUtils.byteArrayToString(seal));
		sb.append(", VRDGs=");
		sb.append( getVRDGs() );
		sb.append("]");
		return sb.toString();
	}

	/**
	 * gets shellDeposit
	 * @return shellDeposit
	 */
	public Amount getShellDeposit(){
		return shellDeposit;
	}

	/**
	 * gets dateOfBirth
	 * @return dateOfBirth
	 */
	public Calendar getDateOfBirth(){
		return dateOfBirth;
	}

	/**
	 * gets language
	 * @return language
	 */
	public short getLanguage(){
		return language;
	}

	/**
	 * checks if half day of week is present
	 * @return true if half day of week is present in the Type16 entitlement
	 */
	@Override
	public boolean isHalfDayOfWeekPresent(){
		// Bit 3 of the header bitmap; the constructor uses it to decide whether to read the
		// half-day bytes and the valid-at-or-from location.
		return ByteUtils.isBitSet(super.getHeader().getBitMap(), 3);
	}

	/**
	 * checks if name is present
	 * @return true if name is present in the Type16 entitlement
	 */
	public boolean isNamePresent(){
		// Bit 2 of the header bitmap gates the forename and surname block.
		return ByteUtils.isBitSet(super.getHeader().getBitMap(), 2);
	}

	/**
	 * checks if Valid to is present
	 * @return true if Valid to is present in the Type16 entitlement
	 */
	public boolean isValidToPresent(){
		// Bit 4 of the header bitmap gates the valid-to location.
		return ByteUtils.isBitSet(super.getHeader().getBitMap(), 4);
	}

	/**
	 * gets forename
	 * @return forename
	 */
	public String getForename(){
		return forename;
	}

	/**
	 * gets surname
	 * @return surname
	 */
	public String getSurname(){
		return surname;
	}

}
