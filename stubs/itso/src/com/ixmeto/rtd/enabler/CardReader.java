/*
 * Stand-in for the phone's NFC reader: holds the card that is on the reader (a StandInCard put
 * there by tap and taken away by remove) and tells the SDK's card detection when one arrives.
 */
package com.ixmeto.rtd.enabler;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class CardReader {

    public interface Listener {
        void onCardPresented(StandInCard card);
    }

    private static StandInCard present;
    private static final List<Listener> listeners = new ArrayList<>();

    private CardReader() {
    }

    /** Holds the card against the phone: each waiting detection hears of it on the main thread. */
    public static void tap(StandInCard card) {
        List<Listener> waiting;
        synchronized (CardReader.class) {
            present = card;
            waiting = new ArrayList<>(listeners);
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (Listener listener : waiting) {
            main.post(() -> listener.onCardPresented(card));
        }
    }

    /** Takes the card away from the phone. */
    public static synchronized void remove() {
        present = null;
    }

    /** The card on the reader, or null. */
    public static synchronized StandInCard current() {
        return present;
    }

    static synchronized void listen(Listener listener) {
        listeners.add(listener);
    }

    static synchronized void stopListening(Listener listener) {
        listeners.remove(listener);
    }
}
