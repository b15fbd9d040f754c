/*
 * Journey and ticket claim operations: each Object method is a Kotlin suspend function seen from
 * Java, returning its result through the Continuation, while observeJourneys streams journey lists
 * as a Flow.
 */
package ticketing;

import app.claims.WelviDexClaimLinkInfo;
import app.claims.WelviDexInfo;
import app.claims.GetWelviDexInfoResponse;
import app.claims.ErrorInfo;
import app.claims.WelviDexTicketLinkInfo;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface JourneyRepository {
    Object watchTicketStatus(String ticketId, int retryCount, Continuation<? super Flow<GetWelviDexInfoResponse>> continuation);

    Flow<List<WelviDexInfo>> observeJourneys();

    Object searchJourneys(WelviDexClaimLinkInfo welviDexClaimLinkInfo, Continuation<? super ErrorInfo> continuation);

    Object purchaseTicket(WelviDexTicketLinkInfo ticketLinkInfo, Continuation<? super ErrorInfo> continuation);

    Object clearCache(Continuation<? super Unit> continuation);

    Object refreshAccount(Continuation<? super Unit> continuation);
}
