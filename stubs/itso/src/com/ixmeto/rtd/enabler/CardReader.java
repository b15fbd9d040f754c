/*
 * Stand-in for the phone's NFC reader: holds the card that is on the reader (a StandInCard put
 * there by tap and taken away by remove) and, as the SDK's NFC layer (NfcCardManager) does with a
 * discovered tag, closes the cards held for the reader, reads the new card and hands it to the
 * SDK's card registry.
 */
package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.card.APDUHelper;
import com.ixmeto.rtd.enabler.types.card.APDUResponse;

import java.util.ArrayList;

public final class CardReader {

    private static final String READER = "AndroidExternalReader";
    private static StandInCard present;

    private CardReader() {
    }

    /** Holds the card against the phone. */
    public static void tap(StandInCard card) {
        synchronized (CardReader.class) {
            present = card;
        }
        CardRegistry registry = CardRegistry.getInstance();
        try {
            for (CardDetector session : new ArrayList<>(registry.findConnected(true, READER))) {
                session.close();
            }
            card.refreshCard();
            registry.addCard(card);
        } catch (RTDEException e) {
            registry.reportError(e);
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

    /**
     * The reader's link to one card: connected while that card is on the reader. The card answers
     * no commands sent as APDUs (status 6D00, instruction not supported): it is read and written
     * through its sectors.
     */
    static final class Link implements APDUHelper {
        StandInCard card;

        @Override
        public APDUResponse sendAPDU(byte[] command) {
            return new APDUResponse(new byte[]{0x6D, 0x00});
        }

        @Override
        public void invalidate() {
        }

        @Override
        public boolean isConnected() {
            return current() == card;
        }

        @Override
        public void close() {
        }
    }
}
