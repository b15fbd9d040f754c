package com.ixmeto.rtd.enabler;

import android.nfc.tech.IsoDep;

/**
 * Called during detection while the IsoDep connection is active, before the card is read.
 */
public interface IsoDepDetectionHook {
    /**
     * Allows a client to query attributes of the active IsoDep connection during detection.
     */
    void performPreDetection(IsoDep isoDep);

}
