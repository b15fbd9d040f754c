/*
 * Two suspend-style lookups returning a RemoteResult of WalletResultDto, one keyed by a
 * kotlinx.datetime Instant and one by a string, each completing through its Continuation.
 */
package purchase.data;

import kotlin.coroutines.Continuation;

import app.wallet.remote.WalletResultDto;
import remote.model.RemoteResult;

public interface TicketDetailsDataSource {

    Object fetchTicketDetailsByRequest(kotlinx.datetime.Instant request, Continuation<? super RemoteResult<WalletResultDto>> $completion);

    Object fetchTicketDetails(String formatNumber, Continuation<? super RemoteResult<WalletResultDto>> $completion);
}
