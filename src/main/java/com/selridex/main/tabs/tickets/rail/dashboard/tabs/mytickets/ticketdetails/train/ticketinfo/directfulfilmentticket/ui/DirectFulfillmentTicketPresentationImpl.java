/*
 * Drives the screen for a ticket that can be loaded onto a smartcard. onViewCreated binds the
 * views, stores the Context and sets up the toolbar. showTicket fills in the shared fields and
 * picks one status layout, checking expired, then error, then loaded, then falling back to load
 * required. The load button and the retry button of the error dialog both hand the stored ticket
 * to the navigator. onLoadConfirmed then marks the ticket loaded and redraws. Because most methods
 * read the ticket and context fields, onViewCreated and showTicket must both run before these
 * actions are used.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.directfulfilmentticket.ui;

import static androidx.core.content.ContextCompat.getColor;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.ViewCollections;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

import kl.AlertDialogBuilders;

import lw.AppLogger;

import qd.DirectFulfillmentNavigator;

import y5.NfcAvailabilityChecker;
import y5.ProgressDialogs;

public class DirectFulfillmentTicketPresentationImpl implements DirectFulfillmentTicketPresentation, View.OnClickListener {

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.booking_reference) TextView mBookingReference;
    @BindView(R.id.ticketType) TextView mTicketType;
    @BindView(R.id.ticketDate) DirectFulfillmentTicketDateView mTicketDate;
    @BindView(R.id.ticketInfo) TextView mTicketInfo;
    @BindView(R.id.itsoPromptContainer) LinearLayout itsoPromptContainer;
    @BindView(R.id.btnAction) AppCompatButton btnAction;
    @BindView(R.id.ticketStatus) TextView mTicketStatus;
    @BindView(R.id.ticketStatusIcon) ImageView mTicketStatusIcon;
    @BindView(R.id.itsoPromptBottomSpace) View itsoPromptBottomSpace;

    @BindViews({R.id.bookingReferenceLabel, R.id.booking_reference, R.id.bookingReferenceInfo, R.id.ticketTypeLabel,
            R.id.ticketType, R.id.ticketDate}) List<View> viewsForOpacity;

    /**
     * Set in onViewCreated and used for colours, strings, the NFC check and dialogs; showLoadError
     * returns without showing anything while it is still null.
     */
    private Context context;

    private DirectFulfillmentNavigator navigator;
    /**
     * Set by showTicket and reused by the load actions and onLoadConfirmed; before showTicket
     * runs, onLoadConfirmed throws and the load actions pass null to the navigator.
     */
    private DirectFulfillmentTicket ticket;

    public DirectFulfillmentTicketPresentationImpl(DirectFulfillmentNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState, Context context) {
        ButterKnife.bind(this, view);
        this.context = context;
        mToolbar.setTitle(R.string.load_ticket_info_title);
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        mToolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void onLoadConfirmed() {
        // The model is updated before redrawing so that showLoadedState and any later read of the
        // ticket see the loaded status.
        ticket.updateStatusToBeLoaded();
        showLoadedState();
    }

    @Override
    public void showTicket(DirectFulfillmentTicket ticket) {
        AppLogger.debug("ticket status: %s", ticket.getStatus());
        this.ticket = ticket;

        mBookingReference.setText(ticket.getBookingReference());
        mTicketDate.setTicket(ticket);

        if (ticket.isFlexiType()) {
            mTicketType.setText(R.string.ticket_details_ticket_type_season_flexi);
        } else {
            mTicketType.setText(ticket.getJourneyType());
        }

        // The order sets priority: an expired ticket that also has a failed save error shows only
        // the expired layout, and the error check wins over the loaded check.
        if (ticket.isExpired()) {
            showExpiredState();
        } else if (ticket.hasFailedCtrSavedError()) {
            showErrorState();
        } else if (ticket.isLoadedToSmartcard()) {
            showLoadedState();
        } else {
            showRequiredState();
        }
    }

    @Override
    public void showLoadError(String title, CharSequence s, boolean canRetry) {
        if (context == null) {
            return;
        }

        // The dialog is not cancelable, so the user has to press a button; the dismiss button only
        // closes it.
        AlertDialog.Builder dialog = AlertDialogBuilders.create(context, R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(s)
                .setNegativeButton(R.string.order_info_load_to_smartcard_error_dialog_dismiss, DirectFulfillmentTicketPresentationImpl::dismissDialog)
                .setCancelable(false);

        // Without retry the dialog carries only the dismiss button.
        if (canRetry) {
            dialog.setPositiveButton(R.string.order_info_load_to_smartcard_error_dialog_try_again, (dialogInterface, which) ->
                loadTicketFromDialog(dialogInterface, which));
        }

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        navigator.close();
    }

    @OnClick(R.id.btnAction)
    public void onLoadTicketClicked(View v) {
        navigator.loadTicket(ticket);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void loadTicketFromDialog(DialogInterface dialog, int which) {
        navigator.loadTicket(ticket);
        dialog.dismiss();
    }

    private void showRequiredState() {
        mTicketStatus.setText(R.string.ticket_status_required_title);
        mTicketStatus.setTextColor(getColor(context, R.color.itso_ticket_alert));
        mTicketInfo.setText(R.string.ticket_status_required_info);

        // The load button is offered only when NFC is available; otherwise it is hidden and the
        // required text stands alone.
        if (NfcAvailabilityChecker.isAvailable(context)) {
            btnAction.setVisibility(View.VISIBLE);
            // With no smartcard number, the label's placeholder is filled with nothing instead of
            // a formatted number.
            String smartcardNumber = "";
            if (ticket.getSmartcardNumber() != null) {
                smartcardNumber = ProgressDialogs.formatSmartcardNumber(ticket.getSmartcardNumber());
            }
            btnAction.setText(context.getString(R.string.load_ticket_with_ending, smartcardNumber));
        } else {
            btnAction.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the required and loaded states, this state also swaps the status icon and colours the
     * info text.
     */
    private void showErrorState() {
        mTicketStatus.setText(R.string.ticket_status_error_title);
        mTicketInfo.setText(R.string.ticket_status_error_info);
        mTicketStatus.setTextColor(getColor(context, R.color.itso_ticket_error));
        mTicketInfo.setTextColor(getColor(context, R.color.itso_ticket_error));
        mTicketStatusIcon.setImageResource(R.drawable.ic_ticket_error);
        btnAction.setVisibility(View.GONE);
    }

    /**
     * Also reached from onLoadConfirmed, so it hides the action button that showRequiredState may
     * have shown.
     */
    private void showLoadedState() {
        String smartcardNumber = "";
        if (ticket.getSmartcardNumber() != null) {
            smartcardNumber = ProgressDialogs.formatSmartcardNumber(ticket.getSmartcardNumber());
        }
        mTicketStatus.setText(R.string.ticket_status_loaded_title);
        mTicketStatus.setTextColor(getColor(context, R.color.grey_dark));
        mTicketInfo.setText(context.getString(R.string.ticket_status_loaded_info, smartcardNumber));
        btnAction.setVisibility(View.GONE);
    }

    /**
     * Leaves mTicketStatus and its icon untouched; only the info text changes and turns grey.
     */
    private void showExpiredState() {
        ViewCollections.run(viewsForOpacity, DirectFulfillmentTicketPresentationImpl::setFaded);
        itsoPromptContainer.setVisibility(View.GONE);
        btnAction.setVisibility(View.GONE);
        itsoPromptBottomSpace.setVisibility(View.GONE);
        mTicketInfo.setText(R.string.ticket_status_expired);
        mTicketInfo.setTextColor(getColor(context, R.color.charcoal_grey));
    }

    private static void setFaded(View view, int index) {
        view.setAlpha(0.5f);
    }
}
