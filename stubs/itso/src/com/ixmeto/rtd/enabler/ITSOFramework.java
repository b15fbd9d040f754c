/*
 * Stand-in for the ITSO enabler SDK's framework (its card core is not in the tree): detection
 * reads the card the NFC stand-in (CardReader) holds, now if one is there, else when one is tapped.
 */
package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.callback.IDetectCardCallback;
import com.ixmeto.rtd.enabler.types.card.CardInformation;

import java.util.IdentityHashMap;
import java.util.Map;

public class ITSOFramework implements IITSOFramework {

    private static final ITSOFramework instance = new ITSOFramework();

    private final Map<IDetectCardCallback, CardReader.Listener> waiting = new IdentityHashMap<>();

    public static ITSOFramework getInstance() {
        return instance;
    }

    @Override
    public synchronized void detectCard(IDetectCardCallback callback, boolean autoMobileAuthenticationEnabled, String... filters) {
        stopDetection(callback);
        CardReader.Listener listener = card -> callback.onCardDetected(new CardInformation(card));
        waiting.put(callback, listener);
        CardReader.listen(listener);
        StandInCard present = CardReader.current();
        if (present != null) {
            callback.onCardDetected(new CardInformation(present));
        }
    }

    @Override
    public synchronized void stopDetection(IDetectCardCallback callback) {
        CardReader.Listener listener = waiting.remove(callback);
        if (listener != null) {
            CardReader.stopListening(listener);
        }
    }
}
