package app.ui.callbacks

import app.jaltevex.ItsoReadSmartcardResult
import app.jaltevex.ItsoSmartcardInformation
import app.jaltevex.SmartcardError
import app.reporting.CrashReporter
import com.ixmeto.rtd.enabler.IITSOFramework
import com.ixmeto.rtd.enabler.callback.IDetectCardCallback
import com.ixmeto.rtd.enabler.types.Outcome
import com.ixmeto.rtd.enabler.types.card.CardInformation
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar

/**
 * Base of the presenters of the smartcard dialogs: holds the attached view and the presenter's
 * subscriptions, and reads the card through the ITSO framework's card detection, handing each read
 * (the card's formatted ISRN from its shell, and why it can't take a ticket: a blocked shell, an
 * expired card, or no directory entry left) to [onSmartcardRead]. The detection reads no product,
 * so whether it is a child's card is not known.
 */
abstract class BasePresenter<V : ViewCallbacks>(
    private val itsoFramework: IITSOFramework,
    private val crashReporter: CrashReporter
) {
    private var attached: V? = null
    private val disposables = CompositeDisposable()

    private val detection = object : IDetectCardCallback {
        override fun onCardDetected(cardInformation: CardInformation) {
            onSmartcardRead(ItsoReadSmartcardResult(true, cardInformation.toSmartcardInformation()))
        }

        override fun onCardDetectionError(code: Outcome.Code) {
            onSmartcardRead(ItsoReadSmartcardResult(false))
        }

        /** The read was handed on when the card was detected; taking the card away changes nothing. */
        override fun onCardRemoved(cardInformation: CardInformation) = Unit
    }

    open fun attachView(view: V) {
        attached = view
    }

    /** Stops reading cards (the detection's callback is cleared) and drops the subscriptions with the view. */
    open fun detachView() {
        itsoFramework.detectCard(null, false)
        disposables.clear()
        attached = null
    }

    fun getView(): V? = attached

    fun currentView(): V? = attached

    fun getDisposables(): CompositeDisposable = disposables

    fun getCrashReporter(): CrashReporter = crashReporter

    /** Starts waiting for a card on the reader. */
    fun startLoading() {
        itsoFramework.detectCard(detection, false)
    }

    fun start() = startLoading()

    abstract fun onSmartcardRead(smartcardDetails: ItsoReadSmartcardResult?)

    private fun CardInformation.toSmartcardInformation() = ItsoSmartcardInformation(
        formattedIsrn = shellHeader.formattedISRN,
        isChild = null,
        error = when {
            shellHeader.isBlocked -> SmartcardError.SMARTCARD_ERROR_BLOCKED
            shellHeader.expiryDate?.before(Calendar.getInstance()) == true -> SmartcardError.SMARTCARD_ERROR_EXPIRED
            ipeHeaderList.size >= shellHeader.numDirEntries -> SmartcardError.SMARTCARD_ERROR_LIMIT
            else -> null
        }
    )
}
