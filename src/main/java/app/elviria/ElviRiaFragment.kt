/*
 * Drives a delivery option screen: a RecyclerView of sectioned option rows inside a view flipper
 * whose children 0 to 3 show loading, error, the option list and content. The controller pushes
 * data in through the DeliveryService overrides. showDeliveryOptions builds the sections with
 * ElviRiaOptionsBuilder, and the setters store smartcard data, card details and availability for
 * later calls to read. Row clicks arrive in onChildItemClick, which records the current and
 * previous positions and hands the choice to the controller, while the row-editing methods write
 * titles, subtitles, text, icons and selection straight into the adapter. onViewCreated must run
 * first, because it binds the views and creates the adapter that most methods dereference with !!.
 */
package app.elviria

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.helpers.NetworkChecker
import app.helpers.GalraRexLabels
import app.helpers.UiHelper
import app.journey.ui.BaseChildItem
import app.journey.ui.JourneySection
import app.model.ReadSmartcardError as SmartcardError
import app.model.ElviRiaChildMenuItem
import app.model.TicketError
import app.obnovio.ElviRiaAdapter
import app.obnovio.ElviRiaOptionsBuilder
import app.garverex.ElviRiaView
import app.ui.binding3.ElviRiaUpdateBinding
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
import features.FeatureFlags

/**
 * The controller passed in receives the click, retry and alert-dismiss callbacks made below.
 */
