/*
 * Decodes one transient ticket record from a raw byte array into typed fields. The constructor
 * reads a fixed prefix of header, a 12-bit presence bitmap, event type and timestamp, then walks a
 * running offset through optional elements in a fixed order, each read only when its bitmap bit is
 * set. It then skips to a 4-byte boundary and reads an 8-byte instance ID and an 8-byte seal. All
 * parsing happens once, in the constructor, and the getters and toString only read the stored
 * fields and the same bitmap tests.
 */
package com.ixmeto.rtd.enabler.types.itso;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Fields for absent elements keep their Java defaults (0, false or null), so callers should test
 * the matching isXxxPresent method before trusting a getter.
 */
public class TransientTicketRecord implements Serializable {
	private LogDirEntry logDirEntry;
	private Header header;
	/**
	 * Twelve presence bits taken from data[2] and the high nibble of data[3], for example 0x12 and
	 * 0x34 give 0x123; every isXxxPresent method tests one of these bits.
	 */
	private short bitMap2 = 0;
	private ITSOCodeResolver.EventTypeCode transactionType;
	private Calendar dateTimeStamp;
	private boolean companionTravelling;
	private boolean returnTicket;
	private boolean noFareCharged;
	private Amount amountPaid;
	private LOCE destinationTT;
	private byte ipePointer;
	private LOCE originLocation;
	private LOCE routeCode;
	private int iin;
	private byte ipeId1;
	private byte ipeId2;
	private byte ipeId3;
	private byte ipeId4;
	private byte cipeFlags;
	private int entryIsamSeqNum;
	private int entryOID;
	private short entryIINIndex;
	private byte[] entryIsamId = null;
	private byte[] userDefined = null;
	private IPEInstanceID ipeInstanceId = null;
	private byte[] seal = null;
	private Calendar entryDTS;

