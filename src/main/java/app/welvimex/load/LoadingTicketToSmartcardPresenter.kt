/*
 * Drives loading a ticket onto an ITSO smartcard. A card read is compared with the ticket's
 * smartcard number, and on a match the transaction controller performs the card's pending
 * requests, with the presenter's callback receiving the outcome. A successful outcome is then
 * either reported through the use case or added to the wallet through the repository, depending on
 * the flavour, and the view shows success or an error. The state field gates the flow: READING and
 * ERROR accept new tickets and card reads, while LOADING and DONE ignore further reads. Each
 * ticket field is taken from the direct fulfilment ticket first and from the unified ticket
 * otherwise.
 */
package app.welvimex.load

import app.config2.FlavourProvider
import app.reporting.CrashReporter
import app.jaltevex.ItsoException
import app.jaltevex.ItsoReadSmartcardResult
import app.lifecycle.LifecycleScopeProvider
import app.log.Logger2
import app.schedulers.SchedulerProvider
import app.ui.callbacks.BasePresenter
import app.wallet3.TicketWalletRepository
import com.ixmeto.rtd.enabler.CardType
import com.ixmeto.rtd.enabler.IITSOFramework
import com.ixmeto.rtd.enabler.ITransactionController
import com.ixmeto.rtd.enabler.callback.ITransactionControllerCallback
import com.ixmeto.rtd.enabler.types.Outcome
import com.ixmeto.rtd.enabler.types.response.ResponseMessage
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.LoadedDirectFulfilmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import kotlinx.coroutines.launch
import wallet.usecase.ReportLoadedTicketUseCase

