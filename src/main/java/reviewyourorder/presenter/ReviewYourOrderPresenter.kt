/*
 * Runs the checkout screen that reviews a basket and takes payment for it. Basket data comes from
 * `AppApi`, is tagged with directions and transport modes, and is handed to
 * `ReviewOrderItemsBuilder` for the attached `BasketView`. Payments go through `PurchaseService`
 * (`paymentRepository`), which reports back through the `PurchaseDelegate` callbacks. Every path
 * funnels into `refreshBasketState`, which reads shared flags (`processingPayment`,
 * `basketLoading`, `loginRetryRequested`, the delivery flags) to choose between a spinner, a
 * redraw or closing the screen. Basket items are drawn only if `ticketAndReservationData` is set,
 * and only `restoreState` sets it, so `restoreState` must run before a basket response arrives.
 */
package reviewyourorder.presenter

import app.refunds.basket.ReviewOrderItemsBuilder
import app.reviewyourorder2.TicketHomeView
import android.content.Context
import api.AppApi
import com.selridex.app.model.basket.FulfilmentType
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationRequest
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ReviewYourOrderState
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.CustomerDataModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeliveryDetails
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.findPaymentTypeByValue
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Journey
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ZoneDetail
import com.selridex.net.models.UserFriendlyException
import com.selridex.net.models.failuresToException
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.PaymentData
import com.southwesttrains.journeyplanner.R
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.reporting.CrashReporter
import app.googlepay.GooglePaySetModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import app.log.Logger2
import app.styleable.BasePresenter
import app.weltadex.CaltaRenSelectionBuilder
import purchase.PurchaseController
import purchase.PurchaseService
import app.schedulers.SchedulerProvider
import app.seating.CoachList
import app.seating.CoachDataRequest
import app.seating.CoachDataResponse
import basket.helper.SelvoDorHelper
import app.session.CustomerSession
import app.ticketdetails2.TicketDetailsData.JourneyDescriptionData
import app.journey.ui.JourneySection
import app.basket.BasketTracker
import util.normalizedList
import util.safeLet
import util.safeLet3
import util.safeLet3OrElse

/**
 * Each network call is added to `compositeDisposable()`, so its lifetime follows `BasePresenter`.
 * The same object is passed to `paymentRepository` as the delegate for purchase callbacks.
 */
