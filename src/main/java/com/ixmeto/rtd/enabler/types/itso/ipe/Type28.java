/*
 * Decodes one raw IPE byte array read from a card into typed fields, all in the constructor, and
 * exposes them through getters and a toString summary. The constructor reads a fixed 24-byte block
 * at fixed offsets, then a variable tail: an optional one-byte sequence number, padding to a
 * 4-byte boundary, an 8-byte instance ID, an 8-byte seal and a 4-byte block of packed expiry
 * values. Whether the sequence number is present comes from the header bitmap through
 * isSeqNumPresent, which both the constructor and toString consult. The low nibble of byte 7
 * decides whether bytes 8 to 15 hold fare bytes or two area-of-validity locations, and toString
 * mirrors that choice by testing fareBytes for null.
 */
package com.ixmeto.rtd.enabler.types.itso.ipe;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.types.itso.Amount;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.IPEInstanceID;
import com.ixmeto.rtd.enabler.types.itso.LOCE;

import java.util.Arrays;
import java.util.Calendar;

public class Type28 extends IPE {
	
	
	
	private boolean 		euro = false;
	private byte    		passbackTime = 0x0;
	private boolean  		offPeakOnly = false;
	private boolean 		weekdayOnly = false;
	private boolean 		firstClass = false;
	private boolean 		ownerDefinedExpiry = false;
	private boolean 		fareValue = false;
	private String 			fareBytes = null;
	private LOCE     		areaValidityOrigin = null;
	private LOCE     		areaValidityDest = null;
	/**
	 * Six 5-bit values, each 0 to 31, unpacked from the 4 bytes that follow the seal.
	 */
	private byte 			expiryTick1 = 0x0;
	private byte 			expiryTick2 = 0x0;
	private byte 			expiryTick3 = 0x0;
	private byte 			expiryTick4 = 0x0;
	private byte 			expiryTick5 = 0x0;
	private byte 			expiryTick6 = 0x0;
	private boolean 		validOnDayOfIssue = false;
	private boolean 		validOnDayOfExpiry = false;
	/**
	 * Stays 0 when the header bitmap says no sequence number is present.
	 */
	private short 			seqNum = 0x0;
	private Calendar		issueDate = null;
	private Amount			amountPaid = null;
	private Calendar 		lastUseDTS = null;