	public TransientTicketRecord(LogDirEntry logDirEntry, byte[] data) {
		this.logDirEntry = logDirEntry;

		int pos = 0;
		header = new Header(data, pos);

		// The bitmap must be set before any isXxxPresent call below, since each of those reads
		// this field.
		bitMap2 = (short) ((((data[2] & 0xFF) << 4) | ((data[3] & 0xF0) >>> 4)) & 0xFFF);
		ITSOCodeResolver.EventTypeCode[] eventTypes = ITSOCodeResolver.EventTypeCode.values();
		// The low nibble of data[3] indexes the enum by declaration order, so reordering
		// EventTypeCode constants changes how records decode; with 0x34 the index is 4.
		int eventTypeIndex = (data[3] & 0x0F);
		if (eventTypeIndex >= eventTypes.length) {
			throw new IllegalArgumentException("Unknown transaction type: " + eventTypeIndex);
		}
		transactionType = eventTypes[eventTypeIndex];
		dateTimeStamp = CalendarUtils.byteArrayToDTS(data, 4);

		// The timestamp occupies bytes 4 to 6, so the optional elements start at offset 7.
		pos = 7;
		if (isAmountPaidPresent()) {
			int currencyCode = ((data[7] & 0xF0) >>> 4);
			int exponent = (data[7] & 0x0F);
			// Bytes 7 to 11 form the amount block: currency and exponent nibbles, a 16-bit value,
			// a flags byte whose low nibble joins data[11] as a 12-bit field, hence pos advances
			// by 5.
			int amountValue = ((data[8] << 8) | (data[9] & 0xFF));
			byte orthogonalFlags = data[10];
			companionTravelling = ByteUtils.isBitSet(orthogonalFlags, 7);
			returnTicket = ByteUtils.isBitSet(orthogonalFlags, 6);
			noFareCharged = ByteUtils.isBitSet(orthogonalFlags, 4);
			amountPaid = new Amount((byte) currencyCode, (short) (((orthogonalFlags & 0x0F) << 8) | (0xFF & data[11])), (byte) exponent, amountValue);
			pos += 5;
		}

		// Each location element is a length byte followed by six bytes, seven in all; the next
		// three blocks follow the same pattern.
		if (isDestinationPresent()) {
			byte destinationTTLength = data[pos++];
			destinationTT = new LOCE(pos, data, destinationTTLength, 6);
			pos += 6;
		}

		if (isIpeIdPresent()) {
			// Only the low five bits of this byte are kept.
			ipePointer = (byte) (data[pos++] & 0x1F);
		}

		if (isOriginPresent()) {
			byte length = data[pos++];
			originLocation = new LOCE(pos, data, length, 6);
			pos += 6;
		}

		if (isRouteCodePresent()) {
			byte length = data[pos++];
			routeCode = new LOCE(pos, data, length, 6);
			pos += 6;
		}

		if (isIINPresent()) {
			// Three bytes read big-endian, for example 01 02 03 gives 0x010203.
			iin = ((data[pos++] & 0xFF) << 16) | ((data[pos++] & 0xFF) << 8) | (data[pos++] & 0xFF);
		}

		if (isCIPEPresent()) {
			// Three bytes are split into four 5-bit IDs and a 4-bit flag nibble (5+5+5+5+4 = 24
			// bits); pos advances only after each byte is fully consumed, so ipeId2 and ipeId4
			// straddle byte boundaries.
			ipeId1 = (byte) ((data[pos] & 0xF8) >>> 3);
			ipeId2 = (byte) (((data[pos++] & 0x07) << 2) | ((data[pos] & 0xC0) >>> 6));
			ipeId3 = (byte) ((data[pos] & 0x3E) >>> 1);
			ipeId4 = (byte) (((data[pos++] & 0x01) << 4) | ((data[pos] & 0xF0) >>> 4));
			cipeFlags = (byte) (data[pos++] & 0x0F);
		}

		if (isEntryPresent()) {
			// The entry block is ten bytes: a 4-byte ISAM ID, a 3-byte big-endian sequence number
			// and a 3-byte timestamp.
			entryIsamId = Arrays.copyOfRange(data, pos, pos + 4);
			pos += 4;
			entryIsamSeqNum = ((data[pos++] & 0xFF) << 16) | ((data[pos++] & 0xFF) << 8) | (data[pos++] & 0xFF);
			entryDTS = CalendarUtils.byteArrayToDTS(data, pos);
			pos += 3;
		}

		if (isEntryOIDPresent()) {
			entryOID = ((data[pos++] & 0xFF) << 8) | (data[pos++] & 0xFF);
			entryIINIndex = ByteUtils.b2s(data[pos++]);
		}

		if (isUserDefinedElementPresent()) {
			// The header length counts 4-byte units, so the user-defined bytes run from pos to the
			// end of that span; for length 10 and pos 33 this takes 7 bytes and leaves pos at 40.
			int remainingPipeDataLength = (header.getLength() << 2) - pos;
			if (remainingPipeDataLength < 0) {
				throw new IllegalArgumentException("Invalid record length: " + header.getLength());
			}
			userDefined = Arrays.copyOfRange(data, pos, pos + remainingPipeDataLength);
			pos += remainingPipeDataLength;
		}

		// the instance ID starts on the next 4-byte boundary, followed by the seal
		while (pos % 4 != 0) {
			pos++;
		}
		ipeInstanceId = new IPEInstanceID(pos, data);
		pos += 8;
		// Arrays.copyOfRange pads with zeros if the array ends before pos + 8, and throws if pos
		// itself is past the end.
		seal = Arrays.copyOfRange(data, pos, pos + 8);
	}

	public Boolean isCMInspected() {
		// Returns null when flag bit 0 is clear, otherwise flag bit 1; cipeFlags is 0 when the
		// CIPE element is absent, so the result is then null.
		return (!ByteUtils.isBitSet(this.cipeFlags, 0)) ? null : Boolean.valueOf(ByteUtils.isBitSet(this.cipeFlags, 1));
	}

