/*
 * Drives a screen for choosing optional add-on items. onViewCreated binds the views and builds the
 * list adapter, and showOptionalItems maps basket options into grouped menu rows. Each refresh
 * recomputes a total that sets the action button's label, price and enabled state. Depending on
 * the flag passed with the options, the button either submits mapped selections or hands the
 * groups and total to the controller. onViewCreated must run before any other method, since every
 * path dereferences the adapter with !! and reads bound views.
 */
package com.selridex.main.tabs.tickets.rail.screens.caltaren.ui

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse
import com.southwesttrains.journeyplanner.R

import plusbusadapter.CaltaRenAdapter

import plusbusmodel.CaltaRenChildMenuItem
import plusbusmodel.CaltaRenItemMapper

import config.FeatureConfig

import plusbuscontroller.CaltaRenController

import expandablemenu.TravelcardBaseItem
import expandablemenu.TravelcardListItem

import plusbuspresentation.CaltaRenReservationPresentation

import uiutils.ProgressDialogs

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Currency
import java.util.Locale

class CaltaRenReservationPresentationImpl(private val mController: CaltaRenController) : CaltaRenReservationPresentation,
        CaltaRenAdapter.OnItemClickListener {

    /**
     * Must be assigned before the action button is tapped while selection is required, or reading
     * it throws.
     */
    lateinit var configManager: FeatureConfig

    @BindView(R.id.btnAction)
    lateinit var btnAction: AppCompatButton

    private var progressDialog: ProgressDialog? = null
    private var context: Context? = null
    /**
     * Sum of selected option prices in hundredths of the currency unit, cached by the last
     * updateTotal. The click and options-loaded paths reuse it instead of recomputing it.
     */
    private var totalPrice = 0.0
    /**
     * Set by showOptionalItems, and chooses which of the two button paths onAddCaltaRenClicked
     * takes.
     */
    private var isSelectionRequired = false
    private var passengerInfo: PassengerInfo? = null
    private var optionalItems: ArrayList<BasketOptionalItem>? = null

    private var adapter: CaltaRenAdapter? = null

    /**
     * The currency is forced to GBP in onViewCreated, so the symbol follows GBP while separators
     * follow the device locale.
     */
    private var currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())

    @BindView(R.id.viewFlipper)
    lateinit var mViewFlipper: ViewFlipper

    @BindView(R.id.rvCaltaRen)
    lateinit var caltaRenRecyclerView: RecyclerView

    @BindView(R.id.swipeContainer)
    lateinit var swipeContainer: SwipeRefreshLayout

    /**
     * Concatenates every group's children into one list, keeping group order.
     */
    private fun flattenChildren(list: List<TravelcardListItem>): List<TravelcardBaseItem> {
        return list.flatMapTo(ArrayList()) { it.children }
    }

    /**
     * Only options with status "Selected" add to the total; each child must be a
     * CaltaRenChildMenuItem or the cast throws.
     */
    private fun sumSelectedPrice(list: List<TravelcardListItem>): Double {
        return list.sumByDouble {
            it.children.sumByDouble {
                val item = it as CaltaRenChildMenuItem
                val option = item.option
                if (option.status == "Selected") option.price else 0.0
            }
        }
    }

    private fun updateTotal() {
        totalPrice = sumSelectedPrice(adapter!!.parentItems)
        // The button is enabled when something is priced or a committed selection exists. For
        // example, a zero total with one committed option still enables it, labelled as an update.
        val shouldEnable = totalPrice != 0.0 || !isSelectionEmpty()
        val actionString = if (!shouldEnable) btnAction.context.getString(R.string.add)
        else btnAction.context.getString(R.string.update)
        // Prices are kept in hundredths, so a total of 1250.0 is shown as 12.50 in GBP.
        val price = currencyFormat.format(totalPrice / 100)
        btnAction.text = btnAction.context.getString(R.string.add_plus_bus_ticket, actionString, price)
        btnAction.isEnabled = shouldEnable
        setButtonVisibility(View.VISIBLE)
    }

    private fun setButtonVisibility(visibility: Int) {
        btnAction.visibility = visibility
    }

    private fun setupRecyclerView(context: Context) {
        adapter = CaltaRenAdapter(context)
        caltaRenRecyclerView.layoutManager = LinearLayoutManager(context)
        caltaRenRecyclerView.adapter = adapter
        adapter!!.setOnItemClickListener(this)
    }

    private fun isSelectionEmpty(): Boolean {
        // Null or empty options count as empty. Otherwise the selection is empty only when no
        // option's fifth component equals "SelectionCommitted".
        if((optionalItems?.size ?: 0) > 0)
            return optionalItems?.none { it.component5() == "SelectionCommitted"  }  ?: false
        return true
    }

    override fun showOptionalItems(optionItems: ArrayList<BasketOptionalItem>?, isSelectionRequired: Boolean, passengerInfo: PassengerInfo?) {
        this.passengerInfo = passengerInfo
        this.isSelectionRequired = isSelectionRequired
        this.optionalItems = optionItems

        // A null or empty list leaves the adapter's previous data in place, but the total and
        // button are still refreshed below.
        if (optionItems != null && optionItems.size > 0) {
            val mapped = CaltaRenItemMapper.toMenuItems(optionItems, mViewFlipper.context)
            adapter!!.setData(mapped)
        }

        updateTotal()

        adapter!!.notifyDataSetChanged()
        // Pull-to-refresh is turned off once options are shown, and onRefreshComplete turns it
        // back on.
        swipeContainer.isEnabled = false
        swipeContainer.isRefreshing = false
        mViewFlipper.displayedChild = 2
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        context = view.context
        setupRecyclerView(context!!)
        // The currency is set only here, so a total formatted before this call uses the locale's
        // default currency.
        currencyFormat.currency = Currency.getInstance("GBP")
    }

    override fun onRefreshComplete() {
        swipeContainer.isEnabled = true
        swipeContainer.isRefreshing = false
    }

    override fun dismissProgress() {
        // Only a dialog that is currently showing is dismissed and forgotten; one that is not
        // showing stays referenced until showProgress replaces it.
        if(progressDialog == null) return

        if(progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    override fun onPriceRefresh() {
        updateTotal()
    }

    override fun onItemClick(item: CaltaRenChildMenuItem, position: Int) {
        // No-op
    }

    @OnClick(R.id.btnAction)
    fun onAddCaltaRenClicked() {
        val childItems = adapter!!.parentItems
        val travelCards = flattenChildren(childItems)

        // With selection required, the flattened children are mapped to selections with the
        // passenger and the feature flag, then submitted; if no passenger info arrived, the tap
        // does nothing. Otherwise the parent groups and the cached total go to the controller.
        if (isSelectionRequired) {
            val passenger = passengerInfo
            if (passenger != null) {
                val selections = CaltaRenItemMapper.toSelections(travelCards, passenger, optionalItems, configManager.isPicoEnabled())
                mController.submitSelections(selections)
            }
        } else {
            mController.onCaltaRenAdded(childItems, totalPrice)
        }
    }

    override fun onAdditionalOptionsLoaded(additionalOptionSelections: AdditionalOptionsResponse) {
        // Hides progress, then passes the current groups and the total from the last updateTotal
        // along with the loaded options.
        dismissProgress()
        val selection = adapter!!.parentItems
        mController.onAdditionalOptionsReady(selection, totalPrice, additionalOptionSelections)
    }

    override fun showProgress() {
        // Any dialog still showing is cancelled and dropped first, so only the newest one is held.
        if(progressDialog?.isShowing == true) {
            progressDialog?.cancel()
            progressDialog?.dismiss()
            progressDialog = null
        }

        // context stays null until onViewCreated runs.
        progressDialog = ProgressDialogs.createProgressDialog(context, -1)
    }

    companion object
}
