/*
 * A fragment that shows an order basket for review and sends nearly every user action and view
 * callback to an injected presenter, while carrying out the navigation, dialogs and Google Pay
 * steps the presenter asks for. Dependencies are injected in setupFragmentViews through a module
 * built around this fragment. onCreate creates the payments client and the payment events holder,
 * and onViewCreated sets up the recycler adapter and gives the presenter a state built from the
 * arguments and the app data holder. The presenter is attached only between onResume and onPause.
 * Results of started activities come back through onActivityResult, keyed by the companion's
 * request codes, and Google Pay outcomes arrive through LiveData observers that remove themselves
 * after the first outcome.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer

import com.selridex.app.App
import com.selridex.app.model.TicketType
import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.provider.model.FareClassType
import app.ui.binding3.ReviewOrderBinding as FragmentReviewYourOrderBinding
import com.selridex.feature.calrenia.mvp.CalreNiaFragment
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.SeasonTypes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.controller.GalneTorActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import com.selridex.main.tabs.tickets.rail.screens.vellatia.controller.VellaTiaActivity
import com.selridex.main.tabs.tickets.rail.screens.caltaren.controller.CaltaRenReservationActivity
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.SeatReservationStateInfoModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ReviewYourOrderState
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.screens.elviria.ElviRiaContainerActivity
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOld
import com.selridex.main.tabs.tickets.rail.screens.travelcard.controller.TravelcardReservationActivity
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import com.selridex.myaccount.MyAccountContainerActivity
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.material.snackbar.Snackbar
import com.southwesttrains.journeyplanner.R

import app.almelia.LorsaRixView
import app.ui.BackPressHandler
import app.ui.BaseFragment
import app.ui.ExternalIntents
import app.helpers.SharedInstance
import app.dialog.DialogBuilders
import app.dialog.showDialog
import googlepay.GooglePayUtil
import app.googlepay.GooglePaySetModel
import app.reviewyourorder.ReviewYourOrderModule
import app.reviewyourorder.plus
import javax.inject.Inject
import app.journey.ui.JourneySection
import app.journey.ui.JourneySectionCache
import app.log.Logger2 as Logger
import reviewyourorder.presenter.BasketView
import reviewyourorder.presenter.ReviewYourOrderView
import reviewyourorder.presenter.SelvoDorState
import app.paymentcards.dialog.PaymentCardsDialog
import app.paymentcards.dialog.PaymentCardsFragment
import payment.webview.PaymentWebViewFragment
import app.seating.CoachList
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages
import app.ticketdetails2.TicketDetailsAdapter
import app.ticketdetails2.TicketDetailsData
import app.ticketdetails2.TicketDetailsData.JourneyDescriptionData
import app.ticketdetails2.UpgradeOptionsView
import app.selvodor.view.PaymentViewModel
import selvodor.SelvoDorView
import app.util2.viewBinding

/**
 * Serves as the presenter's view and as the listener for basket ticket rows and upgrade options;
 * as a BackPressHandler it takes every back press and leaves the next step to the presenter.
 */
