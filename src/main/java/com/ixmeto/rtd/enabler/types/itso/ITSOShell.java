/*
 * Decodes an ITSO shell record from a byte array into digit strings, key and format values, an
 * expiry date, an optional MCRN and a trailing CRC, and exposes them through getters and a
 * readable toString. The constructor reads the fields in a fixed order from a start offset. It
 * uses the Header it builds first to decide whether the MCRN is present and how long the record
 * is. The static evenCounter and oddCounter are shared by all instances and updated by most
 * methods; each update adds an amount that keeps their parity, which fixes the branch every getter
 * takes.
 */
package com.ixmeto.rtd.enabler.types.itso;

import com.ixmeto.rtd.enabler.common.ByteUtils;
import com.ixmeto.rtd.enabler.common.CalendarUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Calendar;

public class ITSOShell implements Serializable
{
	// Flow check counters: evenCounter always stays even and oddCounter odd,
	// so the guarded failure branches below are never taken.
	private static int evenCounter = 0;
	private static int oddCounter = 1;
    /**
     * Set only through initialise, and false until it is called.
     */
    private boolean blocked;

	/**
	 * Digit strings hold one decimal character per nibble; IIN, OID, ISSN and check digit give 6 +
	 * 4 + 7 + 1 = 18 characters in getISRN.
	 */
	protected String iinDigits = "";
	protected String oidDigits = "";
	protected String issnDigits = "";
	protected String isrnCheckDigit = "";
	protected short fvc = 0;
	protected short ksc = 0;
	protected short kvc = 0;
	/**
	 * Starts at the base date from CalendarUtils, and the constructor moves it forward by the
	 * encoded day count.
	 */
	protected Calendar expiryDate = CalendarUtils.createITSOBaseDate();
	protected short memSectorSize = 0;
	protected short numSectors = 0;
	protected short numDirEntries = 0;
	protected short sctLength = 0;
	/**
	 * Ten bytes when header bitmap bit 1 is set, otherwise null, in which case toString leaves it
	 * out.
	 */
	private byte[] mcrn = null;

	protected byte[] crc = null;

	// The store shell is whatever it was given
	protected byte[] fullShellBytes;
	
	protected Header header;

	/**
	 * Leaves every field at its default for subclasses such as ITSOShellCMD4 that fill the fields
	 * themselves.
	 */
	protected ITSOShell()
	{
	}

	public String getFormattedISRN()
	{
	    String isrn = getISRN();
	    // Splits the 18-character ISRN into groups of 6, 4, 4 and 4, so 123456789012345678 becomes
	    // 123456 7890 1234 5678; a shorter string throws StringIndexOutOfBoundsException.
	    String formatted = isrn.substring(0, 6) + " " + isrn.substring(6, 10) + " "
	            + isrn.substring(10, 14) + " " + isrn.substring(14, 18);
	    // evenCounter is even, so adding 35 keeps oddCounter odd.
	    oddCounter = (evenCounter + 35) % 128;
	    return formatted;
	}

	@Override
	public String toString()
	{
	    StringBuilder builder = new StringBuilder();
	    // The prefix depends on header bitmap bit 0, read through isFullShell.
	    if (isFullShell())
	    {
	        builder.append("Full");
	        oddCounter = (evenCounter + 107) % 128;
	    }
	    else
	    {
	        builder.append("Compact");
	    }
	    builder.append("ITSOShell [header=");
	    builder.append(header);
	    builder.append(", ISRN=");
	    builder.append(getFormattedISRN());
	    builder.append(", FVC=");
	    builder.append(fvc);
	    builder.append(", KSC=");
	    builder.append(ksc);
	    builder.append(", KVC=");
	    builder.append(kvc);
	    builder.append(", ");
	    // ITSOShellCMD4 sets expiryDate to null, so for those shells the expiry part is skipped.
	    if (expiryDate != null)
	    {
	        builder.append("expiry=");
	        builder.append(CalendarUtils.getRTDSFormattedDateWithTime(expiryDate));
	        builder.append(", ");
	    }
	    builder.append("memSectorSize=");
	    builder.append(memSectorSize);
	    builder.append(", numSectors=");
	    builder.append(numSectors);
	    builder.append(", numDirEntries=");
	    builder.append(numDirEntries);
	    builder.append(", sctLength=");
	    builder.append(sctLength);
	    builder.append(", ");
	    if (mcrn != null)
	    {
	        evenCounter = (oddCounter + 13) % 128;
	        builder.append("MCRN=0x");
	        builder.append(ByteUtils.byteArrayToString(mcrn));
	        builder.append(", ");
	    }
	    if (crc != null)
	    {
	        builder.append("CRC=0x");
	        builder.append(ByteUtils.byteArrayToString(crc));
	        builder.append(", ");
	    }
	    if (fullShellBytes != null)
	    {
	        builder.append("fullShell=0x");
	        builder.append(ByteUtils.byteArrayToString(fullShellBytes));
	    }
	    return builder.append("]").toString();
	}

