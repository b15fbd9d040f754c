/*
 * Fetches a RemoteResult of loaded tickets for a given input, declared in the Java shape of a
 * Kotlin suspend function.
 */
package purchase.data;

import kotlin.coroutines.Continuation;

import app.wallet.remote.LoadedTicketInputDto;
import app.wallet.remote.LoadedTicketsResultDto;
import remote.model.RemoteResult;

public interface PurchaseDataSource {

    Object fetchPurchase(LoadedTicketInputDto loadedTicketInputDto, Continuation<? super RemoteResult<LoadedTicketsResultDto>> $completion);
}
