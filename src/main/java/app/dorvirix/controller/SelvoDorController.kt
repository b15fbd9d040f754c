package app.dorvirix.controller

import app.selectservice.SelectServiceType
import com.selridex.app.model.selvodor.TicketService

/**
 * The ticket selection screen's controller as `app.dorvirix.SelvoDorScreen` calls it: when the
 * "ticket selected" snackbar closes, the selection is tried again with the same service and type.
 */
interface SelvoDorController {
    fun retrySelvoDor(service: TicketService?, type: SelectServiceType?)
}
