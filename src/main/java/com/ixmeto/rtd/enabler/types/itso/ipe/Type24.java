/*
 * Parses the type-specific body of a Type 24 IPE from a byte array into typed fields, then passes
 * the offset that follows to the base class's initialise. The constructor moves one offset cursor
 * forward through the data. Fixed-width fields and bit-packed counts come first, and the counts
 * size the repeating groups that follow. Each nested class decodes one repeating group from a
 * given offset, and those holding LOC1 values report how many bytes they used. Getters return the
 * decoded values, the 12-bit flag set is tested bit by bit on each call, and toString lists
 * everything after the base class text.
 */
package com.ixmeto.rtd.enabler.types.itso.ipe;

import static com.ixmeto.rtd.enabler.common.ByteUtils.b2s;
import static com.ixmeto.rtd.enabler.common.ByteUtils.byteArrayToString;
import static com.ixmeto.rtd.enabler.common.ByteUtils.byteToString;
import static com.ixmeto.rtd.enabler.common.ByteUtils.isBitSet;
import static com.ixmeto.rtd.enabler.common.CalendarUtils.byteArrayToDTS;
import static com.ixmeto.rtd.enabler.common.CalendarUtils.getRTDSFormattedDateWithTime;

import com.ixmeto.rtd.enabler.types.itso.Amount;
import com.ixmeto.rtd.enabler.types.itso.DayOfWeek;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.ITSOCodeResolver.AccomodationClassCode;
import com.ixmeto.rtd.enabler.types.itso.ITSOCodeResolver.Gender;
import com.ixmeto.rtd.enabler.types.itso.LOC1;
import com.ixmeto.rtd.enabler.types.itso.valuegroup.VRType24;

import java.util.Arrays;
import java.util.Calendar;

/**
 * ITSO Type 24 IPE, parsed from the raw IPE data.
 */
public class Type24 extends IPE {

	private short removeDate;
	private int productRetailer;
	/**
	 * A 12-bit packed flag set decoded from bytes 5 and 6; the boolean getters below each test one
	 * position of it, 0 to 9.
	 */
	private int flags;
	private byte productTypeEncoding;
	private String ticketNum;
	/**
	 * Counts decoded from bytes 11 to 13; each sizes one of the arrays below, so each equals its
	 * array's length.
	 */
	private byte numAssociatedIPEs;
	private byte numDiscounts;
	private byte numSupplements;
	private byte numTransferTypes;
	private byte numInterchanges;
	private byte numRestrictionTimeBands;
	private byte numVehicleSpecificRestrictions;
	private byte numRoutingPoints ;
	private AccomodationClassCode classCode;
	private byte autoRenewTimeAfterExpiry;
	private short numJourneysSold;
	private short outPeriodValidity;
	private short rtnPeriodValidity;
	private String operatorSpecificity;
	private String faresTypeOfTicket;
	private short numAdults;
	private short numChildren;
	private short numConcession;
	private String idDocRef;
	private LOC1 origin;
	private LOC1 destination;
	private LOC1 altOrigin;
	private LOC1 altDestination;
	private String routeCode;
	private Calendar outPortionValidFrom;
	private Calendar rtnPortionValidFrom;
	private String restrictionCode;
	private DayOfWeek daysTravelPermitted;
	private DayOfWeek daysRestrictionApplies;
	private Amount amountPaid;
	private LOC1 vendorLocation;
	/**
	 * Each array is created in the constructor with its count as length, so none is null after
	 * construction; paxDetails may be.
	 */
	private short[] associatedIPEs;
	private Discount[] discounts;
	private String[] supplements;
	private Interchange[] interchanges;
	private Transfer[] transfers;
	private Restriction[] restrictions;
	private VehicleRestriction[] vehicleRestrictions;
	private RoutingPoint[] routingPoints;
	private PaxDetails paxDetails;