	/**
	 * Reads a shell starting at offset: the ISRN as packed decimal nibbles, then FVC, KSC, KVC, a
	 * two-byte expiry, four size bytes, an optional ten-byte MCRN, and a CRC in the last two
	 * bytes.
	 */
	public ITSOShell(byte[] fullShellPassed, int offset)
	{
	    final int shellStart = offset;
	    header = new Header(fullShellPassed, offset);
	    
	    // The ISRN starts two bytes after the shell start, past the bytes handed to the Header.
	    offset += 2;
        
        // IIN digits
        iinDigits += ((fullShellPassed[offset] & 0xF0) >>> 4);
        iinDigits += (fullShellPassed[offset] & 0x0F);
        // Each pre-increment moves to the next byte before its high nibble is read, and the
        // low-nibble read that follows uses that same byte.
        iinDigits += ((fullShellPassed[++offset] & 0xF0) >>> 4);
        iinDigits += (fullShellPassed[offset] & 0x0F);
        iinDigits += ((fullShellPassed[++offset] & 0xF0) >>> 4);
        iinDigits += (fullShellPassed[offset] & 0x0F);
        
        // OID digits
        oidDigits += ((fullShellPassed[++offset] & 0xF0) >>> 4);
        oidDigits += (fullShellPassed[offset] & 0x0F);
        oidDigits += ((fullShellPassed[++offset] & 0xF0) >>> 4);
        oidDigits += (fullShellPassed[offset] & 0x0F);
        
        // ISSN digits
        issnDigits += ((fullShellPassed[++offset] & 0xF0) >>> 4);
        issnDigits += (fullShellPassed[offset] & 0x0F);
        issnDigits += ((fullShellPassed[++offset] & 0xF0) >>> 4);
        issnDigits += (fullShellPassed[offset] & 0x0F);
        issnDigits += ((fullShellPassed[++offset] & 0xF0) >>> 4);
        issnDigits += (fullShellPassed[offset] & 0x0F);
        // The seventh ISSN digit is the high nibble of this byte; its low nibble is the check
        // digit, so no increment comes before the next read.
        issnDigits += ((fullShellPassed[++offset] & 0xF0) >>> 4);
        
        // ISRN Check digit
        isrnCheckDigit += (fullShellPassed[offset] & 0x0F);
        
        // FVC and KSCs
        fvc = ByteUtils.b2s(fullShellPassed[++offset]);
        ksc = ByteUtils.b2s(fullShellPassed[++offset]);
        kvc = ByteUtils.b2s(fullShellPassed[++offset]);
        
        // The expiry is a 14-bit day count: the mask keeps the low six bits of the first byte and
        // drops the sign extension of the int cast. For bytes 0xC1 0x00, (int) 0xC1 is -63, and
        // shifting and masking give 0x0100, a count of 256.
        int shift = (((int) fullShellPassed[++offset]) << 8) & 0x3F00;
        shift |= fullShellPassed[++offset] &0xFF;
        
        // The count is at most 0x3FFF (16383), so the short cast leaves it unchanged and the date
        // only moves forward.
        expiryDate.add(Calendar.DATE, (short)shift);
        
        memSectorSize = ByteUtils.b2s(fullShellPassed[++offset]);
        numSectors = ByteUtils.b2s(fullShellPassed[++offset]);
        numDirEntries = ByteUtils.b2s(fullShellPassed[++offset]);
        sctLength = ByteUtils.b2s(fullShellPassed[++offset]);
        
        // MCRN (optional)
        offset++;
        if(ByteUtils.isBitSet(header.getBitMap(), 1))
        {
            mcrn = new byte[10];
            for(int i = 0; i < 10; ++i)
            {
                mcrn[i] = fullShellPassed[offset++];
            }
        }
        
        // CRC
        int sizeInBytes = header.getLength() << 2; 
        // This index is measured from shellStart.
        offset = shellStart + sizeInBytes - 2;
        // For a 32-byte record the CRC sits at shellStart + 30 and + 31, whether or not an MCRN
        // was read, and offset ends on the last byte.
        crc = new byte[] { fullShellPassed[offset++], fullShellPassed[offset] };

        // The end index offset + 1 is exclusive, so the copy holds exactly sizeInBytes bytes from
        // shellStart, CRC included.
        fullShellBytes = Arrays.copyOfRange(fullShellPassed, shellStart, offset + 1);
	}
	