class ReviewYourOrderFragment : BaseFragment(),
    BasketView,
    BasketTicketView.SelvoDorListener,
    UpgradeOptionsView, BackPressHandler {

    /**
     * Injected by setupFragmentViews; restoreState is called on it in onViewCreated, before
     * attachView runs in onResume.
     */
    @Inject
    lateinit var presenter: ReviewYourOrderView

    @Inject
    lateinit var selvoDorController: SelvoDorView

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Used only in onActivityResult, to report the outcome of the reserve seats screen.
     */
    @Inject
    lateinit var mSeatReservationAnalytics: LorsaRixView

    /**
     * Created in onCreate, so loadGooglePay and setupGooglePay must not run before onCreate.
     */
    private lateinit var paymentsClient: PaymentsClient

    private lateinit var adapter: TicketDetailsAdapter

    /**
     * Null when there was no activity in onCreate; observePaymentEvents and removeObservers then
     * do nothing.
     */
    private var paymentEvents: PaymentViewModel? = null
    /**
     * Null means readiness has not been checked yet; after the first asynchronous check the result
     * is cached, so later setupGooglePay calls answer at once.
     */
    private var googlePayAvailable: Boolean? = null
    /**
     * Set by setAvailablePaymentMethod. openSavedCardPayment passes only whether it is non-null to
     * the cards dialog, and gives it back to the presenter when that dialog is cancelled.
     */
    private var selectedPaymentType: SelvoDorState? = null

    private val binding by viewBinding(FragmentReviewYourOrderBinding::bind)

    override fun setupFragmentViews() = App.getInstance().appComponent.plus(ReviewYourOrderModule(this)).injectInto(this)

    /**
     * The layout manager's state is saved before the dataset is replaced and restored afterwards,
     * so the list keeps its scroll position across updates.
     */
    override fun setBasketItems(bookingDetailsData: List<TicketDetailsData>) {
        val layoutManager = binding.reviewOrderRecycler.layoutManager
        val state = layoutManager?.onSaveInstanceState()
        adapter.setDataset(bookingDetailsData)
        layoutManager?.onRestoreInstanceState(state)
    }

    override fun onServiceSelected(service: TicketService) = presenter.onTicketServiceClicked(service)

    fun onSecondaryAction() = presenter.onRalriLinHelpClicked()

    fun onAmendClicked() = presenter.onEditJourneyClicked()

    fun onCancelClicked() = presenter.onCloseClicked()

    /**
     * Removes every observer registered by viewLifecycleOwner on the three payment LiveData
     * streams, not only those added by observePaymentEvents.
     */
    private fun removeObservers() {
        paymentEvents?.let { events ->
            events.getPaymentDataResult().removeObservers(viewLifecycleOwner)
            events.getStatusResult().removeObservers(viewLifecycleOwner)
            events.getCompletionResult().removeObservers(viewLifecycleOwner)
        }
    }

    /**
     * Called for each loadGooglePay. The first outcome on any of the three streams removes all
     * three observers, so a value that arrives later is not handled twice. A null payment data
     * value leaves the observers in place.
     */
    private fun observePaymentEvents() {
        paymentEvents?.let { events ->
            events.getPaymentDataResult().observe(viewLifecycleOwner, Observer { paymentData ->
                if (paymentData != null) {
                    removeObservers()
                    presenter.onGooglePayDataReceived(paymentData)
                } else {
                    Logger.verbose("Payment data is null on update.")
                }
            })

            events.getStatusResult().observe(viewLifecycleOwner, Observer { status ->
                removeObservers()
                presenter.onGooglePayFailed(status)
            })

            events.getCompletionResult().observe(viewLifecycleOwner, Observer {
                removeObservers()
                presenter.onGooglePayCancelled()
            })
        }
    }

    override fun showEmptyState() {
        // Flipper children in use: 0 shows loading, 1 shows content (see setFlipperLoading) and 2
        // shows the empty state.
        binding.flipper.displayedChild = 2
    }

    override fun showProgress() = presenter.onPayButtonClicked()

    fun onExpired() = presenter.onCloseClicked()

    override fun showBasketMessage(title: String, message: String, code: String) {
        context?.let {
            it.showDialog(title, message = message, errorCode = code)
        }
    }

    override fun onFareSelected(fare: FareData) = presenter.onFareClicked(fare)

    override fun showConfirmation() = presenter.onPayButtonClicked()

    /**
     * Always returns true, so the host treats the back press as consumed; the presenter's close
     * handling decides what happens next.
     */
    override fun onBackPressHandled() = true.also {
        presenter.onCloseClicked()
    }

    /**
     * The price and model are turned into Google Pay request JSON and parsed into a
     * PaymentDataRequest. Observers are registered before the task starts so the outcome is not
     * missed. AutoResolveHelper delivers the result to the host activity under request code 991,
     * and the host must be a FragmentActivity for the cast to succeed.
     */
    override fun loadGooglePay(price: Int, request: GooglePaySetModel) {
        val paymentData = GooglePayUtil.buildPaymentDataRequest(price, request)
        val paymentDataRequest = PaymentDataRequest.fromJson(paymentData.toString())
        observePaymentEvents()
        AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(paymentDataRequest), activity as FragmentActivity, 991)
    }

    override fun showPaymentCancelled() {
        Logger.verbose("User has cancelled payment")
    }

    override fun showPaymentError() {
        // The builder result is stored in the inherited dialog field; with no context nothing is
        // shown and the field becomes null.
        dialog = context?.let {
            DialogBuilders
                .createBuilder(it)
                .setCancelable(true)
                .setTitle(R.string.dialog_payment_error_title)
                .setMessage(R.string.dialog_payment_error_body)
                .setPositiveButton(R.string.dialog_payment_error_positivebutton) { dialogInterface, _ -> dismissErrorDialog(dialogInterface) }
                .show()
        }
    }

    override fun showMessage(message: String?) = TicketDetailsActivityOld.start(requireContext(), message, null)

    override fun showFareName(phoneNumber: String) = startActivity(ExternalIntents.dialNumber(phoneNumber))

    override fun openUrl(url: String) = openExternalUrl(url)

    /**
     * Evaluates to Unit when there is no ticket service, so nothing is opened.
     */
    override fun showTicketService(ticketService: TicketService?) = ticketService?.let(::openGalneTor) ?: Unit

    /**
     * The progress overlay and the flipper are switched together, so content is hidden while the
     * overlay shows.
     */
    override fun showLoading(visible: Boolean) {
        binding.progressOverlay.root.isVisible = visible
        setFlipperLoading(visible)
    }

    /** ReserveSeatsActivity is not in the build: started by name with its start()'s extras. */
    fun navigateToReserveSeats(ticketPosition: Int, basketData: BasketData) =
        startActivityForResult(Intent().setClassName(requireContext(), "com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller.ReserveSeatsActivity")
            .putExtra("trip_id", ticketPosition).putExtra("is_return", basketData.basketDetails?.isReturn ?: false), REQUEST_CODE_RESERVE_SEATS)

    /**
     * The result comes back under REQUEST_CODE_MY_ACCOUNT, which onActivityResult has no branch
     * for: an OK result is only logged as an unexpected request code.
     */
    fun navigateToMyAccountLogin() = MyAccountContainerActivity.LAUNCHER.openLoginForResult(this, REQUEST_CODE_MY_ACCOUNT)

    fun navigateToMyAccount() = MyAccountContainerActivity.LAUNCHER.openForResult(this, REQUEST_CODE_MY_ACCOUNT)

    override fun openEditPassengers(ticketPosition: Int, basketData: BasketData) =
        CaltaRenReservationActivity.start(this, REQUEST_CODE_PLUS_BUS_RESERVATION, ticketPosition, basketData)

    /**
     * The chosen sections and basket are handed to the travelcard screen; its result returns under
     * REQUEST_CODE_TRAVELCARD_RESERVATION.
     */
    fun navigateToTravelcard(ticketPosition: Int, basketData: BasketData, journeyToRequestSeatsForTravlecard: List<JourneySection>?) =
        TravelcardReservationActivity.start(
            this,
            REQUEST_CODE_TRAVELCARD_RESERVATION,
            ticketPosition,
            journeyToRequestSeatsForTravlecard,
            basketData
        )

    override fun openEditReservation(ticketPosition: Int, basketData: BasketData, ticketAndReservationData: TicketAndReservationData) =
        VellaTiaActivity.start(this, REQUEST_CODE_BIKE_RESERVATION, ticketPosition, basketData, ticketAndReservationData)

    /**
     * Journey parameters are rebuilt from the basket by buildJourneyParams; the delivery screen
     * reports back under REQUEST_CODE_TICKET_DELIVERY.
     */
    override fun openEditDelivery(ticketPosition: Int, basketData: BasketData) =
        ElviRiaContainerActivity.start(this, SeatReservationStateInfoModel(false, false, false, true, true, 0), 1,
            buildJourneyParams(basketData), basketData, REQUEST_CODE_TICKET_DELIVERY)

    /**
     * The warning cannot be cancelled by touching outside it, so the user has to press OK.
     */
    override fun showDeliveryWarning(message: String) {
        dialog = context?.let {
            DialogBuilders.createBuilder(it)
                .setTitle(R.string.delivery_option_warning_dialog_title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialogInterface, _ -> dialogInterface.dismiss() }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * Dismissing this dialog also leaves the screen, through onNoPaymentMethodsDismissed.
     */
    override fun showNoPaymentMethods() {
        dialog = context?.let {
            DialogBuilders
                .createBuilder(it)
                .setCancelable(true)
                .setTitle(R.string.dialog_payment_no_payment_methods_title)
                .setMessage(R.string.dialog_payment_no_payment_methods_body)
                .setPositiveButton(R.string.dialog_payment_no_payment_methods_positivebutton) { dialogInterface, _ -> onNoPaymentMethodsDismissed(dialogInterface) }
                .show()
        }
    }

    /**
     * Needs the host to be an AppCompatActivity. It shows the support action bar and sets the
     * description read out for its home button.
     */
    fun configureActionBar(showBackButton: Boolean) {
        (activity as AppCompatActivity).supportActionBar?.show()
        (activity as AppCompatActivity).supportActionBar?.setHomeActionContentDescription(
            getString(R.string.content_description_review_order_back_button)
        )
    }

    override fun navigateBack() {
        parentFragmentManager.popBackStack()
    }

    override fun showTicketTypeInfo(fareType: String) {
        TicketDetailsActivityOld.start(requireContext(), fareType, null)
    }

    /**
     * The two checks are mutually exclusive, so exactly one child is shown: 0 while loading, 1
     * otherwise.
     */
    fun setFlipperLoading(isLoading: Boolean) {
        if (isLoading) binding.flipper.displayedChild = 0
        if (!isLoading) binding.flipper.displayedChild = 1

    }

    override fun showPaymentOptions(paymentButtonType: SelvoDorState) =
        presenter.onPayPalClicked(paymentButtonType)

    override fun showPaymentButton(paymentButtonType: SelvoDorState) =
        presenter.onCardPaymentClicked(paymentButtonType)

    /**
     * Storing a method always reports payment methods as updated with true, whatever value is
     * passed.
     */
    fun setAvailablePaymentMethod(paymentMethod: SelvoDorState?) {
        this.selectedPaymentType = paymentMethod
        presenter.onPaymentMethodsUpdated(true)
    }

    /**
     * The dialog gets the cached Google Pay readiness, false if it is still unknown, and whether a
     * payment type is stored. A cancel gives the stored type back to the presenter, if there is
     * one.
     */
    override fun openSavedCardPayment(purchaseRequestModel: PurchaseRequestModel) {
        val paymentCardsDialog = PaymentCardsDialog(purchaseRequestModel, googlePayAvailable ?: false, selectedPaymentType != null)
        paymentCardsDialog.setListener(object : PaymentCardsDialog.Listener {
            override fun onPaymentCancelled() {
                selectedPaymentType?.also { presenter.onPayPalSelected(it) }
            }

            override fun onPaymentCompleted() = presenter.onGooglePaySelected()

            override fun onPaymentCardSelected(paymentCardModel: PaymentCardModel) = presenter.onSavedCardSelected(paymentCardModel)
        })
        selvoDorController.showDialog(paymentCardsDialog)
    }

    /**
     * Hiding the dialog here opens the account login screen for a result.
     */
    override fun hideDialog() = navigateToMyAccountLogin()

    override fun openAddCard(purchaseRequestModel: PurchaseRequestModel) {
        selvoDorController.openScreen(PaymentCardsFragment.newInstance(purchaseRequestModel))
    }

    /**
     * Retry runs the pay flow again through onPaymentRetryClicked; the negative button only closes
     * the dialog.
     */
    override fun showRalriLinPaymentError() {
        dialog = context?.let {
            DialogBuilders
                .createBuilder(it)
                .setCancelable(true)
                .setTitle(R.string.change_of_journey_payment_error_title)
                .setMessage(R.string.change_of_journey_payment_error_message)
                .setPositiveButton(R.string.change_of_journey_payment_error_positive_button) { dialogInterface, _ -> onPaymentRetryClicked(dialogInterface) }
                .setNegativeButton(R.string.change_of_journey_payment_error_negative_button) { dialogInterface, _ -> dismissDialog(dialogInterface) }
                .show()
        }
    }

    /**
     * The string resource messageId is resolved here and passed to the web view fragment as text.
     */
    override fun openPaymentWebPage(purchaseRequestModel: PurchaseRequestModel,
                                             agreementData: EnrollPaymentCardResponse.EnrollAgreement?,
                                             isEnrollFlow: Boolean, messageId: Int) {
        selvoDorController.openScreen(
            PaymentWebViewFragment.newInstanceForEnroll(agreementData, purchaseRequestModel, isEnrollFlow, getString(messageId))
        )
    }

    override fun showErrorDialog(title: String, message: String) {
        dialog = context?.let {
            DialogBuilders
                .createBuilder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { dialogInterface, _ -> dialogInterface.dismiss() }
                .setCancelable(false)
                .show()
        }
    }

    override fun openPaymentRedirect(purchaseResultModel: PurchaseResultModel, paymentType: PaymentType) {
        selvoDorController.openScreen(
            PaymentWebViewFragment.newInstanceForResult(purchaseResultModel, paymentType, getString(R.string.payment_webpage_title))
        )
    }

    override fun showPurchaseConfirmation(basketTicketViewData: BasketTicketView.BasketViewState, purchaseResultModel: PurchaseResultModel, isUpgradeFlow: Boolean, paymentType: PaymentMethod?) {
        // The confirmation (app.renmerio.OrderConfirmationFragment, another part's) by name, with
        // the arguments its newInstance() writes.
        val confirmation = parentFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, "app.renmerio.OrderConfirmationFragment")
        // The payment method is written only when present, so the reader must handle the key being
        // missing. The remaining keys are always written.
        confirmation.arguments = Bundle().apply {
            paymentType?.let { putParcelable("arg_payment_method", it) }
            putParcelable("arg_basket_data", basketTicketViewData)
            putParcelable("arg_purchase_result", purchaseResultModel)
            putBoolean("isRalriLinFlow", isUpgradeFlow)
        }
        selvoDorController.openScreen(confirmation)
    }

    fun openGalneTor(ticketService: TicketService) {
        GalneTorActivity.start(context, ticketService)
    }

    override fun openCalreNia(coachData: CoachList,
                                  seatIndex: Int,
                                  journeyData: JourneyDescriptionData,
                                  requestCode: FareClassType?) {
        // These values go through the shared CalreNiaState object rather than fragment arguments,
        // so they must be set before the screen opens, and the next call replaces them.
        CalreNiaState.coachData = coachData
        CalreNiaState.journeyData = journeyData
        CalreNiaState.seatIndex = seatIndex
        CalreNiaState.requestCode = requestCode
        selvoDorController.openScreen(CalreNiaFragment.newInstance())

    }

    override fun showUpgradeOption(journeyData: JourneyDescriptionData) {
        // With the new seat map disabled in config, the request is ignored.
        if (configManager.isNewCalreNiaEnabled()) {
            presenter.onSeatMapClicked(journeyData)
        }
    }

    fun onRetry() {
        presenter.onLoginRetryRequested()
    }

    override fun onDeliveryClicked() {
        presenter.onEditDeliveryClicked()
    }

    fun onDone() {
        presenter.onPayButtonClicked()
    }

    fun onContinueClicked() {
        presenter.onLoginRetryRequested()
    }

    override fun onEditClicked() {
        presenter.onRemoveReservationClicked()
    }

    fun onRemoveClicked() {
        presenter.onRemoveReservationClicked()
    }

    override fun closeScreen() = navigateBack()

    /**
     * Enabling or disabling changes only the recycler's enabled state.
     */
    override fun setPayButtonEnabled(enabled: Boolean) {
        binding.reviewOrderRecycler.isEnabled = enabled
    }

    override fun showInfo() = showMessage(null)

    override fun showSeatMapLoading(loading: Boolean) = showLoading(loading)

    /**
     * The incoming requestCode is passed as the ticket position. The result always returns under
     * REQUEST_CODE_TRAVELCARD_RESERVATION.
     */
    override fun openEditJourney(requestCode: Int, basketData: BasketData) =
        navigateToTravelcard(requestCode, basketData, JourneySectionCache.takePendingSections())

    override fun openPaymentOptions(requestCode: Int, basketData: BasketData, paymentOptions: List<PaymentMethod>) = navigateToMyAccount()

    override fun onExtrasClicked() = presenter.onEditJourneyClicked()

    override fun onDetailsClicked() = presenter.onEditReservationClicked()

    override fun onBrarozaClicked() = presenter.onEditPassengersClicked()

    override fun onSeatsClicked() = presenter.onRemoveCaltaRenClicked()

    override fun onTravelcardsClicked() = presenter.onRemoveTravelcardClicked()

    override fun showError(text: String) = showErrorDialog(getString(R.string.attention), text)

    override fun finishScreen() = presenter.onPaymentOptionsClicked()

    override fun showUpgradeDetails(fareClassType: FareClassType, orderId: String, bookingType: TicketType, fromUpgradeableFares: UpgradeableFare, toUpgradeableFares: UpgradeableFare,
                           fromFareData: TicketService?, toFareData: TicketService?) = Unit

    override fun clearSelection() {
        presenter.onCloseClicked()
    }

    /**
     * With null data or no message extra, the presenter receives null.
     */
    private fun handleBasketMessage(data: Intent?) {
        presenter.handleBasketMessages(data?.getParcelableExtra<BasketMessages>(ARG_BASKET_MESSAGE))
    }

    private fun dismissErrorDialog(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    private fun dismissDialog(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
    }

    /**
     * The dialog is dismissed whether or not popping the back stack succeeds.
     */
    private fun onNoPaymentMethodsDismissed(dialogInterface: DialogInterface) {
        //if pop backstack results in exception, swallow the exception.
        try {
            parentFragmentManager.popBackStack()
        } catch (e: IllegalStateException) {
            /* swallow */
        }
        dialogInterface.dismiss()
    }

    /**
     * The pay flow is restarted before the dialog closes.
     */
    private fun onPaymentRetryClicked(dialogInterface: DialogInterface) {
        presenter.onPayButtonClicked()
        dialogInterface.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is a lateinit field, so it must exist before setBasketItems can run.
        adapter = TicketDetailsAdapter(listener = this@ReviewYourOrderFragment)
        // Inside this with block, a bare adapter would mean the RecyclerView's own property, so
        // the fragment's field is named in full.
        with(binding.reviewOrderRecycler) {
            adapter = this@ReviewYourOrderFragment.adapter
        }

        presenter.restoreState(createState(arguments))
        selvoDorController.setToolbarTitle(getString(R.string.title_activity_review_order))

        // The options menu appears only when the presenter allows payment selection.
        setHasOptionsMenu(presenter.isPaymentSelectionEnabled())

        observeSeatChangedCount()
    }

    private fun observeSeatChangedCount() {
        // Uses the inherited viewModel; each non-null value is treated as a count of changed seats
        // and shown in a snackbar.
        viewModel.tagLiveData.observe(viewLifecycleOwner) {
            it?.apply(::showSeatChangedSnackbar)
        }
    }

    fun showSeatChangedSnackbar(seatsChangedCount: Int) {

        // The count picks the plural form and is also the format argument, so 1 gives the singular
        // text and 3 the plural one. Nothing is shown without a context. setDuration(3000)
        // replaces LENGTH_LONG with 3000 ms.
        context?.resources?.getQuantityString(R.plurals.seat_picker_snack_bar_seat_changed, seatsChangedCount, seatsChangedCount)?.let {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG)
                    .setDuration(3000)
                    .show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The presenter sees this view only while the fragment is resumed.
        presenter.attachView(this)
    }

    override fun onPause() {
        // Detaching before super.onPause keeps presenter callbacks from arriving while the
        // fragment pauses.
        presenter.detachView()
        super.onPause()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentsClient = GooglePayUtil.createPaymentsClient(activity as FragmentActivity, SharedInstance.DEFAULT_VALUE)
        // Scoped to the activity, so these payment event streams are shared with the host and with
        // anything else that asks for them from the same activity.
        paymentEvents = activity?.let { PaymentViewModel.from(it) }
    }

    /**
     * Three cases. With no model, payment methods are updated with false. On the first call with a
     * model, readiness is checked asynchronously, cached and reported. On later calls the cached
     * value is reported, so a cached false gives false.
     */
    override fun setupGooglePay(googlePaySetModel: GooglePaySetModel?) {
        if (googlePaySetModel != null) {
            if (googlePayAvailable == null) {
                GooglePayUtil.checkReadyToPay(paymentsClient, googlePaySetModel, object : GooglePayUtil.ReadyToPayCallback {
                    override fun onResult(readyToPay: Boolean) {
                        googlePayAvailable = readyToPay
                        presenter.onPaymentMethodsUpdated(readyToPay)
                    }
                })
            } else {
                presenter.onPaymentMethodsUpdated(googlePayAvailable == true)
            }
        } else {
            presenter.onPaymentMethodsUpdated(false)
        }
    }


    /**
     * Null arguments give a null state. The two ticket services come from the app data holder, not
     * the bundle. Missing booleans read as false and missing parcelables or strings as null.
     */
    private fun createState(arguments: Bundle?): ReviewYourOrderState? =
        arguments?.run {
            ReviewYourOrderState(
                App.getInstance().dataHolder.outboundTicketService,
                App.getInstance().dataHolder.inboundTicketService,
                getParcelable(ARG_TICKET_AND_RESERVATION_DATA),
                getBoolean(ARG_IS_CHANGE_OF_JOURNEY),
                getBoolean(ARG_IS_UPGRADE_FLOW),
                getString(ARG_JOURNEY_PARAMS),
                getParcelable(ARG_OUTBOUND_FARE_CLASS),
                getParcelable(ARG_INBOUND_FARE_CLASS),
                getBoolean(ARG_IS_OUTWARD_JOURNEY_SELECTED),
                getBoolean(ARG_IS_RETURN_JOURNEY_SELECTED),
                getBoolean(ARG_IS_RETURN_OF_RETURN_OF_TWO_SINGLES))
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, except for reserve seats, which also reports a
        // cancel. Any other result code is logged and not acted on.
        if (Activity.RESULT_OK == resultCode || REQUEST_CODE_RESERVE_SEATS == requestCode) {
            when (requestCode) {
                REQUEST_CODE_TRAVELCARD_RESERVATION -> {
                    // Pending journey sections, if any, go to the presenter before the basket
                    // messages from the result are handled.
                    JourneySectionCache.takePendingSections()?.apply(presenter::onJourneySectionsUpdated)
                    handleBasketMessage(data)
                }
                REQUEST_CODE_RESERVE_SEATS -> {
                    when (resultCode) {
                        // Any result code other than OK or CANCELED from reserve seats triggers
                        // nothing.
                        Activity.RESULT_OK -> mSeatReservationAnalytics.showEmpty()
                        Activity.RESULT_CANCELED -> mSeatReservationAnalytics.onRetry()
                    }
                }
                REQUEST_CODE_PLUS_BUS_RESERVATION -> handleBasketMessage(data)
                REQUEST_CODE_BIKE_RESERVATION -> handleBasketMessage(data)
                REQUEST_CODE_TICKET_DELIVERY -> {
                    // Leaving to ticket selection does not stop the next step, which still reads
                    // the delivery flag when data is present.
                    if(data?.getBooleanExtra(ARG_NAVIGATE_TO_TICKET_SELECTION, false) == true){
                        navigateBack()
                    }
                    data?.let {
                        val isDeliverySelected = it.getBooleanExtra(ARG_DELIVERY_OPTION_SELECTED, false)
                        // A missing delivery flag reads as false, so the delivery change is not
                        // suppressed.
                        presenter.setDeliveryChangeSuppressed(isDeliverySelected)
                    }
                }
                else -> Logger.trace("Unexpected requestCode: %s", requestCode)
            }
        } else Logger.trace("Unexpected resultCode: %s", resultCode)
    }

    /**
     * Everything is taken from the last basket details entry. When the location list is present,
     * it must hold an entry matching each NLC, because first with a predicate throws otherwise. A
     * non-null passenger group list must not be empty, because last() throws on an empty list.
     */
    private fun buildJourneyParams(basketData: BasketData): JourneyParams {
        val details = basketData.basketDetailsList?.lastOrNull()
        val journey = details?.journey
        val originLocationInfo = journey?.locationInfoList?.first { it.nlc == journey.originNLC }
        val destinationLocationInfo = journey?.locationInfoList?.first { location -> location.nlc == journey.destinationNLC }
        val passengerInfo = journey?.passengerInfoList?.firstOrNull()
        val fareData = journey?.fareList?.firstOrNull()
        // Missing details or journey data give null here, and the adult and child counts below
        // fall back to 0.
        val searchPassengerGroup = details?.searchPassengerGroups?.last()

        val garvoriaCode = searchPassengerGroup?.garvoriaCode

        // Exactly one garvoria group is sent, built from the last search group. Missing counts
        // default to 0.
        val braroza = arrayOf(GarvoriaPassengerGroups(garvoriaCode,
            searchPassengerGroup?.numberOfAdults ?: 0,
            searchPassengerGroup?.numberOfChildren ?: 0,
            searchPassengerGroup?.numberOfBraroZa ?: 0))

        // Fields that cannot be taken from the basket are passed as null or as an empty list.
        return JourneyParams(null,
            originLocationInfo?.nlc,
            originLocationInfo?.description,
            destinationLocationInfo?.nlc,
            destinationLocationInfo?.description,
            fareData?.outwardDate,
            null,
            null,
            null,
            passengerInfo?.adults ?: 0,
            passengerInfo?.children ?: 0,
            null,
            fareData?.promotionCode,
            braroza,
            fareData?.toSeasonTypes(),
            emptyList())
    }

    // Only one season type is set: more than 31 days, more than 7 days, or any other positive period
    private fun FareData?.toSeasonTypes(): SeasonTypes? {
        if (this == null) return null
        // Worked cases: seasonPov 40 gives full year only, 10 gives half year only, 3 gives short
        // season only, and 0 or less leaves all three false.
        val isFullYear = seasonPov > 31
        val isHalfYear = !isFullYear && seasonPov > 7
        val isShortSeason = !isFullYear && !isHalfYear && seasonPov > 0
        return SeasonTypes(isShortSeason, isHalfYear, isFullYear)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FragmentReviewYourOrderBinding.inflate(inflater, container, false).root

    /**
     * Request codes 99 to 104 are all different, so each result in onActivityResult maps to one
     * screen. The ARG keys are shared by newInstance, createState and the result intents.
     */
    companion object {
        const val REQUEST_CODE_RESERVE_SEATS = 102
        const val REQUEST_CODE_PLUS_BUS_RESERVATION = 100
        const val REQUEST_CODE_MY_ACCOUNT = 99
        const val REQUEST_CODE_TRAVELCARD_RESERVATION = 103
        const val REQUEST_CODE_BIKE_RESERVATION = 101
        const val REQUEST_CODE_TICKET_DELIVERY = 104
        const val ARG_BASKET_MESSAGE = "arg_basket_message"
        const val ARG_NAVIGATE_TO_TICKET_SELECTION = "arg_navigate_to_ticket_selection"
        const val ARG_DELIVERY_OPTION_SELECTED = "arg_delivery_option_selected"
        /**
         * Its value is the same string the confirmation bundle uses for the upgrade flag in
         * showPurchaseConfirmation.
         */
        const val ARG_IS_CHANGE_OF_JOURNEY = "isRalriLinFlow"
        const val ARG_IS_UPGRADE_FLOW = "isUpgradeFlow"
        const val ARG_OUTBOUND_FARE_CLASS = "arg_outbound_fare_class"
        const val ARG_INBOUND_FARE_CLASS = "arg_inbound_fare_class"
        const val ARG_TICKET_AND_RESERVATION_DATA= "arg_ticket_and_reservation_data"
        const val ARG_JOURNEY_PARAMS = "arg_journey_params"
        const val ARG_IS_OUTWARD_JOURNEY_SELECTED = "arg_is_outward_journey_selected"
        const val ARG_IS_RETURN_JOURNEY_SELECTED = "arg_is_return_journey_selected"
        const val ARG_IS_RETURN_OF_RETURN_OF_TWO_SINGLES = "arg_is_return_of_return_of_two_singles"

        @JvmStatic
        fun newInstance(
            isRalriLin: Boolean,
            isUpgradeFlow: Boolean,
            journeyType: String,
            outboundData: TicketService?,
            inboundData: TicketService?,
            ticketAndReservationData: TicketAndReservationData?,
            selectedOutboundFareClass: Fare?,
            selectedInboundFareClass: Fare?,
            isOutwardJourneySelected: Boolean,
            isReturnJourneySelected: Boolean,
            isReturnOfTwoSingles: Boolean): ReviewYourOrderFragment {

            // The ticket services are stored in the app-wide data holder instead of the arguments,
            // and createState reads them back from there. The most recent newInstance call
            // therefore sets them for every instance.
            App.getInstance().dataHolder.outboundTicketService = outboundData
            App.getInstance().dataHolder.inboundTicketService = inboundData

            return ReviewYourOrderFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_CHANGE_OF_JOURNEY, isRalriLin)
                    putBoolean(ARG_IS_UPGRADE_FLOW, isUpgradeFlow)
                    putString(ARG_JOURNEY_PARAMS, journeyType)
                    // Nullable values are written only when present, so createState reads null for
                    // them otherwise. journeyType goes under ARG_JOURNEY_PARAMS and is read back
                    // as a string.
                    selectedOutboundFareClass?.also { fare -> putParcelable(ARG_OUTBOUND_FARE_CLASS, fare) }
                    selectedInboundFareClass?.also { fare -> putParcelable(ARG_INBOUND_FARE_CLASS, fare) }
                    ticketAndReservationData?.also { data -> putParcelable(ARG_TICKET_AND_RESERVATION_DATA, data) }
                    putBoolean(ARG_IS_OUTWARD_JOURNEY_SELECTED, isOutwardJourneySelected)
                    putBoolean(ARG_IS_RETURN_JOURNEY_SELECTED, isReturnJourneySelected)
                    putBoolean(ARG_IS_RETURN_OF_RETURN_OF_TWO_SINGLES, isReturnOfTwoSingles)
                }
            }
        }
    }

    /**
     * A single process-wide holder filled by openCalreNia just before its screen opens. All fields
     * are null until the first call, and each call replaces every one of them.
     */
    object CalreNiaState {
        var coachData: CoachList? = null
        var journeyData: JourneyDescriptionData? = null
        var seatIndex: Int? = null
        var requestCode: FareClassType? = null
    }
}
