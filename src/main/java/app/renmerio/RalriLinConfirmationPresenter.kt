/*
 * Drives the order-confirmation screen shown after a rail purchase or journey change, and follows
 * loading the bought ticket onto a smartcard. showPurchaseResult stores the payment, basket and
 * purchase state in nullable fields, and refreshView reads them to fill each part of the view and
 * set the action button. attachView starts a 15-second window and begins a wallet fetch, through
 * either RxJava paging or a coroutine booking lookup, to find the direct-fulfilment ticket
 * matching the purchase's booking reference. The result is stored in a delegated property.
 * Smartcard load outcomes arrive through showBasketUpdate and showTicket, which map them to
 * analytics events and view messages.
 */
package app.renmerio

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import app.addon.filter.TicketAttributesMapper
import app.constraint.AnalyticsHelper
import app.dialog.ErrorDialogs
import app.di.railsearch.RailTicketView
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.helpers.UiHelper
import app.lifecycle.LifecycleScopeProvider
import app.log.Logger2
import app.passenger.format.formatPoundsInt
import app.config.DispatcherProvider
import app.schedulers.SchedulerProvider
import app.refunds.basket.ReviewOrderItemsBuilder
import app.session.CustomerSession
import app.smartcard.error.SmartcardError as SmartcardFailureReason
import app.smartcard.error.Status2
import app.smartcard3.AbstractSmartcardFragment
import app.styleable.BasePresenter
import app.tickets.TicketsApi
import app.tickets.WalletOutcome
import app.util2.DateUtils
import app.viewmodel.ScreenViewModel.ScreenEvent
import com.selridex.app.model.TicketType
import com.selridex.app.model.basket.FulfilmentType
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.getPassengersString
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.southwesttrains.journeyplanner.R
import kotlin.math.abs
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.concurrent.atomic.AtomicReference
import app.order.BookingDetailsResponse as GetTicketResponse
import wallet.usecase.GetTicketUseCase

/**
 * Constructor arguments are copied into private fields by the init block. Only
 * fetchBookingDetailsUseCase and walletResponseMapper are declared as properties directly in the
 * constructor.
 */