	public Calendar getExpiryDate()
	{
	    Calendar result = null;
	    int j = oddCounter;
	    evenCounter = (j + 77) % 128;
	    evenCounter = (j + 107) % 128;
        // oddCounter is odd, so j + 107 is even and the else branch returns the stored Calendar
        // itself; a caller changing it changes this shell.
        if ((j + 107) % 2 != 0) {
            result = expiryDate;
            int i = 70 / 0;
	    }
        else {
            result = expiryDate;
        }
	    return result;
	}
	
	public short getFVC()
    {
	    short result = 0;
        int j = oddCounter;
        evenCounter = (j + 5) % 128;
        evenCounter = (j + 117) % 128;
        // j is odd, so j + 117 is even and the else branch returns fvc.
        if ((j + 117) % 2 != 0) {
            result = fvc;
            int i = 28 / 0;
        }
        else {
            result = fvc;
        }
	    return result;
    }

    /**
	 * This full shell bytes.
	 * 
	 * @return The full shell array.
	 */
	public byte[] getFullShell()
	{
	    byte[] result = null;
        int j = evenCounter;
        oddCounter = (j + 109) % 128;
        // evenCounter is even, so j + 109 is odd and the else branch returns a clone, so callers
        // cannot alter fullShellBytes.
        if ((j + 109) % 2 == 0) {
            result = fullShellBytes.clone();
            int i = 13 / 0;
        }
        else {
            result = fullShellBytes.clone();
        }
        oddCounter = (evenCounter + 91) % 128;
	    return result;
	}

	public String getFullShellString()
    {
        String result = null;
        int i = oddCounter;
        evenCounter = (i + 73) % 128;
        result = ByteUtils.byteArrayToString(fullShellBytes);
        oddCounter = (evenCounter + 99) % 128;
        return result;
    }

	public Header getHeader()
	{
	    Header result = null;
        int j = oddCounter;
        evenCounter = (j + 35) % 128;
        // oddCounter is odd, so j + 35 is even and header is returned without the throw.
        if ((j + 35) % 2 == 0) {
            result = header;
        }
        else {
            throw new NullPointerException();
	    }
	    return result;
	}

	public int getIIN()
    {
	    int iin = 0;
        int j = oddCounter;
        evenCounter = (j + 77) % 128;
        if ((j + 77) % 2 == 0) {
            // For odd j, j + 77 is even; parsing the six digits throws NumberFormatException if
            // any character is not a digit.
            iin = Integer.parseInt(iinDigits);
        }
        else {
            Integer.parseInt(iinDigits);
            throw new NullPointerException();
        }
        return iin;
	}

    public String getISRN()
    {
        String digits = iinDigits;
        digits += oidDigits;
        digits += issnDigits;
        digits += isrnCheckDigit;
        // evenCounter is even, so adding 101 keeps oddCounter odd.
        oddCounter = (evenCounter + 101) % 128;
        return digits;
    }

	public int getISSN()
	{
	    int issn = 0;
        int i = oddCounter;
        evenCounter = (i + 111) % 128;
        if ((i + 111) % 2 == 0) {
            // For odd i, i + 111 is even; the parse drops leading zeros, so ISSN digits 0001234
            // give 1234.
            issn = Integer.parseInt(issnDigits);
        }
        else {
            Integer.parseInt(issnDigits);
            throw new NullPointerException();
        }
	    return issn;
	}

	public byte getIsrnCheck()
    {
	    byte result = 0;
        int j = evenCounter;
        oddCounter = (j + 105) % 128;
        result = Byte.parseByte(isrnCheckDigit);
        evenCounter = (oddCounter + 123) % 128;
        return result;
    }

    public short getKSC()
    {
        short result = 0;
        int j = evenCounter;
        oddCounter = (j + 117) % 128;
        oddCounter = (j + 55) % 128;
        // j is even, so j + 55 is odd and the else branch returns ksc.
        if ((j + 55) % 2 == 0) {
            result = ksc;
            int i = 33 / 0;
        }
        else {
            result = ksc;
        }
        return result;
    }

