package app.tickets.state;

import app.status.GetPiddResponse;
import app.status.Incident;

import stdlib.Unit;

import coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds the latest ticket response, exposing it as a flow and as a state snapshot.
 */
public interface TicketRepository {
    Flow<GetPiddResponse> observeTickets();

    StateFlow<GetPiddResponse> getState();

    /**
     * Suspending refresh that completes with Unit once the call finishes.
     */
    Object refresh(Continuation<? super Unit> continuation);

    Incident ticketFor(String ow);
}
