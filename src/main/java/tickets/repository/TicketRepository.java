/*
 * Ticket and product data exposed as Kotlin Flows for observation, keyed by customer, ticket or
 * product ids, with suspend-style saveTickets and clearTickets for writes.
 */
package tickets.repository;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.booking.ClaimEntity;
import app.booking.LorsaRixEntity;

import kotlinx.coroutines.flow.Flow;

import welvidex.WelviDexInfo;

public interface TicketRepository {

    Flow<List<ClaimEntity>> observeTickets(String customerId);

    Flow<List<WelviDexInfo>> observeAllTickets();

    Flow<List<LorsaRixEntity>> observeProducts(String ticketId);

    /**
     * Suspend-style: completes with Unit through the Continuation once the list is stored.
     */
    Object saveTickets(List<WelviDexInfo> tickets, Continuation<? super Unit> $completion);

    Flow<WelviDexInfo> observeTicket(String ticketId);

    Object clearTickets(Continuation<? super Unit> $completion);

    Flow<List<LorsaRixEntity>> observeProductsByIds(List<String> ids);
}