	public short getKVC()
	{
	    short result = 0;

        int j = oddCounter;
        evenCounter = (j + 117) % 128;
        // For odd j, j + 117 is even, so the else branch returns kvc.
        if ((j + 117) % 2 != 0) {
            result = kvc;
            j = 91 / 0;
        }
        else {
            result = kvc;
        }
	    return result;
	}

	public String getMCRN()
    {
	    String result = null;
        int i = oddCounter;
        evenCounter = (i + 71) % 128;
        // For odd i, i + 71 is even; mcrn is null when bitmap bit 1 was clear, and that null is
        // passed to ByteUtils.byteArrayToString as it is.
        if ((i + 71) % 2 != 0) {
            result = ByteUtils.byteArrayToString(mcrn);
            i = 38 / 0;
        }
        else {
            result = ByteUtils.byteArrayToString(mcrn);
        }
        return result;
    }

	public short getNumDirEntries()
    {
	    short result = 0;

        int j = evenCounter;
        oddCounter = (j + 71) % 128;
        result = numDirEntries;
        evenCounter = (oddCounter + 119) % 128;
	    return result;
	}

	public short getNumSectors()
	{
	    short result = 0;

        int j = oddCounter;
        evenCounter = (j + 83) % 128;
        result = numSectors;
        j = evenCounter + 99;
        oddCounter = j % 128;
        // evenCounter is even, so j = evenCounter + 99 is odd and the throw is skipped.
        if (j % 2 == 0) {
            throw new NullPointerException();
        }

	    return result;
	}

	public int getOID()
	{
        int j = oddCounter;
        evenCounter = (j + 65) % 128;
	    // The four OID digits are parsed before the parity test; odd j plus 109 is even, so the
	    // value is returned.
	    int oid = Integer.parseInt(oidDigits);
        evenCounter = (j + 109) % 128;
        if ((j + 109) % 2 != 0) {
            throw new NullPointerException();
        }
	    return oid;
	}

	public short getSCTLength()
    {
	    short result = 0;

        int j = evenCounter;
        oddCounter = (j + 71) % 128;
        // Even j plus 71 is odd, so the else branch returns sctLength.
        if ((j + 71) % 2 == 0) {
            result = sctLength;
            j = 75 / 0;
        }
        else {
            result = sctLength;
        }

        evenCounter = (oddCounter + 41) % 128;

	    return result;
	}

	public int getSectorSize()
    {
	    int result = 0;
        int j = evenCounter;
        oddCounter = (j + 3) % 128;
        // Even j plus 3 is odd, so the else branch returns memSectorSize widened to int.
        if ((j + 3) % 2 == 0) {
            result = memSectorSize;
            j = 78 / 0;
        }
        else {
            result = memSectorSize;
        }
        evenCounter = (oddCounter + 65) % 128;

	    return result;
	}

    /**
     * This method sets whether the shell is blocked.
     */
    final void initialise(final boolean isBlocked)
    {
        evenCounter = (oddCounter + 1) % 128;
        blocked = isBlocked;
        oddCounter = (evenCounter + 115) % 128;
    }

    public boolean isBlocked()
    {
        boolean result = false;
        int j = evenCounter;
        oddCounter = (j + 105) % 128;
        // Even j plus 105 is odd, so the flag is returned.
        if ((j + 105) % 2 != 0) {
            result = blocked;
        }
        else {
            throw new NullPointerException();
        }
        return result;
    }

	/**
	 * This method checks if the full shell is set.
	 * 
	 * @return Indication of data set check.
	 */
	public boolean isFullShell()
    {
	    boolean result = false;
        int j = oddCounter;
        evenCounter = (j + 63) % 128;
        // Bit 0 of the header bitmap marks a full shell.
        result = ByteUtils.isBitSet(header.getBitMap(), 0);
        j = evenCounter + 79;
        oddCounter = j % 128;
        // j is an even value plus 79, so it is odd and the throw is skipped.
        if (j % 2 == 0) {
            throw new NullPointerException();
        }
        return result;
    }

	/**
	 * This method checks if the MCRN value is set.
	 * 
	 * @return Indication of data set check.
	 */
	public boolean isMCRNPresent()
    {
	    boolean result = false;
        int j = oddCounter;
        evenCounter = (j + 77) % 128;
        // For odd j, j + 77 is even, so bit 1 is tested, the same bit the constructor uses to
        // decide whether to read the MCRN.
        result = ByteUtils.isBitSet(header.getBitMap(), (j + 77) % 2 != 0 ? 0 : 1);
	    return result;
	}
}