	/**
	 * The constructor. Pass in the directory entry and the bytes that are associated with this profile
	 * 
	 * @param directoryEntry the directory entry of this IPE
	 * @param bytesFromCard the raw IPE bytes read from the card
	 */
	Type28(IPEDirEntry directoryEntry, byte[] bytesFromCard)
	{
		super(directoryEntry, bytesFromCard, 0);
		
		// index stays 0 through the fixed block, so the offsets below are absolute; it only starts
		// moving at the sequence number.
		int index=0;
		
		// get issue date
		// issue date in the top 14 bits of bytes 2 and 3
		int intDate = ((bytesFromCard[index+2] & 0xFF) << 8) | (((bytesFromCard[index+3]) & (0xFC)));
		intDate = intDate >>> 2;
		this.issueDate = CalendarUtils.createITSODate(intDate);		 
		//euro
		euro = ByteUtils.isBitSet(bytesFromCard[index+3],1);
		//passback time
		 passbackTime = (byte)((bytesFromCard[index+4]&0xF0) >>>4);
		//amount paid
		 byte exponent = (byte)((bytesFromCard[index+4] & 0x0F));
		 // Both bytes are masked, so the value is unsigned 16-bit: 0x80,0x00 yields 32768.
		 int value = ((bytesFromCard[index+5] & 0xFF) << 8 ) | (bytesFromCard[index+6] & 0xFF);
		 amountPaid = new Amount(exponent,value);
		 //flags
		 byte flags = (byte)(bytesFromCard[index+7] & 0xF0);
		 // The high nibble of byte 7 is shifted down so its four flags can be tested as bits 0 to
		 // 3.
		 flags = (byte)(flags >>>4);
		 offPeakOnly = ByteUtils.isBitSet(flags,0);
		 weekdayOnly = ByteUtils.isBitSet(flags,1);
		 firstClass = ByteUtils.isBitSet(flags,2);
		 ownerDefinedExpiry = ByteUtils.isBitSet(flags,3);
		 // area of validity or fare value
		 flags = (byte)(bytesFromCard[index+7] & 0x0F);
		 // A zero low nibble selects fare-value form; any other value selects two 4-byte locations
		 // at offsets 8 and 12 whose encoding offset depends on that nibble.
		 if (flags == 0x0)
		 {	 
			 fareValue = ByteUtils.isBitSet(bytesFromCard[index+8],7);
			 // Bit 7 of byte 8 is the fare-value flag; it is cleared in the caller's array itself
			 // so it does not show up in the 8 hex bytes taken from offset 8.
			 bytesFromCard[index+8] = (byte)(bytesFromCard[index+8] & 0x7F);
			 fareBytes = ByteUtils.byteArrayToString(bytesFromCard,8,8);
		 }	 
		 else
		 {
			 bytesFromCard[index+7] = (byte)(bytesFromCard[index+7] & 0x0F);
			 byte encodingSchemeOffset =(byte)(200 +(byte)(bytesFromCard[index+7] & 0x0F));
	         areaValidityOrigin = new LOCE(8, bytesFromCard, encodingSchemeOffset, 4);
	         areaValidityDest = new LOCE(12, bytesFromCard, encodingSchemeOffset, 4);
		 }	 
         
		 // The last-use date-time starts at byte 21 and ends the fixed 24-byte block, so the index
		 // jumps to 24 after it.
		 lastUseDTS = CalendarUtils.byteArrayToDTS(bytesFromCard, index+21);
         index+=24;

         //whether a sequence number is present
         if (this.isSeqNumPresent())         
         {
            this.seqNum = ByteUtils.b2s(bytesFromCard[index]);
            index++;
         }
         // instance id, aligned to a multiple of 4
         while(index %4 != 0 )
			index++; // Increase the index counter
		 instanceID = new IPEInstanceID(index, bytesFromCard);
		 index+=8;


		 // The seal is the 8 bytes right after the instance ID; the packed expiry block follows
		 // it.
		 seal = Arrays.copyOfRange(bytesFromCard, index, index+8); // 8 bytes long
		 index+=8;
		 
		 // The four bytes hold six 5-bit ticks back to back (30 bits) and then two flags: tick1 is
		 // bits 7-3 of the first byte, tick2 joins bits 2-0 of it with bits 7-6 of the second, and
		 // so on, leaving bits 1 and 0 of the fourth byte for day-of-issue and day-of-expiry
		 // validity.
		 expiryTick1 = (byte)((bytesFromCard[index] & 0xF8) >>>3);
		 expiryTick2 = (byte)((bytesFromCard[index] & 0x07)<< 2);
		 expiryTick2 = (byte)(expiryTick2 | (byte)((bytesFromCard[index+1] & 0xC0) >>> 6));
		 expiryTick3 = (byte)((bytesFromCard[index+1] & 0x3E) >>> 1);
		 expiryTick4 = (byte)((bytesFromCard[index+1] & 0x01) << 4);
		 expiryTick4 = (byte)(expiryTick4 |(byte)(( bytesFromCard[index+2] & 0xF0) >>>4 ));
		 expiryTick5 = (byte)((bytesFromCard[index+2] & 0x0F)<< 1);
		 expiryTick5 = (byte)(expiryTick5 |(byte)(( bytesFromCard[index+3] & 0x80) >>> 7 ));
		 expiryTick6 = (byte)((bytesFromCard[index+3] & 0x7C) >>> 2);
		 validOnDayOfIssue = ByteUtils.isBitSet(bytesFromCard[index+3],1);
		 validOnDayOfExpiry = ByteUtils.isBitSet(bytesFromCard[index+3],0);
	}
	
	