class ElviRiaFragment
    (private val controller: ElviRiaView) : DeliveryService, ElviRiaAdapter.OnChildItemClickListener{

    companion object

    // Set in onViewCreated; because it is lateinit, any method that touches views before then
    // throws.
    private lateinit var binding: ElviRiaUpdateBinding
    // These lateinit collaborators are never assigned in this class, so they must be set from
    // outside before a click or an options load reads them.
    lateinit var preferencesManager: PreferencesManager
    lateinit var secureStorage: SecureStorageManager
    lateinit var featureToggleProvider: FeatureFlags

    lateinit var deliveryRepository: NetworkChecker
    // Created in setupRecyclerView; most methods dereference it with !!, so they need
    // onViewCreated to have run.
    private var adapter: ElviRiaAdapter? = null
    // Stored at the end of onViewCreated; dialogs and string lookups read it, and several of them
    // assert it is non-null.
    private var context: Context? = null
    // At most one progress dialog is referenced: showProgressDialog replaces it and
    // hideProgressDialog drops it once dismissed.
    private var progressDialog: ProgressDialog? = null

    private var hasAuthToken: Boolean = false
    // Read by onStationSelected to fill in the card ending and station text; cleared when the
    // download option is clicked.
    private var itsoSmartcardData: ITSOSmartcardReturnData? = null
    private var itsoCardDetails: ITSOSmartCardDetails? = null

    // Null until setDeliveryAvailable is called; onDeliveryOptionSelected treats only an explicit
    // false as unavailable, and the value is also passed to the options builder.
    private var deliveryAvailable: Boolean? = null
    // Row positions of the current and previous choice, both starting at 1; each handled click
    // except post shifts current into previous before storing the new row.
    private var selectedPosition: Int = 1
    private var previousPosition: Int = 1

    // Order matters: binding must exist before setupRecyclerView, which also wires the refresh
    // listener onto the bound layout.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?, context: Context?) {
        binding = ElviRiaUpdateBinding.bind(view)
        setupRecyclerView(context)

        this.context = context
    }

    private fun setupRecyclerView(context: Context?) {
        // the adapter is built with the context stored so far, before it is updated
        adapter = ElviRiaAdapter(this.context)
        // The layout manager uses the context parameter, unlike the adapter above.
        binding.deliveryContent.elviRiaList.layoutManager = LinearLayoutManager(context)
        binding.deliveryContent.elviRiaList.addItemDecoration(
            DividerItemDecoration(
                binding.deliveryContent.elviRiaList.context,
                RecyclerView.VERTICAL
            )
        )
        binding.deliveryContent.elviRiaList.adapter = adapter
        // Routes child clicks to onChildItemClick in this class.
        adapter!!.setListener(this)
        setupRefreshListener()
    }

    // A null item is ignored. For example, clicking the collect row at 3 while row 1 is selected
    // sets previous to 1 and current to 3, then passes (3, 1) to the controller; which controller
    // call is made depends on the item type and, for collect and load at station, on the matching
    // viewed flag in preferences.
    override fun onChildItemClick(menuItem: ElviRiaChildMenuItem?, position: Int) {
        if (menuItem != null) {
            when (menuItem.itemInfoType) {
                GalraRexLabels.ElviRia.DOWNLOAD -> {
                    previousPosition = selectedPosition
                    selectedPosition = position

                    controller.showEmpty()

                    // With the smartcard data dropped, a later onStationSelected leaves the load
                    // at station row untouched until new data is set.
                    itsoSmartcardData = null
                    controller.updateQuantity(position, previousPosition)
                }

                GalraRexLabels.ElviRia.COLLECT -> {
                    previousPosition = selectedPosition
                    selectedPosition = position

                    // Collect goes to updateTotal once the collect screen is marked viewed,
                    // otherwise to onQuantityChanged.
                    if (preferencesManager.isElviRiaViewed()) {
                        controller.updateTotal(position, previousPosition)
                    } else {
                        controller.onQuantityChanged(position, previousPosition)
                    }
                }

                // Unlike the other branches, this one leaves previousPosition at its old value.
                GalraRexLabels.ElviRia.POST -> {
                    selectedPosition = position
                    controller.showEmpty()
                    controller.showError("https://www.trainoperator.example/")
                }

                GalraRexLabels.ElviRia.LOAD_TO_WALLET -> {
                    previousPosition = selectedPosition
                    selectedPosition = position

                    controller.onSelectionChanged(position, previousPosition)
                }

                GalraRexLabels.ElviRia.ITSO_FULFILLMENT -> {
                    previousPosition = selectedPosition
                    selectedPosition = position

                    // Once viewed, the choice goes through the token check in
                    // onDeliveryOptionSelectedWithAuth instead of straight to the controller.
                    if (preferencesManager.isITSOElviRiaViewed()) {
                        onDeliveryOptionSelectedWithAuth(
                            position,
                            GalraRexLabels.ElviRia.ITSO_FULFILLMENT,
                            previousPosition
                        )
                    } else {
                        controller.onTicketSelected(position, previousPosition)
                    }
                }
                GalraRexLabels.ElviRia.SMART_CARD -> {
                    previousPosition = selectedPosition
                    selectedPosition = position
                    controller.onPriceChanged(position, previousPosition)
                }
                else -> {}
            }
        }
    }

    // Switches the flipper to its error child (1) and shows the given text; null leaves the text
    // empty.
    override fun showMessage(message: String?) {
        binding.viewFlipper.displayedChild = 1
        binding.errorText.text = message
    }

    override fun onDeliveryOptionSelectedWithAuth(
        position: Int,
        deliveryOption: GalraRexLabels.ElviRia,
        previousPosition: Int
    ) {
        // hasAuthToken follows the stored token on every call, so the authenticated path is taken
        // only while a token exists.
        hasAuthToken = secureStorage.userAuthToken != null
        if (hasAuthToken) {
            // A progress dialog is created before the controller's update call; the hide methods
            // below remove it.
            showProgressDialog(-1)
            controller.updateOption(position, deliveryOption, previousPosition)
        } else {
            controller.showDeliveryOptions(position, deliveryOption, previousPosition)
        }
    }


    // Acts only on load at station: when delivery is marked unavailable, the controller is asked
    // to show loading, while true or still-unknown availability updates the option using the
    // stored previousPosition.
    override fun onDeliveryOptionSelected(
        position: Int,
        deliveryOption: GalraRexLabels.ElviRia
    ) {

        if (deliveryOption == GalraRexLabels.ElviRia.ITSO_FULFILLMENT) {
            if (deliveryAvailable == false) {
                controller.showLoading()
            } else {
                controller.updateDeliveryOption(position, deliveryOption, previousPosition)
            }
        }
    }

    override fun onStationSelected(position: Int, location: FirstGroupLocation) {
        // -1 means no row, so nothing is changed. Without ITSO smartcard data, or on a row other
        // than load at station (which keeps its own text), the row is also left untouched.
        if (position != -1 &&
            (adapter!!.items[position] as ElviRiaChildMenuItem).itemInfoType == GalraRexLabels.ElviRia.ITSO_FULFILLMENT
        ) {
            // With data present, the row is first made the only configured one, then its subtitle
            // gets the card's last four digits and its text gets the location description.
            itsoSmartcardData?.let { itsoSmartcardData ->
                val itsoCardNumber: String =
                    UiHelper.lastFourDigits(itsoSmartcardData.itsoSmartcardNumberUnmasked)
                setItemSelected(position, true)
                val itsoNumber = context!!.getString(
                    R.string.delivery_option_smartcard_ending,
                    itsoCardNumber
                )
                addMessageItem(itsoNumber, position)
                val itsoCollectionDescription =
                    context!!.getString(
                        R.string.itso_load_at_location,
                        itsoSmartcardData.itsoSmartcardLoadAtLocationDescription
                    )
                addStationItem(itsoCollectionDescription, position)
            }
        }
    }

    // True only when the builder finds an ITSO option under the current flag and a user token is
    // stored; null data or a null options list is passed to the builder as is.
    override fun isDeliveryOptionAvailable(data: ElviRiaOptionsData?): Boolean {
        val deliveryOptionsModel = data?.data?.deliveryOptions
        return ElviRiaOptionsBuilder.hasItsoOption(
            deliveryOptionsModel,
            featureToggleProvider.isFirstFlagEnabled()
        ) && secureStorage.userAuthToken != null
    }

    // The message argument is ignored: the toast always shows the generic unknown error text, and
    // the error child is shown without its text being changed. Without a context, no toast is
    // shown.
    override fun showToastError(context: Context?, s: String?) {
        hideProgressDialog()
        binding.viewFlipper.displayedChild = 1
        if (context != null) Toast.makeText(
            context,
            context.getResources().getString(R.string.unknown_error),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun showDeliveryOptions(
        elviRiaOptionsData: ElviRiaOptionsData,
        data: ITSOSmartcardReturnData?,
        basketPosition: Int,
        journeyParams: JourneyParams?,
        firstValue: String?,
        secondValue: String?,
        itsoSmartCardDetails: ITSOSmartCardDetails?
    ) {
        val response = elviRiaOptionsData.data
        val deliveryOptionsModel = response.deliveryOptions
        // The information panel is shown only for gold card fares.
        binding.deliveryContent.elviRiaInfoContainer.visibility =
            if (response.isGoldcardFare) View.VISIBLE else View.GONE

        if (!hasDeliveryOptions(deliveryOptionsModel)) {
            binding.viewFlipper.displayedChild = 1
            binding.errorText.text =
                context!!.resources.getString(R.string.ticket_delivery_no_options)
        } else {
            // Convert the list of delivery options to a sections list
            val options = ElviRiaOptionsBuilder.buildDeliveryOptions(
                binding.viewFlipper.context,
                deliveryOptionsModel,
                itsoCardDetails,
                data,
                journeyParams,
                firstValue,
                secondValue,
                itsoSmartCardDetails,
                featureToggleProvider.isFirstFlagEnabled(),
                deliveryAvailable
            )

            // The builder returns a map with the sections under the menu_items key; a missing key
            // gives null sections.
            val sections = options["menu_items"] as List<JourneySection>?

            adapter!!.setSections(sections)
            // With smartcards in the journey, the description row is taken as the first section's
            // child count. Under the section's heading at row 0, that is the last child's row.
            if (journeyParams != null && !journeyParams.smartcards.isEmpty()) {
                loadLastSearchedStation(sections!![0].children.size)
            } else {

                // Otherwise the row of the first configured child is used, or -1 when none is
                // configured, and that value is passed on unchanged.
                loadLastSearchedStation(indexOfEnabledItem(sections?.firstOrNull()?.children))
            }
            // Once options are shown, pull-to-refresh is turned off and any spinner is stopped
            // before the options child (2) is displayed.
            binding.refreshLayout.isEnabled = false
            binding.refreshLayout.isRefreshing = false
            binding.viewFlipper.displayedChild = 2
        }
    }

    private fun hasDeliveryOptions(deliveryOptionsModel: List<ElviRiaOptionsModel>?): Boolean {
        return deliveryOptionsModel == null || deliveryOptionsModel.size > 0
    }

    private fun setupRefreshListener() {
        // A pull-to-refresh asks the controller to retry; showContent is the method that enables
        // it again.
        binding.refreshLayout.setOnRefreshListener(OnRefreshListener { controller.onRetry() })
    }

    // dismissLoading, onDialogDismissed, hideLoading and onElviRiaResponse all end in
    // hideProgressDialog, so none of them touches the flipper.
    override fun dismissLoading() {
        hideProgressDialog()
    }

    override fun onDialogDismissed() {
        hideProgressDialog()
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun onElviRiaResponse(elviRiaResponse: ElviRiaResponse) {
        hideProgressDialog()
    }

    // Matches the message against two known server texts, ignoring case. Each match shows a
    // one-button alert, and any other text, including null, shows the generic error. The progress
    // dialog is hidden first.
    override fun showErrorDialog(errorMessage: String?) {
        hideProgressDialog()
        if ("The collection date for the ITSO Smartcard tickets is not valid.".equals(
                errorMessage,
                ignoreCase = true
            )
        ) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context!!)
            // The dialog is created from an empty builder and configured afterwards, which
            // AlertDialog allows before show.
            val alert: AlertDialog = builder.create()
            alert.setMessage("The collection date for the ITSO Smartcard tickets is not valid.")
            alert.setButton(DialogInterface.BUTTON_POSITIVE, context!!.getString(R.string.ok),
                { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                // Tapping OK dismisses the alert and tells the controller to hide its progress.
                controller.hideProgress()
            })
            alert.show()
        } else if ("Selected deliveryoptionid is not available for this user".equals(
                errorMessage,
                ignoreCase = true
            )
        ) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context!!)
            val alert: AlertDialog = builder.create()
            // The text shown differs from the text matched above.
            alert.setMessage("Selected Delivery Option is not available for this user.")
            alert.setButton(DialogInterface.BUTTON_POSITIVE, context!!.getString(R.string.ok),
                { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                controller.hideProgress()
            })
            alert.show()
        } else {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context!!)
            val alert: AlertDialog = builder.create()
            alert.setMessage(context!!.getResources().getString(R.string.unknown_error))
            alert.setButton(DialogInterface.BUTTON_POSITIVE, context!!.getString(R.string.ok),
                { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                controller.hideProgress()
            })
            alert.show()
        }
    }

    // The content child (3) turns pull-to-refresh back on, unlike the options child shown by
    // showDeliveryOptions.
    override fun showContent() {
        binding.refreshLayout.isEnabled = true
        binding.refreshLayout.isRefreshing = false
        binding.viewFlipper.displayedChild = 3
    }

    // The loading child (0) disables pull-to-refresh but does not stop a running spinner.
    override fun showLoading() {
        binding.refreshLayout.isEnabled = false
        binding.viewFlipper.displayedChild = 0
    }

    // The add methods replace one part of an existing row rather than adding rows: the error
    // becomes the row's icon, the description its subtitle, the title its title and the station
    // description its text.
    override fun addMenuItem(errorItem: TicketError?, errorPosition: Int) {
        adapter!!.setItemIcon(errorItem, errorPosition)
    }

    override fun addMessageItem(description: String?, messagePosition: Int) {
        adapter!!.setItemSubtitle(description, messagePosition)
    }

    override fun addTitleItem(title: String?, titlePosition: Int) {
        adapter!!.setItemTitle(title, titlePosition)
    }

    override fun addStationItem(stationDescription: String, stationPosition: Int) {
        adapter!!.setItemText(stationDescription, stationPosition)
    }

    // Clears every row's configured flag and redraws the list, so earlier choices are cleared
    // before the given row is expanded or collapsed.
    override fun setItemSelected(position: Int, selected: Boolean) {
        clearChildSelections()
        adapter!!.setItemExpanded(position, selected)
    }

    override fun setItsoSmartCardDetails(itsoSmartCardDetails: ITSOSmartCardDetails?) {
        itsoCardDetails = itsoSmartCardDetails
    }

    override fun setItsoSmartcardData(itsoSmartcardData: ITSOSmartcardReturnData?) {
        this.itsoSmartcardData = itsoSmartcardData
    }

    // Null before the adapter exists.
    override fun getSelectedDeliveryOption(): ElviRiaChildMenuItem? {
        return adapter?.selectedItem
    }

    override fun setDeliveryAvailable(deliveryAvailable: Boolean) {
        this.deliveryAvailable = deliveryAvailable
    }

    // Every child is cast to ElviRiaChildMenuItem, so the sections must hold only that
    // type. The full dataset is then redrawn.
    override fun clearChildSelections() {
        for (section: JourneySection in adapter!!.sections) {
            for (baseChildItem: BaseChildItem in section.children) {
                (baseChildItem as ElviRiaChildMenuItem).isConfigured = false
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    override fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    // A showing dialog is cancelled and dismissed before a new one is made, while a dialog that
    // was created but is hidden is simply replaced. The new dialog uses the stored context, which
    // is null before onViewCreated finishes.
    fun showProgressDialog(message: Int) {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.cancel()
            progressDialog!!.dismiss()
            progressDialog = null
        }
        progressDialog = UiHelper.createProgressDialogLegacy(
            context,
            message
        )
    }

    // Only a showing dialog is dismissed and released; a dialog that is not showing keeps its
    // reference.
    override fun hideProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    override fun clearTelriLioLocation() {
        // Stores null to forget the saved location.
        preferencesManager.saveTelriLioLocation(null)
    }

    // The description is written from the adapter's selected item before all configured flags are
    // cleared and the list is redrawn.
    override fun refreshDeliveryOptions() {
        showDeliveryOptionDescription()
        clearChildSelections()
    }

    private fun showDeliveryOptionDescription() {
        val deliveryOption: ElviRiaChildMenuItem? = adapter!!.selectedItem
        deliveryOption?.let {
            // Only the smartcard and load at station types get a description; any other selected
            // type leaves the row as it is.
            if (it.itemInfoType == GalraRexLabels.ElviRia.SMART_CARD) {
                showDeliveryOptionMessage(
                    deliveryOption,
                    R.string.delivery_option_load_on_to_smartcard_description
                )
            } else if (it
                    .itemInfoType == GalraRexLabels.ElviRia.ITSO_FULFILLMENT
            ) {
                showDeliveryOptionMessage(
                    deliveryOption,
                    R.string.delivery_option_load_at_station_description
                )
            }
        }
    }

    // Returns the list row of the first configured delivery item (the section's heading is row 0,
    // so a child's row is its index plus one), or -1 when the list is null, empty or has none.
    // Items of other types are skipped.
    private fun indexOfEnabledItem(items: List<BaseChildItem>?): Int {
        if (items != null) {
            for (index in items.indices) {
                val item: BaseChildItem = items[index]
                if ((item as? ElviRiaChildMenuItem)?.isConfigured == true) {
                    return index + 1
                }
            }
        }
        return -1
    }

    private fun showDeliveryOptionMessage(item: ElviRiaChildMenuItem?, message: Int) {
        val descriptionPosition: Int? = adapter!!.indexOfRow(item)
        // Both -1 and null from indexOfRow mean no row, so nothing is written; a null context
        // writes a null subtitle.
        if (descriptionPosition == -1) return
        if (descriptionPosition != null) {
            addMessageItem(context?.getString(message), descriptionPosition)
        }
    }

    override fun loadLastSearchedStation(descriptionPosition: Int) {
        // The station comes from the saved collect station search first, falling back to the
        // origin of the last ticket search.
        val collectStationSearchedLocation = preferencesManager.collectStationSearchedLocation
        var searchedStation: FirstGroupLocation? = null
        if (collectStationSearchedLocation != null && collectStationSearchedLocation.searchedStation != null) {
            searchedStation = collectStationSearchedLocation.searchedStation
        } else {
            val lastJourneySearchParams = preferencesManager.lastTicketSearch
            if (lastJourneySearchParams != null) {
                searchedStation = lastJourneySearchParams.origin
            }
        }
        // The event is logged on every call, with both values as text, even when they are null.
        Analytics.trackEvent("ElviRia - telriLioLastSearch: $collectStationSearchedLocation from location: $searchedStation")

        // If neither stored source gives a station, searchedStation is still null here and the
        // controller is not called.
        searchedStation?.let {
            controller.onLocationSelected(
                descriptionPosition,
                it
            )
        }
    }

    // Each section is scanned for its first child of type 6; when several sections have one, the
    // last section's row wins because position is overwritten.
    override fun showStationLoadOptions() {
        var position: Int? = null
        for (section: JourneySection in adapter!!.sections) {
            section.children.firstOrNull { it.childType == 6 }
                ?.let { position = adapter!!.indexOfItem(it) }
        }
        if (position != null) {
            // That row gets the smartcard order title, then its description, then an info notice
            // as its icon.
            addTitleItem(context!!.getString(R.string.delivery_option_load_at_station_smartcard_order_title), 
                position!!
            )
            addMessageItem(
                context!!.getString(R.string.delivery_option_load_at_station_smartcard_order_description),
                position!!
            )
            val menuItem = SmartcardError(
                context!!.getString(R.string.delivery_option_load_at_station_smartcard_order_info),
                R.color.contentActionPrimary)
            addMenuItem(menuItem, position!!)
        }
    }

}