	/**
	 * The super call receives the data and offset 0, and the type fields are read here from byte 2
	 * onward in stream order, so moving or resizing any read shifts every later field. Direct
	 * array reads throw ArrayIndexOutOfBoundsException if data is shorter than the layout
	 * requires.
	 */
	Type24(IPEDirEntry ipeDirEntry, byte[] data) {
		super(ipeDirEntry, data, 0);

		// type specific fields start at byte 2
		int offsetCounter = 2;
		removeDate = b2s(data[offsetCounter++]);
		// A big-endian 16-bit value from bytes 3 and 4.
		productRetailer = ((b2s(data[offsetCounter++]) << 8) | b2s(data[offsetCounter++]));
		// This takes 12 bits: all of byte 5, then the high nibble of byte 6. Byte 6 is not
		// consumed here, so the next line can take its low nibble; e.g. bytes 0x12, 0x34 give
		// flags 0x123 and productTypeEncoding 4.
		flags = ((b2s(data[offsetCounter++]) << 4) | ((b2s(data[offsetCounter]) & 0xF0) >>> 4));

		productTypeEncoding = (byte) (b2s(data[offsetCounter++]) & 0x0F);

		// byteArrayToString does not move the cursor, so the explicit advance after each call is
		// what positions the next field.
		ticketNum = byteArrayToString(data, offsetCounter, 4);
		offsetCounter += 4;

		// Byte 11 packs four 2-bit counts, high bits first, so each of these counts is 0 to 3;
		// only the last read advances the cursor.
		numAssociatedIPEs = (byte) ((b2s(data[offsetCounter]) & 0xC0) >>> 6);
		numDiscounts = (byte) ((b2s(data[offsetCounter]) & 0x30) >>> 4);
		numSupplements = (byte) ((b2s(data[offsetCounter]) & 0x0C) >>> 2);
		numTransferTypes = (byte) (b2s(data[offsetCounter++]) & 0x03);

		// Byte 12 holds two 3-bit counts. The vehicle restriction count straddles bytes 12 and 13:
		// the low 2 bits of byte 12 are its high bits and the top bit of byte 13 is its lowest,
		// e.g. 0x02 and 0x80 give 5.
		numInterchanges = (byte) ((b2s(data[offsetCounter]) & 0xE0) >>> 5);
		numRestrictionTimeBands = (byte) ((b2s(data[offsetCounter]) & 0x1C) >>> 2);
		numVehicleSpecificRestrictions = (byte) ((( b2s(data[offsetCounter++]) & 0x03) << 1)|(b2s(data[offsetCounter]) & 0x80) >>> 7);

		// Bits 6 to 4 of byte 13 give the routing point count (0 to 7).
		numRoutingPoints = (byte) ((b2s(data[offsetCounter]) & 0x70) >>> 4);
		// Bits 3 to 1 index AccomodationClassCode.values(); an index at or beyond the number of
		// constants throws ArrayIndexOutOfBoundsException.
		classCode =  AccomodationClassCode.values()[(b2s(data[offsetCounter]) & 0x0E) >>> 1];

		// The next four fields straddle bytes 13 to 17, each starting from the bits the previous
		// one left in a shared byte: 6 bits (0 to 63), then three 9-bit values (0 to 511). The
		// cursor advances only when a byte's last bits are taken, and it ends at byte 18.
		autoRenewTimeAfterExpiry =  (byte) (((b2s(data[offsetCounter++]) & 0x01) << 5) | ((b2s(data[offsetCounter]) & 0xF8) >>> 3));
		numJourneysSold = (short) (((b2s(data[offsetCounter++]) & 0x07) << 6) | ((b2s(data[offsetCounter]) & 0xFC) >>> 2));
		outPeriodValidity = (short) (((b2s(data[offsetCounter++]) & 0x03) << 7) | ((b2s(data[offsetCounter]) & 0xFE) >>> 1));
		rtnPeriodValidity = (short) (((b2s(data[offsetCounter++]) & 0x01) << 8) | b2s(data[offsetCounter++]));

		// Bytes 18 to 29 are fixed width: 2 and 3 string bytes, three single-byte passenger
		// counts, then 4 bytes for idDocRef.
		operatorSpecificity = byteArrayToString(data, offsetCounter, 2);
		offsetCounter += 2;
		faresTypeOfTicket = byteArrayToString(data, offsetCounter, 3);
		offsetCounter += 3;

		numAdults = b2s(data[offsetCounter++]);
		numChildren = b2s(data[offsetCounter++]);
		numConcession = b2s(data[offsetCounter++]);

		idDocRef = byteArrayToString(data, offsetCounter, 4);
		offsetCounter += 4;

		// The four LOC1 values are variable length, so from here on every offset depends on the
		// data; each advance uses the byte count that LOC1 returns through getFullLOC1.
		origin = new LOC1(offsetCounter, data);
		offsetCounter += origin.getFullLOC1().length;

		destination = new LOC1(offsetCounter, data);
		offsetCounter += destination.getFullLOC1().length;

		altOrigin = new LOC1(offsetCounter, data);
		offsetCounter += altOrigin.getFullLOC1().length;

		altDestination = new LOC1(offsetCounter, data);
		offsetCounter += altDestination.getFullLOC1().length;

		routeCode = byteArrayToString(data, offsetCounter, 5);
		offsetCounter += 5;

		// byteArrayToDTS takes no length, so the 3-byte step after it is what positions the next
		// field and must match the width that method reads.
		outPortionValidFrom = byteArrayToDTS(data, offsetCounter);
		offsetCounter += 3;

		rtnPortionValidFrom = byteArrayToDTS(data, offsetCounter);
		offsetCounter += 3;

		restrictionCode = byteArrayToString(data, offsetCounter, 2);
		offsetCounter += 2;

		daysTravelPermitted = new DayOfWeek(b2s(data[offsetCounter++]));
		daysRestrictionApplies = new DayOfWeek(b2s(data[offsetCounter++]));

		// One byte splits into a 4-bit currency indicator (high nibble) and a 4-bit exponent (low
		// nibble), followed by a 4-byte big-endian amount; Amount receives them in exponent,
		// currency, amount order.
		byte currencyIndicator = (byte) ((b2s(data[offsetCounter]) & 0xF0) >>> 4);
		byte exponent = (byte) (b2s(data[offsetCounter++]) & 0x0F);
		int amount =   ( (b2s((byte) data[offsetCounter++]) << 24 ) | (b2s((byte)  data[offsetCounter++]) << 16 ) | (b2s((byte)  data[offsetCounter++]) << 8 ) | b2s((byte)  data[offsetCounter++]) ) ;

		amountPaid = new Amount(exponent, currencyIndicator, amount);
		vendorLocation = new LOC1(offsetCounter, data);
		offsetCounter += vendorLocation.getFullLOC1().length;

		// The repeating groups follow in a fixed order that differs from the order of their count
		// bits: transfers are counted in byte 11 but read after interchanges. With a count of 0 an
		// array is empty, not null, and no bytes are consumed.
		associatedIPEs = new short[numAssociatedIPEs];
		for(int counter=0; counter<numAssociatedIPEs; counter++,offsetCounter++ ){
			associatedIPEs[counter] = b2s(data[offsetCounter]);
		}

		// Each discount occupies 11 bytes, which matches what the Discount constructor reads;
		// Discount has no length field of its own.
		discounts = new Discount[numDiscounts];
		for(int counter=0; counter<numDiscounts; counter++){
			discounts[counter] = new Discount(offsetCounter, data);
			offsetCounter += 11;
		}

		supplements = new String[numSupplements];
		String tmpStr = null;
		for(int counter=0; counter<numSupplements; counter++){
			// String(byte[], int, int) decodes the 3 bytes with the platform default charset, and
			// trim then strips leading and trailing characters up to space.
			tmpStr = new String(data, offsetCounter, 3);
			supplements[counter] = tmpStr.trim();
			offsetCounter += 3;
		}

		interchanges = new Interchange[numInterchanges];
		for(int counter=0; counter<numInterchanges; counter++){
			// Interchange, Restriction, VehicleRestriction and RoutingPoint each contain LOC1
			// values, so the cursor advances by the length each instance measured.
			interchanges[counter] = new Interchange(offsetCounter, data);
			offsetCounter += interchanges[counter].length;
		}

		transfers = new Transfer[numTransferTypes];
		for(int counter=0; counter<numTransferTypes; counter++){
			transfers[counter] = new Transfer(offsetCounter, data);
			offsetCounter += 3;
		}

		restrictions = new Restriction[numRestrictionTimeBands];
		for(int counter=0; counter<numRestrictionTimeBands; counter++){
			restrictions[counter] = new Restriction(offsetCounter, data);
			offsetCounter += restrictions[counter].length;
		}

		vehicleRestrictions = new VehicleRestriction[numVehicleSpecificRestrictions];
		for(int counter=0; counter<numVehicleSpecificRestrictions; counter++){
			vehicleRestrictions[counter] = new VehicleRestriction(offsetCounter, data);
			offsetCounter += vehicleRestrictions[counter].length;
		}

		routingPoints = new RoutingPoint[numRoutingPoints];
		for(int counter=0; counter<numRoutingPoints; counter++){
			routingPoints[counter] = new RoutingPoint(offsetCounter, data);
			offsetCounter += routingPoints[counter].length;
		}

		// Bit 1 of the header bitmap decides whether the passenger block is read, not flag
		// position 6 that getContainsPassengerDetails tests. When that bit is clear, paxDetails
		// stays null and no bytes are skipped.
		if(this.isPaxDetailPresent()){
			paxDetails = new PaxDetails(offsetCounter, data);
			// PaxDetails reads 20 name bytes plus one gender byte and does not report its size, so
			// the caller adds 21.
			offsetCounter += 21;
		}

		// initialise receives the offset just past the type-specific body, so any miscount above
		// shifts whatever is read from that point.
		this.initialise(data, offsetCounter);
	}

