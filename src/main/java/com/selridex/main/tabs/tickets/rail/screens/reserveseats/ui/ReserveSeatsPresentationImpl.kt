/*
 * Presents the seat-reservation screen: it binds the toolbar, confirm button and recycler, fills
 * the recycler's DisruptionListener adapter either with rows restored from saved state or with
 * default rows, and sends the selected seat ids to the controller on confirm. Injected fields must
 * be set before onViewCreated, which tracks the screen first. onViewCreated must run before
 * populateSeats, the confirm handler or showReservationResult, because they use the adapter with
 * !!. A progress dialog opened on confirm is closed by hideProgress, by an error alert or by
 * showUnknownError. A reservation result either reports success with the adapter's items or shows
 * an alert whose OK button notifies the controller.
 */
package com.selridex.main.tabs.tickets.rail.screens.reserveseats.ui

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData
import com.southwesttrains.journeyplanner.R

import app.config2.FlavourProvider

import javax.inject.Inject

import n5.SeatSelectionHelper
import n5.TravelcardListItem

import pg.PelvoNorView
import pg.DisruptionListener

import rg.SeatReservationAnalytics

import sg.ReserveSeatsController

import vg.ReserveSeatsPresentation

import y5.NetworkHelper
import y5.ProgressDialogs

class ReserveSeatsPresentationImpl(private val mController: ReserveSeatsController) : ReserveSeatsPresentation, DisruptionListener.Listener {

    /**
     * Taken from the bound view in onViewCreated and null until then; the toast, dialog and
     * default-row paths read it.
     */
    var context: Context? = null
        private set

    private var unbinder: Unbinder? = null

    @BindView(R.id.btnAction)
    lateinit var btnAction: AppCompatButton

    @BindView(R.id.rvSeatsAndExtras)
    lateinit var rvSeatsAndExtras: RecyclerView

    @BindView(R.id.toolbar)
    lateinit var mSeatReservationToolbar: Toolbar

    private var adapter: DisruptionListener? = null

    @Inject lateinit var mSeatReservationAnalytics: SeatReservationAnalytics

    @Inject lateinit var flavourProvider: FlavourProvider

    @Inject lateinit var networkHelper: NetworkHelper

    private var progressDialog: ProgressDialog? = null

    /**
     * Set true when an error alert is shown; read through isErrorShown.
     */
    private var _isErrorShown: Boolean = false

    /**
     * Restored from the is_return key of saved state and passed to submitSeats; it stays false
     * otherwise.
     */
    private var _isReturn: Boolean = false

    override val isErrorShown: Boolean
        get() = _isErrorShown

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mSeatReservationAnalytics.trackScreen()
        unbinder = ButterKnife.bind(this, view)
        mSeatReservationToolbar.setTitle(R.string.seats_and_extras_seat_reservation_title)
        mSeatReservationToolbar.setNavigationIcon(R.drawable.ic_close)
        btnAction.setText(R.string.confirm_selection)
        context = view.context
        var list: List<TravelcardListItem>? = null
        // Without saved state, list stays null, so populateSeats builds default rows.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("selections")) {
                list = savedInstanceState.getSerializable("selections") as List<TravelcardListItem>?
            }
            if (savedInstanceState.containsKey("is_return")) {
                _isReturn = savedInstanceState.getBoolean("is_return")
            }
        }
        // The recycler and adapter must exist before populateSeats, which calls adapter!!.
        setupRecycler(context)
        populateSeats(list)
    }

    override fun showReservationResult(result: MakeReservationData?) {
        val info = result?.info
        if (info != null) {
            // Only the exact status "Y" counts as success. A null result or info does nothing, and
            // any other status opens the error alert built from info.
            if (info.successStatus == "Y") {
                mController.onReservationSucceeded(adapter!!.items)
            } else {
                showErrorDialog(ProgressDialogs.getErrorMessage(context, info))
            }
        }
    }

    override fun hideProgress() {
        // Dismisses only a visible dialog but always drops the reference, so a later showProgress
        // starts fresh.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        progressDialog = null
    }

    override fun setConfirmEnabled(isEnabled: Boolean) = setButtonEnabled(isEnabled)

    override fun showUnknownError() {
        hideProgress()
        Toast.makeText(context, context?.resources?.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
    }

    private fun showErrorDialog(errorMessage: String) {
        mSeatReservationAnalytics.trackError(errorMessage)
        _isErrorShown = true
        hideProgress()
        // Progress is dismissed before the alert, and showAlert skips the alert when context is
        // null.
        showAlert(context, errorMessage, mController)
    }

    private fun setButtonEnabled(isEnabled: Boolean) {
        btnAction.isEnabled = isEnabled
        btnAction.isClickable = isEnabled
    }

    private fun setupRecycler(context: Context?) {
        adapter = DisruptionListener(context)
        rvSeatsAndExtras.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration = DividerItemDecoration(rvSeatsAndExtras.context, DividerItemDecoration.VERTICAL)
        rvSeatsAndExtras.addItemDecoration(dividerItemDecoration)
        rvSeatsAndExtras.adapter = adapter
        adapter?.setListener(this)
        rvSeatsAndExtras.isFocusable = false
    }

    private fun showAlert(context: Context?, message: String, listener: ReserveSeatsController?) {
        // prevent dialog opening if the presentation context is null
        if (context != null) {
            val dialog = AlertDialog.Builder(context).create()
            dialog.setTitle(context.getString(R.string.attention))
            dialog.setMessage(message)
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, context
                    .getString(R.string.seat_picker_ok)
            ) { dialog, which -> onAlertOkClicked(listener, dialog, which) }
            dialog.show()
        }
    }

    private fun showProgress(@StringRes stringRes: Int) {
        // An open dialog is cancelled and dismissed before a new one replaces it.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.cancel()
            progressDialog?.dismiss()
        }
        progressDialog = ProgressDialogs.createProgressDialog(context, stringRes)
    }

    override fun unbindViews() {
        unbinder!!.unbind()
    }

    @OnClick(R.id.btnAction)
    fun onConfirmSelectionClicked() {
        // Offline taps never show progress; the controller handles the no-network case.
        if (networkHelper.isOnline) {
            showProgress(R.string.applying_seat_reservation_options)
            // Seat ids are built from the adapter's current items.
            val seats = SeatSelectionHelper.toSeatIds(adapter!!.items, 0)
            mController.submitSeats(seats, true, _isReturn, false, 0, 0)
        } else {
            mController.showNoNetwork()
        }
    }

    fun populateSeats(seats: List<TravelcardListItem>?) {
        // An empty or missing list builds default rows and enables confirm only if some row is
        // selectable, while restored rows start with confirm disabled. If context is null, no rows
        // are set, yet the adapter is still notified.
        if (seats == null || seats.isEmpty()) {
            // Nothing restored: build the default rows
            context?.let {
                val rows = PelvoNorView.createItems(it, flavourProvider)
                adapter?.setItems(rows)

                setButtonEnabled(adapter!!.hasSelectableItems())
            }
        } else {
            adapter?.setItems(seats)
            setButtonEnabled(false)
        }
        adapter?.notifyDataSetChanged()
    }

    companion object {

        /**
         * Dismisses the alert before telling the controller, if there is one, that it closed; the
         * button index is not used.
         */
        private fun onAlertOkClicked(listener: ReserveSeatsController?, dialog: DialogInterface, buttonClicked: Int) {
            dialog.dismiss()
            listener?.onAlertDismissed()
        }
    }
}
