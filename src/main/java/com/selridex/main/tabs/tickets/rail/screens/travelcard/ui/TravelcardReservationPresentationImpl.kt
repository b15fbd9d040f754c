/*
 * Drives a travelcard reservation screen: after binding views it lists travelcard options in a
 * RecyclerView and keeps one action button whose label carries an add-or-update word and a GBP
 * total. The controller pushes data in through showItems or showItemsWithOptions, which store
 * basket and passenger state, fill the adapter and call setLoading, which refreshes the button
 * text. Working out that text reads the adapter through TravelcardMapper and, as a side effect,
 * caches ticketType and ticketSummary, which the button handler later relies on. A button tap
 * either submits selections built from that cached state or hands the adapter's items back to the
 * controller, and the toolbar's close icon closes the screen through the controller.
 */
package com.selridex.main.tabs.tickets.rail.screens.travelcard.ui

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse
import com.southwesttrains.journeyplanner.R

import app.config2.FlavourProvider

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

import mi.TravelcardAdapter
import mi.TravelcardMapper

import n5.TravelcardListItem

import pi.TravelcardController

import si.TravelcardView

import y5.ProgressDialogs

class TravelcardReservationPresentationImpl(
    private val mController: TravelcardController
) : TravelcardView, TravelcardAdapter.TravelcardAdapterListener, View.OnClickListener {

    @BindView(R.id.btnAction)
    lateinit var btnAction: AppCompatButton
    @BindView(R.id.travelCardReservationToolbar)
    lateinit var mTravelCardReservationToolbar: Toolbar
    @BindView(R.id.rvTravelCard)
    lateinit var mTravelcardListView: RecyclerView
    @BindView(R.id.viewFlipper)
    lateinit var mViewFlipper: ViewFlipper

    /**
     * Not bound by ButterKnife, so it must be assigned from outside before the add path of
     * onAddTravelCardClicked reads it, or the lateinit access throws.
     */
    lateinit var flavourProvider: FlavourProvider

    private var unbinder: Unbinder? = null
    private var context: Context? = null
    /**
     * Created only in setupRecyclerView, so onViewCreated must run before showItems,
     * showItemsWithOptions or setLoading touch it.
     */
    private lateinit var travelcardAdapter: TravelcardAdapter
    private var progressDialog: ProgressDialog? = null

    private var ticketType: String? = null
    private var ticketSummary: String? = null
    private var passengerInfo: PassengerInfo? = null
    private var isAddMode: Boolean = false
    private var optionCount: Int = 0
    private var selectedOption: String? = null
    private var basketItems: ArrayList<BasketOptionalItem>? = null

    /**
     * Not a plain read: each access also overwrites ticketSummary and ticketType from the mapper's
     * price summary, so those fields reflect the adapter's items only after this getter has run.
     */
    private val calculateTotal: Double
        get() {
            val travelcards = travelcardAdapter.items
            val priceSummary = TravelcardMapper.calculatePriceSummary(context, travelcards)
            ticketSummary = priceSummary.ticketSummary
            ticketType = priceSummary.ticketType
            return priceSummary.totalPrice
        }

    private fun setupRecyclerView(context: Context?) {
        travelcardAdapter = TravelcardAdapter(context)
        mTravelcardListView.layoutManager = LinearLayoutManager(context)

        // Orientation 1 is DividerItemDecoration.VERTICAL, matching the vertical
        // LinearLayoutManager above.
        val divider = DividerItemDecoration(mTravelcardListView.context, 1)
        mTravelcardListView.addItemDecoration(divider)
        mTravelcardListView.adapter = travelcardAdapter
        // Registers this class so onAdditionalOptionsSelected receives the adapter's callbacks.
        travelcardAdapter.setListener(this)
    }

    private fun setupToolbar() {
        mTravelCardReservationToolbar.setTitle(R.string.seats_and_extras_travelcard_reservation_title)
        mTravelCardReservationToolbar.setNavigationIcon(R.drawable.ic_close)
        // The close icon routes to onClick, which calls mController.close().
        mTravelCardReservationToolbar.setNavigationOnClickListener(this)
    }

    private fun updateButtonText() {
        val nf = NumberFormat.getCurrencyInstance(Locale.getDefault())
        val currency = Currency.getInstance("GBP")
        nf.currency = currency

        // The total is held in pence
        val formattedPrice = nf.format(calculateTotal / 100)
        val actionLabel = actionLabel

        val buttonText = context!!.getString(R.string.add_travelcard_button, actionLabel, formattedPrice)
        btnAction.text = buttonText
    }

    /**
     * False only when selectedOption is non-empty and equals optionCount as text; with optionCount
     * 2, "2" gives false, while "1", "" or null give true.
     */
    private val isOptionChanged: Boolean
        get() = !(selectedOption != null && !selectedOption!!.isEmpty() && selectedOption == optionCount.toString())

    private val actionLabel: String
        get() {
            // Add is chosen only when the basket has items and its first item's state is not
            // "SelectionCommitted"; a null or empty basket, or a committed first item, yields
            // Update.
            val showAsAdd = basketItems != null && basketItems!!.isNotEmpty() && basketItems!![0].state != "SelectionCommitted"
            return context!!.getString(if (showAsAdd) R.string.add else R.string.update)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The Unbinder is kept for unbindViews, which force-unwraps it and so throws if this
        // method never ran.
        unbinder = ButterKnife.bind(this, view)
        context = view.context

        setupToolbar()
        setupRecyclerView(context)

        val nf = NumberFormat.getCurrencyInstance(Locale.getDefault())
        val currency = Currency.getInstance("GBP")
        nf.currency = currency
    }

    override fun showItems(items: ArrayList<BasketOptionalItem>?, passengerInfo: PassengerInfo?, isAddMode: Boolean, optionCount: Int, selectedOption: String?) {
        this.basketItems = items
        this.passengerInfo = passengerInfo
        this.isAddMode = isAddMode
        this.optionCount = optionCount
        this.selectedOption = selectedOption

        // A null or empty list leaves the adapter's previous items in place rather than clearing
        // them.
        if (items != null && items.size > 0) {
            val travelcards = TravelcardMapper.createListItems(mViewFlipper.context, items, selectedOption)
            travelcardAdapter.setItems(travelcards.toList())
        }
        // Runs after setItems so the button total, and the cached ticketType and ticketSummary,
        // are computed from the new items.
        setLoading(true)
        travelcardAdapter.notifyDataSetChanged()
        mViewFlipper.displayedChild = 2
    }

    override fun showItemsWithOptions(items: List<TravelcardListItem>?, basketItems: ArrayList<BasketOptionalItem>?, passengerInfo: PassengerInfo?, isAddMode: Boolean, optionCount: Int, selectedOption: String?) {
        this.basketItems = basketItems
        this.passengerInfo = passengerInfo
        this.isAddMode = isAddMode
        this.optionCount = optionCount
        this.selectedOption = selectedOption

        travelcardAdapter.setItems(items)
        setLoading(true)
        travelcardAdapter.notifyDataSetChanged()
        mViewFlipper.displayedChild = 2
    }

    override fun setLoading(isLoading: Boolean) {
        setButtonEnabled(isLoading)
        updateButtonText()
    }

    override fun setButtonEnabled(enabled: Boolean) {
        btnAction.isEnabled = enabled
        btnAction.isClickable = enabled
    }

    @OnClick(R.id.btnAction)
    fun onAddTravelCardClicked() {
        // Submitting needs add mode plus a selection that differs from optionCount; every other
        // case falls through to selectOptions.
        if (isAddMode && isOptionChanged) {
            // ticketType is set only as a side effect of calculateTotal, so a tap before any items
            // were shown does nothing here.
            if (passengerInfo != null && ticketType != null && !ticketType!!.isEmpty()) {
                // When the flavour asks for a code, the basket must be non-empty and its first
                // item must have a non-null additionalOption, or this line throws.
                val optionCode = if (flavourProvider.isAdditionalOptionCodeRequired()) basketItems!![0].additionalOption!!.code else null
                val selections = TravelcardMapper.createSelections(selectedOption, optionCount, ticketType, passengerInfo, optionCode)
                mController.submitSelection(selections)
            }
        } else {
            mController.selectOptions(travelcardAdapter.items, ticketType, ticketSummary)
        }
    }

    override fun onClick(v: View) {
        mController.close()
    }

    override fun dismissProgress() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        // Cleared even when the dialog was not showing, so a later showProgress starts from a
        // fresh reference.
        progressDialog = null
    }

    override fun unbindViews() {
        unbinder!!.unbind()
    }

    override fun onAdditionalOptionsSelected(additionalOptionSelections: AdditionalOptionsResponse) {
        mController.selectOptions(travelcardAdapter.items, ticketType, ticketSummary, additionalOptionSelections)
    }

    override fun showProgress(message: Int) {
        // Stored so dismissProgress can close it later.
        progressDialog = ProgressDialogs.create(context, message)
    }

    companion object
}
