/*
 * Keeps a process-wide registry of detected card objects, one of which may be marked active, and
 * forwards add, remove and connection-error events to one callback. The static instance is swapped
 * through setInstance, which clears the old registry first, and getInstance throws until one is
 * set. Cards live in a synchronized list that queries copy before iterating, so isConnected calls
 * run outside the list lock. Only ITSOCard entries reach onCardDetected and onCardRemoved,
 * carrying their card information.
 */
package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.callback.IDetectCardCallback;
import com.ixmeto.rtd.enabler.common.OtherUtils;
import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.card.itso.ITSOCard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

/**
 * Stores the cards that have been detected and notifies the registered callback when cards are added, removed or
 * fail to connect.
 */
abstract class CardRegistry {
    /**
     * Holds at most one callback; setCallback replaces it and clearAll resets it to null, after
     * which events are only logged.
     */
    private final AtomicReference<IDetectCardCallback> callbackRef = new AtomicReference<>();
    /**
     * The active card is set independently of the cards list; removeCard clears it only when it
     * holds the very card being removed.
     */
    private final AtomicReference<CardDetector> detectedRef = new AtomicReference<>();
    private final List<CardDetector> cards =
            Collections.synchronizedList(new ArrayList<CardDetector>());
    private final Logger logger = Logger.getLogger(CardRegistry.class.getName());

    protected CardRegistry() {}

    /**
     * Volatile so getInstance can read it without taking the class lock that setInstance holds.
     */
    private static volatile CardRegistry instance;

    /**
     * Replaces the current registry, clearing the previous one if there was one.
     */
    static synchronized void setInstance(final CardRegistry instance) {
        // Clearing the outgoing registry sends onCardRemoved for each of its ITSOCard entries
        // before the new one takes over.
        if (CardRegistry.instance != null) {
            CardRegistry.instance.clearAll();
        }
        CardRegistry.instance = instance;
    }

    protected static CardRegistry getInstance() {
        final CardRegistry current = instance;
        if (current != null) {
            return current;
        } else {
            throw new IllegalStateException("Card factory not initialised");
        }
    }

    /**
     * Removes a card and notifies the callback
     */
    final synchronized void removeCard(final CardDetector cardDetection) {
        detectedRef.compareAndSet(cardDetection, null);
        // Notifies only when the card was actually in the list, so a second removal of the same
        // card sends nothing.
        if (cards.remove(cardDetection)) {
            this.logger.info("removed " + cardDetection + " (reader \"" + cardDetection.getReaderId() + "\") from " + this);
            // The callback is read from the installed registry via getInstance, so this throws
            // IllegalStateException when no registry is installed.
            IDetectCardCallback callback = getInstance().callbackRef.get();
            if (!(cardDetection instanceof ITSOCard) || callback == null) {
                return;
            } else {
                callback.onCardRemoved(((ITSOCard) cardDetection).getCardInformation());
            }
        }
    }

    final synchronized CardDetector getActiveCard() {
        final CardDetector cardDetection = detectedRef.get();
        // Returns null both when nothing is active and when the active card has lost its
        // connection.
        if (cardDetection == null || !cardDetection.isConnected()) {
            return null;
        } else {
            // An invalidated card is refreshed before it is returned; a not-present error is
            // swallowed so the card is still returned, while any other RTDEException propagates to
            // the caller.
            if (cardDetection.isInvalidated()) {
                try {
                    cardDetection.refreshCard();
                } catch (RTDEException e) {
                    //A card that is no longer present is ignored here
                    if (e.getOutcome().getCode() != Outcome.Code.ERROR_CM_NOT_PRESENT) {
                        //Things went wrong
                        throw e;
                    }
                }
            }
            return cardDetection;
        }
    }

    final synchronized void setCallback(final IDetectCardCallback callback) {
        callbackRef.set(callback);
    }

    /**
     * Adds a detected card and notifies the callback
     */
    protected final synchronized void addCard(final CardDetector cardDetection) {
        // There is no duplicate check: adding the same card twice stores it twice, and each
        // removeCard takes out only one occurrence.
        cards.add(cardDetection);
        this.logger.info("added " + cardDetection + " (reader \"" + cardDetection.getReaderId() + "\") to " + this);
        IDetectCardCallback callback = callbackRef.get();
        if (!(cardDetection instanceof ITSOCard) || callback == null) {
            return;
        } else {
            // Only ITSOCard detections carry card information, so any other kind is added
            // without notice.
            callback.onCardDetected(((ITSOCard) cardDetection).getCardInformation());
        }

    }

    /**
     * Filters findConnected's result by runtime type; for example, passing ITSOCard.class keeps
     * only ITSOCard entries, cast to that type.
     */
    protected final <T extends CardDetector> List<T> getCardsOfType(
            final Class<T> type, final boolean connectedOnly, final String... readerIds) {
        List<CardDetector> cardList = this.findConnected(connectedOnly, readerIds);
        final List<T> detectionOfType = new ArrayList<>(cardList.size());
        for (final CardDetector cardDetection : cardList) {
            if (type.isInstance(cardDetection)) {
                detectionOfType.add(type.cast(cardDetection));
            }
        }
        return detectionOfType;
    }

    private List<CardDetector> snapshot() {
        synchronized (cards) {
            return new ArrayList<CardDetector>(cards);
        }
    }

    synchronized void clearAll() {
        // Iterates over a copy because removeCard mutates the list during the loop.
        for (CardDetector cardDetection : new ArrayList<CardDetector>(cards)) {
            removeCard(cardDetection);
        }
        cards.clear();
        // Resetting the active card and callback means cards added after a clear notify no one
        // until setCallback is called again.
        detectedRef.set(null);
        callbackRef.set(null);
    }

    protected final synchronized void setActiveCard(final CardDetector cardDetection) {
        detectedRef.set(cardDetection);
        this.logger.fine("Detected card set to " + cardDetection);
    }

    /**
     * Returns the connected cards.
     *
     * @param connectedOnly if true, only cards on the given readers are returned; if false, cards on the given
     *                      readers are left out
     * @param readerIds     the reader ids to include or exclude
     * @return the matching connected cards
     */
    protected final List<CardDetector> findConnected(
            final boolean connectedOnly, final String... readerIds) {
        // Example: with readerIds {"A"} and connected cards on readers A and B, connectedOnly true
        // returns the A card and false returns the B card; with no reader ids, true returns
        // nothing and false returns every connected card.
        final List<CardDetector> list = new ArrayList<>();
        final List<String> readers = Arrays.asList(readerIds);
        for (final CardDetector card : snapshot()) {
            if (!card.isConnected()) {
                continue;
            }
            if (connectedOnly && !readers.contains(card.getReaderId())) {
                continue;
            }
            if (!connectedOnly && readers.contains(card.getReaderId())) {
                continue;
            }
            list.add(card);
        }
        return list;
    }

    /**
     * Only the outcome code reaches the callback; the full exception goes to the log.
     */
    final synchronized void reportError(final RTDEException exception) {
        this.logger.severe("Error while connecting with card");
        this.logger.severe(OtherUtils.getStackTrace(exception));
        IDetectCardCallback callback = callbackRef.get();
        if (callback == null) {
            return;
        } else {
            callback.onCardDetectionError(exception.getOutcome().getCode());
        }
    }
}