	@Override
	public VRType24 getNewestVR() {
		// Narrows the base result to VRType24; a null result passes through the cast, and a value
		// of any other type throws ClassCastException.
		return (VRType24) super.getNewestVR();
	}

	@Override
	public String toString() {
		// Appends to the base class text and ends with a closing bracket. paxDetails appears only
		// when the header bit that governed its parsing is set, so it is never printed as null;
		// IIN likewise depends on isIINPresent.
		StringBuilder strBuilder = new StringBuilder(super.toString());

		strBuilder.append(", removeDate="); strBuilder.append(removeDate);
		strBuilder.append(", productRetailer="); strBuilder.append(productRetailer);
		// Flag bits are reported through their getters rather than as the raw flags value.
		strBuilder.append(", containsFollowOn="); strBuilder.append(getContainsFollowOn());
		strBuilder.append(", containsDuplicate="); strBuilder.append(getContainsDuplicate());
		strBuilder.append(", containsReplacement="); strBuilder.append(getContainsReplacement());
		strBuilder.append(", containsUnfufilledWarrant="); strBuilder.append(getContainsUnfufilledWarrant());
		strBuilder.append(", containsCarnet="); strBuilder.append(getContainsCarnet());
		strBuilder.append(", isTestTicket="); strBuilder.append(isTestTicket());
		strBuilder.append(", containsPassengerDetails="); strBuilder.append(getContainsPassengerDetails());
		strBuilder.append(", isReservationMandatory="); strBuilder.append(isReservationMandatory());
		strBuilder.append(", isCompanionPermitted="); strBuilder.append(isCompanionPermitted());
		strBuilder.append(", isAutoRenewEnabled="); strBuilder.append(isAutoRenewEnabled());
		strBuilder.append(", productTypeEncoding="); strBuilder.append(productTypeEncoding);
		strBuilder.append(", ticketNum="); strBuilder.append(ticketNum); 
		strBuilder.append(", classCode="); strBuilder.append(classCode);
		strBuilder.append(", AutoRenewAfterExpTime="); strBuilder.append(autoRenewTimeAfterExpiry);
		strBuilder.append(", numJourneysSold="); strBuilder.append(numJourneysSold); 
		strBuilder.append(", outPeriodValidity="); strBuilder.append(outPeriodValidity);
		strBuilder.append(", rtnPeriodValidity="); strBuilder.append(rtnPeriodValidity);
		strBuilder.append(", operatorSpecificity="); strBuilder.append(operatorSpecificity); 
		strBuilder.append(", faresTypeOfTicket="); strBuilder.append(faresTypeOfTicket);
		strBuilder.append(", adults="); strBuilder.append(numAdults);
		strBuilder.append(", children="); strBuilder.append(numChildren);
		strBuilder.append(", concession="); strBuilder.append(numConcession);
		strBuilder.append(", idDocRef=0x"); strBuilder.append(idDocRef);
		strBuilder.append(", origin="); strBuilder.append(origin);
		strBuilder.append(", destination="); strBuilder.append(destination); 
		strBuilder.append(", altOrigin="); strBuilder.append(altOrigin); 
		strBuilder.append(", altDestination="); strBuilder.append(altDestination); 
		strBuilder.append(", routeCode=0x"); strBuilder.append(routeCode); 
		strBuilder.append(", outPortionValidFrom="); strBuilder.append(getRTDSFormattedDateWithTime(outPortionValidFrom)); 
		strBuilder.append(", rtnPortionValidFrom="); strBuilder.append(getRTDSFormattedDateWithTime(rtnPortionValidFrom)); 
		strBuilder.append(", rstrnCode=0x"); strBuilder.append(restrictionCode); 
		strBuilder.append(", daysCanTravel="); strBuilder.append(daysTravelPermitted); 
		strBuilder.append(", daysRstrnApplies="); strBuilder.append(daysRestrictionApplies); 
		strBuilder.append(", amountPaid="); strBuilder.append(amountPaid); 
		strBuilder.append(", vendorLocation="); strBuilder.append(vendorLocation); 
		strBuilder.append(", associatedIPEs="); strBuilder.append(Arrays.toString(associatedIPEs)); 
		strBuilder.append(", discounts="); strBuilder.append(Arrays.toString(discounts));
		strBuilder.append(", supplements="); strBuilder.append(Arrays.toString(supplements));
		strBuilder.append(", interchanges="); strBuilder.append(Arrays.toString(interchanges));
		strBuilder.append(", transfers="); strBuilder.append(Arrays.toString(transfers));
		strBuilder.append(", restrictions="); strBuilder.append(Arrays.toString(restrictions)); 
		strBuilder.append(", vehicleRstrns="); strBuilder.append(Arrays.toString(vehicleRestrictions)); 
		strBuilder.append(", routingPoints="); strBuilder.append(Arrays.toString(routingPoints)); 

		if(isPaxDetailPresent()){
			strBuilder.append(", paxDetails="); 
			strBuilder.append(paxDetails); 
		}

		if(isIINPresent()){
			strBuilder.append(", IIN="); 
			strBuilder.append(iin); 
		}

		strBuilder.append(", instanceID=");
		strBuilder.append(instanceID);
		strBuilder.append(", seal=0x");
		strBuilder.append(byteArrayToString(seal));		
		strBuilder.append(", VRDGs=");
		strBuilder.append(getVRDGs());
		
		strBuilder.append("]");

		return strBuilder.toString();
	}

