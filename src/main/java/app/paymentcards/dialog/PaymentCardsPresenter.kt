/*
 * Drives the payment cards screen: it loads saved cards, starts a card payment through the
 * enrollment page and picks up a payment left pending in stored preferences. Two fields carry
 * state: purchaseRequest, set by the view before any payment action, and paymentInProgress, set
 * when a pending confirmation starts and cleared by finishPaymentFlow. As PurchaseDelegate it
 * receives confirmation results, and both basket-loaded and error results end the flow. All view
 * calls are null-safe, so results arriving while detached are dropped.
 */
package app.paymentcards.dialog

import android.content.Context
import app.crashlytics.CrashlyticsLogger
import app.googlepay.GooglePaySetModel
import app.log.Logger2
import app.payments.tracking.StartupHooks
import app.schedulers.SchedulerProvider
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.findPaymentTypeByValue
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.net.models.failuresToException
import purchase.PurchaseController
import purchase.PurchaseService

class PaymentCardsPresenter(
    private val schedulers: SchedulerProvider,
    private val analytics: StartupHooks,
    private val mPreferencesManager: PreferencesManager,
    private val paymentRepository: PurchaseService,
    private val paymentRequestDataSource: CrashlyticsLogger?,
    private val context: Context?
) : PaymentCardsPresenterBase(), PurchaseController.PurchaseDelegate {

    private var purchaseRequest: PurchaseRequestModel? = null
    private var paymentInProgress: Boolean = false

    /**
     * Hides the loader only if a confirmation was running; any stored state other than 4 counts as
     * failure. For example, state 2 with no purchase request reaches here, shows the failure
     * dialog and stores 0.
     */
    private fun finishPaymentFlow() {
        if (paymentInProgress) {
            view?.showLoading(false)
            paymentInProgress = false
        }
        if (mPreferencesManager.paymentState != 4) {
            view?.showPaymentFailedDialog()
            mPreferencesManager.savePaymentSuccess(0)
        }
    }

    /**
     * Every attach, including each onResume, records a screen view.
     */
    override fun attachView(view: PaymentCardsView) {
        super.attachView(view)
        trackScreenView()
    }

    override fun trackScreenView() {
        analytics.trackScreen()
        analytics.attachContext(context)
    }

    override fun loadPaymentCards() {
        // Disposables go into compositeDisposable; the loader is shown on subscribe, and a failed
        // request falls back to placeholder items.
        compositeDisposable.add(
            paymentRepository.getPaymentCards().failuresToException()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .doOnSubscribe { view?.showLoading(true) }
                .subscribe({
                    // A response without data leaves the list unchanged.
                    it.data?.let { data ->
                        view?.showPaymentCards(data.paymentCards)
                    }
                    // While a pending confirmation runs, the loader stays until finishPaymentFlow
                    // hides it.
                    if (!isPaymentInProgress()) view?.showLoading(false)
                }, {
                    view?.showNoPaymentCards()
                    if (!isPaymentInProgress()) view?.showLoading(false)
                    Logger2.verbose("Failed to fetch payment cards: ${it.localizedMessage}")
                }))
    }

    // Checks if there is a pending payment. If so, will update the UI to continue the flow.
    override fun resumePendingPayment() {
        // States 2, 4 and 5 start confirmation when a request exists and otherwise end the flow;
        // state 1 leaves the screen; state 6 stores 2 before leaving; any other value changes
        // nothing.
        when (mPreferencesManager.paymentState) {
            2, 4, 5 -> {
                purchaseRequest?.let {
                    paymentInProgress = true
                    view?.showLoading(true)
                    // An unrecognised payment method value falls back to UNKNOWN, and results come
                    // back through the delegate callbacks below.
                    paymentRepository.confirmPayment(
                        paymentType = findPaymentTypeByValue(it.paymentMethod) ?: PaymentType.UNKNOWN,
                        delegate = this
                    )
                } ?: finishPaymentFlow()
            }
            1 -> view?.navigateBack()
            6 -> {
                mPreferencesManager.savePaymentSuccess(2)
                view?.navigateBack()
            }
        }
    }

    override fun payWithCard() {
        analytics.startSession()
        // With no purchase request set, no page is opened.
        purchaseRequest?.let { purchase ->
            view?.openEnrollmentPage(purchase.copy(paymentMethod = PaymentType.CARD_AWC.value))
        }
    }

    override fun payWithSavedCard(paymentCard: PaymentCardModel) {
        analytics.stopSession()
        // The card's agreementId travels with the copied request so the saved card is used.
        purchaseRequest?.let { purchase ->
            view?.openEnrollmentPage(
                purchase.copy(
                    paymentMethod = PaymentType.CARD_AWC_SAVED.value,
                    agreementId = paymentCard.agreementId
                )
            )
        }
    }

    override fun onOpenPaymentWebpage() {
        view?.openLink()
    }

    override fun onSaveCardRequested() {
        view?.showSaveCardDialog()
    }

    override fun onAddCardRequested() {
        analytics.setUpAnalytics()
        enrollNewCard()
    }

    fun enrollNewCard() {
        // On success the enrollment page gets the agreement from the response and isNewCard true;
        // on failure the user is offered payment without saving.
        compositeDisposable.add(paymentRepository.enrollPaymentCard()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { view?.showLoading(true) }
            .subscribe({
                getPurchaseRequest()?.let { purchase ->
                    view?.openEnrollmentPage(
                        purchase.copy(paymentMethod = PaymentType.CARD_AWC_SAVED.value),
                        it.data, true
                    )
                }
                view?.showLoading(false)
            }, {
                view?.showPayWithoutSavingDialog()
                view?.showLoading(false)
                Logger2.verbose("Failed to enroll new payment card: ${it.localizedMessage}")
            }))
    }

    override fun onPaymentDismissed() {
        // Storing 0 means a later resume matches no branch in resumePendingPayment.
        mPreferencesManager.savePaymentSuccess(0)
    }

    override fun setPurchaseRequest(purchaseRequestModel: PurchaseRequestModel) {
        this.purchaseRequest = purchaseRequestModel
    }

    fun getPurchaseRequest() = purchaseRequest

    fun isPaymentInProgress() = paymentInProgress

    override fun showGooglePay(requestCode: Int, request: GooglePaySetModel) {
    }

    override fun onBasketLoaded(data: BasketData?, paymentType: PaymentType) {
        finishPaymentFlow()
    }

    override fun onCheckoutUrl(response: PurchaseResultModel, paymentType: PaymentType) {
    }

    override fun onPurchaseError(error: Throwable, data: BasketData?, paymentType: PaymentType) {
        finishPaymentFlow()
    }

    override fun onPurchaseSuccess(purchaseResultModel: PurchaseResultModel, paymentType: PaymentType) {
    }
}
