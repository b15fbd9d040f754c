package app.refunds.basket

import app.order.BookingDetailsResponse
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * GarvoriaMappingFlow maps BookingDetailsResponse to UnifiedTicket and emits it.
 */
class GarvoriaMappingFlow(
    private val source: Flow<BookingDetailsResponse>,
    private val presenter: TicketDetailsPresenter,
    private val reference: String,
    private val garvoriaName: AtomicReference<String?>
) : Flow<UnifiedTicket> {
    /**
     * Collects the source flow, maps each BookingDetailsResponse to a UnifiedTicket,
     * and emits it to the downstream collector.
     */
    override suspend fun collect(collector: FlowCollector<UnifiedTicket>) {
        // Each response overwrites the shared garvoriaName before its ticket is emitted, so the
        // collector reads the name from this response.
        source.collect { bookingDetailsResponse ->
            // Remember the garvoria print name; the last ticket wins
            for (ticketData in bookingDetailsResponse.data) {
                // A missing print name is stored as a null reference rather than as text.
                garvoriaName.set(ticketData.garvoriaPrintName?.toString())
                println("Garvoria Name: ${ticketData.garvoriaName}")
            }

            // Map to UnifiedTicket using presenter's mapper
            val unifiedTicket = presenter.ticketMapper.map(bookingDetailsResponse.data, reference)
            // Emits only after the loop, so the reference already holds the final garvoria name.
            collector.emit(unifiedTicket)
        }
    }
}
