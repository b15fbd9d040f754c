/*
 * Stand-in for the ITSO enabler SDK's transaction engine and the retail server it runs requests
 * with (the SDK's TransactionController needs its KeyManager, the ISAS retail session, which the
 * tree lacks), as the SDK's ITransactionController: a pending load named by its fulfilment
 * reference is written onto the card the NFC stand-in (CardReader) holds, when that card has the
 * given number, is usable and has room. With no reference there is no retail server here to ask
 * for the card's held requests, so the run ends with none pending. The outcome reaches the callback
 * on the main thread, as the SDK's does. The requests the app never makes are not stood in for.
 */
package com.ixmeto.rtd.enabler;

import android.os.Handler;
import android.os.Looper;

import com.ixmeto.rtd.enabler.callback.ITransactionControllerCallback;
import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.request.ActivateStoredUseRequest;
import com.ixmeto.rtd.enabler.types.request.AddSTRRequest;
import com.ixmeto.rtd.enabler.types.request.AddStoredUseRequest;
import com.ixmeto.rtd.enabler.types.request.DeductSTRRequest;
import com.ixmeto.rtd.enabler.types.request.DeductStoredUseRequest;
import com.ixmeto.rtd.enabler.types.request.DeleteProductRequest;
import com.ixmeto.rtd.enabler.types.request.LoadProductRequest;
import com.ixmeto.rtd.enabler.types.itso.ITSOShell;
import com.ixmeto.rtd.enabler.types.request.UpdatePassExpiryDateRequest;

import java.util.Calendar;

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

    @Override
    public void cancelRequest(String cardId, ITransactionControllerCallback callback) {
        throw notStoodIn();
    }

    @Override
    public void queryStatus(String cardId, QueryMode queryMode, ITransactionControllerCallback callback) {
        throw notStoodIn();
    }

    @Override
    public void loadProduct(LoadProductRequest request, DownloadMode downloadMode, ITransactionControllerCallback callback) {
        throw notStoodIn();
    }

    @Override
    public void deductStrValue(DeductSTRRequest request, DownloadMode downloadMode, ITransactionControllerCallback callback) {
        throw notStoodIn();
    }

    @Override
    public void addStrValue(AddSTRRequest request, DownloadMode downloadMode, ITransactionControllerCallback callback) {
        throw notStoodIn();
    }

    @Override
    public void deleteProduct(DeleteProductRequest request, DownloadMode downloadMode, ITransactionControllerCallback callback) {
        throw notStoodIn();
    }

    @Override
    public void updatePassExpiryDate(UpdatePassExpiryDateRequest request, DownloadMode downloadMode,
                                     ITransactionControllerCallback callback) {
        throw notStoodIn();
    }

    @Override
    public void deductStoredUse(DeductStoredUseRequest request, DownloadMode downloadMode, ITransactionControllerCallback callback) {
        throw notStoodIn();
    }

    @Override
    public void addStoredUse(AddStoredUseRequest request, DownloadMode downloadMode, ITransactionControllerCallback callback) {
        throw notStoodIn();
    }

    @Override
    public void activateStoredUse(ActivateStoredUseRequest request, DownloadMode downloadMode, ITransactionControllerCallback callback) {
        throw notStoodIn();
    }

    @Override
    public void performPendingRequests(ITransactionControllerCallback callback) {
        throw notStoodIn();
    }

    @Override
    public void performPendingRequests(String cardId, ITransactionControllerCallback callback) {
        throw notStoodIn();
    }

    private static UnsupportedOperationException notStoodIn() {
        return new UnsupportedOperationException("The app makes no such request; the stand-in runs pending requests only");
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
        if (card.isInvalidated()) {
            card.refreshCard();
        }
        ITSOShell shell = card.getShellHeader();
        Outcome outcome;
        if (!shell.getFormattedISRN().equals(cardId)) {
            outcome = new Outcome(Outcome.State.CARD, Outcome.Code.ERROR_CM_IO, "Another card is on the reader");
        } else if (shell.isBlocked() || shell.getExpiryDate().before(Calendar.getInstance())) {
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