	/**
	 * Returns null when flag bit 0 is clear; otherwise it returns flag bit 2.
	 */
	public Boolean isInvalidTravelDetected() {
		return (!ByteUtils.isBitSet(this.cipeFlags, 0)) ? null : Boolean.valueOf(ByteUtils.isBitSet(
				this.cipeFlags, 2));
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		// Each section is printed only when its bitmap bit is set, mirroring the order the
		// constructor reads them.
		sb.append("TransientTicketRecord [");
		sb.append("header=").append(header).append(", ");
		sb.append("ttBitMap2=").append(Integer.toBinaryString(bitMap2)).append(", ");
		sb.append("ttTransactionType=").append(transactionType).append(", ");

		if (dateTimeStamp != null) {
			sb.append("dts=");
			sb.append(CalendarUtils
					.getRTDSFormattedDateWithTime(dateTimeStamp));
			sb.append(", ");
		}

		if (isAmountPaidPresent()) {
			sb.append("amountPaid=").append(amountPaid).append(", ");
			sb.append("companionTravelled=").append(companionTravelling).append(", ");
			sb.append("returnTicket=").append(returnTicket).append(", ");
			sb.append("noFareCharged=").append(noFareCharged).append(", ");
			sb.append("amountPaidVAT=");
			sb.append(", ");
		}

		if (isDestinationPresent()) {
			sb.append("destinationTT=").append(destinationTT).append(", ");
		}

		if (isIpeIdPresent()) {
			sb.append("ipePointer=").append(ipePointer).append(", ");
		}

		if (isOriginPresent()) {
			sb.append("originLocation=").append(originLocation).append(", ");
		}

		if (isRouteCodePresent()) {
			sb.append("routeCode=").append(routeCode).append(", ");
		}

		if (isIINPresent()) {
			sb.append("iin=").append(iin).append(", ");
		}

		if (isCIPEPresent()) {
			sb.append("ipeID1=").append(ipeId1).append(", ");
			sb.append("ipeID2=").append(ipeId2).append(", ");
			sb.append("ipeID3=").append(ipeId3).append(", ");
			sb.append("ipeID4=").append(ipeId4).append(", ");
			sb.append("InvalidTravelDetected=").append(isInvalidTravelDetected()).append(", ");
			sb.append("CMInspected=").append(isCMInspected()).append(", ");
		}

		if (isEntryPresent()) {
			sb.append("entryTTIPEIsamID=").append(ByteUtils.byteArrayToString(entryIsamId)).append(", ");
			sb.append("entryTTIPEIsamSeqNum=").append(entryIsamSeqNum).append(", ");
			sb.append("entryDTS=").append(CalendarUtils.getRTDSFormattedDateWithTime(entryDTS)).append(", ");
		}

		if (isEntryOIDPresent()) {
			sb.append("entryOID=").append(entryOID).append(", ");
			sb.append("entryIINIndex=").append(entryIINIndex).append(", ");
		}

		// When a user-defined element is present, the instance ID and seal are left out of the
		// output even though the constructor still read them.
		if (isUserDefinedElementPresent()) {
			sb.append("userDefined=").append(ByteUtils.byteArrayToString(userDefined));
		} else {
			sb.append("instanceID=").append(ipeInstanceId).append(", ");
			sb.append("seal=").append(ByteUtils.byteArrayToString(seal));
		}

		sb.append("]");

		return sb.toString();
	}

	public Amount getAmountPaid() {
		return this.amountPaid;
	}

	public byte getCIPEFlags() {
		return this.cipeFlags;
	}

	public Calendar getDateTimeStamp() {
		return this.dateTimeStamp;
	}

	public LOCE getDestinationTT() {
		return this.destinationTT;
	}

	public Calendar getEntryDTS() {
		return this.entryDTS;
	}

