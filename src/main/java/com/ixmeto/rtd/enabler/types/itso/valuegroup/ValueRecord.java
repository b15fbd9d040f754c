package com.ixmeto.rtd.enabler.types.itso.valuegroup;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.types.itso.ITSOCodeResolver;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Parses the fields common to all ITSO Value Records
 */
public abstract class ValueRecord implements Serializable {

   private short txnSeqNum = 0;
   private ITSOCodeResolver.EventTypeCode txnType;
   private java.util.Calendar dts;
   private String isamId = null;
   private short actionSeqNum = 0;
	
	/**
	 * create fields common to all ITSO Value Records and parse data based on offsets
	 */
	public ValueRecord(int blockOffset, byte[] data) {
		
		// Common header layout: 12-bit sequence number, 3-byte date-time stamp, 4-byte ISAM ID,
		// 1-byte action sequence number, 10 bytes in all, which is why subclasses start at
		// blockOffset + 10.
		int byteOffset = blockOffset;
		
		// The high nibble picks the event type by its position in the enum, so the enum order must
		// match the coded values; a nibble past the last constant throws
		// ArrayIndexOutOfBoundsException.
		txnType  = ITSOCodeResolver.EventTypeCode.values()[(data[byteOffset] & 0xF0) >>> 4];
		// The low nibble is bits 8..11 of the 12-bit sequence number, so it runs 0..4095.
		txnSeqNum = (short) ((data[byteOffset++] & 0xF) << 8);
		txnSeqNum |= (data[byteOffset++]  & 0xFF);
		this.dts = CalendarUtils.byteArrayToDTS(data, byteOffset);
		// byteArrayToDTS is handed the offset but does not move it, so the 3 bytes are skipped
		// here.
		byteOffset = byteOffset + 3; //move the offset after the 3 bytes time-date stamp
		this.isamId = ByteUtils.byteArrayToString(data, byteOffset, 4);
		byteOffset = byteOffset + 4; //move the offset after the 4 bytes ISAM ID
		// The last header byte; b2s widens it to short.
		this.actionSeqNum = ByteUtils.b2s(data[byteOffset]);
	}


	/**
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(", TxnType=");
		sb.append(txnType);
		sb.append(", TxnSeqNum=");
		sb.append(txnSeqNum);
		sb.append(", DTS=");
		sb.append(CalendarUtils.getRTDSFormattedDateWithTime(dts));
		sb.append(", ISAM ID=0x");
		sb.append(isamId);
		sb.append(", ActionSeqNum=");
		sb.append(actionSeqNum);
		return sb.toString();
	}
	/**
	 * Gets Action Sequence Number
	 */
	public short getActionSeqNum() {
		return actionSeqNum;
	}
	/**
	 * Gets DTS as a date / time
	 */
	public java.util.Calendar getDTS()
	{
		return dts;
	}
	/**
	 * Gets ISAM ID for this transaction
	 */
	public String getISAMID()
	{
		return isamId;
	}
	/**
	 * Gets Transaction Sequential number
	 */
	public short getTXNSeqNum() {
		return txnSeqNum;
	}

	/**
	 * Gets Transaction Type
	 */
	public ITSOCodeResolver.EventTypeCode getTxnType() {
		return txnType;
	}
}
