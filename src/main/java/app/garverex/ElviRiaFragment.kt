/*
 * Loads delivery options, renders them and saves the option the user picks on the basket. On
 * creation it injects its collaborators. Once its view exists it hands that view to the
 * presentation and starts the first load. The loaded options, the first smartcard found and any
 * chosen collect location are kept in fields, so the options can be drawn again when the smartcard
 * answer comes back. Each row callback ends in submit, which sends one request. The backend's
 * answer is then passed to the navigator.
 */
package app.garverex

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsImpl
import app.delivery.DeliveryAnalytics
import app.elviria.DeliveryService
import app.helpers.GalraRexLabels
import app.helpers.NetworkChecker
import app.melberix.ElviRiaFragmentModule
import app.melberix.plus
import com.selridex.app.App
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.screens.elvelor.mvp.ElveLorActivity
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsData
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsRequest
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaResponse
import com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model.ITSOSmartcardReturnData
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.SeatReservationStateInfoModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartCardDetails
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartcardResult
import com.selridex.myaccount.MyAccountContainerActivity
import com.southwesttrains.journeyplanner.R
import ticket.delivery.presenter.PaymentProvider
import tracking.AnalyticsTracker as ApptentiveTracker

/**
 * The delivery options screen hosted by ElviRiaContainerActivity: loads the basket's delivery
 * options, hands them to its view (app.elviria.ElviRiaFragment) and saves the option the user picks
 * on the basket; once saved, the host returns to the order review.
 */
class ElviRiaFragment : Fragment(), ElviRiaView {

    /**
     * These lateinit fields are filled by the injection in onCreate; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var networkHelper: NetworkChecker
    lateinit var networkManager: PaymentProvider
    lateinit var analytics: AnalyticsImpl
    lateinit var preferencesManager: PreferencesManager
    lateinit var presentation: DeliveryService
    lateinit var elviRiaAnalytics: DeliveryAnalytics
    lateinit var secureStorageManager: SecureStorageManager
    /**
     * Nullable, so when nothing is attached, a saved response or a smartcard order result is
     * dropped because the ?. calls skip.
     */
    @JvmField
    var navigator: ElviRiaCallbacks? = null
    lateinit var apptentiveTracking: ApptentiveTracker

    /**
     * Null until showOptions runs; showDeliveryOptions draws nothing while it is null.
     */
    private var options: ElviRiaOptionsData? = null
    /**
     * Null when no smartcard was found. updateOption then starts a smartcard order, and
     * updateDeliveryOption submits nothing.
     */
    private var itsoData: ITSOSmartcardReturnData? = null
    private var itsoCard: ITSOSmartCardDetails? = null
    /**
     * Set only by onLocationSelected. If no station was picked, updateTotal submits a null
     * location NLC.
     */
    private var collectLocation: FirstGroupLocation? = null

    /**
     * Read from the arguments on every access, so it is null if the fragment was built without
     * newInstance.
     */
    private val journeyParams: JourneyParams? get() = arguments?.getParcelable(ARG_JOURNEY_PARAMS)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which uses the injected fields.
        App.getInstance().appComponent.plus(ElviRiaFragmentModule(this)).injectModule(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_ticket_delivery_update, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presentation receives the view before the card details are set and before onRetry
        // asks it to show loading.
        presentation.onViewCreated(view, savedInstanceState, context)
        presentation.setItsoSmartCardDetails(arguments?.getParcelable(ARG_ITSO_SMART_CARD_DETAILS))
        elviRiaAnalytics.onReady()
        apptentiveTracking.track()
        // The first load takes the same path as a retry, including the offline check.
        onRetry()
    }

    override fun onDestroyView() {
        // Dismisses the progress dialog before the view is torn down.
        presentation.hideProgressDialog()
        super.onDestroyView()
    }

    override fun onRetry() {
        // When offline, no request is made and loading is not shown; only the no-connection
        // message appears.
        if (networkHelper.isNetworkAvailable()) {
            presentation.showLoading()
            networkManager.loadDeliveryOptions()
        } else {
            presentation.showMessage(getString(R.string.no_connection))
        }
    }

    override fun showOptions(data: ElviRiaOptionsData) {
        options = data
        showDeliveryOptions()
        // Customer login is checked only when the presentation reports a delivery option in this
        // data.
        if (presentation.isDeliveryOptionAvailable(data)) networkManager.checkCustomerLogin()
    }

