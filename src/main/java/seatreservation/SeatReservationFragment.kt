/*
 * Drives the seat reservation screen: onViewCreated binds the layout, fills the adapter with saved
 * or default seat sections and wires the confirm button to submitReservation, which sends the
 * chosen names to SeatReservationController. The controller later calls showReservationData, where
 * the success status chooses between showing fares and an error alert. binding, context and
 * adapter are set in onViewCreated, so other methods rely on it having run;
 * mSeatReservationAnalytics and flavourProvider are used inside it and must be assigned first, and
 * networkHelper before any submit.
 */
package seatreservation

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.FlavourProvider
import app.helpers.NetworkChecker
import app.helpers.UiHelper
import app.journey.ui.JourneySection
import journey.collectNamesFrom
import app.almelia.LorsaRixView
import app.ui.binding3.ReserveSeatsBinding
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData
import com.southwesttrains.journeyplanner.R
import reserveseats.SeatReservationAdapter
import reserveseats.SeatReservationOptions
import seatcontroller.SeatReservationController

class SeatReservationFragment(private val mController: SeatReservationController) :
    ReserveSeatsView,
    SeatReservationAdapter.Listener {

    lateinit var networkHelper: NetworkChecker
    lateinit var mSeatReservationAnalytics: LorsaRixView
    lateinit var flavourProvider: FlavourProvider

    /**
     * Stays null until setupRecyclerView; several methods use adapter!! on that basis.
     */
    private var adapter: SeatReservationAdapter? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Taken from the view in onViewCreated; while null, default sections are skipped and
     * showAlertDialog returns early.
     */
    private var context: Context? = null
    /**
     * Set to true only by showError and read back through isSeatSelectionValid.
     */
    private var changed: Boolean = false
    private var isReturn: Boolean = false
    private lateinit var binding: ReserveSeatsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ReserveSeatsBinding.bind(view)
        mSeatReservationAnalytics.showProgress()
        binding.toolbar.setTitle(R.string.seats_and_extras_seat_reservation_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close)
        binding.bottomAnchoredButton.button.setText(R.string.confirm_selection)
        // Must be set before populateSeatList, which needs it to build the default sections.
        context = view.context

        val bundle = savedInstanceState
        // Restores both values from saved state; a missing selections key gives null, which falls
        // back to the defaults.
        if (bundle != null) {
            @Suppress("UNCHECKED_CAST")
            val selections = if (bundle.containsKey("selections")) {
                bundle.getSerializable("selections") as List<JourneySection>?
            } else {
                null
            }

            if (bundle.containsKey("is_return")) {
                isReturn = bundle.getBoolean("is_return")
            }
            // The adapter must exist before populateSeatList writes sections into it.
            setupRecyclerView(view.context)
            populateSeatList(selections)
        } else {
            setupRecyclerView(view.context)
            populateSeatList(null)
        }

        binding.bottomAnchoredButton.button.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun setupRecyclerView(context: Context) {
        adapter = SeatReservationAdapter(context)
        binding.seatsAndExtrasList.layoutManager = LinearLayoutManager(context)
        binding.seatsAndExtrasList.addItemDecoration(
            DividerItemDecoration(binding.seatsAndExtrasList.context, DividerItemDecoration.VERTICAL)
        )
        binding.seatsAndExtrasList.adapter = adapter
        adapter?.setListener(this)
        binding.seatsAndExtrasList.setFocusable(false)
    }

    private fun onConfirmClick(unused: View) = submitReservation()

    fun populateSeatList(selections: List<JourneySection>?) {
        // Null or empty input loads default sections and enables confirm per hasValidSelection;
        // restored sections keep confirm disabled until enableConfirm is called.
        if (selections == null || selections.isEmpty()) {
            context?.let { ctx ->
                val list = SeatReservationOptions.createDefaultSections(ctx, flavourProvider)
                adapter?.setSections(list)
                applyConfirmEnabled(adapter!!.hasValidSelection())
            }
        } else {
            adapter?.setSections(selections)
            applyConfirmEnabled(false)
        }
        adapter?.notifyDataSetChanged()
    }

    fun submitReservation() {
        // Without a network no request is sent; the controller is only told to hide loading.
        if (networkHelper.isNetworkAvailable()) {
            showProgressDialog(R.string.applying_seat_reservation_options)
            val seatSelections = collectNamesFrom(adapter!!.sections, 0)
            // The current isReturn value goes along with the selection.
            mController.showSeatOptions(seatSelections, isChange = true, isReturn, false, 0, 0)
        } else {
            mController.hideLoading()
        }
    }

    override fun showReservationData(reservationData: MakeReservationData?) {
        // Null data or null info ends the call with no change to the screen.
        val info = reservationData?.info ?: return
        // Only the exact string Y counts as success; anything else, including y, shows an error.
        if (info.successStatus == "Y") {
            mController.showFares(adapter!!.sections)
        } else {
            showError(UiHelper.getReservationErrorMessage(context, info))
        }
    }

    /**
     * Records the message, marks the selection as changed, closes progress, then shows the alert.
     */
    private fun showError(errorMessage: String) {
        mSeatReservationAnalytics.showMessage(errorMessage)
        changed = true
        dismiss()
        showAlertDialog(context, errorMessage, mController)
    }

    override fun enableConfirm(enabled: Boolean) = applyConfirmEnabled(enabled)

    /**
     * Both flags are set together so a disabled button also ignores clicks.
     */
    private fun applyConfirmEnabled(enabled: Boolean) {
        binding.bottomAnchoredButton.button.isEnabled = enabled
        binding.bottomAnchoredButton.button.isClickable = enabled
    }

    private fun showProgressDialog(progressString: Int) {
        // A dialog still showing is cancelled and dismissed before being replaced.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.cancel()
            progressDialog?.dismiss()
        }

        progressDialog = UiHelper.createProgressDialogLegacy(context, progressString)
    }

    override fun dismiss() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        // Cleared even if the dialog was not showing, so the next showProgressDialog starts fresh.
        progressDialog = null
    }

    /**
     * True only after showError has run at least once.
     */
    override fun isSeatSelectionValid(): Boolean = changed

    override fun clearSeats() {
        dismiss()
        val errorMessage = context?.resources?.getString(R.string.unknown_error)
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }

    private fun showAlertDialog(
        context: Context?,
        errorMessage: String,
        controller: SeatReservationController?
    ) {
        // Without a context no dialog is built.
        if (context == null) return

        val alertDialog: AlertDialog = AlertDialog.Builder(context).create()
        alertDialog.setTitle(context.getString(R.string.attention))
        alertDialog.setMessage(errorMessage)
        // The single OK button closes the dialog and tells the controller to show the cleared
        // state.
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.seat_picker_ok)) { dialog, which ->
            dismissAndNotify(controller, dialog, which)
        }
        alertDialog.show()
    }

    private fun dismissAndNotify(controller: SeatReservationController?, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // A null controller skips the notification but the dialog still closes.
        controller?.showCleared()
    }

}