class RalriLinConfirmationPresenter(context: Context?, analytics: RailTicketView,
                                           resources: ResourceProvider, schedulers: SchedulerProvider, secureStorage: SecureStorageManager,
                                           networkDao: TicketsApi, authDao: CustomerSession, flavourProvider: FlavourProvider,
                                           adapterDataBuilder: ReviewOrderItemsBuilder, dispatcherProvider: DispatcherProvider,
                                           private val fetchBookingDetailsUseCase: GetTicketUseCase,
                                           internal val walletResponseMapper: TicketAttributesMapper) : BasePresenter<ReviewOrderView>(), ReviewOrderPresenter, LifecycleScopeProvider {
    private val context: Context?
    private val analytics: RailTicketView
    internal val resources: ResourceProvider
    private val schedulers: SchedulerProvider
    private val secureStorage: SecureStorageManager
    private val networkDao: TicketsApi
    private val authDao: CustomerSession
    private val config: FlavourProvider
    private val adapterDataBuilder: ReviewOrderItemsBuilder
    private val dispatcherProvider: DispatcherProvider
    /**
     * Set only by showPurchaseResult. Read by appendRefundDetails to choose the refund wording.
     */
    private var paymentMethod: PaymentMethod? = null
    /**
     * Basket snapshot that every binder reads. While it is null, the binders and the wallet
     * matching do nothing.
     */
    private var basketTicketData: BasketTicketView.BasketViewState? = null
    /**
     * Supplies the booking reference used to match wallet tickets and to build the booking lookup
     * request.
     */
    private var purchaseResult: PurchaseResultModel? = null
    private var isRefundMode: Boolean = false
    /**
     * Start of the 15-second wallet polling window, in epoch milliseconds. It stays null until the
     * first attachView call.
     */
    private var timeoutStartMillis: Long? = null
    /**
     * Stores the four values that the binders read, then redraws at once. It is meant to be called
     * before the view depends on this state.
     */
    override fun showPurchaseResult(paymentMethod: PaymentMethod?,
                                    basketTicketData: BasketTicketView.BasketViewState?,
                                    purchaseResult: PurchaseResultModel?, isRefundMode: Boolean) {
        this.paymentMethod = paymentMethod
        this.basketTicketData = basketTicketData
        this.purchaseResult = purchaseResult
        this.isRefundMode = isRefundMode
        refreshView()
    }

    /**
     * The base refresh runs first, then each section is bound. The action button is set only when
     * a delivery type is known, and always as not yet loaded.
     */
    public override fun refreshView() {
        super.refreshView()
        bindPassengerSummary()
        bindPriceDetails()
        showPriceHeader()
        bindTicketDetails()
        basketTicketData?.basketData?.selectedDeliveryOptionType?.let { deliveryOptionType ->
            updateActionButton(selectedMethod = deliveryOptionType, isLoaded = false)
        }
    }

    /**
     * Maps the outcome of a smartcard load screen to analytics and UI. Only Confirmed marks the
     * ticket as loaded. Cancelled offers a retry. Failure and Dismissed show an error without one.
     */
    override fun showBasketUpdate(result: ScreenEvent) {
        if (result is ScreenEvent.Confirmed) {
            analytics.trackLoadToSmartcardSuccess()
            updateActionButton(selectedMethod = FulfilmentType.DIRECT_FULFILMENT, isLoaded = true)
        } else if (result is ScreenEvent.Cancelled) {
            analytics.trackLoadToSmartcardFailed(SmartcardFailureReason.MOVED_EARLY)
            // Uses the coded moved-early message when a Context is available. Without a Context it
            // falls back to the generic connecting message.
            attachedView()?.let { view ->
                view.showMessage(
                        resources.getString(R.string.order_info_load_to_smartcard_error_moved_early_title),
                        context?.let { ctx ->
                            ErrorDialogs.buildMessage(ctx,
                                    "ERROR_CM_NOT_PRESENT",
                                    resources.getString(R.string.order_info_load_to_smartcard_error_moved_early_smartcard_message))
                        }
                                ?: resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message),
                        true)
            }
        } else if (result is ScreenEvent.Failure) {
            analytics.trackLoadToSmartcardFailed(SmartcardFailureReason.GENERAL)
            attachedView()?.let { view ->
                var errCode: CharSequence? = null
                // Any throwable from building the message leaves errCode null, so the generic
                // connecting message is shown instead.
                try {
                    errCode = result.message?.let { uncorrectedErrorMessage ->
                        context?.let { ctx -> ErrorDialogs.buildErrorMessage(ctx, uncorrectedErrorMessage) }
                    }
                } catch (ignored: Throwable) {
                }
                view.showMessage(
                        resources.getString(R.string.order_info_load_to_smartcard_error_loading_title),
                        errCode
                                ?: resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message), false)
            }
        } else if (result is ScreenEvent.Dismissed) {
            analytics.trackLoadToSmartcardFailed(SmartcardFailureReason.GENERAL)
            attachedView()?.showMessage(resources.getString(R.string.order_info_load_to_smartcard_error_loading_title),
                    resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message), false)
        }
    }

    /**
     * Only the first attach enables submit for a direct-fulfilment basket, because
     * timeoutStartMillis is still null at that point. A later attach skips the enable step.
     */
    public override fun attachView(view: ReviewOrderView) {
        super.attachView(view)
        trackScreenView()
        if (basketTicketData?.let { isDirectFulfilment(it) } == true && timeoutStartMillis == null) {
            view.setSubmitEnabled(true)
        }
        // Reset on every attach, so each re-attach gives the wallet polling a fresh 15-second
        // window.
        timeoutStartMillis = Calendar.getInstance().timeInMillis
        startWalletFetch()
    }

    /**
     * Single entry point for every fetch and re-fetch, so the paging and retry paths follow the
     * same configuration flag.
     */
    private fun startWalletFetch() {
        if (config.isBookingLookupEnabled()) {
            fetchWalletFromLocalLoader()
        } else {
            fetchWallet()
        }
    }

    /**
     * Records the load-to-smartcard click, then asks the view to show its empty-basket state.
     */
    override fun hideProgress() {
        analytics.trackLoadToSmartcardClicked()
        attachedView()?.showEmptyBasket()
    }

    /**
     * Passes the booking reference, or null when there is no purchase result, to the view's
     * voucher-error display.
     */
    override fun showProgress() {
        analytics.trackMyTicketsClick()
        attachedView()?.showVoucherError(purchaseResult?.getBookingReference(config.isAlternateFlavour()))
    }

    fun trackScreenView() {
        analytics.trackScreen()
    }

    /**
     * Maps a smartcard error to a title, message, analytics reason and retry flag. Only
     * ERROR_GENERAL and ERROR_INCORRECT_SMARTCARD allow a retry. For any other value all three
     * texts stay null, retry stays false, and those values are passed on as they are.
     */
    override fun showTicket(errorType: AbstractSmartcardFragment.SmartcardError, ticket: DirectFulfillmentTicket?) {
        var paymentSubtitle: String? = null
        var paymentError: String? = null
        var retry = false
        var sonaError: SmartcardFailureReason? = null
        when(errorType) {
            AbstractSmartcardFragment.SmartcardError.ERROR_LIMIT -> {
                paymentError = resources.getString(R.string.order_info_load_to_smartcard_error_full_smartcard_title)
                paymentSubtitle = resources.getString(R.string.order_info_load_to_smartcard_error_full_smartcard_message)
                sonaError = SmartcardFailureReason.FULL
            }
            AbstractSmartcardFragment.SmartcardError.ERROR_GENERAL -> {
                paymentError = resources.getString(R.string.order_info_load_to_smartcard_error_connecting_title)
                paymentSubtitle = resources.getString(R.string.order_info_load_to_smartcard_error_connecting_message)
                sonaError = SmartcardFailureReason.GENERAL
                retry = true
            }
            AbstractSmartcardFragment.SmartcardError.ERROR_BLOCKED -> {
                paymentError = resources.getString(R.string.order_info_load_to_smartcard_error_blocked_title)
                paymentSubtitle = resources.getString(R.string.order_info_load_to_smartcard_error_blocked_smartcard_message)
                sonaError = SmartcardFailureReason.BLOCKED
            }
            AbstractSmartcardFragment.SmartcardError.ERROR_EXPIRED -> {
                paymentError = resources.getString(R.string.load_to_smartcard_error_expired_title)
                paymentSubtitle = resources.getString(R.string.load_to_smartcard_error_expired_smartcard_message)
                sonaError = SmartcardFailureReason.EXPIRED
            }
            AbstractSmartcardFragment.SmartcardError.ERROR_INCORRECT_SMARTCARD -> {
                paymentError = resources.getString(R.string.order_info_load_to_smartcard_error_incorrect_smartcard_title)
                // The message is formatted with UiHelper.lastFourDigits of the ticket's card
                // number, or with an empty string when the ticket or its number is null.
                paymentSubtitle = resources.getFormattedString(R.string.order_info_load_to_smartcard_error_incorrect_smartcard_message,
                        ticket?.smartcardNumber?.let { smartcardNumber -> UiHelper.lastFourDigits(smartcardNumber) } ?: "")
                sonaError = SmartcardFailureReason.INCORRECT_SMARTCARD
                retry = true
            }
            else -> {}
        }
        analytics.trackLoadToSmartcardFailed(sonaError)
        attachedView()?.showMessage(paymentError, paymentSubtitle, retry)
    }

    /**
     * Uses the return leg only when the outward leg's arrival is null, including when an outward
     * service exists but lacks that field.
     */
    private fun formatArrivalLocation(state: BasketTicketView.BasketViewState): String? {
        return when {
            state.outwardService?.arrivalLocation != null -> state.outwardService?.arrivalLocation
            else -> state.returnService?.arrivalLocation
        }
    }

    /**
     * Same fallback as formatArrivalLocation, applied to departure: the outward value wins
     * whenever it is non-null.
     */
    private fun formatDepartureLocation(state: BasketTicketView.BasketViewState): String? {
        return when {
            state.outwardService?.departureLocation != null -> state.outwardService?.departureLocation
            else -> state.returnService?.departureLocation
        }
    }

    /**
     * Reads the outward leg only, so a basket without an outward service yields null.
     */
    private fun formatDepartureTime(state: BasketTicketView.BasketViewState): String? {
        return state.outwardService?.departureTime?.let {
            DateUtils.reformatFromUtc(it, DateUtils.weekdayDateTimeFormat)
        }
    }

    /**
     * Null when there is no return leg. bindTicketDetails then passes null as the validity line.
     */
    private fun formatReturnDepartureTime(state: BasketTicketView.BasketViewState?): String? {
        return state?.returnService?.departureTime?.let {
            DateUtils.reformatFromUtc(it, DateUtils.weekdayDateTimeFormat)
        }
    }

    /**
     * Both ends come from the first fare and are formatted with the same day pattern. If either is
     * null or empty, no line is shown. If both format to the identical string, that single day is
     * shown. Otherwise both are placed into the range template.
     */
    private fun formatOpenReturnValidity(state: BasketTicketView.BasketViewState?): String? {
        val startDate = state?.basketData?.fareList?.firstOrNull()?.outwardDate?.let {
            DateUtils.reformatFromUtc(it, DateUtils.dayMonthYearWeekdayFormat)
        }
        val endDate = state?.basketData?.fareList?.firstOrNull()?.validToDate?.let {
            DateUtils.reformatFromUtc(it, DateUtils.dayMonthYearWeekdayFormat)
        }
        if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
            return null
        }
        return if (startDate == endDate) {
            startDate
        } else {
            resources.getFormattedString(R.string.order_confirmation_openreturn_returnvalidity, startDate,
                    endDate)
        }
    }

    private fun formatOutwardDate(state: BasketTicketView.BasketViewState?): String? {
        return state?.basketData?.fareList?.firstOrNull()?.outwardDate?.let {
            DateUtils.reformatFromUtc(it, DateUtils.dayMonthYearWeekdayFormat)
        }
    }

    /**
     * The AtomicReference acts as a mutable holder that FareLabelFormatter can write into.
     * Whatever it holds afterwards is returned, or null if nothing was stored.
     */
    private fun buildTicketTypeSummary(): String? {
        val label = AtomicReference<String?>()
        basketTicketData?.basketData?.basketDetails?.journey?.let { summary ->
            AnalyticsHelper.letBoth(
                    summary.fareList,
                    summary.ticketTypeInfoList, FareLabelFormatter(label, this))
        }
        return label.get()
    }

    /**
     * Like formatOutwardDate but using the first fare's validToDate. Used as the end line for
     * season and flexi tickets.
     */
    private fun formatValidToDate(state: BasketTicketView.BasketViewState?): String? {
        return state?.basketData?.fareList?.firstOrNull()?.validToDate?.let {
            DateUtils.reformatFromUtc(it, DateUtils.dayMonthYearWeekdayFormat)
        }
    }

    /**
     * In refund mode with the alternate flavour and a refund basket, the amount is shown as a
     * positive value, so -1250 pence becomes formatPoundsInt(1250). A positive amount shows as
     * paid. Zero, a negative or null amount shows the no-charge text. Outside refund mode, the
     * prebuilt totalDisplayCost is used.
     */
    private fun buildTotalPaidText(state: BasketTicketView.BasketViewState): String {
        return when {
            isRefundMode -> when {
                config.isAlternateFlavour() && state.basketData.isRefund -> {
                    resources.getFormattedString(R.string.order_confirmation_refund_processing,
                            state.basketData.totalToPayInPence?.let { formatPoundsInt(abs(it.toInt())) })
                }
                state.basketData.totalToPayInPence?.let { it > 0 } == true -> {
                    resources.getFormattedString(R.string.order_confirmation_total_paid,
                            formatPoundsInt(state.basketData.totalToPayInPence!!))
                }
                else -> {
                    resources.getString(R.string.change_of_journey_confirmation_cost_no_charge)
                }
            }
            else -> resources.getFormattedString(R.string.order_confirmation_total_paid,
                    state.basketData.totalDisplayCost)
        }
    }

    /**
     * Appends wording based on the payment method id: PayPal variants, Google Pay, a known card
     * showing its last four digits, or an unknown card. The 28-day notice is then appended in
     * bold. The method returns the same builder that it extended.
     */
    private fun appendRefundDetails(builder: SpannableStringBuilder): SpannableStringBuilder {
        val paymentId = paymentMethod?.id
        val result = if (paymentId == PaymentType.NETS_PAYPAL.value || paymentId == PaymentType.PAY_PAL.value) {
            builder.append(resources.getString(R.string.change_of_journey_confirmation_refund_paypal))
        } else if (paymentId == PaymentType.GOOGLE_PAY.value) {
            builder.append(resources.getString(R.string.change_of_journey_confirmation_refund_google_pay))
        } else {
            // takeLast(4) of a shorter number returns the whole number. A null method, card or
            // number gives "", which selects the unknown-card wording.
            val lastDigits = paymentMethod?.defaultPaymentCard?.cardNumber?.takeLast(4) ?: ""
            if (!lastDigits.isBlank()) {
                builder.append(resources.getFormattedString(R.string.change_of_journey_confirmation_refund_known_card, lastDigits))
                // Show the card's last digits in bold
                val digitsStart = builder.indexOf(lastDigits, ignoreCase = true)
                builder.replace(digitsStart, lastDigits.length + digitsStart, lastDigits)
                builder.setSpan(StyleSpan(Typeface.BOLD), digitsStart, digitsStart + lastDigits.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder
            } else {
                builder.append(resources.getString(R.string.change_of_journey_confirmation_refund_unknown_card))
            }
        }
        // The start is recorded before appending, so the bold span covers only the 28-day text.
        val refundStart = builder.length
        builder.append(resources.getString(R.string.change_of_journey_confirmation_refund_28_days))
        builder.setSpan(StyleSpan(Typeface.BOLD), refundStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return result
    }

    /**
     * Compares the basket's journeyType string with the enum's paramName. A null state gives
     * false.
     */
    private fun isSeasonOrFlexi(state: BasketTicketView.BasketViewState?): Boolean {
        return state?.basketData?.journeyType == TicketType.SEASON.paramName ||
                state?.basketData?.journeyType == TicketType.FLEXI.paramName
    }

    private fun isOpenReturn(state: BasketTicketView.BasketViewState?): Boolean {
        return state?.basketData?.journeyType == TicketType.OPEN_RETURN.paramName
    }

    /**
     * True only when the selected delivery option's fulfilment type is direct fulfilment. A
     * missing delivery gives false.
     */
    private fun isDirectFulfilment(state: BasketTicketView.BasketViewState): Boolean {
        return state.basketData.basketDelivery?.selectedDeliveryOption?.fulfilmentTypeName == FulfilmentType.DIRECT_FULFILMENT
    }

    /**
     * Last page of the wallet. It is processed with shouldFail true, so a missing ticket can
     * trigger the timed retry.
     */
    private fun onAllTicketsDownloaded(walletData: WalletData) {
        Logger2.verbose("All tickets downloaded. Fetch complete!")
        analytics.trackAutoWalletLoadSuccess()
        processWalletTickets(walletData, true)
    }

    /**
     * The page is processed without retry logic, and the fetch starts again for the next page,
     * because the retry is left to the final page.
     */
    private fun onMoreTicketsAvailable(walletData: WalletData) {
        Logger2.verbose("More tickets available. Fetching again...")
        processWalletTickets(walletData, false)
        startWalletFetch()
    }

    /**
     * Disables submit, shows the wallet error, and switches the action button to the inactive CTA.
     */
    private fun showWalletFetchError(message: String?) {
        Logger2.info("Wallet fetch failed: %s", message)
        analytics.trackAutoWalletLoadFailed()

        attachedView()?.let { view ->
            view.setSubmitEnabled(false)
            view.showEmailError(
                    resources.getString(R.string.error_message_auto_wallet_population_title),
                    resources.getString(R.string.error_message_auto_wallet_population_message))
            view.showPaymentOption(resources.getString(R.string.change_of_journey_cta_button_label), Status2.Inactive)
        }
    }

    /**
     * Does nothing unless delivery is direct fulfilment and no ticket is stored yet, so once a
     * match is found, later pages are ignored. A match needs an equal booking reference plus a
     * non-null smartcard number and reference.
     */
    private fun processWalletTickets(walletData: WalletData, shouldFail: Boolean) {
        if (basketTicketData?.basketData?.selectedDeliveryOptionType == FulfilmentType.DIRECT_FULFILMENT && directFulfilmentTicket == null) {
            val ticket: DirectFulfillmentTicket? = walletData.attributes?.directFulfillmentTickets?.firstOrNull { ticket ->
                ticket.getBookingReference(config.isAlternateFlavour()) ==
                        purchaseResult?.getBookingReference(config.isAlternateFlavour())
            }
            if (ticket != null && ticket.smartcardNumber != null && ticket.smartcardReference != null) {
                directFulfilmentTicket = ticket
                attachedView()?.setSubmitEnabled(false)
            } else if (shouldFail) {
                // Keep fetching until 15 seconds after the view was attached
                timeoutStartMillis?.plus(15000L)?.let { deadline ->
                    if (deadline > Calendar.getInstance().timeInMillis) {
                        startWalletFetch()
                    } else {
                        showWalletFetchError("Wallet Fetch Timeout")
                    }
                }
            }
        }
    }

    /**
     * Passes the cached wallet's earliest and latest bounds, or null bounds when nothing is
     * cached. The container is cleared before the new request is added, so earlier subscriptions
     * in it are dropped.
     */
    private fun fetchWallet() {
        val walletData = secureStorage.wallet?.toWalletData()
        val attributes = walletData?.attributes
        compositeDisposable().clear()
        // Work runs on the io scheduler, and results are observed on the ui scheduler, so view
        // calls happen there. Outcomes served from cache after an auth or network error are
        // treated as errors, the same as outright failures.
        compositeDisposable().add(networkDao.fetchWalletData(attributes?.earliest, attributes?.latest)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ walletOutcome ->
                    when (walletOutcome) {
                        is WalletOutcome.Success -> onMoreTicketsAvailable(walletOutcome.value)
                        is WalletOutcome.FinalSuccess -> onAllTicketsDownloaded(walletOutcome.value)
                        is WalletOutcome.AuthErrorCacheSuccess -> showWalletFetchError("Auth Error, Cache Success")
                        is WalletOutcome.NetworkErrorCacheSuccess -> showWalletFetchError("Network Error, Cache Success")
                        is WalletOutcome.AuthError -> showWalletFetchError(walletOutcome.error.message)
                        is WalletOutcome.Failure -> showWalletFetchError(walletOutcome.error.message)
                    }
                }
                ) { showWalletFetchError(it.message) })
    }

    /**
     * Looks up the ticket for the current booking reference.
     */
    private fun fetchWalletFromLocalLoader() {
        val view = attachedView()
        // Without an attached view there is no coroutine scope, so the lookup is skipped and
        // nothing is retried.
        val scope = view?.getCoroutineScope() ?: return
        scope.launch {
            // Requires purchaseResult and its bookingReference to be set before this path runs.
            val bookingRef = purchaseResult?.bookingReference!!
            val result: GetTicketResponse = fetchBookingDetailsUseCase.getTicket(bookingRef)
            // An error from the use case stops the coroutine after showing the wallet error.
            result.throwable?.let {
                showWalletFetchError(it.message)
                return@launch
            }
            // The ticket search runs on the background dispatcher. When no ticket is found nothing
            // further happens, because this path has no 15-second retry.
            val currentTicket = withContext(dispatcherProvider.background(),
                    CurrentTicketLookup(this@RalriLinConfirmationPresenter, result, bookingRef))
            if (currentTicket != null) {
                directFulfilmentTicket = currentTicket
                attachedView()?.setSubmitEnabled(false)
            }
        }
    }

    /**
     * The active load-ticket button is shown only for direct fulfilment that is not yet loaded.
     * Every other case shows the inactive CTA.
     */
    private fun updateActionButton(selectedMethod: FulfilmentType, isLoaded: Boolean) {
        attachedView()?.let { view ->
            if (selectedMethod == FulfilmentType.DIRECT_FULFILMENT && !isLoaded) {
                view.showPaymentOption(resources.getString(R.string.load_ticket), Status2.Active)
            } else {
                view.showPaymentOption(resources.getString(R.string.change_of_journey_cta_button_label), Status2.Inactive)
            }
        }
    }

    /**
     * Needs both the basket state and a view. The passenger count defaults to 0 for the plural.
     * The refund details replace the email line only for the alternate flavour in refund mode on a
     * refund basket. Otherwise the login email is appended in bold, and the span is empty when
     * there is no email.
     */
    private fun bindPassengerSummary() {
        AnalyticsHelper.letBoth(basketTicketData, attachedView()) { state, view ->
            val passengersCount = state.basketData.getAllPassengerInfo()?.getPassengersCount() ?: 0
            val passengers = resources.getQuantityString(R.plurals.passengers, passengersCount, passengersCount)
            val emailText = SpannableStringBuilder()
            val emailDisplay: SpannableStringBuilder
            if (config.isAlternateFlavour() && isRefundMode && state.basketData.isRefund) {
                emailDisplay = appendRefundDetails(emailText)
            } else {
                emailDisplay = emailText.append(resources.getString(R.string.change_of_journey_confirmation_email))
                val startIndex = emailDisplay.length
                authDao.loginEmail?.let { email -> emailDisplay.append(email) }
                emailDisplay.setSpan(StyleSpan(Typeface.BOLD), startIndex, emailDisplay.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            view.showConfirmation(buildTotalPaidText(state), buildTicketTypeSummary() ?: "", passengers, emailDisplay)
        }
    }

    private fun showPriceHeader() {
        attachedView()?.showRetryPrompt()
    }

    /**
     * A total of exactly 0 pence shows the terms dialog and no price summary. A null total is not
     * 0, so it still builds a summary. The outward service is preferred, with the return service
     * as the fallback.
     */
    private fun bindPriceDetails() {
        AnalyticsHelper.letBoth(basketTicketData, attachedView()) { state, view ->
            if (state.basketData.totalToPayInPence == 0) {
                view.showTermsDialog()
                return@letBoth
            } else {
                var ticket: TicketService? = state.outwardService
                if (ticket == null) {
                    ticket = state.returnService
                }
                view.showSummary(adapterDataBuilder.buildPriceSummary(state.basketData, ticket, isRefundMode))
            }
        }
    }

    /**
     * Season and flexi tickets show outward and valid-to dates. Open returns show their validity
     * range. Other tickets show outward and return departure times. Missing passenger counts are
     * treated as 0.
     */
    private fun bindTicketDetails() {
        AnalyticsHelper.letAll(basketTicketData, purchaseResult, attachedView()) { state, purchaseResult, view ->
            val departureTime = if (isSeasonOrFlexi(state)) formatOutwardDate(state) else formatDepartureTime(state)
            val validTo = when {
                isSeasonOrFlexi(state) -> formatValidToDate(state)
                isOpenReturn(state) -> formatOpenReturnValidity(state)
                else -> formatReturnDepartureTime(state)
            }
            val departsIn = formatDepartureLocation(state)
            val arrivesIn = formatArrivalLocation(state)
            val passengersString = getPassengersString(
                    state.basketData.getAllPassengerInfo()?.adults ?: 0,
                    state.basketData.getAllPassengerInfo()?.children ?: 0,
                    state.basketData.brarozaCount ?: 0,
                    resources)
            view.showAddressForm(
                    departureTime,
                    validTo,
                    departsIn,
                    arrivesIn,
                    passengersString,
                    buildTicketTypeSummary(),
                    purchaseResult.bookingReference,
                    isSeasonOrFlexi(state))
        }
    }

    companion object {
        const val maxSlots = 8
    }

    /**
     * Copies the constructor arguments into the backing fields. flavourProvider is stored as
     * config.
     */
    init {
        this.context = context
        this.analytics = analytics
        this.resources = resources
        this.schedulers = schedulers
        this.secureStorage = secureStorage
        this.networkDao = networkDao
        this.authDao = authDao
        this.config = flavourProvider
        this.adapterDataBuilder = adapterDataBuilder
        this.dispatcherProvider = dispatcherProvider
    }

    /**
     * Every assignment goes through TicketChangeObserver, built with null and this presenter. A
     * null value means no matching ticket has been found yet, which keeps processWalletTickets
     * searching.
     */
    private var directFulfilmentTicket: DirectFulfillmentTicket? by TicketChangeObserver(null, this)
}