    private fun showDeliveryOptions() {
        // Returns without drawing if a smartcard result arrives before the options have loaded.
        val data = options ?: return
        val args = requireArguments()
        // requireArguments throws if the fragment has no argument bundle.
        presentation.showDeliveryOptions(data, itsoData, args.getInt(ARG_TRIP_ID), journeyParams,
            args.getString(ARG_FULFILMENT_TYPE_NAME), args.getString(ARG_COLLECTION_LOCATION),
            args.getParcelable(ARG_ITSO_SMART_CARD_DETAILS))
    }

    override fun showSmartcardResult(itsoSmartcardResult: ITSOSmartcardResult) {
        // Only the first smartcard counts. With two cards, the second is ignored. Missing data or
        // an empty list gives null.
        val card = itsoSmartcardResult.data?.itsoSmartcards?.firstOrNull()
        presentation.setDeliveryAvailable(card != null)
        itsoCard = card
        // itsoData follows card: it is null exactly when card is null.
        itsoData = card?.let { ITSOSmartcardReturnData(it.smartcardMasked, it.isrn, it.loadAtStation, null, it.collectionDate) }
        presentation.setItsoSmartcardData(itsoData)
        showDeliveryOptions()
        // The station load options are shown after the options are drawn again, only when no card
        // was found.
        if (card == null) presentation.showStationLoadOptions()
    }

    override fun onLocationSelected(index: Int, firstGroupLocation: FirstGroupLocation) {
        collectLocation = firstGroupLocation
        presentation.onStationSelected(index, firstGroupLocation)
    }

    /** E-ticket chosen. */
    override fun updateQuantity(index: Int, quantity: Int) {
        // Analytics are tracked before submit, even if submit then finds no selected option and
        // sends nothing.
        elviRiaAnalytics.trackEticketOption()
        submit(index)
    }

    /** Load to a phone wallet chosen. */
    override fun onSelectionChanged(index: Int, selectedPosition: Int) = submit(index)

    /** Collect at the station last searched from. */
    override fun updateTotal(priceCount: Int, ticketQuantity: Int) {
        elviRiaAnalytics.trackTelriLio()
        // The first parameter is used as the row position. For example, updateTotal(2, 1) submits
        // row 2 with the stored location's nlc.
        submit(priceCount, todLocationNlc = collectLocation?.nlc)
    }

    /**
     * Delegates with index as the position, so the quantity ends up in the ignored second
     * parameter.
     */
    override fun onQuantityChanged(index: Int, quantity: Int) = updateTotal(index, quantity)

    /** Load to a smartcard through the phone (direct fulfilment). */
    override fun onPriceChanged(index: Int, priceCount: Int) {
        elviRiaAnalytics.trackLoadSmartcardOption()
        // Uses the stored card's isrn, which is null when no card was found.
        submit(index, isrn = itsoCard?.isrn)
    }

    /**
     * Passes the fixed ITSO_FULFILLMENT label together with the row and quantity to the
     * presentation's sign-in-aware selection.
     */
    override fun onTicketSelected(index: Int, ticketQuantity: Int) =
        presentation.onDeliveryOptionSelectedWithAuth(index, GalraRexLabels.ElviRia.ITSO_FULFILLMENT, ticketQuantity)

    /** Load at a station chosen while signed out: ask the backend whether the customer is signed in. */
    override fun showDeliveryOptions(ticketIndex: Int, elviRiaOption: GalraRexLabels.ElviRia, ticketQuantity: Int) =
        networkManager.checkDeliveryOption(ticketIndex, elviRiaOption, ticketQuantity)

    override fun setOptionEnabled(enabled: Boolean, index: Int, elviRiaOption: GalraRexLabels.ElviRia, ticketQuantity: Int) {
        // When the answer is false, the login screen opens for a result. A successful login
        // reloads the options at onActivityResult.
        if (enabled) updateOption(index, elviRiaOption, ticketQuantity)
        else MyAccountContainerActivity.LAUNCHER.openLoginForResult(this, REQUEST_CODE_LOGIN)
    }

    /** Load at a station chosen by a signed-in customer: without a smartcard they are offered to order one. */
    override fun updateOption(ticketIndex: Int, elviRiaOption: GalraRexLabels.ElviRia, ticketQuantity: Int) {
        if (itsoData == null) {
            presentation.hideProgressDialog()
            // The result of ordering a smartcard comes back through onActivityResult under
            // REQUEST_CODE_ORDER_SMARTCARD.
            ElveLorActivity.start(this, REQUEST_CODE_ORDER_SMARTCARD)
        } else {
            presentation.onDeliveryOptionSelected(ticketIndex, elviRiaOption)
        }
    }

