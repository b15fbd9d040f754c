/*
 * Base for fragments that check a freshly read smartcard against the ticket's smartcard number and
 * turn the outcome into one of their own error kinds. It subscribes to the smartcard view model's
 * events and dialog-visibility LiveData for the view lifecycle, and stops in
 * stopObservingViewModel. Subclasses supply how errors and read results are shown, and what
 * happens once the card can be read.
 */
package app.smartcard3

import androidx.lifecycle.Observer
import app.jaltevex.ItsoReadSmartcardResult
import app.jaltevex.SmartcardError as SmartcardReadError
import app.log.Logger2
import app.viewmodel.ScreenViewModel
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import itso.fragment.ItsoBaseFragment

abstract class AbstractSmartcardFragment : ItsoBaseFragment() {
    /**
     * The card's ISRN is compared against this ticket's smartcard number. While the ticket is
     * null, every read ends as ERROR_GENERAL.
     */
    var ticket: DirectFulfillmentTicket? = null

    enum class SmartcardError {
        ERROR_GENERAL,
        ERROR_BLOCKED,
        ERROR_LIMIT,
        ERROR_INCORRECT_SMARTCARD,
        ERROR_EXPIRED
    }

    /**
     * Returns true when the read cannot be used: the read failed, there is no ISRN, the error is
     * general or not supported, or the ticket has no smartcard number. A true result is what leads
     * to ERROR_GENERAL.
     */
    private fun isSmartcardAvailable(smartcardReadResult: ItsoReadSmartcardResult): Boolean {
        return (smartcardReadResult.isSuccess &&
                (smartcardReadResult.cardInformation?.formattedIsrn != null &&
                        smartcardReadResult.cardInformation?.error != SmartcardReadError.SMARTCARD_ERROR_GENERAL &&
                        smartcardReadResult.cardInformation?.error != SmartcardReadError.SMARTCARD_ERROR_NOT_SUPPORTED_BY_RTD &&
                        (ticket?.smartcardNumber ?: null) != null)).not()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        itsoSmartcardViewModel.events.observe(viewLifecycleOwner, readResultObserver)
        itsoSmartcardViewModel.dialogVisible.observe(viewLifecycleOwner, busyObserver)
    }

    override fun stopObservingViewModel() {
        super.stopObservingViewModel()
        // removeObservers drops every observer bound to the view lifecycle owner on these two
        // LiveData, not only the ones added here.
        itsoSmartcardViewModel.events.removeObservers(viewLifecycleOwner)
        itsoSmartcardViewModel.dialogVisible.removeObservers(viewLifecycleOwner)
    }

    override fun handleSmartcardState(smartcardReadResult: ItsoReadSmartcardResult) {
        Logger2.debug("setSmartcardReadResult $smartcardReadResult")
        // Once the read is usable, the checks run in order and the first match wins. For example,
        // a mismatched ISRN is reported even if the card also carries a limit error. Any other
        // card error leaves the result null, and no error is shown.
        val smartcardStateError = if (isSmartcardAvailable(smartcardReadResult))
            SmartcardError.ERROR_GENERAL
        else {
            when {
                /*
                * checks scard name
                * */
                smartcardReadResult.cardInformation?.formattedIsrn != ticket?.smartcardNumber ->
                    SmartcardError.ERROR_INCORRECT_SMARTCARD
                /*
                 * checks scard limit
                 * */
                smartcardReadResult.cardInformation?.error == SmartcardReadError.SMARTCARD_ERROR_LIMIT -> SmartcardError.ERROR_LIMIT
                /*
                * check if scard blocked
                * */
                smartcardReadResult.cardInformation?.error == SmartcardReadError.SMARTCARD_ERROR_BLOCKED -> SmartcardError.ERROR_BLOCKED
                /*
                * check if scard is expired
                * */
                smartcardReadResult.cardInformation?.error == SmartcardReadError.SMARTCARD_ERROR_EXPIRED -> SmartcardError.ERROR_EXPIRED
                else -> null
            }
        }
        smartcardStateError?.let {
            showSmartcardError(it)
        }
    }

    /*
    * smartcard can be used and should read if dialog is opened
    * */
    private val busyObserver = Observer<Boolean> { busy ->
        if (busy == true) {
            // Runs only on a true value; false or null emissions do nothing.
            onSmartcardEnabled()
        }
    }
    private val readResultObserver = Observer<ScreenViewModel.ScreenEvent> {
        onReadResultChanged(it)
    }

    private fun onReadResultChanged(result: ScreenViewModel.ScreenEvent?) {
        if (result != null) {
            showReadResult(result)
        }
    }

    abstract fun showSmartcardError(error: SmartcardError)
    abstract fun showReadResult(readResult: ScreenViewModel.ScreenEvent)
    abstract fun onSmartcardEnabled()
}