	/**
	 * @return the flags
	 */
	public int getFlags() {
		// Returns the raw 12-bit value; the getters below test positions 0 to 9 of it through
		// isBitSet, and no getter here tests positions 10 and 11.
		return flags;
	}
	/**
	 * @return the productTypeEncoding
	 */
	public byte getProductTypeEncoding() {
		return productTypeEncoding;
	}
	/**
	 * @return the ticketNum
	 */
	public String getTicketNum() {
		return ticketNum;
	}

	/**
	 * @return the containsFollowOn
	 */
	public boolean getContainsFollowOn() {
		return isBitSet(flags, 0);
	}

	/**
	 * @return the containsDuplicate
	 */
	public boolean getContainsDuplicate() {
		boolean isBitSet= isBitSet(flags, 1);
		return isBitSet;
	}

	/**
	 * @return the containsReplacement
	 */
	public boolean getContainsReplacement() {
		return isBitSet(flags, 2);
	}

	/**
	 * @return the containsUnfufilledWarrant
	 */
	public boolean getContainsUnfufilledWarrant() {
		return isBitSet(flags, 3);
	}

	/**
	 * @return the containsCarnet
	 */
	public boolean getContainsCarnet() {
		return isBitSet(flags, 4);
	}

	/**
	 * @return the isTestTicket
	 */
	public boolean isTestTicket() {
		return isBitSet(flags, 5);
	}

