/*
 * Part of the stand-in for the ITSO enabler SDK: the transaction callback as the tree's
 * com/ixmeto/rtd/enabler/callback/ITransactionControllerCallback.java declares it, kept here with
 * the stand-in controller while the tree's SDK files stay out (their core is missing); this copy
 * goes when they come in.
 */
package com.ixmeto.rtd.enabler.callback;

import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.response.ResponseMessage;

/**
 * Callbacks that follow one transaction from acceptance to final outcome.
 */
public interface ITransactionControllerCallback {
    void onRequestAccepted(String transactionId);
    void onCardDetected();
    /**
     * Reports an error after which the transaction is retried, not ended.
     */
    void onErrorRetrying(Outcome error);
    void onQueryComplete(ResponseMessage responseMessage);
    /**
     * Reports the final outcome of the process.
     */
    void onComplete(Outcome processOutcome);
}
