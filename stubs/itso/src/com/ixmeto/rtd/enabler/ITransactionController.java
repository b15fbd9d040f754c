/*
 * Stand-in for the ITSO enabler SDK's transaction controller interface, narrowed to the pending
 * request runs the app calls (the tree's copy names the SDK's request types, whose core the tree
 * lacks).
 */
package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.callback.ITransactionControllerCallback;

public interface ITransactionController {

    /** Runs the requests held for the card with this number. */
    void performPendingRequests(String cardId, CardType cardType, ITransactionControllerCallback callback);

    /** Runs the request held under this fulfilment reference for the card with this number. */
    void performPendingRequests(String clientReference, String cardId, CardType cardType, ITransactionControllerCallback callback);
}
