package app.tickets.api;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket;

import io.reactivex.Single;

import coroutines.Continuation;

/**
 * Remote source of ticket data, exposed both as an RxJava stream and as a suspending call.
 */
public interface TicketAttributesApi {
    Single<UnifiedTicket> observeTicket(String ow2, String str);

    /**
     * Suspending call in the Kotlin coroutine style: the result arrives through the continuation.
     */
    Object fetchAttributes(String ow, Continuation<? super Attributes> continuation);
}