	public short getEntryIINIndex() {
		return this.entryIINIndex;
	}

	public int getEntryOID() {
		return this.entryOID;
	}

	/**
	 * Returns a copy so callers cannot change the stored bytes, or null when the entry element was
	 * absent.
	 */
	public byte[] getEntryTTIPEIsamID() {
		if (entryIsamId == null) {
			return null;
		}
		return entryIsamId.clone();
	}

	public int getEntryTTIPEIsamSeqNum() {
		return this.entryIsamSeqNum;
	}

	public Header getHeader() {
		return this.header;
	}

	public int getIIN() {
		return this.iin;
	}

	public byte getIPEID1() {
		return this.ipeId1;
	}

	public byte getIPEID2() {
		return this.ipeId2;
	}

	public byte getIPEID3() {
		return this.ipeId3;
	}

	public byte getIPEID4() {
		return this.ipeId4;
	}

	public IPEInstanceID getIPEInstanceID() {
		return this.ipeInstanceId;
	}

	public byte getIPEPointer() {
		return this.ipePointer;
	}

	public LogDirEntry getLogDirEntry() {
		return this.logDirEntry;
	}

	public LOCE getOriginLocation() {
		return this.originLocation;
	}

	public LOCE getRoutingCode() {
		return this.routeCode;
	}

	/**
	 * The constructor always assigns the seal, so no null check is needed here, unlike the other
	 * array getters.
	 */
	public byte[] getSeal() {
		return seal.clone();
	}

	/**
	 * Returns the raw 12-bit presence map used by all the isXxxPresent methods.
	 */
	public short getTTBitMap2() {
		return bitMap2;
	}

	public ITSOCodeResolver.EventTypeCode getTTTransactionType() {
		return this.transactionType;
	}

	/**
	 * Returns a copy of the bytes between the last optional element and the end of the header's
	 * length, or null if that element was absent.
	 */
	public byte[] getUserDefined() {
		if (userDefined == null) {
			return null;
		}
		return userDefined.clone();
	}

	/**
	 * Bit numbers here follow ByteUtils.isBitSet; bits 4 and 6 of the map are never tested by this
	 * class.
	 */
	public boolean isAmountPaidPresent() {
		return ByteUtils.isBitSet(this.bitMap2, 0);
	}

	public boolean isCIPEPresent() {
		return ByteUtils.isBitSet(this.bitMap2, 8);
	}

	/**
	 * Set only from the amount block's flags byte, so this stays false when isAmountPaidPresent is
	 * false; the same holds for isNoFareCharged and isReturnTicket.
	 */
	public boolean isCompanionTravelling() {
		return this.companionTravelling;
	}

	public boolean isDestinationPresent() {
		return ByteUtils.isBitSet(this.bitMap2, 1);
	}

	public boolean isEntryOIDPresent() {
		return ByteUtils.isBitSet(this.bitMap2, 10);
	}

	public boolean isEntryPresent() {
		return ByteUtils.isBitSet(this.bitMap2, 9);
	}

	public boolean isIINPresent() {
		return ByteUtils.isBitSet(this.bitMap2, 7);
	}

	public boolean isIpeIdPresent() {
		return ByteUtils.isBitSet(this.bitMap2, 2);
	}

	public boolean isNoFareCharged() {
		return this.noFareCharged;
	}

	public boolean isOriginPresent() {
		return ByteUtils.isBitSet(this.bitMap2, 3);
	}

	public boolean isReturnTicket() {
		return this.returnTicket;
	}

	public boolean isRouteCodePresent() {
		return ByteUtils.isBitSet(bitMap2, 5);
	}

	/**
	 * When set, the constructor takes every remaining byte up to the header length as user-defined
	 * data, so this element is read last of the optional ones.
	 */
	public boolean isUserDefinedElementPresent() {
		return ByteUtils.isBitSet(this.bitMap2, 11);
	}

}
