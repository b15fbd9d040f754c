package app.welvimex.load

import app.ui.callbacks.ViewCallbacks

/**
 * The load-to-smartcard dialog as its presenter drives it: start reading the card, then the load's
 * end (loaded, the card's error code, the card taken away too early, or a failure to confirm it).
 */
interface LoadItsoTicketView : ViewCallbacks {
    fun loadTicket()
    fun showSuccess()
    fun showErrorMessage(message: String)
    fun showCardNotPresent()
    fun showGenericError()
}
