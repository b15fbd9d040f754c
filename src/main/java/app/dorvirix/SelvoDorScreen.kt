/*
 * Shows the outcome of a ticket-selection step inside an AppCompatActivity. The controller calls
 * the overridden view methods, which either switch binding.viewFlipper between the error page
 * (child 0) and the fares page (child 1) or raise a dialog. Setup must run in order: the
 * constructor casts the activity, onViewCreated creates binding, and mSelvoDorCoordinator must be
 * set before onTicketSelected. The snackbar from onTicketSelected asks the controller to retry
 * once it goes away.
 */
package app.dorvirix

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.selectservice.SelectServiceType
import app.dorvirix.controller.SelvoDorController
import app.ui.binding3.SelvoDorBinding
import com.selridex.app.model.selvodor.TicketService
import com.google.android.material.snackbar.Snackbar
import com.southwesttrains.journeyplanner.R

class SelvoDorScreen(activity: Activity, controller: SelvoDorController) : SelvoDorView {

    /**
     * Must be assigned by the owner of this screen before onTicketSelected, or
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var mSelvoDorCoordinator: CoordinatorLayout
    lateinit var binding: SelvoDorBinding
    private val activity: AppCompatActivity
    private val controller: SelvoDorController

    fun setToolbarTitle(title: String, showUpNavigation: Boolean) {
        // The supportActionBar call is null-safe, so the title is dropped when no action bar is
        // set.
        if (showUpNavigation) {
            activity.supportActionBar?.setTitle(title)
        } else {
            binding.toolbar.title = title
        }
    }

    fun setBackNavigationVisible(visible: Boolean) {
        // true hides the toolbar; false installs it as the support action bar with a home-as-up
        // button and a spoken back description.
        if (visible) {
            binding.toolbar.visibility = View.GONE
        } else {
            activity.setSupportActionBar(binding.toolbar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            activity.supportActionBar?.setHomeButtonEnabled(true)
            activity.supportActionBar?.setHomeActionContentDescription(activity.getString(R.string.content_description_back))
        }
    }

    /**
     * Each of the four dialog methods is non-cancellable, so only OK closes it, and that handler
     * just dismisses it without calling the controller.
     */
    override fun showNoTickets() {
        AlertDialog.Builder(activity)
                .setTitle(R.string.ticket_selection_no_delivery_options_available_dialog_title)
                .setMessage(R.string.ticket_selection_no_delivery_options_available_dialog_description)
                .setPositiveButton(R.string.ticket_selection_dialog_positive_button_ok) { dialog, which -> onNoDeliveryDismiss(dialog, which) }
                .setCancelable(false)
                .show()
    }

    override fun showOptions() {
        AlertDialog.Builder(activity)
                .setTitle(R.string.ticket_selection_invalid_promo_code_dialog_title)
                .setMessage(R.string.ticket_selection_invalid_promo_code_dialog_description)
                .setPositiveButton(R.string.ticket_selection_dialog_positive_button_ok) { dialog, which -> onInvalidPromoDismiss(dialog, which) }
                .setCancelable(false)
                .show()
    }

    override fun showFares() {
        binding.viewFlipper.displayedChild = 1
    }

    override fun showTicketError(errorCode: Int, errorMessage: String) {
        binding.errorText.text = errorMessage
        binding.viewFlipper.displayedChild = 0
    }

    override fun showTicketList() {
        AlertDialog.Builder(activity)
                .setTitle(R.string.ticket_selection_seat_reservation_failed_dialog_title)
                .setMessage(R.string.ticket_selection_seat_reservation_failed_dialog_description)
                .setPositiveButton(R.string.ticket_selection_dialog_positive_button_ok) { dialog, which -> onSeatReservationDismiss(dialog, which) }
                .setCancelable(false)
                .show()
    }

    override fun hideTicketList() {
        AlertDialog.Builder(activity)
                .setTitle(R.string.ticket_selection_generic_error_dialog_title)
                .setMessage(R.string.ticket_selection_generic_error_dialog_description)
                .setPositiveButton(R.string.ticket_selection_dialog_positive_button_ok) { dialog, which -> onGenericErrorDismiss(dialog, which) }
                .setCancelable(false)
                .show()
    }

    /**
     * Shows the generic server error on the error page, child 0, whatever id is passed.
     */
    override fun setSelectedTicket(id: Int) {
        binding.errorText.text = binding.errorText.context.resources.getString(R.string.server_error_generic)
        binding.viewFlipper.displayedChild = 0
    }

    override fun showPassengerDetails(title: String, showUpNavigation: Boolean) {
        setToolbarTitle(title, showUpNavigation)
    }

    override fun onTicketSelected(labelId: Int, service: TicketService?, type: SelectServiceType?) {
        // onDismissed runs on every dismissal, whether by LENGTH_SHORT timeout, swipe or a newer
        // snackbar, so the retry fires each time.
        Snackbar.make(mSelvoDorCoordinator, labelId, Snackbar.LENGTH_SHORT)
                .addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(snackbar: Snackbar, event: Int) {
                        controller.retrySelvoDor(service, type)
                    }
                })
                .show()
    }

    private fun onInvalidPromoDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    override fun setReturnEnabled(enabled: Boolean) {
        setBackNavigationVisible(enabled)
    }

    private fun onNoDeliveryDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onGenericErrorDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onSeatReservationDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    init {
        // Throws ClassCastException unless the activity is an AppCompatActivity, which the support
        // action bar calls need.
        this.activity = activity as AppCompatActivity
        this.controller = controller
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the already inflated view; each method that reads binding throws
        // UninitializedPropertyAccessException until this runs.
        binding = SelvoDorBinding.bind(view)
    }
}