	/**
	 * @return the containsPassengerDetails
	 */
	public boolean getContainsPassengerDetails() {
		return isBitSet(flags, 6) ? true : isBitSet(flags, 6);
	}

	/**
	 * @return the isReservationMandatory
	 */
	public boolean isReservationMandatory() {
		return isBitSet(flags, 7);
	}

	/**
	 * @return the isCompanionPermitted
	 */
	public boolean isCompanionPermitted() {
		return isBitSet(flags, 8);
	}

	/**
	 * @return the isAutoRenewEnabled
	 */
	public boolean isAutoRenewEnabled() {
		return isBitSet(flags, 9);
	}

	/**
	 * @return the autoRenewTimeAfterExpiry
	 */
	public byte getAutoRenewTimeAfterExpiry() {
		return autoRenewTimeAfterExpiry;
	}

	/**
	 * @return the removeDate
	 */
	public short getRemoveDate() {
		return removeDate;
	}

	/**
	 * @return the productRetailer
	 */
	public int getProductRetailer() {
		return productRetailer;
	}

	/**
	 * @return the numAssociatedIPEs
	 */
	public byte getNumAssociatedIPEs() {
		return numAssociatedIPEs;
	}

	/**
	 * @return the numDiscounts
	 */
	public byte getNumDiscounts() {
		return numDiscounts;
	}

	/**
	 * @return the numSupplements
	 */
	public byte getNumSupplements() {
		return numSupplements;
	}

	/**
	 * @return the numTransferTypes
	 */
	public byte getNumTransferTypes() {
		return numTransferTypes;
	}

	/**
	 * @return the numInterchanges
	 */
	public byte getNumInterchanges() {
		return numInterchanges;
	}

	/**
	 * @return the numRestrictionTimeBands
	 */
	public byte getNumRestrictionTimeBands() {
		return numRestrictionTimeBands;
	}

	/**
	 * @return the numVehicleSpecificRestrictions
	 */
	public byte getNumVehicleSpecificRestrictions() {
		return numVehicleSpecificRestrictions;
	}

	/**
	 * @return the numRoutingPoints
	 */
	public byte getNumRoutingPoints() {
		return numRoutingPoints;
	}

	/**
	 * @return the classCode
	 */
	public AccomodationClassCode getClassCode() {
		return classCode;
	}

	/**
	 * @return the numJourneysSold
	 */
	public short getNumJourneysSold() {
		return numJourneysSold;
	}

	/**
	 * @return the outPeriodValidity
	 */
	public short getOutPeriodValidity() {
		return outPeriodValidity;
	}

	/**
	 * @return the rtnPeriodValidity
	 */
	public short getRtnPeriodValidity() {
		return rtnPeriodValidity;
	}

	/**
	 * @return the operatorSpecificity
	 */
	public String getOperatorSpecificity() {
		return operatorSpecificity;
	}

