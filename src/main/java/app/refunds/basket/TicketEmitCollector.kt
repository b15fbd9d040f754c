package app.refunds.basket

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.FlowCollector

/**
 * TicketEmitCollector is responsible for handling each emitted UnifiedTicket from the flow.
 * It sets the garvoria name, updates the presenter, and triggers side effects as needed.
 */
internal class TicketEmitCollector(
    private val garvoriaName: AtomicReference<String?>,
    private val presenter: TicketDetailsPresenter
) : FlowCollector<UnifiedTicket?> {
    /**
     * Called for each emitted UnifiedTicket. Updates presenter and triggers refresh if needed.
     */
    override suspend fun emit(value: UnifiedTicket?) {
        // Null emissions are ignored and leave the presenter's current ticket unchanged.
        value?.let {
            it.garvoriaName = this.garvoriaName.get()
            presenter.ticket = it
            // Runs a refresh at most once while active; clearing active afterwards stops later
            // emissions without fetched details from repeating it.
            if (presenter.active && !it.hasFetchedDetails) {
                presenter.onRefreshTicketClicked()
                presenter.active = false
            }
            // The garvoria name read above may be null, which prints as "null".
            val element = "Apicalledherewithdata" + it.garvoriaName
            println(element)
        }
    }
}
