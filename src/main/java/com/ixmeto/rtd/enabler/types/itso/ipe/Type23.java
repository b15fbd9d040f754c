/*
 * Decodes one Type 23 product record from a raw byte array in the constructor, reading fixed
 * fields at set offsets and then optional fields at a running offset. The header's format revision
 * and bitmap decide which optional blocks exist, and in revision 2 the destination bit also
 * controls the route code and origin. Fields must be read in their stored order, because each
 * optional block moves the offset that the next block and the final initialise call start from.
 * Getters return the stored values or derive booleans from flag and bitmap bits, and toString puts
 * them all together.
 */
package com.ixmeto.rtd.enabler.types.itso.ipe;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.types.itso.Amount;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.ITSOCodeResolver;
import com.ixmeto.rtd.enabler.types.itso.LOC1;
import com.ixmeto.rtd.enabler.types.itso.valuegroup.VRType23;
import com.ixmeto.rtd.enabler.types.itso.valuegroup.ValueRecord;

import java.util.Calendar;

/**
 * Parsing and getter methods for a Format Type 23 file.
 */
public class Type23 extends IPE {
	private short removeDate;
	
	private int productRetailer;
	
	
	/**
	 * Raw flag byte: isUsed tests bit 1, getPrintTicket bit 5 and getPrintReceipt bit 6.
	 */
	private short flags;
	
	private byte passbackTime;
	
	private Calendar issueDate;
	private byte validityCode;
	/**
	 * An 11-bit value that toString splits into hours and minutes, so 1050 becomes 17:30.
	 */
	private short expiryTime;
	private ITSOCodeResolver.AccomodationClassCode classCode;
	
	private short numAdults;
	private short numChildren;
	private short numConcession;
	private Amount amountPaid;
	
	/**
	 * BCD coded number of 8 digits.
	 */
	private String photocardNumber;
	private short promotionCode;
	
	private int cpicc;

	private byte mode;
	private short maxTransfers;
	private short timeLimit;
	private Amount valRideJourney;
	
	private String routeCode;
	private LOC1 origin;
	private LOC1 destination;

	/**
	 * Bytes 2 to 15 sit at fixed offsets; from byte 16 on, pos tracks the read position, because
	 * the amount's width and the optional blocks depend on the header.
	 */
	Type23(final IPEDirEntry ipeDirEntry, final byte[] data) {
		super(ipeDirEntry, data, 0);

		removeDate = ByteUtils.b2s(data[2]);
		// Big-endian unsigned 16-bit value, so bytes 0x01 and 0x2C give 300.
		productRetailer = ((data[3] & 0xFF) << 8) | (data[4] & 0xFF);
		flags = ByteUtils.b2s(data[5]);
		passbackTime = (byte)(data[6] & 0x3F);
		// The top two bits of data[7] are masked off, so a 14-bit value is passed to
		// createITSODate.
		issueDate = CalendarUtils.createITSODate(((data[7] & 0x3F) << 8) | (data[8] & 0xFF));
		// data[9] is shared: its top five bits are the validity code and its low three bits start
		// expiryTime. For 0xA3, validityCode is 20 and expiryTime is 3 * 256 + data[10].
		validityCode = (byte)((data[9] & 0xF8) >>> 3);
		expiryTime = (short)(((data[9] & 0x07) << 8) | (data[10] & 0xFF));
		// The low three bits index the enum's constants, so a value past the last constant throws
		// ArrayIndexOutOfBoundsException.
		classCode = ITSOCodeResolver.AccomodationClassCode.values()[(byte)(data[11] & 0x07)];
		numAdults = ByteUtils.b2s(data[12]);
		numChildren = ByteUtils.b2s(data[13]);
		numConcession = ByteUtils.b2s(data[14]);
		
		// The low nibble of data[15] is the extended units part of amountPaid.
		final byte unitsExtended1 = (byte) (data[15] & 0x0F);
		int unitsValue1;
		// Starts just past a two-byte value; the revision 2 branch reads four bytes and advances
		// pos to 20.
		int pos = 18;
		if (super.getHeader().getFormatRevision() == 2) {
			// The 24-bit shift pushes out the sign extension of data[16], so the four bytes form a
			// big-endian int whose sign follows bit 7 of data[16].
			unitsValue1 = (data[16] << 24) | ((data[17] & 0xFF) << 16) | ((data[18] & 0xFF) << 8);
			pos++;
			unitsValue1 = unitsValue1 | (data[19] & 0xFF);
			pos++;
		}
	 	else {
			// data[16] is masked, so the value is unsigned 16-bit: a high byte of 0x80 gives 32768
			// or more.
			unitsValue1 = ((data[16] & 0xFF) << 8);
			unitsValue1 = unitsValue1 | (data[17] & 0xFF);
		}
		
		// The next two bytes hold a 4-bit units type and a 12-bit high part, so 0x21 0x05 gives
		// type 2 and unitsHigh 261.
		byte tempByte = data[pos];
		final byte unitsType1 = (byte) ((tempByte & 0xF0) >>> 4);
		short unitsHigh = (short) ((tempByte & 0x0F) << 8);
		pos++;
		tempByte = data[pos];
		unitsHigh = (short) (unitsHigh | (tempByte & 0xFF));
		pos++;
		
		amountPaid = new Amount(unitsType1, unitsHigh, unitsExtended1, unitsValue1);
		// Four bytes are turned into a string, and pos skips past them.
		photocardNumber = ByteUtils.byteArrayToString(data, pos, 4);
		pos += 4;
		promotionCode = ByteUtils.b2s(data[pos]);
		pos++;
		// The cost centre is a big-endian unsigned 16-bit value, like productRetailer.
		int intValue = (data[pos] & 0xFF) << 8;
		pos++;
		intValue = intValue | (data[pos] & 0xFF);
		cpicc = intValue;
		pos++;
		
		// The additional block takes six bytes when bitmap bit 3 is set; when it is absent, mode,
		// maxTransfers and timeLimit stay zero and valRideJourney stays null.
		if (getAreAdditionalFieldsPresent()) {
			mode = (byte) (data[pos] & 0x0F);
			pos++;
			maxTransfers = ByteUtils.b2s(data[pos]);
			pos++;
			timeLimit = ByteUtils.b2s(data[pos]);
			pos++;
			// data[pos] is not masked, so its sign carries into the short, and bytes 0xFF and 0x38
			// give -200.
			short units =(short) (data[pos] << 8);
			pos++;
			units = (short) (units | (data[pos] & 0xFF));
			pos++;
			final byte unitsExt = (byte) (0x0F & data[pos]);
			// Uses the three-argument Amount constructor with units type 0.
			valRideJourney = new Amount((byte) 0, unitsExt, units);
			pos++;
		}
		// The route code is five bytes and exists only in revision 2.
		if (isRouteCodePresent()) {
			routeCode = ByteUtils.byteArrayToString(data, pos, 5);
			pos += 5;
		}
		
		if (isOriginPresent()) {			
			// LOC1 reports its own length through getFullLOC1, so a variable-length location moves
			// pos by exactly the bytes it used.
			origin = new LOC1(pos, data);			
			pos += origin.getFullLOC1().length; 
		}
		
		if (isDestinationPresent()) {
			destination = new LOC1(pos, data);
			pos += destination.getFullLOC1().length;
		}
		
		// The superclass parses the rest of the record from pos, so every optional block above
		// must already have advanced it.
		initialise(data, pos);
	}
	
