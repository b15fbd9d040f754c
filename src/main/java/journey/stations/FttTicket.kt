/*
 * Carries what a ticket card needs to render one ticket: its key, delivery, journey type and
 * timing, booking reference, resources and icon colour. Ticket type, arrival and departure times
 * and season period are nullable. Being a data class, it gets value equality and copy() for
 * changing single fields.
 */
package journey.stations

import androidx.compose.ui.graphics.Color
import app.order.DeliveryType
import app.order.SeasonTicketPeriod
import app.order.TicketKey
import app.order.KmmTicketType
import app.ticketui.FttTicketResourcesId

data class FttTicket(
  val uniqueTicketId: TicketKey,
  val deliveryType: DeliveryType,
  val ticketTypeJourneyType: KmmTicketType?,
  val bookingReference: String,
  val arriving: String,
  val arrivalTime: String?,
  val departureTime: String?,
  val resourcesId: FttTicketResourcesId,
  val seasonNormalSubType: SeasonTicketPeriod?,
  val hasFetchedDetails: Boolean,
  val iconColor: Color,
)
