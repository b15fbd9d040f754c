/*
 * Renders the SelvoDor ticket screen for its controller: a ViewFlipper switches between index 0,
 * which shows error text, and index 1 for content, while a toolbar can be installed as the
 * activity's support action bar or hidden. Alert dialogs report generic, invalid promo code,
 * missing delivery option and failed seat reservation errors, and their OK handlers only dismiss
 * them. Views are bound in onViewCreated, which must run before any other call touches them. The
 * only call back into the controller is a ticket reload once the snackbar is dismissed.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.selridex.app.model.selvodor.TicketService
import com.google.android.material.snackbar.Snackbar
import com.southwesttrains.journeyplanner.R

import cj.SelvoDorView

import nh.TicketRequest

import zi.SelvoDorController

class SelvoDorPresentationImpl(activity: Activity, private val controller: SelvoDorController) : SelvoDorView {

    /**
     * The cast runs at construction, so passing an Activity that is not an AppCompatActivity
     * throws ClassCastException.
     */
    private val activity: AppCompatActivity = activity as AppCompatActivity

    @BindView(R.id.errorText)
    lateinit var mErrorText: TextView
    @BindView(R.id.selvoDorCoordinator)
    lateinit var mSelvoDorCoordinator: CoordinatorLayout
    @BindView(R.id.selvoDorToolbar)
    lateinit var mToolbar: Toolbar
    @BindView(R.id.viewFlipper)
    lateinit var mViewFlipper: ViewFlipper

    override fun showSnackbar(titleResId: Int, ticketService: TicketService?, ticketRequest: TicketRequest?) {
        Snackbar.make(mSelvoDorCoordinator, titleResId, Snackbar.LENGTH_SHORT)
                .s(object : Snackbar.Callback() {
                    // The dismiss event is ignored, so tickets reload with the same service and
                    // request however the snackbar went away.
                    override fun onDismissed(snackbar: Snackbar, event: Int) {
                        controller.loadTickets(ticketService, ticketRequest)
                    }
                })
                .Q()
    }

    override fun onToolbarHidden(isHidden: Boolean?) {
        // A null flag throws here instead of leaving the toolbar as it is.
        setToolbarHidden(isHidden!!)
    }

    override fun showGenericError() {
        // The OK button's handler lives in the companion object and only dismisses the dialog.
        AlertDialog.Builder(activity)
                .t(R.string.ticket_selection_generic_error_dialog_title)
                .h(R.string.ticket_selection_generic_error_dialog_description)
                .p(R.string.ticket_selection_dialog_positive_button_ok) { dialogInterface, i -> onGenericErrorOk(dialogInterface, i) }
                .d(false)
                .w()
    }

    override fun showInvalidPromoCode() {
        AlertDialog.Builder(activity)
                .t(R.string.ticket_selection_invalid_promo_code_dialog_title)
                .h(R.string.ticket_selection_invalid_promo_code_dialog_description)
                .p(R.string.ticket_selection_dialog_positive_button_ok) { dialogInterface, i -> onInvalidPromoOk(dialogInterface, i) }
                .d(false)
                .w()
    }

    override fun showError(errorResource: Int, errorMessage: String) {
        mErrorText.text = errorMessage
        // Index 0 is also where showServerError puts its text; showContent returns to index 1.
        mViewFlipper.displayedChild = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
    }

    override fun showServerError(errorResource: Int) {
        mErrorText.text = mErrorText.context.resources.getString(R.string.server_error_generic)
        mViewFlipper.displayedChild = 0
    }

    override fun onTitleChanged(title: String?, isTitleOnActionBar: Boolean?) {
        // Both arguments are force-unwrapped, so a null title or flag throws.
        setTitle(title!!, isTitleOnActionBar!!)
    }

    fun setTitle(title: String, isTitleOnActionBar: Boolean) {
        if (isTitleOnActionBar) {
            val actionBar = activity.supportActionBar
            // With no support action bar set, the title is silently dropped.
            actionBar?.E(title)
        } else {
            // Used when the title is not meant for the action bar, which writes directly to the
            // bound toolbar.
            mToolbar.title = title
        }
    }

    fun setToolbarHidden(isHidden: Boolean) {
        if (isHidden) {
            // Hiding only changes visibility; the toolbar stays whatever support action bar was
            // set before.
            mToolbar.visibility = View.GONE
        } else {
            mToolbar.visibility = View.VISIBLE
            // Installing the toolbar first means the supportActionBar read next wraps this
            // toolbar.
            activity.setSupportActionBar(mToolbar)
            val actionBar = activity.supportActionBar
            if (actionBar != null) {
                actionBar.t(true)
            }
            val actionBar1 = activity.supportActionBar
            actionBar1?.v(true)
        }
    }

    override fun showContent() {
        mViewFlipper.displayedChild = 1
    }

    override fun showNoDeliveryOptions() {
        AlertDialog.Builder(activity)
                .t(R.string.ticket_selection_no_delivery_options_available_dialog_title)
                .h(R.string.ticket_selection_no_delivery_options_available_dialog_description)
                .p(R.string.ticket_selection_dialog_positive_button_ok) { dialogInterface, i -> onNoDeliveryOptionsOk(dialogInterface, i) }
                .d(false)
                .w()
    }

    override fun showSeatReservationFailed() {
        AlertDialog.Builder(activity)
                .t(R.string.ticket_selection_seat_reservation_failed_dialog_title)
                .h(R.string.ticket_selection_seat_reservation_failed_dialog_description)
                .p(R.string.ticket_selection_dialog_positive_button_ok) { dialogInterface, i -> onSeatReservationFailedOk(dialogInterface, i) }
                .d(false)
                .w()
    }

    companion object {
        /**
         * Each handler ignores the button id and just dismisses its dialog; as companion members
         * they hold no reference to a presentation instance.
         */
        private fun onGenericErrorOk(dialogInterface: DialogInterface, id: Int) {
            dialogInterface.dismiss()
        }

        private fun onNoDeliveryOptionsOk(dialogInterface: DialogInterface, id: Int) {
            dialogInterface.dismiss()
        }

        private fun onInvalidPromoOk(dialogInterface: DialogInterface, id: Int) {
            dialogInterface.dismiss()
        }

        private fun onSeatReservationFailedOk(dialogInterface: DialogInterface, id: Int) {
            dialogInterface.dismiss()
        }
    }
}