	@Override
	public ValueRecord getNewestVR() {
		// Delegates so that callers holding an IPE still get the Type 23 value record.
		return getNewestVRType23();
	}

	public boolean isOriginPresent() {
		// Revision 2 has no separate origin flag; it follows the destination flag
		if (super.getHeader().getFormatRevision() == 2) {
			return isDestinationPresent();
		}
		// Bitmap bit 2 marks the origin in every revision except 2.
		return ByteUtils.isBitSet(super.getHeader().getBitMap(), 2);
	}

	public boolean isRouteCodePresent() {
		// Only revision 2 carries a route code, flagged together with the destination
		if (super.getHeader().getFormatRevision() == 2) {
			return isDestinationPresent();
		}
		return false;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder(super.toString());
		builder.append(", removeDate=");
		builder.append(removeDate);
		builder.append(", productRetailer=");
		builder.append(productRetailer);
		builder.append(", isUsed=");
		builder.append(isUsed());
		builder.append(", printTicket=");
		builder.append(getPrintTicket());
		builder.append(", printReceipt=");
		builder.append(getPrintReceipt());
		builder.append(", passbackTime=");
		builder.append(passbackTime);
		builder.append(", issueDate=");
		builder.append(CalendarUtils.getRTDSFormattedDateWithTime(issueDate));
		builder.append(", validityCode=0x");
		builder.append(Integer.toHexString(validityCode));
		builder.append(", expiryTime=");
		builder.append(expiryTime);
		
		// Starts from the directory entry's expiry date, then sets its hour and minute from
		// expiryTime.
		final Calendar expiry = CalendarUtils.createITSOBaseDate();
		expiry.clear();
		expiry.setTime(super.getIPEDirEntry().getExpiryDate().getTime());
		expiry.set(Calendar.HOUR_OF_DAY, expiryTime / 60);
		expiry.set(Calendar.MINUTE, expiryTime % 60);
		builder.append(", ExpiryDateWithTime=");
		builder.append(CalendarUtils.getRTDSFormattedDateWithTime(expiry));
		
		builder.append(", classCode=");
		builder.append(classCode);
		builder.append(", adults=");
		builder.append(numAdults);
		builder.append(", children=");
		builder.append(numChildren);
		builder.append(", concession=");
		builder.append(numConcession);
		builder.append(", amountPaid=");
		builder.append(amountPaid);
		builder.append(", photocardNumber=0x");
		builder.append(photocardNumber);
		
		builder.append(", promotionCode=0x");
		builder.append(Integer.toHexString(promotionCode));
		builder.append(", concPassIssuerCostCentre=");
		builder.append(cpicc);
		
		builder.append(", mode=");
		builder.append(mode);
		builder.append(", maxTransfers=");
		builder.append(maxTransfers);
		builder.append(", timeLimit=");
		builder.append(timeLimit);
		builder.append(", valRideJourney=");
		builder.append(valRideJourney);
		
		// These sections appear only when the same presence tests used by the constructor pass, so
		// the output never shows fields that were not parsed.
		if (isRouteCodePresent()) {
			builder.append(", routeCode=0x");
			builder.append(routeCode);
		}
		if (isOriginPresent()) {
			builder.append(", origin=");
			builder.append(origin);
		}
		
		if (isDestinationPresent()) {
			builder.append(", destination=");
			builder.append(destination);
		}
		
		if (isIINPresent()) {
			builder.append(", IIN=");
			builder.append(super.iin);
		}
		
		builder.append(", instanceID=").append(
				super.instanceID)
				.append(", seal=0x")
				.append(ByteUtils.byteArrayToString(super.seal))
				.append(", VRDGs=")
				.append(getVRDGs())
				.append("]");

		return builder.toString();
	}

