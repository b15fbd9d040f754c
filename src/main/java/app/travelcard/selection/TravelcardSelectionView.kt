/*
 * Drives a travelcard selection screen: it binds the layout, lists travelcard sections in a
 * RecyclerView, and passes the chosen option back to a BasketOptionsView controller. The show
 * methods store passenger, selection and basket state, fill the adapter and switch the view
 * flipper. updateAddButton then recomputes the fare, which also sets fareId and fareCode. submit
 * and showAdditionalOptions read those fields, so the button must be refreshed before either
 * builds a request. setPassengerCount creates the progress dialog that hideOptions dismisses and
 * clears.
 */
package app.travelcard.selection

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.basket2.BasketOptionsView
import app.config2.FlavourProvider
import app.helpers.UiHelper
import app.journey.ui.JourneySection
import app.ui.binding3.TravelCardReservationUpdateBinding
import basket.helper.SelvoDorHelper
import basket.helper.TravelcardAdapter
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse
import com.southwesttrains.journeyplanner.R
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class TravelcardSelectionView(private val mController: BasketOptionsView) : BasketView, View.OnClickListener,
        TravelcardAdapter.Listener {

    /**
     * Created by setPassengerCount and released by hideOptions; null when no dialog exists.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * fareId and fareCode are written only by updateFare, so they stay null until the add button
     * has been updated at least once.
     */
    private var fareId: String? = null
    private var fareCode: String? = null
    private var passengerInfo: PassengerInfo? = null
    private var canAddTravelcard: Boolean = false
    /**
     * selectedIndex and selectedOptionId are compared as text in isDefaultSelection.
     */
    private var selectedIndex = 0
    private var selectedOptionId: String? = null
    private var basketItems: ArrayList<BasketOptionalItem>? = null

    private lateinit var binding: TravelCardReservationUpdateBinding
    private var context: Context? = null
    private lateinit var travelcardAdapter: TravelcardAdapter

    /**
     * Being lateinit, it must be assigned before submit reaches its additional-option branch, or
     * reading it throws.
     */
    lateinit var flavourProvider: FlavourProvider

    /**
     * binding and the adapter are lateinit and set only here, so this must run before any show or
     * update call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = TravelCardReservationUpdateBinding.bind(view)
        context = view.context
        setupToolbar()
        setUpRecyclerView(context)
        NumberFormat.getCurrencyInstance(Locale.getDefault()).run {
            currency = Currency.getInstance("GBP")
        }
        binding.travelCardContent.bottomAnchoredButton.btnAction.setOnClickListener { view -> handleAddClick(view) }
    }

    /**
     * Setting both enabled and clickable keeps the bottom button from reacting while options are
     * off.
     */
    override fun setOptionsEnabled(enabled: Boolean) {
        binding.travelCardContent.bottomAnchoredButton.btnAction.apply {
            isEnabled = enabled
            isClickable = enabled
        }
    }

    /**
     * The dialog is dismissed only if showing, but the reference is cleared either way.
     */
    override fun hideOptions() {
        progressDialog?.run {
            if (this.isShowing)
                this.dismiss()
        }
        this.progressDialog = null
    }

    override fun showOptionalItems(items: ArrayList<BasketOptionalItem>?,
                                   passengerInfo: PassengerInfo?,
                                   canAddTravelcard: Boolean,
                                   selectedIndex: Int,
                                   selectedOptionId: String?) {
        basketItems = items
        this.passengerInfo = passengerInfo
        this.canAddTravelcard = canAddTravelcard
        this.selectedIndex = selectedIndex
        this.selectedOptionId = selectedOptionId

        // Sections are replaced only for a non-empty list; with null or empty items the adapter
        // keeps its previous sections but is still refreshed.
        items?.run {
            if (this.size > 0) {
                val listItems = SelvoDorHelper.buildZoneSelectionItems(binding.viewFlipper.context, items, selectedOptionId)

                travelcardAdapter.sections = listItems.toMutableList()
            }
        }

        updateAddButton(true)
        travelcardAdapter.notifyDataSetChanged()

        // Switches the flipper to its third child, counting from zero.
        binding.viewFlipper.displayedChild = 2
    }

    override fun showOptionalItemsForTickets(tickets:List<JourneySection>?, items: ArrayList<BasketOptionalItem>?,
                                   passengerInfo: PassengerInfo?,
                                   canAddTravelcard: Boolean,
                                   selectedIndex: Int,
                                   selectedOptionId: String?) {
        basketItems = items
        this.passengerInfo = passengerInfo
        this.canAddTravelcard = canAddTravelcard
        this.selectedIndex = selectedIndex
        this.selectedOptionId = selectedOptionId

        // Unlike showOptionalItems, the tickets replace the sections even when the list is null.
        travelcardAdapter.sections = tickets

        updateAddButton(true)
        travelcardAdapter.notifyDataSetChanged()

        binding.viewFlipper.displayedChild = 2

    }

    /**
     * Forwards the adapter's sections with the fare fields set by the last updateFare.
     */
    override fun showAdditionalOptions(additionalOptionSelections: AdditionalOptionsResponse) {
        mController.addTravelCard(travelcardAdapter.sections, fareId, fareCode, additionalOptionSelections)
    }

    private fun handleAddClick(view: View) {
        submit()
    }

    /**
     * True unless selectedOptionId is non-empty and equals the index as text: selectedIndex 3 with
     * id "3" gives false, while id "5" or null gives true.
     */
    private fun isDefaultSelection(): Boolean {
        return !(selectedOptionId != null
                && selectedOptionId!!.isNotEmpty()
                && selectedOptionId == selectedIndex.toString())
    }

    /**
     * When a travelcard can be added and the selection is default, selections go to
     * onOptionsSelected, but only if passengerInfo exists and fareId is non-empty; otherwise
     * nothing happens. In every other case the sections go straight to addTravelCard with no
     * selections.
     */
    fun submit() {
        if (canAddTravelcard && isDefaultSelection()) {
            if (passengerInfo != null && fareId != null && fareId!!.isNotEmpty()) {
                var additionalOptionCode: String? = null
                if (flavourProvider.isFlavourEnabled()) {
                    // The code is taken from the first basket item's additional option, and stays
                    // null when there is none.
                    additionalOptionCode = basketItems?.firstOrNull()?.additionalOption?.code
                }
                val additionalOptionSelections = SelvoDorHelper.buildAdditionalOptionSelections(
                        selectedOptionId, selectedIndex, fareId, passengerInfo, additionalOptionCode
                )
                mController.onOptionsSelected(additionalOptionSelections)
            }
        } else {
            mController.addTravelCard(travelcardAdapter.sections, fareId, fareCode, null)
        }
    }

    /**
     * Enables the button first, then refreshes its text, which also updates fareId and fareCode.
     */
    override fun updateAddButton(isEnabled: Boolean) {
        setOptionsEnabled(isEnabled)
        updateButtonText()
    }

    /**
     * Builds the dialog for the given passenger count; hideOptions later dismisses it.
     */
    override fun setPassengerCount(passengerCount: Int) {
        progressDialog = UiHelper.createProgressDialogLegacy(context, passengerCount)
    }

    /**
     * Only the toolbar's navigation icon registers this listener, so closing the screen clears the
     * controller's selection.
     */
    override fun onClick(v: View) {
        mController.clearSelection()
    }

    private fun setupToolbar() {
        binding.travelCardReservationToolbar.run {
            setTitle(R.string.seats_and_extras_travelcard_reservation_title)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener(this@TravelcardSelectionView)
        }
    }

    private fun setUpRecyclerView(context: Context?) {
        travelcardAdapter = TravelcardAdapter(context)
        binding.travelCardContent.travelCardList.layoutManager = LinearLayoutManager(context)
        DividerItemDecoration(binding.travelCardContent.travelCardList.context, DividerItemDecoration.VERTICAL)
                .apply {
                    binding.travelCardContent.travelCardList.addItemDecoration(this)
                }
        binding.travelCardContent.travelCardList.adapter = travelcardAdapter
        travelcardAdapter.setListener(this)
    }

    private fun updateButtonText() {
        val currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
            currency = Currency.getInstance("GBP")
        }
        // The total is divided by 100 before formatting, so a total of 1250.0 is shown as 12.50 in
        // pounds.
        val totalFareString = currencyFormat.format((updateFare()) / 100)
        val addOrUpdateText = getAddOrUpdateLabel()
        // context is set in onViewCreated, so calling this earlier throws.
        val buttonText = context!!.getString(R.string.add_travelcard_button, addOrUpdateText, totalFareString)

        binding.travelCardContent.bottomAnchoredButton.btnAction.text = buttonText
    }

    private fun updateFare(): Double {
        // The summary comes from the current adapter sections; storing its fare code and id here
        // is what submit and showAdditionalOptions later read.
        val fare = SelvoDorHelper.buildTravelCardSummary(context, travelcardAdapter.sections)
        this.fareCode = fare.fareCode
        this.fareId = fare.fareId
        return fare.totalPrice
    }

    private fun getAddOrUpdateLabel(): String {
        // Add when the first basket item exists and is not in state "SelectionCommitted"; a null
        // or empty list, or a committed first item, gives Update.
        val isAdd = ((basketItems != null)
                && basketItems!!.size > 0) && basketItems!![0].state != "SelectionCommitted"
        return context!!.getString(if (isAdd) R.string.add else R.string.update)
    }

    companion object
}
