/*
 * Shows the ticket delivery options screen and passes the user's choices to an ElviRiaController,
 * acting both as the controller's view and as the listener of the options list adapter. bindViews
 * must run first: it binds the views, builds the adapter and wires swipe-to-refresh, and most
 * other methods dereference the adapter and context with !! afterwards. The controller switches
 * pages through the ViewFlipper: child 0 is loading, 1 is the error text, 2 is the options list
 * and 3 is shown by showOptions. Taps arrive in onItemSelected or onDeliveryOptionClicked, which
 * record the current and previous positions and forward them to the controller. A shared
 * ProgressDialog is opened by showProgress and closed by the various finish and error callbacks.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.ui

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model.ITSOSmartcardReturnData
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsData
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsModel
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaResponse
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartCardDetails
import com.microsoft.appcenter.analytics.Analytics
import com.southwesttrains.journeyplanner.R
import javax.inject.Inject
import n5.TravelcardChildItem
import n5.TravelcardListItem
import p8.DisruptionListener
import qh.ElviRiaAdapter
import qh.ElviRiaOptionsHelper
import rh.PelvoNorView
import rh.ColoredTextItem
import rh.TextItem
import uh.ElviRiaController
import y5.DeliveryOptions
import y5.DeliveryOptions.Option.COLLECT
import y5.DeliveryOptions.Option.DOWNLOAD
import y5.DeliveryOptions.Option.ITSO_FULFILLMENT
import y5.DeliveryOptions.Option.LOAD_TO_WALLET
import y5.DeliveryOptions.Option.POST
import y5.DeliveryOptions.Option.SMART_CARD
import y5.ProgressDialogs
import y5.ElviRiaHelper
import zh.ElviRiaView

class ElviRiaPresentationImpl(private val mController: ElviRiaController) : ElviRiaView,
    ElviRiaAdapter.Listener {

    /**
     * The injected fields are lateinit, so injection has to happen before any callback reads them;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var elviRiaHelper: ElviRiaHelper

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    @Inject
    lateinit var secureStorage: SecureStorageManager

    @Inject
    lateinit var featureToggleProvider: DisruptionListener

    /**
     * Stays null until setupRecyclerView runs, so the many adapter!! calls throw
     * NullPointerException if they run before bindViews.
     */
    private var adapter: ElviRiaAdapter? = null
    private var context: Context? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Only ever set to true here, so once a token has been seen the flag stays true for the life
     * of this object.
     */
    private var userAuthenticated: Boolean = false
    private var smartcardReturnData: ITSOSmartcardReturnData? = null
    private var smartCardDetails: ITSOSmartCardDetails? = null

    @BindView(R.id.errorText)
    lateinit var mErrorText: TextView

    @BindView(R.id.viewFlipper)
    lateinit var mViewFlipper: ViewFlipper

    /**
     * Null means the availability is not known yet; onDeliveryOptionClicked blocks the ITSO flow
     * only on an explicit false.
     */
    private var partnerAvailable: Boolean? = null

    @BindView(R.id.rvElviRia)
    lateinit var rvElviRia: RecyclerView

    @BindView(R.id.smartCardDeliveryTicketContainer)
    lateinit var smartCardDeliveryContainer: LinearLayout

    @BindView(R.id.swipeContainer)
    lateinit var swipeContainer: SwipeRefreshLayout

    /**
     * Both start at 1. Selecting an option moves the current value into previousPosition first, so
     * with position 1, tapping item 3 leaves previousPosition 1 and position 3.
     */
    private var position: Int = 1
    private var previousPosition: Int = 1

    /**
     * A null list counts as having options; only a non-null empty list makes this false.
     */
    private fun hasOptions(options: List<ElviRiaOptionsModel>?) = null == options || options.size > 0

    private fun showDescription(option: PelvoNorView, @StringRes resId: Int) {
        // The adapter reports -1 for an option it cannot find, which is mapped to null so that no
        // description is added.
        val position = adapter!!.getOptionPosition(option).let { if (it == -1) null else it }
        position?.let {
            addDescription(context?.getString(resId), it)
        }
    }

    /**
     * Returns the index of the first child that is a PelvoNorView and selected, or -1 for a
     * null list, an empty list or no selected child.
     */
    private fun indexOfFirstSelected(items: List<TravelcardChildItem>?): Int {
        // i is incremented as each item is read, so a match is reported as i - 1. For example,
        // with the second item selected, i is 2 after reading it and 1 is returned.
        if (null != items) {
            var i = 0
            val end = items.size - 1
            if (i <= end) {
                do {
                    val item = items[i++]
                    if (item is PelvoNorView) {
                        if (item.isSelected()) {
                            return i - 1
                        }
                    }
                } while (i <= end)
            }
        }
        return -1
    }

    private fun updateDescription() {
        // Only SMART_CARD and ITSO_FULFILLMENT selections get a description; any other option, or
        // no selection, leaves the list unchanged.
        val item = adapter!!.getSelectedOption()
        if (null != item) {

            if (item.getDeliveryOption() == DeliveryOptions.Option.SMART_CARD) {
                showDescription(item, R.string.delivery_option_load_on_to_smartcard_description)
            } else if (item.getDeliveryOption() == DeliveryOptions.Option.ITSO_FULFILLMENT) {
                showDescription(item, R.string.delivery_option_load_at_station_description)
            }
        }
    }

    private fun setupRefresh() {
        // A pull-to-refresh gesture is handed straight to the controller, which is expected to
        // call showLoading and later showDeliveryOptions or an error method.
        swipeContainer.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            mController.onRefresh()
        })
    }

    private fun setupRecyclerView(context: Context?) {
        adapter = ElviRiaAdapter(context)
        rvElviRia.layoutManager = LinearLayoutManager(context)

        // The divider takes the RecyclerView's own context because the context passed in may be
        // null.
        val decoration = DividerItemDecoration(rvElviRia.context, DividerItemDecoration.VERTICAL)
        rvElviRia.addItemDecoration(decoration)
        rvElviRia.adapter = adapter
        // The listener is attached after the adapter is set, so taps reach onItemSelected and
        // onDeliveryOptionClicked only once setup is complete.
        adapter!!.setListener(this)
        setupRefresh()
    }

    override fun showUnknownError(context: Context?, message: String?) {
        dismissProgressDialog()
        // Switches to the error page but leaves mErrorText as it was; the toast is shown only when
        // a context is given.
        mViewFlipper.displayedChild = 1
        context?.let {
            Toast.makeText(context, it.resources.getString(R.string.unknown_error), Toast.LENGTH_LONG).show()
        }
    }

    override fun clearTelriLio() {
        this.mPreferencesManager.saveTelriLioLocation(null)
    }

    override fun refreshSelections() {
        // The description is added for the still-selected option before every selection is
        // cleared, so this order keeps the text while removing the highlight.
        updateDescription()
        clearSelections()

    }

    override fun showSmartcardLoad(position: Int, mLocationFrom: FirstGroupLocation) {
        // Nothing is shown without a valid position or stored smartcard data; the DOWNLOAD branch
        // of onItemSelected clears that data.
        if (position == -1 || smartcardReturnData == null) {
            return
        }

        val smartcard = smartcardReturnData!!.itsoSmartcardNumberUnmasked
        val number = ProgressDialogs.getCardEnding(smartcard)
        // The item is reselected with insertingDescription true before the card-ending and
        // load-location lines are added at the same position.
        updateSmartcardSelection(position, true)
        addDescription(context!!.getString(R.string.delivery_option_smartcard_ending, number), position)
        addStationDescription(context!!.getString(R.string.itso_load_at_location, smartcardReturnData!!.itsoSmartcardLoadAtLocationDescription), position)
    }

    override fun addDescription(text: String?, position: Int) {
        adapter!!.addDescription(text, position)
    }

    override fun setPosition(position: Int) {
        this.position = position
    }

    override fun selectedOption(): PelvoNorView? {
        return adapter?.getSelectedOption()
    }

    override fun setSmartcardReturnData(data: ITSOSmartcardReturnData?) {
        smartcardReturnData = data
    }

    override fun addStationDescription(stationName: String, position: Int) {
        adapter!!.addStationDescription(stationName, position)
    }

    override fun onElviRiaResponse(elviRiaResponse: ElviRiaResponse) {
        dismissProgressDialog()
    }

    override fun onDeliveryOptionSelected(position: Int, deliveryOption: DeliveryOptions.Option, previousPosition: Int) {
        // Any stored auth token marks the user as authenticated; without one the controller is
        // asked to log in, and it receives both positions so the choice can resume afterwards.
        if (secureStorage.userAuthToken != null) {
            userAuthenticated = true
        }

        if (userAuthenticated) {
            showProgress(-1)
            mController.submitDeliveryOption(position, deliveryOption, previousPosition)
        } else {
            mController.requestLogin(position, deliveryOption, previousPosition)
        }
    }

    override fun showError(message: String?) {
        mViewFlipper.displayedChild = 1
        mErrorText.text = message
    }

    override fun showTelriLioOrder() {
        var position: Int? = null
        // Every parent is searched and a later match overwrites an earlier one, so the last parent
        // with a child of type 6 decides the position; with no match nothing is added.
        adapter!!.parentItems.forEach { parent ->
            val option = parent.children.find { it.childType == 6 }
            option?.let {
                position = adapter!!.getChildPosition(it)
            }
        }

        position?.let {
            addHeader(context!!.getString(R.string.delivery_option_load_at_station_smartcard_order_title), it)
            addDescription(context!!.getString(R.string.delivery_option_load_at_station_smartcard_order_description), it)
            addTextItem(ColoredTextItem(context!!.getString(R.string.delivery_option_load_at_station_smartcard_order_info), R.color.contentActionPrimary), it)
        }
    }

    override fun onLoadingFinished() {
        dismissProgressDialog()
    }

    override fun isOptionsDataValid(optionsData: ElviRiaOptionsData?): Boolean {
        val options = optionsData?.getData()?.deliveryOptions
        // Valid only when the helper accepts the options under the current toggle state and an
        // auth token is also present.
        return (ElviRiaOptionsHelper.hasValidOptions(options, featureToggleProvider.isEnabled()) && null != secureStorage.userAuthToken)
    }

    override fun showOptions() {
        // Unlike showDeliveryOptions, this page re-enables pull-to-refresh and stops any running
        // refresh indicator.
        swipeContainer.isEnabled = true
        swipeContainer.isRefreshing = false
        mViewFlipper.displayedChild = 3
    }

    override fun dismissProgressDialog() {
        // The reference is cleared only when the dialog is showing; a hidden dialog keeps its
        // reference until showProgress replaces it.
        if (null != progressDialog && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    override fun showOptionsError(errorMessage: String?) {
        dismissProgressDialog()
        // The server message is compared without regard to case. Each branch shows a dialog whose
        // OK button dismisses it and then calls onErrorDismissed, so the controller always hears
        // when the user closes the error.
        if ("The collection date for the ITSO Smartcard tickets is not valid.".equals(errorMessage, true)) {
            val alertDialog = AlertDialog.Builder(context!!).create()
            alertDialog.setMessage("The collection date for the ITSO Smartcard tickets is not valid.")
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context!!.getString(R.string.ok)) { dialog, which ->
                dialog.dismiss()
                mController.onErrorDismissed()
            }
            alertDialog.show()
        } else if ("Selected deliveryoptionid is not available for this user".equals(errorMessage, true)) {
            val alertDialog = AlertDialog.Builder(context!!).create()
            alertDialog.setMessage("Selected Delivery Option is not available for this user.")
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context!!.getString(R.string.ok)) { dialog, which ->
                dialog.dismiss()
                mController.onErrorDismissed()
            }
            alertDialog.show()
        } else {
            val alertDialog = AlertDialog.Builder(context!!).create()
            alertDialog.setMessage(context!!.resources.getString(R.string.unknown_error))
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context!!.getString(R.string.ok)) { dialog, which ->
                dialog.dismiss()
                mController.onErrorDismissed()
            }
            alertDialog.show()
        }
    }

    override fun bindViews(view: View, bundle: Bundle?, context: Context?) {
        // Binding has to come before setupRecyclerView because that method uses rvElviRia and
        // swipeContainer.
        ButterKnife.bind(this, view)
        setupRecyclerView(context)
        // setupRecyclerView builds the adapter from the passed context; this.context is assigned
        // after it.
        this.context = context
    }

    override fun updateSmartcardSelection(position: Int, insertingDescription: Boolean) {
        // Clearing first ensures only the newly updated position remains selected.
        clearSelections()
        adapter!!.updateSelection(position, insertingDescription)
    }

    override fun onDeliveryOptionClicked(position: Int, deliveryOption: DeliveryOptions.Option) {
        // Only ITSO_FULFILLMENT is handled here; clicks on any other option are ignored.
        if (deliveryOption === ITSO_FULFILLMENT) {
            if (partnerAvailable == false) {
                mController.showPartnerUnavailable()
            } else {
                mController.openItsoFulfillment(position, deliveryOption, previousPosition)
            }
        }
    }

    override fun onItemSelected(option: PelvoNorView?, position: Int) {
        option?.let {
            when (it.getDeliveryOption()) {
                // The collect flow goes straight to the controller once the stored flag says it
                // has been viewed; otherwise an info step comes first.
                COLLECT -> {
                    previousPosition = this.position
                    this.position = position
                    if (mPreferencesManager.isElviRiaViewed()) {
                        mController.onCollectSelected(position, previousPosition)
                    } else {
                        mController.showCollectInfo(position, previousPosition)
                    }
                }
                DOWNLOAD -> {
                    previousPosition = this.position
                    this.position = position
                    mController.resetDeliveryState()
                    // Dropping the smartcard data makes a later showSmartcardLoad return early.
                    smartcardReturnData = null
                    mController.onDownloadSelected(position, previousPosition)
                }
                POST -> {
                    // Unlike the other branches, POST leaves previousPosition unchanged and opens
                    // an external page through the controller.
                    this.position = position
                    mController.resetDeliveryState()
                    mController.openUrl("https://www.operator.example/")
                }
                SMART_CARD -> {
                    previousPosition = this.position
                    this.position = position
                    mController.onSmartCardSelected(position, previousPosition)
                }
                ITSO_FULFILLMENT -> {
                    previousPosition = this.position
                    this.position = position
                    // After the info has been viewed once, the choice goes through
                    // onDeliveryOptionSelected, which applies the login check.
                    if (mPreferencesManager.isITSOElviRiaViewed())
                        onDeliveryOptionSelected(position, ITSO_FULFILLMENT, previousPosition)
                    else {
                        mController.showItsoFulfillmentInfo(position, previousPosition)
                    }
                }
                LOAD_TO_WALLET ->{
                    previousPosition = this.position
                    this.position = position
                        mController.onLoadToWalletSelected(position, previousPosition)

                }
                else -> {
                }
            }
        }
    }

    override fun onLoadingCancelled() {
        onLoadingFailed()
    }

    override fun onLoadingFailed() {
        dismissProgressDialog()
    }

    override fun showLoading() {
        // Pull-to-refresh stays disabled while loading, so a second refresh cannot start.
        swipeContainer.isEnabled = false

        // Loading the main RecyclerView or Loading from refresh
        mViewFlipper.displayedChild = 0
    }

    fun clearSelections() {
        adapter!!.parentItems.forEach {
            it.children.forEach { it1 ->
                (it1 as PelvoNorView).setSelected(false)
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    override fun setPartnerAvailable(partnerAvailable: Boolean) {
        this.partnerAvailable = partnerAvailable
    }

    fun openTelriLio(position: Int) {
        // The station comes from the collect-station search if it has a station, otherwise from
        // the origin of the last ticket search.
        var location = mPreferencesManager.getCollectStationSearchedLocation()

        var locationFrom: FirstGroupLocation? = null
        if (location != null && location.getSearchedStation() != null) {
            locationFrom = location.getSearchedStation()
        } else {
            val lastFromSearch = mPreferencesManager.getLastTicketSearch()
            if (lastFromSearch != null) {
                locationFrom = lastFromSearch.getOrigin()
            }
        }
        Analytics.y("ElviRia - telriLioLastSearch: $location from location: $locationFrom")

        // At least one of those sources must yield a location, because the !! throws
        // NullPointerException when both are null.
        mController.onTelriLioLocation(position, locationFrom!!)

    }

    override fun setSmartCardDetails(smartCardDetails: ITSOSmartCardDetails?) {
        this.smartCardDetails = smartCardDetails
    }

    fun showProgress(message: Int) {
        // Any showing dialog is cancelled and dismissed before a new one is created, so only one
        // dialog is referenced at a time.
        if (null != progressDialog && progressDialog!!.isShowing) {
            progressDialog!!.cancel()
            progressDialog!!.dismiss()
            progressDialog = null
        }
        progressDialog = ProgressDialogs.show(context, message)
    }

    override fun addTextItem(textItem: TextItem?, position: Int) {
        adapter!!.addTextItem(textItem, position)
    }

    fun addHeader(header: String?, position: Int) {
        adapter!!.addHeader(header, position)
    }

    override fun showDeliveryOptions(elviRiaOptionsData: ElviRiaOptionsData, smartcardData: ITSOSmartcardReturnData?, type: Int, journeyData: JourneyParams?, originStationCrs: String?, allocateCrs: String?, smartCardDetailsm: ITSOSmartCardDetails?) {
        val model = elviRiaOptionsData.getData()
        val list = model.deliveryOptions

        // The goldcard check takes priority over the empty-list check; either one shows the error
        // page instead of the list.
        if (model.isGoldcardFare) {
            mViewFlipper.displayedChild = 1
            mErrorText.text = context!!.getString(R.string.ticket_delivery_goldcard_journey)
        } else if (!hasOptions(list)) {
            mViewFlipper.displayedChild = 1
            mErrorText.text = context!!.resources.getString(R.string.ticket_delivery_no_options)
        } else {
            val context = mViewFlipper.context
            // The helper returns a map, and only its menu_items entry is used, cast to a list.
            // Both the stored smartCardDetails field and the smartCardDetailsm argument are passed
            // to it.
            val menuItems: List<TravelcardListItem>? = ElviRiaOptionsHelper.buildMenuItems(context, list, smartCardDetails, smartcardData, journeyData, originStationCrs, allocateCrs, smartCardDetailsm, featureToggleProvider.isEnabled(), this.partnerAvailable).get("menu_items") as MutableList<TravelcardListItem>?
            adapter!!.setItems(menuItems)
            // When the journey has smartcards, the index is the size of the first parent's
            // children, for example 4 for four children. Otherwise it is the first selected
            // child's index, or -1.
            if (journeyData != null && journeyData.getSmartcards().isNotEmpty()) {
                openTelriLio(menuItems!![0].children.size)
            } else {
                openTelriLio(indexOfFirstSelected(menuItems?.firstOrNull()?.children))
            }
            // The list page keeps pull-to-refresh off; showOptions is what turns it back on.
            swipeContainer.isEnabled = false
            swipeContainer.isRefreshing = false
            mViewFlipper.displayedChild = 2
        }
    }
}
