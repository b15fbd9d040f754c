/*
 * Validates a card number, sends it with a marketing-consent update through CustomerSessionApi,
 * and maps the callback's success or error codes to view calls and analytics events. The view
 * comes from BasePresenter. A result that arrives while no view is attached is held in
 * pendingResult until refreshView runs. The cancel, retry and login actions all end by dismissing
 * the view.
 */
package app.nectar

import analytics.NectarAnalytics
import app.injection2.Result
import app.styleable.BasePresenter
import app.myaccount.registration.NectarCardValidator as CardNumberValidator
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.FGErrorCodeException
import myaccount.dao.CustomerSessionApi

/**
* A presenter for validating and submitting a customer's Nectar card number.
*/
class NectarCardPresenter(
    private val dao: CustomerSessionApi,
    private val analytics: NectarAnalytics
) : BasePresenter<NectarCardView>(), NectarCardContract {

    private var listener: NectarCardView? = null

    /**
     * Holds at most one result; a later result that also arrives with no view overwrites an
     * earlier one.
     */
    private var pendingResult: Result<Unit>? = null

    /**
     * All view calls go through this, so each one is skipped while BasePresenter has no view.
     */
    override fun getListener(): NectarCardView? = view

    override fun setListener(view: NectarCardView) {
        listener = view
    }

    override fun submitCardNumber(number: String) {
        analytics.trackAddCardClicked()

        // Strips surrounding whitespace, so ' 12345678901 ' becomes an 11-character string before
        // validation.
        val formattedNumber = number
                .trim()
                .toString()

        // validateCardNumber has already shown the matching error and recorded the analytics, so
        // this returns silently.
        if (!validateCardNumber(formattedNumber)) {
            return
        }

        getListener()?.clearError()
        // The request is made only while a view is attached, and the response goes to whichever
        // view is attached when it arrives, or to the next one to attach.
        getListener()?.let { view ->
            view.showProgress()

            // Passes true for consent along with the number, and the callback sends the result to
            // showResult.
            dao.updateMarketingConsent(true, formattedNumber) { result -> showResult(result) }
        }
    }

    /** A response that comes while no view is attached is kept and shown when the next one attaches. */
    private fun showResult(result: Result<Unit>) {
        val view = getListener() ?: run { pendingResult = result; return }
        view.hideProgress()

        // Failures are sorted by their error code list. USER_NOT_LOGGED_IN is checked before
        // NECTAR_CARD_INVALID, so a list that holds both shows the login prompt.
        when (result) {
            is Result.Success -> {
                analytics.trackCardAdded()
                view.showRetryDialog()
            }
            is Result.Failure -> {
                // Any error that is not an FGErrorCodeException counts as unknown and shows the
                // generic error dialog.
                val errorDetail = result.error as? FGErrorCodeException
                when {
                    errorDetail == null -> {
                        analytics.trackUnknownError()
                        view.showGenericError()
                    }
                    errorDetail.errorList.contains(FGErrorCode.USER_NOT_LOGGED_IN) -> {
                        analytics.trackAddCardFailed()
                        view.showLoginPrompt()
                    }
                    errorDetail.errorList.contains(FGErrorCode.NECTAR_CARD_INVALID) -> {
                        analytics.trackInvalidCardNumber()
                        view.showCardNotFoundError()
                    }
                    else -> {
                        analytics.trackAddCardFailed()
                        view.showGenericError()
                    }
                }
            }
        }
    }

    override fun refreshView() {
        // Clears the field before showing the result, so a stored result is shown only once. If
        // there is still no view, showResult stores it again.
        pendingResult?.let { pendingResult = null; showResult(it) }
    }

    override fun onCancel() {
        // Only cancel records an analytics event; retry and login simply dismiss.
        analytics.trackSkipClicked()
        getListener()?.dismiss()
    }

    override fun onRetry() {
        getListener()?.dismiss()
    }

    override fun onLoginRequested() {
        getListener()?.dismiss()
    }

    override fun clearError() {
        getListener()?.clearError()
    }

    private fun validateCardNumber(cardNumber: String): Boolean {
        when {
            // Length is checked first. Any length other than 11 shows the length error, and only
            // an empty string is tracked as empty. For example, 10 digits is tracked as invalid
            // but still shows the length message.
            cardNumber.length != 11 -> {
                if (cardNumber.isEmpty()) {
                    analytics.trackEmptyCardNumber()
                } else {
                    analytics.trackInvalidCardNumber()
                }

                getListener()?.showEmptyCardError()
                return false
            }

            // Only an 11-character string reaches the checksum-style validator.
            !CardNumberValidator.isValid(cardNumber) -> {
                analytics.trackInvalidCardNumber()
                getListener()?.showInvalidCardNumberError()
                return false
            }
        }

        return true
    }
}
