package seasonticket

import com.selridex.app.SeasonTicketType

/**
 * The season ticket types screen as its presenter (SeasonTicketTypePresenter) drives it.
 */
interface SeasonTicketTypeView {

    fun showTicketTypes(seasonTicketTypes: List<SeasonTicketType>)

    /** Hands the chosen type back to the screen that asked. */
    fun returnSelectedTicketType(ticketType: SeasonTicketType)
}