	/**
	 * @return the newestVR
	 */
	public VRType23 getNewestVRType23() {
		// The cast throws ClassCastException if the newest value record is not a VRType23.
		return (VRType23) super.getNewestVR();
	}
	/**
	 * @return the amountPaid
	 */
	public Amount getAmountPaid() {
		return amountPaid;
	}
	/**
	 * @return True if the Additional Fields are present
	 */
	public boolean getAreAdditionalFieldsPresent() {
		// Must give the same answer at construction time as the header bitmap had when the bytes
		// were read, since the constructor relies on it to place the following fields.
		return ByteUtils.isBitSet(super.getHeader().getBitMap(), 3);
	}
	/**
	 * @return the cpicc
	 */
	public int getCPICC() {
		return cpicc;
	}
	/**
	 * @return the classCode
	 */
	public ITSOCodeResolver.AccomodationClassCode getClassCode() {
		return classCode;
	}
	/**
	 * @return the destination
	 */
	public LOC1 getDestination() {
		return destination;
	}
	/**
	 * @return the expiryTime
	 */
	public short getExpiryTime() {
		return expiryTime;
	}
	/**
	 * @return the flags
	 */
	public short getFlags() {
		return flags;
	}
	/**
	 * @return the issueDate
	 */
	public Calendar getIssueDate() {
		return issueDate;
	}
	/**
	 * @return the maxTransfers
	 */
	public short getMaxTransfers() {
		return maxTransfers;
	}
	/**
	 * @return the mode
	 */
	public byte getMode() {
		return mode;
	}
	/**
	 * @return the numAdults
	 */
	public short getNumAdults() {
		return numAdults;
	}
	/**
	 * @return the numChildren
	 */
	public short getNumChildren() {
		return numChildren;
	}
	/**
	 * @return the numConcession
	 */
	public short getNumConcession() {
		return numConcession;
	}
	/**
	 * @return the origin
	 */
	public LOC1 getOrigin() {
		return origin;
	}
	/**
	 * Bits 0 to 5 represent the passback restricted time. This is a 6 bit
	 * value which provides a range of 0 to 63.
	 * 
	 * @return the passbackTime
	 */
	public byte getPassbackTime() {
		return passbackTime;
	}
	/**
	 * The format is 8 characters coded into BCD.
	 * 
	 * @return the photocardNumber
	 */
	public String getPhotocardNumber() {
		return photocardNumber;
	}
	/**
	 * @return the printReceipt
	 */
	public boolean getPrintReceipt() {
		return ByteUtils.isBitSet(flags, 6);
	}
	/**
	 * @return the printTicket
	 */
	public boolean getPrintTicket() {
		return ByteUtils.isBitSet(flags, 5);
	}
	/**
	 * @return the productRetailer
	 */
	public int getProductRetailer() {
		return productRetailer;
	}
	/**
	 * @return the promotionCode
	 */
	public short getPromotionCode() {
		return promotionCode;
	}
	/**
	 * @return the removeDate
	 */
	public short getRemoveDate() {
		return removeDate;
	}
	/**
	 * @return the routeCode
	 */
	public String getRouteCode() {
		return routeCode;
	}
	/**
	 * @return the timeLimit
	 */
	public short getTimeLimit() {
		return timeLimit;
	}
	/**
	 * @return the valRideJourney
	 */
	public Amount getValRideJourney() {
		return valRideJourney;
	}
	/**
	 * @return the validityCode
	 */
	public byte getValidityCode() {
		return validityCode;
	}
	/**
	 * Bitmap bit 1. In revision 2 it also decides whether the route code and origin are present.
	 */
	public boolean isDestinationPresent() {
		return ByteUtils.isBitSet(super.getHeader().getBitMap(), 1);
	}
	/**
	 * @return True if the ticket is marked as used
	 */
	public boolean isUsed() {
		// Reads bit 1 of the flag byte stored from data[5].
		return ByteUtils.isBitSet(flags, 1);
	}

}
