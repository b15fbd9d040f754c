/*
 * Runs as the coroutine launched when an FTT ticket is selected. Non-e-tickets and tickets without
 * fetched details navigate straight to the details screen; otherwise booking details are looked
 * up, and only a found ticket sends an event.
 */
package app.plan

import app.order.DeliveryType
import journey.stations.FttTicket
import kotlinx.coroutines.CoroutineScope

class NavigateToTicketDetailsCoroutine(
  private val ticket: FttTicket,
  private val viewModel: PlanViewModel
): suspend (CoroutineScope) -> Unit {

  public override suspend fun invoke(scope: CoroutineScope): Unit
  {
    if (ticket.deliveryType != DeliveryType.E_TICKET || !ticket.hasFetchedDetails) {
      viewModel.eventChannel.send(
        TicketNavigationEvent.NavigateToTicketDetails(ticket.bookingReference, ticket.uniqueTicketId)
      )
      return
    }
    viewModel.getBookingDetails(ticket.bookingReference, ticket.uniqueTicketId)?.let { response ->
      viewModel.eventChannel.send(TicketNavigationEvent.NavigateToJalsaTor(response))
    }
  }

}
