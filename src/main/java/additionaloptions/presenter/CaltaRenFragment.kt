/*
 * Shows a basket's optional add-on items in a sectioned list and turns the user's choices into
 * either a reservation result or committed selections for the controller. onViewCreated must run
 * first, because it binds the layout and creates the adapter, and later calls dereference both
 * with no null check. The host pushes items in through showOptionalItems, which fills the adapter
 * and recomputes the submit button. Checkbox changes come back through onCheckedChanged, which
 * clears conflicting children and recomputes the total. onSubmit then sends the adapter's sections
 * on in one of two ways, chosen by the flag that showOptionalItems stored.
 */
package additionaloptions.presenter

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import config.ConfigManager
import app.helpers.UiHelper
import app.log.Logger2
import app.caltaren.CaltaRenAdapter
import app.weltadex.CaltaRenChildMenuItem
import app.weltadex.CaltaRenSelectionBuilder
import app.ralberel.CaltaRenOptionsView
import app.journey.ui.BaseModel
import app.journey.ui.JourneySection
import app.ui.binding3.CaltaRenReservationUpdateBinding
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse
import com.southwesttrains.journeyplanner.R
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class CaltaRenFragment(private val controller: CaltaRenOptionsView) : AdditionalOptionsView, CaltaRenAdapter.CaltaRenListener {

    /**
     * Must be set before onSubmit runs with selection enabled, or the lateinit access throws.
     */
    lateinit var configManager: ConfigManager

    private lateinit var binding: CaltaRenReservationUpdateBinding
    private var context: Context? = null
    private var caltaRenAdapter: CaltaRenAdapter? = null
    private var priceFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    private var passengerInfo: PassengerInfo? = null
    private var isSelectionEnabled: Boolean = false
    private var basketItems: ArrayList<BasketOptionalItem>? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Returns false only if some basket item's fifth component equals "SelectionCommitted". A null
     * list, an empty list or a list with no committed item all count as empty.
     */
    private fun isSelectionEmpty(): Boolean {
        basketItems?.let { items ->
            if(items.size > 0) {
                items.forEach {
                    if(it.component5() == "SelectionCommitted") {
                        return false
                    }
                }
                return true
            } else {
                return true
            }
        } ?: return true
    }
    /**
     * Sum of the costs of the selected children, recomputed by updateSubmitButton and passed to
     * the controller as is.
     */
    private var totalPrice: Double = 0.0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = CaltaRenReservationUpdateBinding.bind(view)
        context = view.context
        setupRecycler(view.context)
        // Fixes the currency to GBP while keeping the device locale's number layout.
        priceFormat.currency = Currency.getInstance("GBP")
        binding.caltaRenContent.bottomButton.btnAction.setOnClickListener { onSubmit() }
    }

    override fun showOptions(additionalOptionSelections: AdditionalOptionsResponse) {
        showProgress()
        // Hands over the adapter's current sections and the last computed total together with the
        // response.
        controller.onReservationSucceeded(caltaRenAdapter!!.sections, totalPrice, additionalOptionSelections)
    }

    private fun setupRecycler(context: Context) {
        caltaRenAdapter = CaltaRenAdapter(context)

        binding.caltaRenContent.caltaRenList.layoutManager = LinearLayoutManager(context)
        binding.caltaRenContent.caltaRenList.adapter = caltaRenAdapter
        caltaRenAdapter!!.setCaltaRenListener(this)
    }

    /**
     * All three arguments are stored even when the list is null or empty. In that case the adapter
     * keeps whatever sections it already had, but the button is still recomputed and the list is
     * still redrawn.
     */
    override fun showOptionalItems(optionalItems: ArrayList<BasketOptionalItem>?, isSelectionEnabled: Boolean, passengerInfo: PassengerInfo?) {
        this.passengerInfo = passengerInfo
        this.isSelectionEnabled = isSelectionEnabled
        this.basketItems = optionalItems

        if(optionalItems?.isNotEmpty() == true) {

            val listItems = CaltaRenSelectionBuilder.buildListItems(optionalItems, binding.viewFlipper.context)
            caltaRenAdapter!!.setSections(listItems)

            val types = listItems
                .flatMap { section -> section.children.map { it.childType } }
                .distinct()

            // The banner appears only when the children carry more than one distinct childType.
            binding.caltaRenContent.busTypesBanner.visibility = if(types.size > 1) View.VISIBLE else View.GONE
        }

        updateSubmitButton()
        caltaRenAdapter!!.notifyDataSetChanged()

        binding.refreshLayout.isEnabled = false
        binding.refreshLayout.isRefreshing = false
        // Disables pull-to-refresh and flips to the third child of the view flipper, the list
        // content.
        binding.viewFlipper.displayedChild = 2
    }

    fun onSubmit() {
        val caltaRenParentItemList = caltaRenAdapter!!.sections
        val children = flattenChildren(caltaRenParentItemList)

        // With selection disabled, the sections go straight to the controller with no response.
        // With it enabled but passengerInfo null, nothing happens.
        if(!isSelectionEnabled) {
            controller.onReservationSucceeded(caltaRenParentItemList, totalPrice, null)
        } else if (passengerInfo != null) {
            val committedSelections = CaltaRenSelectionBuilder.buildCommittedSelections(
                children,
                passengerInfo!!,
                basketItems,
                configManager.isPicoEnabled()
            )
            controller.onOptionsSelected(committedSelections)
        }
    }

    override fun showProgress() {
        progressDialog?.let {
            if(it.isShowing) {
                it.dismiss()
                progressDialog = null
            }
        }
    }

    override fun hideProgress() {
        binding.refreshLayout.isEnabled = true
        binding.refreshLayout.isRefreshing = false
    }

    override fun showNoResults() {
        progressDialog?.let {
            if(it.isShowing) {
                it.cancel()
                it.dismiss()
                progressDialog = null
            }
        }

        progressDialog = UiHelper.createProgressDialogLegacy(context, -1)
    }

    private fun updateSubmitButton() {
        val sections = caltaRenAdapter!!.sections

        // Sums only children in state "Selected"; every child must be a CaltaRenChildMenuItem or
        // the cast throws.
        totalPrice = sections.sumOf { section ->
            section.children.map { it as CaltaRenChildMenuItem }
                .filter { it.caltaRenJourneyInfo.state == "Selected" }
                .sumOf { it.caltaRenJourneyInfo.totalCost }
        }

        // With a committed basket item, a zero total still leaves the button enabled and labelled
        // "update".
        val emptySelection = isSelectionEmpty()

        val isEmpty = totalPrice == 0.0 && emptySelection
        val buttonText = if (isEmpty) {
            binding.caltaRenContent.bottomButton.btnAction.context.getString(R.string.add)
        } else {
            binding.caltaRenContent.bottomButton.btnAction.context.getString(R.string.update)
        }

        // The total is divided by 100 before formatting, so a total of 1250 is shown as 12.50 in
        // the GBP format.
        val price = priceFormat.format(totalPrice / 100)
        val submitText =
            binding.caltaRenContent.bottomButton.btnAction.context.getString(
                R.string.add_plus_bus_ticket, buttonText, price)

        binding.caltaRenContent.bottomButton.btnAction.text = submitText
        binding.caltaRenContent.bottomButton.btnAction.isEnabled = !isEmpty
        setButtonVisibility(View.VISIBLE)
    }

    private fun setButtonVisibility(visibility: Int) {
        binding.caltaRenContent.bottomButton.btnAction.visibility = visibility
    }

    override fun onCheckedChanged(selectionType: Int, isChecked: Boolean) {
        if(isChecked) {
            caltaRenAdapter?.let {
                // Positions assume one extra row before each section's children. With two sections
                // of two children each, the children notify positions 1, 2, 4 and 5.
                var index = 0
                it.sections.forEach { section ->
                    section.children.forEach { child ->
                        index++
                        val journeyInfo = (child as CaltaRenChildMenuItem).caltaRenJourneyInfo
                        // Selection type 1 clears every non-CaltaRen child and type 2 every CaltaRen
                        // child, leaving only the other kind selectable.
                        if (selectionType == 1 && !journeyInfo.isCaltaRen ||
                            selectionType == 2 && journeyInfo.isCaltaRen
                        ) {
                            // Only children whose state actually changes are redrawn.
                            if (journeyInfo.state != "None") {
                                journeyInfo.state = "None"
                                it.notifyItemChanged(index)
                            }
                        }
                    }
                    index++
                }
            }
        }
        // Runs whether the box was checked or unchecked, so the total always reflects the latest
        // states.
        updateSubmitButton()
    }

    override fun onChildBound(child: CaltaRenChildMenuItem, position: Int) {
        Logger2.tag("BaseViewHolder").log("onItemClicked:$position")
    }

    private fun flattenChildren(sections: List<JourneySection>): List<BaseModel> {
        return sections.flatMap { it.children }
    }

    companion object
}
