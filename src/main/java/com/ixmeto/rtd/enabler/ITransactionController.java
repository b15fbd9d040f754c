package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.callback.ITransactionControllerCallback;
import com.ixmeto.rtd.enabler.types.request.ActivateStoredUseRequest;
import com.ixmeto.rtd.enabler.types.request.AddSTRRequest;
import com.ixmeto.rtd.enabler.types.request.AddStoredUseRequest;
import com.ixmeto.rtd.enabler.types.request.DeductSTRRequest;
import com.ixmeto.rtd.enabler.types.request.DeductStoredUseRequest;
import com.ixmeto.rtd.enabler.types.request.DeleteProductRequest;
import com.ixmeto.rtd.enabler.types.request.LoadProductRequest;
import com.ixmeto.rtd.enabler.types.request.UpdatePassExpiryDateRequest;

/**
 * Card operations run asynchronously; every result reaches the caller through the given callback
 * rather than a return value.
 */
public interface ITransactionController {

    /**
     * Cancel a previously scheduled operation for the card.
     *
     * @param cardId                the ticket number  of the card
     * @param transactionControllerCallback The callback for the response of the operation
     */
    void cancelRequest(String cardId, ITransactionControllerCallback transactionControllerCallback);

    /**
     * Queries the information about the card.
     *
     * @param cardId                    the ticket number  of the card
     * @param queryMode             How to query the card
     * @param transactionControllerCallback The callback for the response of the operation
     */
    void queryStatus(String cardId, QueryMode queryMode, ITransactionControllerCallback transactionControllerCallback);

    /**
     * Loads a product onto the card.
     *
     * @param request                   Container with all the data needed to perform the operation
     * @param downloadMode              How to get the supporting data from the server
     * @param transactionControllerCallback The callback for the response of the operation
     */
    void loadProduct(LoadProductRequest request, DownloadMode downloadMode, ITransactionControllerCallback transactionControllerCallback);

    /**
     * Deducts stored travel rights value from the card.
     *
     * @param request                   Container with all the data needed to perform the operation
     * @param downloadMode              How to get the supporting data from the server
     * @param transactionControllerCallback The callback for the response of the operation
     */
    void deductStrValue(DeductSTRRequest request, DownloadMode downloadMode, ITransactionControllerCallback transactionControllerCallback);

    /**
     * Adds stored travel rights value to the card.
     *
     * @param request                   Container with all the data needed to perform the operation
     * @param downloadMode              How to get the supporting data from the server
     * @param transactionControllerCallback The callback for the response of the operation
     */
    void addStrValue(AddSTRRequest request, DownloadMode downloadMode, ITransactionControllerCallback transactionControllerCallback);

    /**
     * Deletes a product from the card.
     *
     * @param request                   Container with all the data needed to perform the operation
     * @param downloadMode              How to get the supporting data from the server
     * @param transactionControllerCallback The callback for the response of the operation
     */
    void deleteProduct(DeleteProductRequest request, DownloadMode downloadMode, ITransactionControllerCallback transactionControllerCallback);

    /**
     * Updates the expiry date of a pass on the card.
     *
     * @param request                   Container with all the data needed to perform the operation
     * @param downloadMode              How to get the supporting data from the server
     * @param transactionControllerCallback The callback for the response of the operation
     */
    void updatePassExpiryDate(UpdatePassExpiryDateRequest request, DownloadMode downloadMode, ITransactionControllerCallback transactionControllerCallback);

    /**
     * Deducts stored uses from the card.
     *
     * @param request                   Container with all the data needed to perform the operation
     * @param downloadMode              How to get the supporting data from the server
     * @param transactionControllerCallback The callback for the response of the operation
     */
    void deductStoredUse(DeductStoredUseRequest request, DownloadMode downloadMode, ITransactionControllerCallback transactionControllerCallback);

    /**
     * Adds stored uses to the card.
     *
     * @param request                   Container with all the data needed to perform the operation
     * @param downloadMode              How to get the supporting data from the server
     * @param transactionControllerCallback The callback for the response of the operation
     */
    void addStoredUse(AddStoredUseRequest request, DownloadMode downloadMode, ITransactionControllerCallback transactionControllerCallback);

    /**
     * Activates stored uses on the card.
     *
     * @param request                   Container with all the data needed to perform the operation
     * @param downloadMode              How to get the supporting data from the server
     * @param transactionControllerCallback The callback for the response of the operation
     */
    void activateStoredUse(ActivateStoredUseRequest request, DownloadMode downloadMode, ITransactionControllerCallback transactionControllerCallback);

    /**
     * Performs all requests for any cards that have a pending request waiting to be sent to the server.
     *
     * @param transactionControllerCallback The callback which will be notified at the end of operation
     */
    void performPendingRequests(ITransactionControllerCallback transactionControllerCallback);

    /**
     * Perform the pending requests for a specific card
     *
     * @param cardId                the ticket number  of the card
     * @param transactionControllerCallback The callback which will be notified at the end of operation
     */
    void performPendingRequests(String cardId, ITransactionControllerCallback transactionControllerCallback);

    /**
     * Perform a pending request for a specific CardType
     *
     * @param cardId                the ticket number  of the card
     * @param cardType              the type of card whose pending requests will be executed
     * @param transactionControllerCallback The callback which will be notified at the end of operation
     */
    void performPendingRequests(String cardId, CardType cardType, ITransactionControllerCallback transactionControllerCallback);

    /**
     * Perform a specific request for a specific CardType
     *
     * @param cardId                the ticket number  of the card
     * @param requestId             the id of the pending request which must be performed
     * @param cardType              the type of card whose pending requests will be executed
     * @param transactionControllerCallback The callback which will be notified at the end of operation
     */
    void performPendingRequests(String cardId, String requestId, CardType cardType, ITransactionControllerCallback transactionControllerCallback);

}