class LoadingTicketToSmartcardPresenter(
    private val schedulers: SchedulerProvider,
    private val mNetworkManager: TicketWalletRepository,
    private val reportLoadedTicketUseCase: ReportLoadedTicketUseCase,
    private val flavourProvider: FlavourProvider,
    private val mTransactionController: ITransactionController,
    mITSOFramework: IITSOFramework,
    crashReporter: CrashReporter
) :
    BasePresenter<LoadItsoTicketView>(mITSOFramework, crashReporter), LifecycleScopeProvider {

    /**
     * Either ticket may be set, or both; each getter below picks its value field by field, so one
     * lookup can use the direct ticket and another the unified one.
     */
    private var unifiedTicket: UnifiedTicket? = null
    private var directFulfillmentTicket: DirectFulfillmentTicket? = null

    enum class PresenterState {
        READING, LOADING, ERROR, DONE
    }

    /**
     * Set to LOADING before the transaction starts, DONE only after a confirmed success and ERROR
     * on failures; setState can overwrite it from outside without any check.
     */
    private var state: PresenterState = PresenterState.READING

    private val transactionCallback = object : ITransactionControllerCallback {
        override fun onComplete(outcome: Outcome?) {
            Logger2.verbose("onComplete: $outcome")
            when (outcome?.code) {
                // Both success codes build the loaded ticket from the current references, which
                // may still be null; the reporting path turns missing ones into the generic error.
                Outcome.Code.SUCCESS,
                Outcome.Code.SUCCESS_REQUESTS_PENDING -> handleLoadedTicket(
                    LoadedDirectFulfilmentTicket(
                        bookingReference = getBookingReference(),
                        smartcardReference = getSmartcardReference()
                    )
                )
                // ERROR lets the next onSmartcardRead start the load again.
                Outcome.Code.ERROR_CM_NOT_PRESENT -> {
                    state = PresenterState.ERROR
                    getView()?.showCardNotPresent()
                }
                else -> {
                    // The message shown is the enum name of the outcome code.
                    outcome?.code?.run { showErrorMessage(name) }
                    logTransactionOutcome(outcome, false) //log fatal
                }
            }

        }

        // Retries are only logged; the state stays LOADING, so card reads are still ignored
        // meanwhile.
        override fun onErrorRetrying(outcome: Outcome?) {
            Logger2.debug("transactionCallback : onErrorRetrying")
            logTransactionOutcome(outcome, true) //log fatal
        }

        override fun onCardDetected() {
            Logger2.debug("transactionCallback : onCardDetected")
        }

        override fun onQueryComplete(message: ResponseMessage?) {
            Logger2.debug("transactionCallback : onQueryComplete")
        }

        override fun onRequestAccepted(requestId: String?) {
            Logger2.debug("transactionCallback : onRequestAccepted")
        }
    }

    /**
     * The repository call runs on the io scheduler with results on the ui scheduler, and the
     * disposable is kept with the presenter's others. Success needs isOrderStatus to be true; a
     * false or null flag and any error all lead to the generic error.
     */
    private fun verifyTicketWallet(it: LoadedDirectFulfilmentTicket) {

        getDisposables().add(
            mNetworkManager.addTicketToWallet(it)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    {
                        if (it?.isOrderStatus == true) {
                            showSuccess()
                        } else {
                            showGenericError()
                        }
                    },
                    {
                        showGenericError()
                    }
                )
        )
    }

    /**
     * Example: a direct ticket with a null bookingReference and a unified ticket whose delivery
     * collectionRef is "AB12" gives "AB12".
     */
    private fun getBookingReference(): String? {
        return directFulfillmentTicket?.bookingReference
            ?: unifiedTicket?.delivery?.collectionRef
    }

    private fun getOrderId(): String? {
        return directFulfillmentTicket?.orderId ?: unifiedTicket?.orderId
    }

    private fun getSmartcardNumber(): String? {
        return directFulfillmentTicket?.smartcardNumber
            ?: unifiedTicket?.delivery?.itsoCardNumber
    }

    private fun getSmartcardReference(): String? {
        return directFulfillmentTicket?.smartcardReference
            ?: unifiedTicket?.delivery?.itsoFulfilmentRef
    }

    private fun loadTicket() {
        Logger2.debug("loadTicket")
        // The number-only call is used when the flavour demands it or no smartcard reference
        // exists; otherwise the reference and the number are both passed.
        if (flavourProvider.useSmartcardNumberOnly() || getSmartcardReference().isNullOrEmpty()) {
            mTransactionController.performPendingRequests(
                getSmartcardNumber(),
                CardType.ITSO,
                transactionCallback
            )
        } else {
            mTransactionController.performPendingRequests(
                getSmartcardReference(),
                getSmartcardNumber(),
                CardType.ITSO,
                transactionCallback
            )
        }
    }

    private fun handleLoadedTicket(it: LoadedDirectFulfilmentTicket) {
        // The flavour chooses between reporting through the use case and adding the ticket to the
        // wallet through the repository.
        if (flavourProvider.shouldReportLoadedTicket()) {
            wlPutTicketWallet(it)
        } else {
            verifyTicketWallet(it)
        }
    }

    private fun logTransactionOutcome(outcome: Outcome?, isRetry: Boolean) {
        // The exception only carries this message so that Logger2 and the crash reporter record
        // it; it is never thrown.
        val fatalMessage =
            "ITransactionControllerCallback: OrderId=${getOrderId()}, BookingReference=${getBookingReference()}, " +
                    "SmartcardReference=${getSmartcardReference()}, SmartcardNumber=${getSmartcardNumber()}, " +
                    "Outcome.code=${outcome?.code}, ${outcome?.code?.name}, Outcome.State=${outcome?.state}, " +
                    "${outcome?.state?.name},  isRetry=$isRetry"
        val e = ItsoException(fatalMessage)
        Logger2.fatal(e)
        getCrashReporter().logThrowable(e)
    }

    private fun showGenericError() {
        getView()?.showGenericError()
        state = PresenterState.ERROR
    }

    private fun showErrorMessage(message: String) {
        getView()?.showErrorMessage(message)
        state = PresenterState.ERROR
    }

    private fun showSuccess() {
        getView()?.showSuccess()
        state = PresenterState.DONE
    }

    /**
     * Both references must be non-empty before the use case is called.
     */
    private fun wlPutTicketWallet(f: LoadedDirectFulfilmentTicket) {
        // Missing references show the generic error, which moves the state to ERROR so a later
        // card read can retry.
        if (f.bookingReference.isNullOrEmpty() || f.smartcardReference.isNullOrEmpty()) {
            showGenericError()
            return
        }
        // Runs in the coroutine scope supplied by the view. An orderStatus of true gives success,
        // while false or null gives the generic error.
        getView()?.getCoroutineScope()?.launch {
            val response = reportLoadedTicketUseCase.reportLoadedTicket(
                f.bookingReference,
                f.smartcardReference
            )
            when (response.orderStatus) {
                true -> {
                    showSuccess()
                }
                else -> showGenericError()
            }
        }
    }

    /**
     * A match needs a successful read, card information without an error and a non-null formatted
     * number equal to getSmartcardNumber. A null ticket number therefore never matches.
     */
    fun isSmartcardMatch(result: ItsoReadSmartcardResult): Boolean {
        if (result.isSuccess) {
            result.cardInformation?.let { c ->
                if (c.formattedIsrn != null && c.error == null && c.formattedIsrn == getSmartcardNumber()) {
                    return true
                }
            }
        }
        return false
    }

    override fun onSmartcardRead(smartcardDetails: ItsoReadSmartcardResult?) {

        if (smartcardDetails == null) {
            return
        }

        // Ignores reads during a load or after success, so one tap cannot start two transactions.
        if (state == PresenterState.LOADING || state == PresenterState.DONE) {
            return
        }

        Logger2.debug("onITSOSmartcardRead result $smartcardDetails")

        if (isSmartcardMatch(smartcardDetails)) {
            state = PresenterState.LOADING
            loadTicket()
        } else {
            Logger2.debug("smartcardRead result with error, close bottom sheet")
            // Any mismatch or failed read moves to ERROR, refreshes the view and hands the read
            // result to it.
            state = PresenterState.ERROR
            getView()?.refresh()
            getView()?.setCallback(smartcardDetails)
        }
    }

    fun setUnifiedTicket(ticket: UnifiedTicket?) {
        // Tickets change only in READING or ERROR, so the references stay fixed while loading and
        // after success.
        if (state == PresenterState.READING || state == PresenterState.ERROR) {
            this.unifiedTicket = ticket
        }
    }

    fun setState(state: PresenterState) {
        this.state = state
    }

    fun setDirectFulfillmentTicket(ticket: DirectFulfillmentTicket?) {
        if (state == PresenterState.READING || state == PresenterState.ERROR) {
            this.directFulfillmentTicket = ticket
        }
    }
}
