/*
 * Converts KmmFttTicket order models into the journey-layer FttTicket UI model. mapTicket formats
 * the departure and arrival instants as London wall-clock times. It picks icon, content and title
 * resources through getTicketStyle, and a theme colour through getDisplayDuration, both keyed on
 * the delivery type. mapTickets applies mapTicket to each element and keeps the list order.
 */
package app.ticketui

import app.order.DeliveryType
import app.order.KmmFttTicket
import app.order.SeasonTicketPeriod
import app.order.KmmTicketType
import androidx.compose.ui.graphics.Color
import theme.ThemePalette
import com.southwesttrains.journeyplanner.R
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class TicketMapper() {
    /**
     * The zone is fixed, so times show in UK local time whatever zone the device uses.
     */
    private val londonZone = TimeZone.of("Europe/London")

    /**
     * Returns the primary theme colour for E_TICKET and TOD deliveries and the highlight colour
     * for every other delivery type.
     */
    private fun getDisplayDuration(deliveryType: DeliveryType): Long {
        return when (deliveryType) {
            DeliveryType.E_TICKET, DeliveryType.TOD -> {
                ThemePalette.instance.colorPrimary
            }

            else -> {
                ThemePalette.instance.colorHighlight
            }
        }
    }

    private fun getTicketStyle(
        deliveryType: DeliveryType,
        ticketType: KmmTicketType,
        seasonTicketPeriod: SeasonTicketPeriod?
    ): FttTicketResourcesId {
        // Only the icon and title change with the delivery type. The content id always comes from
        // FttTicketContentResolver with the same season period and ticket type, and TOD shares the
        // details title with the fallback branch.
        return when (deliveryType) {
            DeliveryType.E_TICKET -> FttTicketResourcesId(
                R.drawable.ic_qr_code,
                FttTicketContentResolver.forTicket(
                    seasonTicketPeriod,
                    ticketType
                ),
                R.string.fttTicket_eTicket_title
            )

            DeliveryType.TOD -> FttTicketResourcesId(
                R.drawable.ic_ticket_basket_ticket,
                FttTicketContentResolver.forTicket(
                    seasonTicketPeriod,
                    ticketType
                ),
                R.string.fttTicket_details_title
            )

            else -> FttTicketResourcesId(
                R.drawable.ic_itso_smartcard_logo_24,
                FttTicketContentResolver.forTicket(
                    seasonTicketPeriod,
                    ticketType
                ),
                R.string.fttTicket_details_title
            )
        }
    }

    private fun mapTicket(fttTicket: KmmFttTicket): journey.stations.FttTicket {
        // A null instant stays null. Otherwise it becomes the London LocalTime string, such as
        // "09:05", or "09:05:30" when the seconds are not zero.
        val departureTime: String? = fttTicket.departureTime?.let {
            it.toLocalDateTime(londonZone)
        }?.time?.toString()
        val arrivalTime: String? = fttTicket.arrivalTime?.let {
            it.toLocalDateTime(londonZone)
        }?.time?.toString()
        val ticketStyle = getTicketStyle(
            fttTicket.deliveryType,
            fttTicket.ticketTypeJourneyType,
            fttTicket.seasonNormalSubType
        )
        val displayDuration = getDisplayDuration(fttTicket.deliveryType)
        // The arguments are positional, so their order must match the FttTicket constructor. The
        // colour Long is reinterpreted as a ULong to build the Compose Color.
        return journey.stations.FttTicket(
            fttTicket.uniqueTicketId,
            fttTicket.deliveryType,
            fttTicket.ticketTypeJourneyType,
            fttTicket.bookingReference,
            fttTicket.arriving,
            arrivalTime,
            departureTime,
            ticketStyle,
            fttTicket.seasonNormalSubType,
            fttTicket.hasFetchedDetails,
            Color(displayDuration.toULong()),
        )
    }

    fun mapTickets(kmmFttTicket: List<KmmFttTicket>): List<journey.stations.FttTicket> {
        return kmmFttTicket.map { mapTicket(it) }
    }
}
