/*
 * Supplies the init call that AutoDetectionManager.getInstance runs before building its
 * NfcDetector. The argument is not used.
 */
package com.ixmeto.rtd.enabler;

public final class DetectionInitializer
{
    private static int state = 1;
    private static int counter;

    DetectionInitializer() {}
    
    public final void init(final int n) {
        int next = counter + 43;
        state = next % 128;
        if (next % 2 != 0) {
            return;
        }
        throw null;
    }
}
