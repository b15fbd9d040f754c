/*
 * Holds the ticket search screen's selections as one value, with every field nullable so that any
 * of them can be left unset.
 */
package app.ticketsearch

import app.selectservice.SelectViaAvoidData
import com.selridex.app.model.TicketType
import com.selridex.app.model.braroza.Garvoria
import java.util.Calendar

data class TicketSearchState(
    val viaAvoidData: SelectViaAvoidData?,
    val selectedTicketType: TicketType?,
    val outwardTime: Calendar?,
    val outwardLeaveAt: Boolean?,
    val returnTime: Calendar?,
    val returnLeaveAt: Boolean?,
    val adultCount: Int?,
    val childCount: Int?,
    val garvoriaList: ArrayList<Garvoria>?,
    val promoCode: String?
)
