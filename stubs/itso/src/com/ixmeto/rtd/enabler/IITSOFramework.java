/*
 * Stand-in for the ITSO enabler SDK's framework interface, narrowed to the card detection the app
 * calls (the tree's copy also reads products, through the SDK's card core, which the tree lacks).
 */
package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.callback.IDetectCardCallback;

public interface IITSOFramework {

    /** Waits for a card on the reader and hands what it read to the callback. */
    void detectCard(IDetectCardCallback callback, boolean autoMobileAuthenticationEnabled, String... filters);

    /** Stops waiting for cards for this callback. */
    void stopDetection(IDetectCardCallback callback);
}
