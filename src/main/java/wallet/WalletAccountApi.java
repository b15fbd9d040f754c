/*
 * Wallet account calls as Kotlin suspend functions; getWalletAccount takes an account id and token
 * and yields a RemoteResult.
 */
package wallet;

import app.order.PutTicketResponse;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import remote.model.RemoteResult;

public interface WalletAccountApi {
    Object loadWalletCards(Continuation<? super Unit> continuation);

    Object getWalletAccount(String accountId, String token, Continuation<? super RemoteResult<PutTicketResponse>> continuation);
}
