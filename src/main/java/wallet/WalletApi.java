/*
 * Wallet operations: getWallet and observeWalletBalance return Flows, while the
 * Continuation-taking methods are Kotlin suspend functions that save an item's selection, sync,
 * fetch a booking, request a passcode and clear the wallet.
 */
package wallet;

import app.order.GetBookingDetailsResponse;
import app.order.TicketKey;
import app.order.GetWalletResponse;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import remote.model.RemoteResult;

public interface WalletApi {
    Object saveWalletItem(TicketKey ticketKey, boolean selected, Continuation<? super Unit> continuation);

    Flow<GetWalletResponse> getWallet();

    Flow<GetBookingDetailsResponse> observeWalletBalance(String bookingId);

    Object syncWallet(Continuation<? super Unit> continuation);

    Object getTicket(String bookingId, Continuation<? super GetBookingDetailsResponse> continuation);

    Object requestPasscode(String accountId, Continuation<? super RemoteResult<Unit>> continuation);

    Object clearWallet(Continuation<? super Unit> continuation);
}
