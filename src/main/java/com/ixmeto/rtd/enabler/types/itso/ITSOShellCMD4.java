/*
 * Builds a shell from a three-byte CMD4 record: only the header and FVC come from the input, and
 * all other fields get fixed values, with expiry null and no MCRN.
 */
package com.ixmeto.rtd.enabler.types.itso;

import java.util.Arrays;

/**
 * This class holds the values from a CMD4 parse.
 */
public class ITSOShellCMD4 extends ITSOShell
{
    public ITSOShellCMD4(byte[] fullShellPassed)
    {
        super();
        
        header = new Header(fullShellPassed, 0);
        
        fvc = (short)fullShellPassed[2];
        iinDigits = "633597";
        oidDigits = "8189";
        issnDigits = "0000000";
        isrnCheckDigit = "0";
        ksc = 0;
        kvc = 1;
        expiryDate = null;
        memSectorSize = 32;
        numSectors = 1;
        numDirEntries = 1;
        sctLength = 0;
        
        crc = new byte[] { (byte)0xFF, (byte)0xFF };

        fullShellBytes = Arrays.copyOf(fullShellPassed, 3);
    }
}