    override fun updateDeliveryOption(ticketIndex: Int, elviRiaOption: GalraRexLabels.ElviRia, ticketQuantity: Int) {
        // The location, unmasked number and collection date all come from the same card data.
        val card = itsoData ?: return
        submit(ticketIndex, todLocationNlc = card.itsoSmartcardLoadAtLocationNLC, isrn = card.itsoSmartcardNumberUnmasked,
            collectionDate = card.itsoSmartcardCollectionDate)
    }

    /** Marks the row chosen and saves its option on the basket. */
    private fun submit(position: Int, todLocationNlc: String? = null, isrn: String? = null, collectionDate: String? = null) {
        // The row is marked before the selection is read. If the presentation returns no selected
        // option, nothing is sent, but the row stays marked.
        presentation.setItemSelected(position, true)
        val option = presentation.getSelectedDeliveryOption() ?: return
        // Only the location NLC, the option id as text, the isrn and the collection date vary; the
        // other fields are always null or false.
        networkManager.submitDeliveryOptions(
            ElviRiaOptionsRequest(todLocationNlc, option.id.toString(), null, isrn, collectionDate, false, null))
    }

    override fun showDeliveryResponse(displayResponse: ElviRiaResponse) {
        presentation.onElviRiaResponse(displayResponse)
        elviRiaAnalytics.trackContinueToSummary()
        // The journey params are copied into a new Bundle under the same key the fragment's own
        // arguments use.
        navigator?.onRestoreState(Bundle().apply { putParcelable(ARG_JOURNEY_PARAMS, journeyParams) })
    }

    /** Postal delivery is arranged on the website. */
    override fun showError(message: String) {
        elviRiaAnalytics.trackPostalDelivery()
        // The message is parsed as a URI and opened with ACTION_VIEW.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(message)))
    }

    override fun showEmpty() = presentation.clearTelriLioLocation()

    override fun showMessage(message: String) {
        elviRiaAnalytics.trackDeliveryError(message)
        presentation.showErrorDialog(message)
    }

    /**
     * This and the three overloads below all show a toast with the throwable's message, which may
     * be null.
     */
    override fun showThrowable(throwable: Throwable) = presentation.showToastError(context, throwable.message)

    override fun showException(throwable: Throwable) = presentation.showToastError(context, throwable.message)

    override fun showFailure(failure: Throwable) = presentation.showToastError(context, failure.message)

    override fun showLoadError(throwable: Throwable, ticketIndex: Int, elviRiaOption: GalraRexLabels.ElviRia, ticketQuantity: Int) =
        presentation.showToastError(context, throwable.message)

    override fun showLoading() = presentation.showLoading()

    override fun hideLoading() = presentation.hideLoading()

    override fun hideProgress() = presentation.onDialogDismissed()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_LOGIN -> onRetry()
            // The order screen's extras go straight to the navigator; a null intent passes null.
            REQUEST_CODE_ORDER_SMARTCARD -> navigator?.onRestoreState(data?.extras)
        }
    }

    companion object {
        private const val ARG_SEAT_RESERVATION = "arg_seat_reservation"
        private const val ARG_TRIP_ID = "arg_trip_id"
        private const val ARG_JOURNEY_PARAMS = "arg_journey_params"
        private const val ARG_FULFILMENT_TYPE_NAME = "arg_selected_fulfilment_type_name"
        private const val ARG_COLLECTION_LOCATION = "arg_selected_collection_location"
        private const val ARG_ITSO_SMART_CARD_DETAILS = "arg_itso_smart_card_details"
        /**
         * These two codes are how onActivityResult tells its two results apart, so they must stay
         * distinct.
         */
        private const val REQUEST_CODE_LOGIN = 52
        private const val REQUEST_CODE_ORDER_SMARTCARD = 53

        fun newInstance(
            reservation: SeatReservationStateInfoModel,
            tripId: Int,
            journeyParams: JourneyParams,
            fulfilmentTypeName: String?,
            collectionLocation: String?,
            itsoSmartCardDetails: ITSOSmartCardDetails?
        ) = ElviRiaFragment().apply {
            // The keys written here are the ones read back in onViewCreated, showDeliveryOptions
            // and journeyParams, so both sides must match.
            arguments = Bundle().apply {
                putParcelable(ARG_SEAT_RESERVATION, reservation)
                putInt(ARG_TRIP_ID, tripId)
                putParcelable(ARG_JOURNEY_PARAMS, journeyParams)
                putString(ARG_FULFILMENT_TYPE_NAME, fulfilmentTypeName)
                putString(ARG_COLLECTION_LOCATION, collectionLocation)
                putParcelable(ARG_ITSO_SMART_CARD_DETAILS, itsoSmartCardDetails)
            }
        }
    }
}
