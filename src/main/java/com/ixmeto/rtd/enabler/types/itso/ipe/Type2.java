/*
 * Decodes a prepay entry whose fields sit at fixed byte positions: the constructor reads positions
 * between bytes 2 and 21 into fields and a deposit Amount, then hands byte 22 onward to
 * initialise. The print flags are single bits of the flags byte, and getNewestVR narrows the
 * superclass result to VRType2.
 */
package com.ixmeto.rtd.enabler.types.itso.ipe;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.types.itso.Amount;
import com.ixmeto.rtd.enabler.types.itso.IPEDirEntry;
import com.ixmeto.rtd.enabler.types.itso.valuegroup.VRType2;
import com.ixmeto.rtd.enabler.types.itso.valuegroup.ValueRecord;

import java.text.NumberFormat;
import java.util.Calendar;

/** ITSO pre pay eticket */

public class Type2 extends IPE {

	private short removeDate;
	private int productRetailer;
	private short flags = 0;
	private int threshold;
	private int topUpAmount;
	private int maxValue2;
	private int maxNegativeAmount = 0;
	private Calendar startDateAutoTopUp;
	private Amount deposit;

	/**
	 * Init from ITSO IPE Directory
	 * @param ipdirentry
	 * @param file the Contents of the ITSO File
	 */
	Type2(IPEDirEntry ipdirentry, byte[] file) {
		super(ipdirentry, file, 0);

		this.removeDate        = ByteUtils.b2s(file[2]);
		// Two bytes big-endian, masked so the result runs 0 to 65535; threshold through
		// maxNegativeAmount follow the same pattern.
		this.productRetailer   = (file[3]&0xFF) << 8;
		this.productRetailer  |= file[4]&0xFF;
		this.flags             = ByteUtils.b2s(file[5]);
		this.threshold         = (file[6]&0xFF) << 8 | file[7]&0xFF;
		this.topUpAmount       = (file[8]&0xFF) << 8 | file[9]&0xFF;
		this.maxValue2         = (file[10]&0xFF) << 8 | file[11]&0xFF;
		this.maxNegativeAmount = (file[12]&0xFF) << 8 | file[13]&0xFF;

		// Deposit part B is signed 16 bits because file[14] is not masked, e.g. 0xFF 0x38 gives
		// -200.
		short depositB         = (short) (file[14] << 8 | (file[15]&0xFF));

		int dateAutoTopUp      = (file[16]&0xFF) <<8;
		dateAutoTopUp         |= (file[17]&0xFF);
		// The top 14 bits of bytes 16 and 17 hold the date; >>>2 drops the low two bits, e.g. 0x12
		// 0x34 = 4660 gives 1165.
		startDateAutoTopUp     = CalendarUtils.createITSODate(dateAutoTopUp>>>2);

		// Part A flag is the low nibble of byte 19 and part B flag the high nibble of byte 20;
		// part A's 12-bit value is the low nibble of byte 20 plus byte 21.
		byte depositAFlag      = (byte) (file[19]&0xF);
		byte depositBFlag      = (byte) ((file[20]&0xF0)>>>4);
		short depositA         = (short) (((file[20]&0xF)<<8) | (file[21]&0xFF));

		deposit = new Amount(depositAFlag, depositA, depositBFlag, depositB);

		initialise(file, 22);
	}

	/**
	 * @see com.ixmeto.rtd.enabler.types.itso.ipe.IPE#getNewestVR()
	 */
	@Override
	public ValueRecord getNewestVR(){
		return getNewestVR_2();
	}

	/**
	 * Get String Representation, useful for debugging
	 */
	@Override
	public String toString() {
		StringBuilder bob = new StringBuilder(super.toString());
		bob.append(", removeDate=");
		bob.append(removeDate);
		bob.append(", productRetailer=");
		bob.append(productRetailer);
		bob.append(", printTicket=");
		bob.append(this.getPrintTicket());
		bob.append(", printReceipt=");
		bob.append(this.getPrintReceipt());
		bob.append(", threshold=");
		bob.append(threshold);
		bob.append(", topUpAmount=");
		// Amounts are held in hundredths, e.g. 1250 prints as 12.50 in the default locale's
		// currency; threshold is printed raw.
		bob.append(NumberFormat.getCurrencyInstance().format(topUpAmount/100.00));
		bob.append(", maxValue2=");
		bob.append(NumberFormat.getCurrencyInstance().format(maxValue2/100.00));
		bob.append(", maxNegativeAmount=");
		bob.append(NumberFormat.getCurrencyInstance().format(maxNegativeAmount/100.00));
		bob.append(", deposit=");
		bob.append(deposit);
		if(this.isIINPresent())
		{
			bob.append(", IIN=");
			bob.append(this.iin);
		}
		bob.append(", instanceID=");
		bob.append(this.instanceID);
		bob.append(", seal=0x");
		bob.append(ByteUtils.byteArrayToString(this.seal));
		bob.append(", VRDGs=");
		bob.append( getVRDGs() );
		bob.append("]");
		return bob.toString();
	}

	/**
	 * Get Newest value record as a VRType2 Object
	 * @return the newest Value Record
	 */
	public VRType2 getNewestVR_2() {
		// Must call super.getNewestVR, since the override above calls this method and would
		// otherwise recurse without end; the cast throws ClassCastException for a non-VRType2
		// record and passes null through.
		return (VRType2)super.getNewestVR();
	}

	//Getters//-----------------------------------------------------------------------------------------------------------------


	public Amount getDeposit(){
		return this.deposit;
	}

	public short getFlags(){
		return this.flags;
	}

	public int getMaxNegativeAmount(){
		return this.maxNegativeAmount;
	}

	public int getMaxValue2(){
		return this.maxValue2;
	}

	public boolean getPrintReceipt(){
		// Bit 6 of the flags byte; getPrintTicket reads bit 5.
		return ByteUtils.isBitSet(this.flags,6);
	}

	public boolean getPrintTicket(){
		return ByteUtils.isBitSet(this.flags,5);
	}

	public int getProductRetailer(){
		return this.productRetailer;
	}

	public short getRemoveDate(){
		return this.removeDate;
	}

	public Calendar getStartDateAutoTopUp() {
		return this.startDateAutoTopUp;
	}

	public int getThreshold(){
		return this.threshold;
	}

	public int getTopUpAmount(){
		return this.topUpAmount;
	}
}