	@Override
	public String toString()
	{
		StringBuilder buf = new StringBuilder( super.toString()); // Pull in the stuff from the parent instance
		buf.append(", issueDate=");
		buf.append(CalendarUtils.getRTDSFormattedDateWithTime(this.issueDate));	
		buf.append(", isEuro=");
		buf.append(this.euro);
		buf.append(", passbackTime=");
		buf.append(this.passbackTime);
		buf.append(", amountPaid=");
		buf.append(this.amountPaid);
		buf.append(", offPeakOnly=");
		buf.append(this.offPeakOnly);
		buf.append(", weekdayOnly=");
		buf.append(this.weekdayOnly);
		buf.append(", firstClass=");
		buf.append(this.firstClass);
		buf.append(", ownerExpiry=");
		buf.append(this.ownerDefinedExpiry);
		// fareBytes is non-null only when the constructor took the fare-value branch, so this
		// prints the same form the card data used.
		if (fareBytes != null)
		{
			buf.append(", isFareValue=");
			buf.append(this.fareValue);	
			buf.append(", fareBytes=0x");
			buf.append(this.fareBytes);		
		}
			
		else
		{
			buf.append(", areaValidityOrigin=");
			buf.append(this.areaValidityOrigin);
			buf.append(", areaValidityDest=");
			buf.append(this.areaValidityDest);		
		}	
		buf.append(", lastUseDTS=");
		buf.append(CalendarUtils.getRTDSFormattedDateWithTime(this.lastUseDTS));
		buf.append(", expiryTick1="); buf.append(this.expiryTick1);
		buf.append(", expiryTick2="); buf.append(this.expiryTick2);
		buf.append(", expiryTick3="); buf.append(this.expiryTick3);
		buf.append(", expiryTick4="); buf.append(this.expiryTick4);
		buf.append(", expiryTick5="); buf.append(this.expiryTick5);
		buf.append(", expiryTick6="); buf.append(this.expiryTick6);
		buf.append(", validOnDayOfIssue="); buf.append(this.validOnDayOfIssue);
		buf.append(", validOnDayOfExpiry="); buf.append(this.validOnDayOfExpiry);
		
		// seqNum is printed only when the header says it is present, since otherwise it holds the
		// default 0.
		if(this.isSeqNumPresent())
		{
			buf.append(", seqNum=");
			buf.append(this.seqNum);
		}

		buf.append(", instanceID=");
		buf.append(this.instanceID);
		buf.append(", seal=0x");
		buf.append(ByteUtils.byteArrayToString(this.seal));
		buf.append("]");

		return buf.toString();
	}

	public Amount getAmountPaid() {
		return amountPaid;
	}



	public LOCE getAreaValidityDest() {
		return areaValidityDest;
	}



	public LOCE getAreaValidityOrigin() {
		return areaValidityOrigin;
	}



	/**
	 * Null when the card data held area-of-validity locations instead; the two LOCE getters are
	 * null in the opposite case.
	 */
	public String getFareBytes() {
		return fareBytes;
	}



	public IPEInstanceID getInstanceID() {
		return instanceID;
	}



	public Calendar getIssueDate() {
		return issueDate;
	}



	public Calendar getLastUseDTS() {
		return lastUseDTS;
	}



	public byte getPassbackTime() {
		return passbackTime;
	}



	/**
	 * Returns 0 when isSeqNumPresent is false.
	 */
	public short getSeqNum() {
		return seqNum;
	}

	public byte getexpiryTick1(){
		return expiryTick1;
	}

	public byte getexpiryTick2(){
		return expiryTick2;
	}

	public byte getexpiryTick3(){
		return expiryTick3;
	}

	public byte getexpiryTick4(){
		return expiryTick4;
	}

	public byte getexpiryTick5(){
		return expiryTick5;
	}

	public byte getexpiryTick6(){
		return expiryTick6;
	}

	public boolean isEuro() {
		return euro;
	}



	public boolean isFareValue() {
		return fareValue;
	}



	public boolean isFirstClass() {
		return firstClass;
	}



	public boolean isOffPeakOnly() {
		return offPeakOnly;
	}



	public boolean isOwnerDefinedExpiryTime() {
		return ownerDefinedExpiry;
	}

	public boolean isSeqNumPresent()
	 {
		// Reads bit 7 of the header bitmap on each call; the constructor calls this after super
		// returns, so the header must be available by then.
		return ByteUtils.isBitSet(super.getHeader().getBitMap(), 7);
	 }
	
	public boolean isValidOnDayOfExpiry() {
		return validOnDayOfExpiry;
	}



	public boolean isValidOnDayOfIssue() {
		return validOnDayOfIssue;
	}



	public boolean isWeekdayOnly() {
		return weekdayOnly;
	}
}