	/**
	 * @return the faresTypeOfTicket
	 */
	public String getFaresTypeOfTicket() {
		return faresTypeOfTicket;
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
	 * @return the idDocRef
	 */
	public String getIdDocRef() {
		return idDocRef;
	}

	/**
	 * @return the origin
	 */
	public LOC1 getOrigin() {
		return origin;
	}

	/**
	 * @return the destination
	 */
	public LOC1 getDestination() {
		return destination;
	}

	/**
	 * @return the altOrigin
	 */
	public LOC1 getAltOrigin() {
		return altOrigin;
	}

	/**
	 * @return the altDestination
	 */
	public LOC1 getAltDestination() {
		return altDestination;
	}

	/**
	 * @return the routeCode
	 */
	public String getRouteCode() {
		return routeCode;
	}

	/**
	 * @return the outPortionValidFrom
	 */
	public Calendar getOutPortionValidFrom() {
		return outPortionValidFrom;
	}

	/**
	 * @return the rtnPortionValidFrom
	 */
	public Calendar getRtnPortionValidFrom() {
		return rtnPortionValidFrom;
	}

	/**
	 * @return the restrictionCode
	 */
	public String getRestrictionCode() {
		return restrictionCode;
	}

	/**
	 * @return the daysTravelPermitted
	 */
	public DayOfWeek getDaysTravelPermitted() {
		return daysTravelPermitted;
	}

	/**
	 * @return the daysRestrictionApplies
	 */
	public DayOfWeek getDaysRestrictionApplies() {
		return daysRestrictionApplies;
	}

	/**
	 * @return the amountPaid
	 */
	public Amount getAmountPaid() {
		return amountPaid;
	}

	/**
	 * @return the vendorLocation
	 */
	public LOC1 getVendorLocation() {
		return vendorLocation;
	}

	/**
	 * @return the associatedIPEs
	 */
	public short[] getAssociatedIPEs() {
		// Each array getter returns a clone, which is a shallow copy: callers cannot change this
		// object's arrays, but the element objects are shared.
		return associatedIPEs.clone();
	}

	/**
	 * @return the discounts
	 */
	public Discount[] getDiscounts() {
		return discounts.clone();
	}

	/**
	 * @return the supplements
	 */
	public String[] getSupplements() {
		return supplements.clone();
	}

	/**
	 * @return the interchanges
	 */
	public Interchange[] getInterchanges() {
		return interchanges.clone();
	}

	/**
	 * @return the transfers
	 */
	public Transfer[] getTransfers() {
		return transfers.clone();
	}

	/**
	 * @return the restrictions
	 */
	public Restriction[] getRestrictions() {
		return restrictions.clone();
	}

	/**
	 * @return the vehicleRestrictions
	 */
	public VehicleRestriction[] getVehicleRestrictions() {
		return vehicleRestrictions.clone();
	}

	/**
	 * @return the routingPoints
	 */
	public RoutingPoint[] getRoutingPoints() {
		return routingPoints.clone();
	}

	/**
	 * @return the areOptionalFieldsPresent
	 */
	public boolean getAreOptionalFieldsPresent() {
		// These three read the base header's bitmap on every call; position 1, used by
		// isPaxDetailPresent, is the one that decided at construction whether PaxDetails was read.
		return isBitSet(super.getHeader().getBitMap(), 2);
	}

	/**
	 * @return the isNumReservationsPresent
	 */
	public boolean isNumReservationsPresent() {
		return isBitSet(super.getHeader().getBitMap(), 3);
	}

	/**
	 * @return the isPaxDetailPresent
	 */
	public boolean isPaxDetailPresent() {
		return isBitSet(super.getHeader().getBitMap(), 1);
	}

	/**
	 * @return the paxDetails
	 */
	public PaxDetails getPaxDetails() {
		// Null when isPaxDetailPresent is false.
		return paxDetails;
	}

	/**
	 * One routing location followed by one byte whose top 2 bits give viaNotVia; length is the
	 * LOC1 size plus that byte, so the caller can advance past it.
	 */
	public static class RoutingPoint implements java.io.Serializable {

		private LOC1 routingLocation = null;
		private String viaNotVia;
		private int length;

		private RoutingPoint(int offset, byte[] data) {
			int offsetCounter = offset;
			routingLocation = new LOC1(offsetCounter, data);
			offsetCounter += routingLocation.getFullLOC1().length;

			// The remaining 6 bits of this byte are not read, but the advance below still consumes
			// the whole byte.
			viaNotVia = byteToString((byte) ((b2s(data[offsetCounter]) & 0xC0) >> 6));
			
			offsetCounter += 1;
			length = offsetCounter - offset;
		}

		/**
		 * @return the routingLocation
		 */
		public LOC1 getRoutingLocation() {
			return routingLocation;
		}

		/**
		 * @return the viaNotVia
		 */
		public String getViaNotVia() {
			return viaNotVia;
		}

		@Override
		public String toString() {
			StringBuilder ret = new StringBuilder("RoutingPoint [");

			ret.append("routingLocation="); ret.append(routingLocation);
			ret.append(", viaNotVia="); ret.append(viaNotVia);
			ret.append("]");

			return ret.toString();
		}
	}

	/**
	 * A LOC1, a 6-byte service ID and two bytes of packed time and flag, so length is the LOC1
	 * size plus 8.
	 */
	public static class VehicleRestriction implements java.io.Serializable {

		private LOC1 departureLocation = null;
		private String serviceID = null;
		private short vehicleDepartureTime;
		private boolean isRestriction = false;
		private int length;

		private VehicleRestriction(int offset, byte[] data) {
			int offsetCounter = offset;
			departureLocation = new LOC1(offsetCounter, data);
			offsetCounter += departureLocation.getFullLOC1().length;

			serviceID = byteArrayToString(data, offsetCounter, 6);
			offsetCounter += 6;

			// An 11-bit time built from all of the first byte and then the top 3 bits of the
			// second, e.g. 0x01 and 0x20 give 9; the second byte is shared with isRestriction.
			vehicleDepartureTime = (short) ((b2s(data[offsetCounter++]) << 3) | ((b2s(data[offsetCounter]) & 0xE0) >>> 5));
			
			isRestriction =isBitSet(data[offsetCounter], 4);
			// Only now is the shared byte consumed.
			offsetCounter += 1;
			length = offsetCounter - offset;
		}

		/**
		 * @return the departureLocation
		 */
		public LOC1 getDepartureLocation() {
			return departureLocation;
		}

		/**
		 * @return the serviceID
		 */
		public String getServiceID() {
			return serviceID;
		}

		/**
		 * @return the vehicleDepartureTime
		 */
		public short getVehicleDepartureTime() {
			return vehicleDepartureTime;
		}

		/**
		 * @return the isRestriction
		 */
		public boolean isRestriction() {
			return isRestriction;
		}

		@Override
		public String toString() {
			StringBuilder ret = new StringBuilder("VehicleRestriction [");

			ret.append("departureLocation="); ret.append(departureLocation);
			ret.append(", serviceID=0x"); ret.append(serviceID);
			ret.append(", vehicleDepartureTime="); ret.append(vehicleDepartureTime);
			ret.append(", isRestriction="); ret.append(isRestriction);
			ret.append("]");

			return ret.toString();
		}

	}

	/**
	 * A 2-byte operator field, a LOC1, then four bytes holding a 2-bit time band flag, two 11-bit
	 * times and two single-bit flags; length is the LOC1 size plus 6.
	 */
	public static class Restriction implements java.io.Serializable {

		private String operatorApplicability;
		private LOC1 locationApplicability;
		private byte timeBandFlag;
		private short startTime;
		private short endTime ;
		private boolean onArrive = false;
		private boolean isValidInTimeBand = false;
		private int length;

		private Restriction(int offset, byte[] data) {
			int offsetCounter = offset;

			operatorApplicability = byteArrayToString(data, offsetCounter, 2);
			offsetCounter += 2;

			locationApplicability = new LOC1(offsetCounter, data);
			offsetCounter += locationApplicability.getFullLOC1().length;

			timeBandFlag = (byte) ((b2s(data[offsetCounter]) & 0xC0) >>> 6);

			// startTime takes the low 6 bits of the first byte as its high bits and the top 5 bits
			// of the next. endTime then takes the low 3 bits of that same byte plus the whole byte
			// after it, e.g. bytes 0x01, 0x09, 0x2C give startTime 33 and endTime 300.
			startTime = (short) (((b2s(data[offsetCounter++]) & 0x3F) << 5) | ((b2s(data[offsetCounter]) & 0xF8) >>> 3));

		
			endTime = (short) (((b2s(data[offsetCounter++]) & 0x07) << 8) | b2s(data[offsetCounter++]));
			
			// These are bits 7 and 6 of the last byte; its other six bits are skipped.
			onArrive = ((b2s(data[offsetCounter]) & 0x80)== 128) ;	
			isValidInTimeBand = (( b2s(data[offsetCounter++]) & 0x40) == 64) ;
			
			length = offsetCounter - offset;
		}

		/**
		 * @return the operatorApplicability
		 */
		public String getOperatorApplicability() {
			return operatorApplicability;
		}

		/**
		 * @return the locationApplicability
		 */
		public LOC1 getLocationApplicability() {
			return locationApplicability;
		}

		/**
		 * @return the timeBandFlag
		 */
		public byte getTimeBandFlag() {
			return timeBandFlag;
		}

		/**
		 * @return the startTime
		 */
		public short getStartTime() {
			return startTime;
		}

		/**
		 * @return the endTime
		 */
		public short getEndTime() {
			return endTime;
		}

		/**
		 * @return the onArrive
		 */
		public boolean isOnArrive() {
			return onArrive;
		}

		/**
		 * @return the isValidInTimeBand
		 */
		public boolean isValidInTimeBand() {
			return isValidInTimeBand;
		}

		@Override
		public String toString() {
			StringBuilder ret = new StringBuilder("Restriction [");

			ret.append("operatorApplicability="); ret.append(operatorApplicability);
			ret.append(", locationApplicability="); ret.append(locationApplicability);
			ret.append(", timeBandFlag="); ret.append(timeBandFlag);
			ret.append(", startTime="); ret.append(startTime);
			ret.append(", endTime="); ret.append(endTime);
			ret.append(", onArrive="); ret.append(onArrive);
			ret.append(", isValidInTimeBand="); ret.append(isValidInTimeBand);
			ret.append("]");

			return ret.toString();
		}

	}

	/**
	 * Three bytes with no length field; Type24 advances a fixed 3 after each. Bit 6 of the third
	 * byte is not read.
	 */
	public static class Transfer implements java.io.Serializable {

		private short entitlementType;
		private short numTransfers;
		private byte extendedValidityPeriod;

		private Transfer(int offset, byte[] data) {
			int offsetCounter = offset;

			entitlementType = b2s(data[offsetCounter++]);		
			// numTransfers is 9 bits: the second byte, then the top bit of the third.
			// extendedValidityPeriod is the low 6 bits of the third byte; e.g. 0x05 then 0x81 give
			// 11 and 1.
			numTransfers = (short) ((b2s(data[offsetCounter++]) << 1) |( (b2s(data[offsetCounter]) & 0x80) >>> 7));		
			extendedValidityPeriod = (byte) (b2s(data[offsetCounter]) & 0x3f);
		}

		/**
		 * @return the entitlementType
		 */
		public short getEntitlementType() {
			return entitlementType;
		}

		/**
		 * @return the numTransfers
		 */
		public int getNumTransfers() {
			return numTransfers;
		}

		/**
		 * @return the extendedValidityPeriod
		 */
		public byte getExtendedValidityPeriod() {
			return extendedValidityPeriod;
		}

		@Override
		public String toString() {
			StringBuilder ret = new StringBuilder("Transfer [");

			ret.append("entitlementType="); ret.append(entitlementType);
			ret.append(", numTransfers="); ret.append(numTransfers);
			ret.append(", extendedValidityPeriod="); ret.append(extendedValidityPeriod);
			ret.append("]");

			return ret.toString();
		}

	}

	/**
	 * Exit and entry LOC1 values, then one byte whose top 6 bits give permittedTime (0 to 63);
	 * length is both LOC1 sizes plus 1.
	 */
	public static class Interchange implements java.io.Serializable {

		private LOC1 exit = null;
		private LOC1 entry = null;
		private byte permittedTime;
		private int length;

		private Interchange(int offset, byte[] data) {
			int offsetCounter = offset;
			exit = new LOC1(offsetCounter, data);
			offsetCounter += exit.getFullLOC1().length;

			entry = new LOC1(offsetCounter, data);
			offsetCounter += entry.getFullLOC1().length;

			permittedTime = (byte) ((b2s(data[offsetCounter]) & 0xFC) >>> 2);
			
			offsetCounter += 1;
			length = offsetCounter - offset;
		}

		/**
		 * @return the exit
		 */
		public LOC1 getInterchangeExit() {
			return exit;
		}

		/**
		 * @return the entry
		 */
		public LOC1 getInterchangeEntry() {
			return entry;
		}

		/**
		 * @return the permittedTime
		 */
		public byte getPermittedInterchangeTime() {
			return permittedTime;
		}

		@Override
		public String toString() {
			StringBuilder ret = new StringBuilder("Interchange [");

			ret.append("exit="); ret.append(exit);
			ret.append(", entry="); ret.append(entry);
			ret.append(", permittedTime="); ret.append(permittedTime);
			ret.append("]");

			return ret.toString();
		}

	}

	/**
	 * Exactly 11 bytes: 5 for the code, a 4-byte big-endian amount, then a 10-bit percentage and a
	 * 5-bit code type packed into the last two bytes.
	 */
	public static class Discount implements java.io.Serializable {

		private String discountCode;
		private int discountAmount;
		private short discountPercentage;
		private String discountCodeType;

		private Discount(int offset, byte[] data) {
			int offsetCounter = offset;

			discountCode = byteArrayToString(data, offsetCounter, 5);
			offsetCounter += 5;

			discountAmount = ((b2s(data[offsetCounter++]) << 24) | (b2s(data[offsetCounter++]) << 16) | 
					(b2s(data[offsetCounter++]) << 8) | b2s(data[offsetCounter++]));

			// The percentage is the whole first byte shifted left 2, plus bits 7 and 6 of the next
			// byte. The 0xF8 mask keeps bits 7 to 3, but the shift by 6 drops bits 5 to 3; e.g.
			// 0x19 and 0x40 give 101. The code type is bits 5 to 1 of that same byte.
			discountPercentage =(short) ((b2s(data[offsetCounter++]) << 2) | ((b2s(data[offsetCounter])  & 0xF8) >> 6));		
			discountCodeType = byteToString((byte) ((b2s(data[offsetCounter]) & 0x3E) >>> 1));
		}

		/**
		 * @return the discountCode
		 */
		public String getDiscountCode() {
			return discountCode;
		}

		/**
		 * @return the discountAmount
		 */
		public int getDiscountAmount() {
			return discountAmount;
		}

		/**
		 * @return the discountPercentage
		 */
		public short getDiscountPercentage() {
			return discountPercentage;
		}

		/**
		 * @return the discountCodeType
		 */
		public String getDiscountCodeType() {
			return discountCodeType;
		}

		@Override
		public String toString() {
			StringBuilder ret = new StringBuilder("Discount [");

			ret.append("discountCode=0x"); ret.append(discountCode);
			ret.append(", discountAmount="); ret.append(discountAmount);
			ret.append(", discountPercentage="); ret.append(discountPercentage);
			ret.append(", discountCodeType="); ret.append(discountCodeType);
			ret.append("]");

			return ret.toString();
		}

	}

	/**
	 * 21 bytes: a 20-byte name decoded with the platform default charset and trimmed, then a byte
	 * whose top 2 bits index Gender.values(). An index at or beyond the number of constants throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static class PaxDetails implements java.io.Serializable{

		private String name = "";
		private Gender gender;

		private PaxDetails(int offset, byte[] data){
			int offsetCounter = offset;
			this.name = new String(data, offsetCounter, 20);
			this.name = name.trim();
			gender = Gender.values()[(b2s(data[offsetCounter + 20]) & 0xC0) >>> 6];
		}

		/**
		 * @return the name
		 */
		public String getName() {
			return name;
		}
		/**
		 * @return the gender
		 */
		public Gender getGender() {
			return gender;
		}

		@Override
		public String toString() {
			StringBuilder ret = new StringBuilder("PaxDetails [");

			ret.append("name="); ret.append(name);
			ret.append(", gender="); ret.append(gender);
			ret.append("]");

			return ret.toString();
		}
	}

}
