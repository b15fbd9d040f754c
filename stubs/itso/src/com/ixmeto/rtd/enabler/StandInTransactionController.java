/*
 * Stand-in for the ITSO enabler SDK's transaction controller (its core and the ISAS retail session
 * are not in the tree): a pending load named by its fulfilment reference is written onto the card
 * the NFC stand-in (CardReader) holds, when that card has the given number, is usable and has room.
 * With no reference there is no retail server here to ask for the card's held requests, so the run
 * ends with none pending. The outcome reaches the callback on the main thread, as the SDK's does.
 */
package com.ixmeto.rtd.enabler;

import android.os.Handler;
import android.os.Looper;

import com.ixmeto.rtd.enabler.callback.ITransactionControllerCallback;
import com.ixmeto.rtd.enabler.types.Outcome;

public class StandInTransactionController implements ITransactionController {

    private static final StandInTransactionController instance = new StandInTransactionController();

    public static StandInTransactionController getInstance() {
        return instance;
    }

    @Override
    public void performPendingRequests(String cardId, CardType cardType, ITransactionControllerCallback callback) {
        run(null, cardId, callback);
    }

    @Override
    public void performPendingRequests(String clientReference, String cardId, CardType cardType,
                                       ITransactionControllerCallback callback) {
        run(clientReference, cardId, callback);
    }

    private void run(String reference, String cardId, ITransactionControllerCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        StandInCard card = CardReader.current();
        if (card == null) {
            main.post(() -> callback.onComplete(new Outcome(Outcome.State.CARD, Outcome.Code.ERROR_CM_NOT_PRESENT,
                    "No card on the reader")));
            return;
        }
        main.post(callback::onCardDetected);
        Outcome outcome;
        if (!card.getFormattedIsrn().equals(cardId)) {
            outcome = new Outcome(Outcome.State.CARD, Outcome.Code.ERROR_CM_IO, "Another card is on the reader");
        } else if (card.isBlocked() || card.isExpired()) {
            outcome = new Outcome(Outcome.State.CARD, Outcome.Code.ERROR_CM_APDU_SW, "The card refused the write");
        } else if (reference == null || reference.isEmpty()) {
            outcome = new Outcome(Outcome.State.SERVER, Outcome.Code.ERROR_NO_PENDING_REQUESTS,
                    "No request is held for the card");
        } else if (card.getProducts().contains(reference) || card.write(reference)) {
            outcome = new Outcome(Outcome.State.END, Outcome.Code.SUCCESS, "Loaded " + reference);
        } else {
            outcome = new Outcome(Outcome.State.CARD, Outcome.Code.ERROR_CM_APDU_SW, "The card has no room");
        }
        main.post(() -> callback.onComplete(outcome));
    }
}