class ReviewYourOrderPresenter(
    private val networkManager: AppApi,
    private val schedulers: SchedulerProvider,
    private val analytics: TicketHomeView,
    private val paymentRepository: PurchaseService,
    private val authDao: CustomerSession,
    private val mPreferencesManager: PreferencesManager,
    private val context: Context?,
    private val flavourProvider: FlavourProvider,
    private val resourceProvider: ResourceProvider,
    internal val adapterDataBuilder: ReviewOrderItemsBuilder,
    private val crashReporter: CrashReporter,
    private val ecommerceAnalytics: BasketTracker
) : BasePresenter<BasketView>(), ReviewYourOrderView, PurchaseController.PurchaseDelegate {

    /**
     * Set only by `onLoginRetryRequested` and never cleared here. Once true, `refreshBasketState`
     * redraws the basket even for a logged-in user, and `refreshAfterPayment` resubmits the
     * payment method instead of reloading payment methods.
     */
    private var loginRetryRequested = false
    /**
     * After a successful purchase, `loadBasket` stops replacing `basket`, so the confirmation and
     * later redraws keep the basket that was bought.
     */
    private var purchaseCompleted = false
    /**
     * Raised in `loadBasket`'s `doOnSubscribe` and lowered when the response carries data or
     * fails. While it is true, `refreshBasketState` only shows the spinner.
     */
    private var basketLoading = false
    /**
     * Holds the basket object from before the last reload. `hasBasketChanged` compares against it
     * by reference and `isDeliveryOptionChanged` by fulfilment type.
     */
    private var basketSnapshot: BasketData? = null
    private var basket: BasketData? = null
    /**
     * Set when a Google Pay or PayPal callback hands back a null basket. `refreshBasketState` then
     * closes the screen, provided it did not take its render branch.
     */
    private var basketUnavailable = false
    private var paymentOptions: List<PaymentMethod>? = null
    /**
     * While true, one detected fulfilment-type change is not announced. `shouldShowDeliveryChange`
     * clears it on the first change it sees.
     */
    private var deliveryChangeSuppressed = false
    /**
     * Set when the server sends a `DELIVERY_002` message. It makes `isDeliveryOptionConfirmed`
     * false and makes each redraw clear the selected delivery option, until
     * `setDeliveryChangeSuppressed(true)` resets it.
     */
    private var deliveryOptionChanged = false
    /**
     * Acts as a once-only latch for the `deliveryMessage` dialog. It is reset only when
     * `deliveryOptionChanged` turns from false to true.
     */
    private var travelcardOptionChanged = false
    private var deliveryMessage: String? = null
    private var outboundFare: Fare? = null
    private var inboundFare: Fare? = null
    internal var changeOutwardJourneySelected = false
    internal var changeReturnJourneySelected = false
    internal var returnOfReturnOfTwoSingles = false
    internal var paymentMethod: PaymentMethod? = null
    private var outboundTicket: TicketService? = null
    private var inboundTicket: TicketService? = null
    private var ticketAndReservationData: TicketAndReservationData? = null
    private var ralriLinFlow = false
    private var upgradeFlow = false
    private var journeyType: String? = null
    /**
     * Stays null until `loadPaymentMethods` builds it. `submitPaymentMethod` does nothing while it
     * is null.
     */
    private var paymentButtonState: PaymentButtonState? = null
    /**
     * True while a purchase call awaits a delegate callback. `setLoadingState` ORs it in, so the
     * spinner stays up even when a caller passes false.
     */
    private var processingPayment = false

    /**
     * Zero-cost and refund baskets skip the method choice and go straight to
     * `payWithSelectedMethod`. Otherwise the stored method id picks the flow. For example,
     * `NETS_PAYPAL` maps to `ReadyState`, which `onPayPalClicked` turns back into
     * `PaymentType.NETS_PAYPAL`. Any other id, card ids included, pays with the default saved
     * card, and nothing happens if there is none.
     */
    override fun onPayButtonClicked() {
        basket?.let {
            if (it.isZeroCost) {
                payWithSelectedMethod()
                return
            }
        }
        basket?.let {
            if (it.isRefund) {
                payWithSelectedMethod()
                return
            }
        }
        when (paymentMethod?.id) {
            PaymentType.PAY_PAL.value -> {
                onPayPalClicked(SelvoDorState.ClosedState)
            }
            PaymentType.NETS_PAYPAL.value -> {
                onPayPalClicked(SelvoDorState.ReadyState)
            }
            PaymentType.GOOGLE_PAY.value -> {
                onGooglePayClicked()
            }
            else -> {
                paymentMethod?.defaultPaymentCard?.let { payWithSavedCard(it) }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Disabling the button on stop means a tap cannot start a second payment while the app is
        // away from this screen.
        getView()?.setPayButtonEnabled(false)
    }

    override fun attachView(view: BasketView) {
        super.attachView(view)
        // The purchase state persisted by the repository decides what reattaching does. Status 1
        // with a result replays the success. Status 6 reports an error and reloads. Any status
        // other than 2, 4 or 5 just reloads. Statuses 2, 4 and 5 go to the in-progress branch.
        val (status, result, paymentType) = paymentRepository.getPurchaseState()
        trackScreenView()
        if (status == 1 && result != null) {
            trackPurchaseSuccess(result, paymentType)
            showPurchaseResult(result)
            // Resetting to 0 after showing the result stops a later reattach from showing the
            // confirmation a second time.
            paymentRepository.setPurchaseState(0, null, null)
        } else if (status == 6) {
            trackPaymentError(paymentType)
            showPurchaseRetryOrFallback()
            clearPaymentState()
            refreshAfterPayment()
        } else if (status != 2 && status != 5 && status != 4) {
            refreshAfterPayment()
        } else {
            // A purchase was left in progress: cancel it so the basket can be restored
            if (paymentType != null) {
                processingPayment = true
                setLoadingState(true)
                // The outcome arrives later through `onPurchaseSuccess`, `onBasketLoaded` or
                // `onPurchaseError`, which clear `processingPayment`.
                paymentRepository.confirmPayment(paymentType, this)
            } else {
                // With no payment type the state is re-read. Status 4 or 5 ends as a cancellation
                // with a reload, and status 2 ends as a purchase error.
                handlePurchaseFailure(paymentType, result)
            }
        }
    }

    /**
     * A null state changes nothing. Tickets and reservation data are overwritten only by non-null
     * values, while the flow flags, journey type, fares and change selections are always taken
     * from the state.
     */
    override fun restoreState(state: ReviewYourOrderState?) {
        if (state != null) {
            ralriLinFlow = state.isRalriLinFlow
            upgradeFlow = state.isUpgradeFlow
            state.outboundTicket?.let { outboundTicket = it }
            state.inboundTicket?.let { inboundTicket = it }
            state.ticketAndReservationData?.let { ticketAndReservationData = it }
            journeyType = state.journeyType
            outboundFare = state.outboundFare
            inboundFare = state.inboundFare
            changeOutwardJourneySelected = state.isChangeOutwardJourneySelected
            changeReturnJourneySelected = state.isChangeReturnJourneySelected
            returnOfReturnOfTwoSingles = state.isReturnOfReturnOfTwoSingles
        }
    }

    override fun onPurchaseSuccess(response: PurchaseResultModel, paymentType: PaymentType) {
        // This is set before anything else, so a basket reload triggered afterwards cannot swap
        // out the basket shown on the confirmation.
        purchaseCompleted = true
        trackPurchaseSuccess(response, paymentType)
        processingPayment = false
        showPurchaseResult(response)
    }

    override fun onBasketLoaded(data: BasketData?, paymentType: PaymentType) {
        processingPayment = false
        // Only Google Pay redraws in place with the returned basket. Every other type is treated
        // as a failed or cancelled purchase, using the stored result.
        if (paymentType == PaymentType.GOOGLE_PAY) {
            trackPaymentResult(paymentType)
            getView()?.showPaymentCancelled()
            this.basket = data
            if (data == null) {
                basketUnavailable = true
            }
            refreshBasketState()
            return
        }
        handlePurchaseFailure(paymentType, paymentRepository.getPurchaseState().component2())
    }

    override fun onPurchaseError(error: Throwable, data: BasketData?, paymentType: PaymentType) {
        trackPaymentError(paymentType)
        Logger2.wtf(error)
        processingPayment = false
        val result = paymentRepository.getPurchaseState().component2()
        // `&&` binds tighter than `||`, so this branch takes Google Pay in any flow, but PayPal
        // only in the `ralriLin` flow. All other cases go to `handlePurchaseFailure`, which also
        // decides between cancellation and error by the stored status.
        if (paymentType == PaymentType.GOOGLE_PAY || ralriLinFlow && paymentType == PaymentType.PAY_PAL) {
            trackPaymentError(paymentType)
            Logger2.wtf(error)
            if (error is UserFriendlyException) {
                getView()?.showUserFriendlyError(error)
            } else {
                handlePurchaseError(error, result)
            }
            basket = data
            if (data == null) {
                basketUnavailable = true
            }
            refreshBasketState()
        } else {
            handlePurchaseFailure(paymentType, result, error)
        }
    }

    override fun onPayPalClicked(paymentButtonType: SelvoDorState) {
        analytics.showSummary()
        ecommerceAnalytics.trackBasketCleared(basket)
        processingPayment = true
        setLoadingState(true)
        // The button state is mapped back to a payment type: `ReadyState` means Nets PayPal and
        // anything else means plain PayPal.
        val paymentType = if (paymentButtonType is SelvoDorState.ReadyState) PaymentType.NETS_PAYPAL else PaymentType.PAY_PAL
        val basketData = basket
        if (basketData != null) {
            paymentRepository.submitPurchase(paymentType, basketData, this, null)
        } else {
            Logger2.verbose("Attempted to start paypal with no basketData")
        }
    }

    override fun onGooglePayFailed(status: Status?) {
        analytics.showSearchResults()
        // Instead of handling the Google Pay failure here, this asks the repository to confirm the
        // Google Pay state. The answer comes back through the delegate callbacks.
        paymentRepository.confirmPayment(PaymentType.GOOGLE_PAY, this)
        processingPayment = true
    }

    override fun onGooglePayDataReceived(paymentData: PaymentData) {
        analytics.showTicketTypes()
        paymentRepository.startGooglePay(paymentData, this)
        processingPayment = true
    }

    override fun onFareClicked(fare: FareData) {
        analytics.showConfirmation()
        val ticketType = fare.ticketType
        if (ticketType != null) {
            // The log on the right of `?:` runs when no view is attached, because `getView()?.`
            // then yields null.
            getView()?.showTicketTypeInfo(ticketType) ?: Logger2.verbose("Fare was null on click")
        } else {
            Logger2.verbose("Fare was null on click")
        }
    }

    override fun onTicketServiceClicked(service: TicketService?) {
        analytics.clearSelection()
        if (service != null) {
            getView()?.showTicketService(service) ?: Logger2.verbose("Ticket Service was null on click")
        } else {
            Logger2.verbose("Ticket Service was null on click")
        }
    }

    override fun onAddCardClicked() {
        analytics.showError()
        ecommerceAnalytics.trackBasketCleared(basket)
        val basketData = basket
        if (basketData != null) {
            getView()?.openAddCard(createPurchaseRequest(basketData, PaymentType.CARD))
        }
    }

    /**
     * The card flow continues in a web page instead of a delegate callback, so `processingPayment`
     * is cleared rather than set.
     */
    fun payWithSavedCard(paymentCard: PaymentCardModel) {
        analytics.showError()
        ecommerceAnalytics.trackBasketCleared(basket)
        val basketData = basket
        if (basketData != null) {
            processingPayment = false
            // This builds the plain card request and then swaps in the saved-card method id and
            // the card's agreement id. A card without an agreement id sends an empty string.
            getView()?.openPaymentWebPage(createPurchaseRequest(basketData, PaymentType.CARD).copy(paymentMethod = PaymentType.CARD_AWC_SAVED.value, agreementId = paymentCard.agreementId ?: ""), null, false, R.string.payment_webpage_title)
        }
    }

    override fun onCardPaymentClicked(paymentButtonType: SelvoDorState) {
        analytics.showError()
        ecommerceAnalytics.trackBasketCleared(basket)
        val basketData = basket
        if (basketData != null) {
            processingPayment = false
            // `IdleState` is the plain-card button from `buildPaymentButtons`, which opens the
            // card web page. Any other state opens the saved-card screen with a `CARD_AWC_SAVED`
            // request.
            if (paymentButtonType is SelvoDorState.IdleState) {
                getView()?.openPaymentWebPage(createPurchaseRequest(basketData, PaymentType.CARD), null, false, R.string.payment_webpage_title)
            } else {
                getView()?.openSavedCardPayment(createPurchaseRequest(basketData, PaymentType.CARD_AWC_SAVED))
            }
        }
    }

    override fun onSavedCardSelected(paymentCardModel: PaymentCardModel) {
        // The Google Pay request from the built buttons is carried into the new method, so a later
        // Google Pay setup still has it.
        paymentMethod = PaymentMethod(PaymentType.CARD_AWC_SAVED.value, paymentCardModel, paymentButtonState?.request)
        submitPaymentMethod()
    }

    override fun onNewCardClicked() {
        ecommerceAnalytics.trackBasketCleared(basket)
        analytics.showError()
        val basketData = basket
        if (basketData != null) {
            processingPayment = false
            getView()?.openPaymentWebPage(createPurchaseRequest(basketData, PaymentType.CARD), null, false, R.string.payment_webpage_title)
        }
    }

    override fun onPayPalSelected(paypalButtonType: SelvoDorState) {
        val defaultPaymentMethod = paymentMethod
        val methodId = if (paypalButtonType is SelvoDorState.ReadyState) PaymentType.NETS_PAYPAL.value else PaymentType.PAY_PAL.value
        // Copying the existing method keeps its default saved card while only the id and the
        // Google Pay request change.
        paymentMethod = if (defaultPaymentMethod != null) {
            defaultPaymentMethod.copy(id = methodId, googlePay = paymentButtonState?.request)
        } else {
            PaymentMethod(methodId, null, paymentButtonState?.request)
        }
        submitPaymentMethod()
    }

    override fun onGooglePaySelected() {
        paymentMethod = if (paymentMethod != null) {
            paymentMethod?.copy(id = PaymentType.GOOGLE_PAY.value, googlePay = paymentButtonState?.request)
        } else {
            PaymentMethod(PaymentType.GOOGLE_PAY.value, null, paymentButtonState?.request)
        }
        submitPaymentMethod()
    }

    override fun onGooglePayClicked() {
        analytics.showSeasonTickets()
        ecommerceAnalytics.trackBasketCleared(basket)
        processingPayment = true
        setLoadingState(true)
        val basketData = basket
        if (basketData != null) {
            paymentRepository.submitPurchase(PaymentType.GOOGLE_PAY, basketData, this, null)
        } else {
            Logger2.verbose("Attempted to start Google Pay with no basketData")
        }
    }

    /**
     * Only the first `DELIVERY_002` message counts, and other message types are ignored. The
     * travelcard latch is reset only when `deliveryOptionChanged` first turns true, so repeated
     * messages do not re-show the warning.
     */
    override fun handleBasketMessages(basketMessages: BasketMessages?) {
        val messagesList = basketMessages?.messagesList ?: return
        val isUpdateMessage = messagesList.firstOrNull { it.type == "DELIVERY_002" }
        if (isUpdateMessage != null) {
            if (!deliveryOptionChanged) {
                travelcardOptionChanged = false
            }
            deliveryOptionChanged = true
            deliveryMessage = isUpdateMessage.message
        }
    }

    override fun onInfoClicked() {
        analytics.showOffers()
        getView()?.showInfo()
    }

    override fun onEditDeliveryClicked() {
        analytics.showEmptyState()
        // `safeLet` runs the block only when the basket is non-null. Every edit screen is opened
        // with request code 1.
        safeLet(1, basket) { requestCode, basketData ->
            getView()?.openEditDelivery(requestCode, basketData)
        }
    }

    override fun onEditPassengersClicked() {
        analytics.showTicketDetails()
        safeLet(1, basket) { requestCode, basketData ->
            getView()?.openEditPassengers(requestCode, basketData)
        }
    }

    override fun onEditReservationClicked() {
        analytics.showNetworkError()
        safeLet3(1, basket, ticketAndReservationData) { requestCode, basketData, ticketAndReservationData ->
            getView()?.openEditReservation(requestCode, basketData, ticketAndReservationData)
        }
    }

    override fun onCloseClicked() {
        analytics.showBrarozaList()
        getView()?.navigateBack()
    }

    override fun onPaymentOptionsClicked() {
        analytics.showDiscounts()
        safeLet(1, basket) { requestCode, basketData ->
            getView()?.openPaymentOptions(requestCode, basketData, paymentOptions)
        }
    }

    override fun onEditJourneyClicked() {
        analytics.showAddToBasket()
        safeLet(1, basket) { requestCode, basketData ->
            getView()?.openEditJourney(requestCode, basketData)
        }
    }

    override fun trackScreenView() {
        analytics.trackScreen()
        context?.let { analytics.launchTicketScreen(it) }
    }

    override fun onLoginRetryRequested() {
        loginRetryRequested = true
        refreshBasketState()
    }

    /**
     * The Travelcard screen has changed the basket, so it is reloaded. No login retry is set, so a
     * guest who signs in afterwards still gets the payment methods loaded.
     */
    override fun onJourneySectionsUpdated(sections: List<JourneySection>) {
        loadBasket()
    }

    override fun isPaymentSelectionEnabled(): Boolean {
        // Payment selection needs the flavour flag on and is disabled in both the `ralriLin` flow
        // and the upgrade flow.
        return flavourProvider.isFlavourEnabled() && !ralriLinFlow && !upgradeFlow
    }

    override fun onRemoveTravelcardClicked() {
        // The removal request is rebuilt from the committed travelcard. The fare id comes from the
        // matching zone detail (off-peak or peak), the option id defaults to 0, and every
        // selection state is set to "None" so the server deselects it.
        val basketData = basket ?: return
        val journey = basketData.travelcard?.additionalOption
        val fareId = getFareId(basketData)
        val additionalOptionId = journey?.additionalOptionId ?: 0
        val passengers = basket?.getAllPassengerInfo()
        val options = SelvoDorHelper.buildAdditionalOptionSelections(fareId, additionalOptionId, "", passengers, journey?.code)
        options.additionalOptionSelections?.forEach { it.state = "None" }
        setLoadingState(true)
        // Success and failure both reload the basket, so the screen always shows what the server
        // holds. The spinner started here stays up until that reload answers.
        compositeDisposable().add(networkManager.getAdditionalOptions(1, options).failuresToException().subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe({
            handleBasketMessages(it.data.basketMessages)
            loadBasket()
        }) {
            if (it is UserFriendlyException) {
                getView()?.showUserFriendlyError(it)
            }
            loadBasket()
        })
    }

    override fun onRemoveCaltaRenClicked() {
        val createData = CaltaRenSelectionBuilder.buildSelections(basket?.getAllPassengerInfo(), basket?.plusAndFirstGarteRex, flavourProvider.isFlavourEnabled())
        // Selections already in state "None" are dropped. The copy takes the filtered list as its
        // first property, and then the remaining selections are set to "None" so only active ones
        // are sent for removal.
        val plusAndBusOffer = createData.additionalOptionSelections?.filter { it.state != "None" }
        val duplicatedSelection = createData.copy(plusAndBusOffer)
        duplicatedSelection.additionalOptionSelections?.forEach { it.state = "None" }
        setLoadingState(true)
        compositeDisposable().add(networkManager.getAdditionalOptions(1, duplicatedSelection).failuresToException().subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe({
            handleBasketMessages(it.data.basketMessages)
            loadBasket()
        }) {
            if (it is UserFriendlyException) {
                getView()?.showUserFriendlyError(it)
            }
            loadBasket()
        })
    }

    override fun onRemoveReservationClicked() {
        setLoadingState(true)
        // A basket without details counts as single, because `== true` turns null into false.
        val isReturn = basket?.basketDetails?.isReturn == true
        val data = MakeReservationRequest(true, isReturn, 0, 0, true, ArrayList<String>())
        // As with the other removals, both outcomes end in `loadBasket`. A basket-message update
        // is applied only when the response carries data.
        compositeDisposable().add(networkManager.makeReservation(1, data).failuresToException().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ it1 ->
            it1.data?.basketMessages?.let { messages -> handleBasketMessages(messages) }
            loadBasket()
        }) {
            if (it is UserFriendlyException) {
                getView()?.showUserFriendlyError(it)
            }
            loadBasket()
        })
    }

    override fun onGooglePayCancelled() {
        analytics.hideLoading()
        paymentRepository.confirmPayment(PaymentType.GOOGLE_PAY, this)
        processingPayment = true
    }

    override fun setDeliveryChangeSuppressed(suppressed: Boolean) {
        deliveryChangeSuppressed = suppressed
        // Turning suppression on also clears `deliveryOptionChanged`, which ends the server-driven
        // delivery warning state.
        if (suppressed) {
            deliveryOptionChanged = false
        }
    }

    override fun onCheckoutUrl(purchaseResultModel: PurchaseResultModel, paymentType: PaymentType) {
        analytics.showPassengerPicker()
        // Payment continues on an external redirect page, so this presenter stops counting it as
        // in progress.
        getView()?.openPaymentRedirect(purchaseResultModel, paymentType)
        processingPayment = false
    }

    override fun showGooglePay(requestCode: Int, request: GooglePaySetModel) {
        getView()?.loadGooglePay(requestCode, request)
    }

    override fun onSeatMapClicked(journeyData: JourneyDescriptionData) {
        loadCoachData(journeyData)
    }

    override fun setPaymentOptions(list: List<PaymentMethod>) {
        paymentOptions = list
    }

    override fun onBasketDisplayed() {
        ecommerceAnalytics.trackBasketViewed(basket)
    }

    override fun onPaymentMethodsUpdated(updated: Boolean) {
        // The flag is ignored, and any update re-runs `submitPaymentMethod`.
        submitPaymentMethod()
    }

    override fun onRalriLinHelpClicked() {
        getView()?.openUrl(resourceProvider.getString(R.string.url_coj_help_page))
    }

    private fun loadPaymentMethods() {
        compositeDisposable().add(networkManager.getPaymentMethods().failuresToException().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            val paymentOptions = response.paymentMethodList
            // The server's previous method becomes the current selection before the buttons are
            // built. An empty list shows the no-methods state and leaves `paymentButtonState`
            // unset.
            paymentMethod = response.previousPaymentMethod
            if (paymentOptions.isNotEmpty()) {
                paymentButtonState = buildPaymentButtons(paymentOptions)
                getView()?.setupGooglePay(paymentButtonState?.request)
            } else {
                getView()?.showNoPaymentMethods()
            }
        }) {
            // Without payment methods the checkout cannot continue, so a failure closes the screen
            // and records the exception.
            getView()?.closeScreen()
            Logger2.wtf(it)
            crashReporter.recordException(it)
        })
    }

    private fun buildPaymentButtons(paymentOptions: List<PaymentMethod>): PaymentButtonState {
        val paymentButtonState = PaymentButtonState()
        paymentButtonState.paymentButtonTypes.clear()
        for (option in paymentOptions) {
            // Each method id maps to one button state, and unknown ids are skipped. If several
            // Google Pay options exist, the request from the last one wins.
            when (option.id) {
                PaymentType.CARD.value -> paymentButtonState.paymentButtonTypes.add(SelvoDorState.IdleState)
                PaymentType.CARD_AWC.value, PaymentType.CARD_AWC_SAVED.value -> paymentButtonState.paymentButtonTypes.add(SelvoDorState.ErrorState)
                PaymentType.PAY_PAL.value -> paymentButtonState.paymentButtonTypes.add(SelvoDorState.ClosedState)
                PaymentType.NETS_PAYPAL.value -> paymentButtonState.paymentButtonTypes.add(SelvoDorState.ReadyState)
                PaymentType.GOOGLE_PAY.value -> {
                    paymentButtonState.paymentButtonTypes.add(SelvoDorState.LoadingState)
                    paymentButtonState.request = option.googlePay
                }
            }
        }
        // Saved-card options replace the plain card button, and Nets PayPal replaces plain PayPal.
        // For example, [CARD, CARD_AWC_SAVED, PAY_PAL, NETS_PAYPAL] becomes [Idle, Error, Closed,
        // Ready] and then [Error, Ready] before normalising.
        if (paymentButtonState.paymentButtonTypes.contains(SelvoDorState.ErrorState)) {
            paymentButtonState.paymentButtonTypes.removeAll { it is SelvoDorState.IdleState }
        }
        if (paymentButtonState.paymentButtonTypes.contains(SelvoDorState.ReadyState)) {
            paymentButtonState.paymentButtonTypes.removeAll { it is SelvoDorState.ClosedState }
        }
        paymentButtonState.paymentButtonTypes = normalizedList(paymentButtonState.paymentButtonTypes)
        return paymentButtonState
    }

    /**
     * Holds the button states shown to the user and the Google Pay request that
     * `onSavedCardSelected`, `onPayPalSelected` and `onGooglePaySelected` copy into
     * `paymentMethod`.
     */
    class PaymentButtonState(
        var paymentButtonTypes: MutableList<SelvoDorState> = ArrayList(),
        var request: GooglePaySetModel? = null
    )

    private fun createPurchaseRequest(basket: BasketData, paymentType: PaymentType): PurchaseRequestModel {
        /**
         * `basketWatchDog!!` throws if it is null. The delivery details carry only the fulfilment
         * type name taken from the basket's delivery options.
         */
        return PurchaseRequestModel(basket.basketWatchDog!!, true, basket.totalCost, CustomerDataModel(DeliveryDetails(basket.basketDelivery?.deliveryOptions?.fulfilmentTypeName?.value)), paymentType.value)
    }

    private fun findTravelcardItems(basket: BasketData): ArrayList<BasketOptionalItem>? {
        // This reads the last basket-details entry and keeps optional items whose name contains
        // "Travelcard". The match is case-sensitive, and a null name never matches.
        val firstJourney = basket.basketDetailsList?.lastOrNull()
        return firstJourney?.basketOptionalItemList?.filter { it.name?.contains("Travelcard") == true } as ArrayList<BasketOptionalItem>?
    }

    private fun findSelectedTravelcard(basket: BasketData): BasketOptionalItem? {
        val travelcards = findTravelcardItems(basket) ?: return null
        // Only an item in state `SelectionCommitted` counts as the chosen travelcard. The first
        // such item is returned.
        return travelcards.firstOrNull { it.state == "SelectionCommitted" }
    }

    private fun getFareId(basket: BasketData): String? {
        val zoneDetails = findZoneDetail(basket)
        // The ticket description picks the fare. For example, "Off-Peak Travelcard" lowercases to
        // "off-peak travelcard" and so uses `offPeakUnrestrictedFareId`. Anything else, or a
        // missing description, uses `peakFareId`.
        return if (isOffPeakTravelcard(basket)) zoneDetails?.offPeakUnrestrictedFareId else zoneDetails?.peakFareId
    }

    private fun isOffPeakTravelcard(basket: BasketData): Boolean {
        // Lowercasing with `Locale.UK` makes the prefix check independent of the device locale.
        return basket.travelcardJourney?.ticketTypeInfoList?.firstOrNull()?.description?.lowercase(Locale.UK)?.startsWith("off-peak") ?: false
    }

    private fun findZoneDetail(basket: BasketData): ZoneDetail? {
        val travelcard = findSelectedTravelcard(basket) ?: return null
        val travelcardDestination = getTravelcardDestination(basket)
        // The zone is matched by its code against the travelcard journey's destination NLC. Null
        // is returned when no committed travelcard or no matching zone exists.
        return travelcard.additionalOption?.zoneDetailList?.firstOrNull { it.zoneCode == travelcardDestination }
    }

    private fun getTravelcardDestination(basket: BasketData): String? {
        return basket.travelcardJourney?.destinationNLC
    }

    private fun getFareClass(journeySection: JourneyDescriptionData): FareClassType? {
        // "O" and "R" are the direction tags written by `assignDirections`. Any other value, or no
        // reservation, shows the generic error and returns null, which stops `loadCoachData`.
        return when (journeySection.seatReservations.firstOrNull()?.direction) {
            "O" -> outboundFare?.transientFareClass
            "R" -> inboundFare?.transientFareClass
            else -> {
                showGenericError()
                null
            }
        }
    }

    private fun getTravelcardJourney(basket: BasketData): Journey? {
        // This takes the first journey of the first basket-details entry. `assignTransportModes`
        // reads its timetables.
        return basket.basketDetailsList?.firstOrNull()?.trip?.journeyList?.firstOrNull()
    }

    private fun getDeliveryOptionLabel(basket: BasketData): String? {
        // The four known fulfilment types get localised labels, and other types fall back to the
        // server's option name. With no `context` the known types give null, and then no warning
        // is shown.
        return when (basket.selectedDeliveryOptionType) {
            FulfilmentType.E_TICKET -> context?.getString(R.string.reviewyourorder_ticket_delivery_eticket)
            FulfilmentType.TOD -> context?.getString(R.string.reviewyourorder_ticket_delivery_tod)
            FulfilmentType.ITSO_SMARTCARD -> context?.getString(R.string.reviewyourorder_ticket_delivery_loadsmartcardat_title)
            FulfilmentType.DIRECT_FULFILMENT -> context?.getString(R.string.reviewyourorder_ticket_delivery_directfulfilment_title)
            else -> basket.selectedDeliveryOptionName
        }
    }

    private fun hasBasketChanged(): Boolean {
        // The comparison is by reference. Each reload with data assigns a new object, so any
        // reload counts as a change. After a completed purchase `basket` is no longer replaced, so
        // it stays equal to the snapshot.
        return basket !== basketSnapshot
    }

    private fun isDeliveryOptionChanged(): Boolean {
        val currentType = basket?.basketDelivery?.selectedDeliveryOption?.fulfilmentTypeName
        val previousType = basketSnapshot?.basketDelivery?.selectedDeliveryOption?.fulfilmentTypeName
        // If either type is null the result is false, so the first load, when the snapshot is
        // still null, never counts as a delivery change.
        return safeLet(currentType, previousType) { current, previous -> current != previous } ?: false
    }

    private fun shouldShowDeliveryChange(): Boolean {
        // Suppression absorbs exactly one detected change: that call returns false and clears the
        // flag, so the next real change is announced.
        val showChange = !deliveryChangeSuppressed && isDeliveryOptionChanged()
        if (deliveryChangeSuppressed && isDeliveryOptionChanged()) {
            deliveryChangeSuppressed = false
        }
        return showChange
    }

    private fun showPurchaseResult(paymentResult: PurchaseResultModel) {
        // The confirmation is shown only when both the basket and the reservation data are
        // present. Otherwise nothing is shown.
        safeLet(basket, ticketAndReservationData) { basket, reservationData ->
            val ticketData = BasketTicketView.BasketViewState(basket, reservationData, outboundTicket, inboundTicket, flavourProvider.isFlavourEnabled())
            getView()?.showPurchaseConfirmation(ticketData, paymentResult, ralriLinFlow, paymentMethod)
        }
    }

    private fun assignTransportModes(basketData: BasketData) {
        val outgoingTimetable = getTravelcardJourney(basketData)?.outwardTimetableJourneyList?.firstOrNull()
        // Legs are matched by index: timetable leg i takes the mode of ticket leg i, and the mode
        // becomes null when there is no ticket.
        outgoingTimetable?.timetableLegs?.forEachIndexed { i, timetableLeg -> timetableLeg.mode = outboundTicket?.legs?.get(i)?.mode }
        val incomingTimetable = getTravelcardJourney(basketData)?.returnTimetableJourneyList?.firstOrNull()
        incomingTimetable?.timetableLegs?.forEachIndexed { i, timetableLeg -> timetableLeg.mode = inboundTicket?.legs?.get(i)?.mode }
    }

    private fun assignDirections(basketData: BasketData) {
        val outwardJourneyId = basketData.outwardTimetableJourneyList?.firstOrNull()?.id
        val returnJourneyId = basketData.returnTimetableJourneyList?.firstOrNull()?.id
        // `map` is used only for its side effects. A reservation whose timetable journey id equals
        // both the outward and the return ids ends up "R", because that assignment runs second.
        basketData.reservations?.map { reservation ->
            if (outwardJourneyId != null && reservation.timetableJourneyId == outwardJourneyId) {
                reservation.direction = "O"
            }
            if (returnJourneyId != null && reservation.timetableJourneyId == returnJourneyId) {
                reservation.direction = "R"
            }
        }
    }

    private fun showSeatError() {
        val view = getView() ?: return
        view.showErrorDialog(resourceProvider.getString(R.string.seat_picker_error_dialog_title), resourceProvider.getString(R.string.seat_picker_error_dialog_message))
    }

    private fun showGenericError() {
        val view = getView() ?: return
        view.showErrorDialog(resourceProvider.getString(R.string.ticket_search_error_generic_error_title), resourceProvider.getString(R.string.ticket_search_error_generic_error_body))
    }

    private fun loadCoachData(journeyData: JourneyDescriptionData) {
        // Three things must line up before a request is sent: a fare class for the reservation
        // direction, a direction, and a leg index. A missing fare class has already shown an error
        // inside `getFareClass`, and the other gaps show the generic error.
        val fareClass = getFareClass(journeyData) ?: return
        val reservation = journeyData.seatReservations.firstOrNull()
        val coachDataRequest = safeLet(reservation?.direction, journeyData.legIndex) { direction, journeyId -> CoachDataRequest(direction, journeyId) }
        if (coachDataRequest != null) {
            // The seat-map spinner turns on at subscribe time and turns off on both success and
            // failure.
            compositeDisposable().add(networkManager.getCoachData(coachDataRequest).subscribeOn(schedulers.io()).observeOn(schedulers.ui()).doOnSubscribe {
                getView()?.showSeatMapLoading(true)
            }.subscribe({ coachDataResponse ->
                getView()?.showSeatMapLoading(false)
                if (coachDataResponse.isSuccessful) {
                    handleCoachDataResponse(coachDataResponse, journeyData, fareClass)
                } else {
                    showGenericError()
                }
            }) {
                getView()?.showSeatMapLoading(false)
                showGenericError()
            })
        } else {
            showGenericError()
        }
    }

    private fun handleCoachDataResponse(coachDataResponse: CoachDataResponse, journeyData: JourneyDescriptionData, fareClass: FareClassType) {
        val coachData = coachDataResponse.data
        if (coachData != null) {
            // The checks run in order. If no coach of the fare class has an SVG, or the reserved
            // coach is absent, or no coaches exist, the seat error is shown. Only when all three
            // pass does the seat map open.
            if (isSeatMapUnavailable(coachData, fareClass)) {
                showSeatError()
            } else if (!isReservedCoachAvailable(coachData, journeyData)) {
                showSeatError()
            } else if (coachData.coaches.isNullOrEmpty()) {
                showSeatError()
            } else {
                showCalreNia(coachData, journeyData, fareClass)
            }
        } else {
            showGenericError()
        }
    }

    // True when no coach of the given fare class has a seat map
    private fun isSeatMapUnavailable(coachData: CoachList, fareClass: FareClassType): Boolean {
        // An empty filter result makes `none` true. So a train with no coaches of this fare class
        // counts as unavailable.
        return coachData.coaches.filter { it.fareClass == fareClass }.none { it.svg.isNotEmpty() }
    }

    private fun isReservedCoachAvailable(coachData: CoachList, journeyData: JourneyDescriptionData): Boolean {
        // Only the coach of the first place in the first reservation is checked. With no
        // reservations the check passes.
        if (!journeyData.seatReservations.isNullOrEmpty()) {
            val matchingCoaches = coachData.coaches.filter {
                it.coachCode == journeyData.seatReservations.firstOrNull()?.places?.firstOrNull()?.place?.coach
            }
            if (!matchingCoaches.any()) {
                return false
            }
        }
        return true
    }

    private fun showCalreNia(coachData: CoachList, journeyData: JourneyDescriptionData, fareClass: FareClassType) {
        val view = getView() ?: return
        // The seat map gets the passenger count, or 0 when there is no basket.
        view.openCalreNia(coachData, basket?.getAllPassengerInfo()?.getPassengersCount() ?: 0, journeyData, fareClass)
    }

    private fun submitPaymentMethod() {
        // Nothing happens until the payment buttons exist. Outside the `ralriLin` flow with the
        // flavour off, this marks a login retry and redraws. Otherwise it shows the PayPal-type
        // button.
        if (paymentButtonState != null) {
            if (!ralriLinFlow && !flavourProvider.isFlavourEnabled()) {
                onLoginRetryRequested()
            } else {
                showSelectedPaymentButton()
            }
        }
    }

    private fun loadBasket() {
        // `basketLoading` is raised at subscribe time, so a `refreshBasketState` during the
        // request shows only the spinner.
        compositeDisposable().add(networkManager.getBasketInfo().failuresToException().subscribeOn(schedulers.io()).observeOn(schedulers.ui()).doOnSubscribe {
            basketLoading = true
            setLoadingState(true)
        }.subscribe({ response ->
            val snapshot = response?.data
            if (snapshot != null) {
                // An empty basket leaves nothing to review, so the screen closes. Once a purchase
                // has completed, the new data is ignored and the bought basket is kept.
                if (snapshot.isEmpty) {
                    getView()?.closeScreen()
                } else if (!purchaseCompleted) {
                    // The snapshot is taken before `basket` is reassigned, so it holds the
                    // previous basket for the change checks in `refreshBasketState`.
                    snapshotBasket()
                    basket = snapshot
                }
                basketLoading = false
                ecommerceAnalytics.trackBasketViewed(basket)
                refreshBasketState()
            }
        }) { error ->
            if (error is UserFriendlyException) {
                getView()?.showUserFriendlyError(error)
            }
            analytics.showLoading()
            basketLoading = false
            setLoadingState(false)
            getView()?.closeScreen()
        })
    }

    fun applyBasketResult(basketData: BasketData, data: TicketAndReservationData?) {
        // This writes the journey type and reservation data into the basket and then tags legs and
        // reservations. It mutates the basket it is given.
        basketData.journeyType = journeyType
        basketData.ticketAndReservationData = data
        assignTransportModes(basketData)
        assignDirections(basketData)
    }

    private fun refreshBasketState() {
        val view = getView() ?: return
        // A payment in progress or a basket load in flight blocks any redraw and keeps the spinner
        // up.
        if (processingPayment || basketLoading) {
            view.showLoading(true)
            return
        }
        // The basket is drawn only once it exists and either a login retry was requested or the
        // user is not logged in. A logged-in user reaches this branch only after
        // `onLoginRetryRequested`.
        if (basket != null && !basketLoading && (loginRetryRequested || !authDao.isUserLoggedIn())) {
            // A basket without a watchdog value cannot be purchased (`createPurchaseRequest` needs
            // it), so the screen closes instead of drawing.
            if (basket?.basketWatchDog.isNullOrBlank()) {
                view.closeScreen()
                return
            }
            if (hasBasketChanged()) {
                safeLet(basket, ticketAndReservationData) { basket, reservationData ->
                    if (shouldShowDeliveryChange()) {
                        val deliveryLabel = getDeliveryOptionLabel(basket)
                        val message = if (deliveryLabel != null) {
                            context?.getString(R.string.delivery_option_warning_dialog_changed_option_message, deliveryLabel)
                        } else {
                            null
                        }
                        if (message != null) {
                            getView()?.showDeliveryWarning(message)
                        }
                        deliveryChangeSuppressed = false
                    } else if (deliveryOptionChanged) {
                        basket.basketDelivery?.selectedDeliveryOption = null
                        if (!travelcardOptionChanged) {
                            travelcardOptionChanged = true
                            deliveryMessage?.let { getView()?.showDeliveryWarning(it) }
                        }
                    }
                    // The basket is tagged before it is drawn, because the item builder reads the
                    // directions and transport modes that `applyBasketResult` sets.
                    applyBasketResult(basket, reservationData)
                    showBasketItems(
                        basket,
                        outboundTicket,
                        inboundTicket,
                        ticketAndReservationData,
                        ralriLinFlow,
                        upgradeFlow,
                        authDao.isUserLoggedIn() && authDao.loginEmail != null,
                        paymentButtonState?.paymentButtonTypes
                    )
                }
                // Both exits hide the spinner. The logged-in path does it through
                // `setLoadingState`, which still honours `processingPayment`.
                if (authDao.isUserLoggedIn() && authDao.loginEmail != null) {
                    setLoadingState(false)
                    return
                }
                view.showLoading(false)
            }
            return
        }
        // This is reached only when the render branch above was not taken, for example for a
        // logged-in user without a retry.
        if (basketUnavailable) {
            view.closeScreen()
        }
    }

    // Completes the purchase without taking a payment (zero cost or refund baskets)
    private fun payWithSelectedMethod() {
        ecommerceAnalytics.trackBasketCleared(basket)
        setLoadingState(true)
        // An unknown or missing method id starts the purchase as `PaymentType.UNKNOWN`.
        paymentRepository.startPurchase(findPaymentTypeByValue(paymentMethod?.id) ?: PaymentType.UNKNOWN, this)
        processingPayment = true
    }

    private fun snapshotBasket() {
        basketSnapshot = basket
    }

    private fun showSelectedPaymentButton() {
        val buttons = paymentButtonState ?: return
        val view = getView() ?: return
        // Only a PayPal-type button (plain or Nets) is passed on. When neither is present the view
        // receives null.
        view.showPaymentButton(buttons.paymentButtonTypes.firstOrNull { it is SelvoDorState.ClosedState || it is SelvoDorState.ReadyState })
    }

    /**
     * The basket reload always starts first. After that, a login retry resubmits the payment
     * method, while a logged-in user without a retry fetches payment methods again.
     */
    private fun refreshAfterPayment() {
        loadBasket()
        if (loginRetryRequested) {
            submitPaymentMethod()
        } else if (authDao.isUserLoggedIn()) {
            loadPaymentMethods()
        }
    }

    private fun clearPaymentState() {
        // Resetting both the repository state and the saved success flag stops `attachView` from
        // replaying this purchase outcome.
        paymentRepository.setPurchaseState(0, null, null)
        mPreferencesManager.savePaymentSuccess(0)
    }

    private fun handlePurchaseFailure(paymentType: PaymentType?, result: PurchaseResultModel?, throwable: Throwable? = null) {
        // Stored status 4 or 5 is treated as a user cancellation and reloads everything. Any other
        // status is treated as an error, and `handlePurchaseError` does the reload.
        val status = paymentRepository.getPurchaseState().first
        if (status != 4 && status != 5) {
            trackPaymentError(paymentType)
            handlePurchaseError(throwable, result)
            clearPaymentState()
        } else {
            trackPaymentResult(paymentType)
            getView()?.showPaymentCancelled()
            clearPaymentState()
            refreshAfterPayment()
        }
    }

    private fun handlePurchaseError(throwable: Throwable?, result: PurchaseResultModel?) {
        if (throwable != null && throwable is UserFriendlyException) {
            getView()?.showUserFriendlyError(throwable)
        } else {
            val basketMessage = result?.basketMessages?.firstOrNull()
            // `isError` is non-null whenever the message has a type, so any typed basket message,
            // "ERROR" or not, is recorded and shown. An untyped message or no message falls back
            // to the generic payment error.
            val isError = basketMessage?.type?.equals("ERROR", ignoreCase = true)
            if (basketMessage != null && isError != null) {
                crashReporter.setCustomKey("ErrorMessage", basketMessage.message)
                crashReporter.recordException(Throwable(basketMessage.message))
                getView()?.showBasketMessage(resourceProvider.getString(R.string.attention), basketMessage.message, basketMessage.type)
            } else {
                showPurchaseRetryOrFallback()
            }
        }
        // Every error path ends in a basket and payment-method refresh, so the screen recovers
        // after the dialog.
        refreshAfterPayment()
    }

    private fun showPurchaseRetryOrFallback() {
        val view = getView() ?: return
        // The `ralriLin` flow has its own payment-error view, and every other flow uses the
        // standard one.
        if (ralriLinFlow) {
            view.showRalriLinPaymentError()
        } else {
            view.showPaymentError()
        }
    }

    private fun trackPaymentResult(paymentType: PaymentType?) {
        // Only the card and PayPal families are tracked, and Google Pay and `UNKNOWN` are ignored.
        // `trackPaymentError` and `trackPurchaseSuccess` split the same way.
        when (paymentType) {
            PaymentType.CARD, PaymentType.CARD_AWC, PaymentType.CARD_AWC_SAVED -> analytics.showCancelled()
            PaymentType.PAY_PAL, PaymentType.NETS_PAYPAL -> analytics.showFares()
            else -> {}
        }
    }

    private fun trackPaymentError(paymentType: PaymentType?) {
        when (paymentType) {
            PaymentType.CARD, PaymentType.CARD_AWC, PaymentType.CARD_AWC_SAVED -> analytics.showRetry()
            PaymentType.PAY_PAL, PaymentType.NETS_PAYPAL -> analytics.showTimePicker()
            else -> {}
        }
    }

    private fun trackPurchaseSuccess(result: PurchaseResultModel?, paymentType: PaymentType?) {
        ecommerceAnalytics.trackPaymentSelected(basket, paymentType)
        // When there is no result, the booking reference is sent as an empty string.
        ecommerceAnalytics.trackBasketError(basket, result?.getBookingReference(flavourProvider.isFlavourEnabled()) ?: "")
        analytics.trackAnalytics(result?.analytics)
        when (paymentType) {
            PaymentType.CARD, PaymentType.CARD_AWC, PaymentType.CARD_AWC_SAVED -> analytics.showDatePicker()
            PaymentType.PAY_PAL, PaymentType.NETS_PAYPAL -> analytics.showBasketUpdated()
            else -> {}
        }
    }

    private fun setLoadingState(show: Boolean) {
        // The spinner shows if either the caller asks for it or a payment is in progress. For
        // example, `show = false` with `processingPayment = true` still shows it.
        getView()?.showLoading(processingPayment || show)
    }

    private fun showBasketItems(
        basketData: BasketData,
        outboundTicket: TicketService?,
        inboundTicket: TicketService?,
        ticketAndReservationData: TicketAndReservationData?,
        isRalriLin: Boolean,
        isUpgrade: Boolean,
        isLoggedIn: Boolean,
        buttonStates: List<SelvoDorState>?
    ) {
        // The items are built only when the outbound ticket, inbound ticket and reservation data
        // are all non-null. Otherwise the `TicketReservationRequest` built below is passed to
        // `safeLet3OrElse` as its fallback.
        safeLet3OrElse(
            outboundTicket,
            inboundTicket,
            ticketAndReservationData,
            { outbound, inbound, ticketReservationData ->
                val view = getView()
                if (view != null) {
                    view.setBasketItems(
                        adapterDataBuilder.buildMultiJourneyItems(
                            ReviewOrderItemsBuilder.BuilderData(
                                basketData,
                                outbound,
                                inbound,
                                ticketReservationData,
                                view,
                                isRalriLin,
                                isUpgrade,
                                isLoggedIn,
                                buttonStates,
                                paymentMethod,
                                isDeliveryOptionConfirmed(basketData),
                                changeOutwardJourneySelected,
                                changeReturnJourneySelected,
                                returnOfReturnOfTwoSingles
                            )
                        )
                    )
                }
                true
            },
            TicketReservationRequest(outboundTicket, inboundTicket, ticketAndReservationData, this, basketData, isRalriLin, isUpgrade, isLoggedIn, buttonStates)
        )
    }

    internal fun isDeliveryOptionConfirmed(basket: BasketData): Boolean {
        // A delivery option counts as confirmed only if the basket has one selected and no
        // server-side delivery change is pending.
        return basket.isDeliveryOptionSelected && !deliveryOptionChanged
    }
}
