/*
 * Shows a smartcard ticket's details on a read-only screen. setupView binds the annotated fields
 * from the root view and makes the toolbar's close icon call onClick, which asks the router to
 * close. showTicket depends on those bindings, so it must come after setupView. showTicket copies
 * the booking reference and journey type, hands the ticket to the date view, masks the smartcard
 * number and reformats the collection date.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.smartcardticket.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.SmartcardTicket;
import com.southwesttrains.journeyplanner.R;

import dateformat.TicketDateUtils;

import smartcardrouting.SmartcardTicketRouter;

public class SmartcardTicketPresentationImpl implements TicketPresentation,
        View.OnClickListener {

    @BindView(R.ViewIds.toolbar)
    Toolbar mToolbar;

    @BindView(R.ViewIds.booking_reference)
    TextView mBookingReference;
    @BindView(R.ViewIds.ticketType)
    TextView mTicketType;
    @BindView(R.ViewIds.ticketDate)
    SmartcardTicketDateView mTicketDate;

    @BindView(R.ViewIds.smartcardNumber)
    TextView mSmartcardNumber;
    @BindView(R.ViewIds.collectionDate)
    TextView mCollectionDate;

    private SmartcardTicketRouter router;

    public SmartcardTicketPresentationImpl(SmartcardTicketRouter router) {

        this.router = router;
    }

    @Override
    public void setupView(View root, Bundle savedInstanceState) {
        ButterKnife.bind(this, root);
        mToolbar.setTitle(R.string.tod_ticket_info_title);
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        mToolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void showTicket(SmartcardTicket ticket) {
        mBookingReference.setText(ticket.getBookingReference());
        mTicketType.setText(ticket.getJourneyType());
        mTicketDate.setTicket(ticket);

        // Mask every character except the last four
        final String maskedNumber = ticket.getSmartcardNumber().replaceAll(
                "\\w(?=\\w{4})", "*");
        // The lookahead masks a character only when the next four characters are all word
        // characters, so "1234567890" becomes "******7890", and a number of four characters or
        // fewer is shown unchanged.
        mSmartcardNumber.setText(maskedNumber);

        // Parses the raw collection date with SOURCE_FORMAT and renders it again with
        // DISPLAY_FORMAT for display.
        final String formattedDate = TicketDateUtils.formatDate(ticket.getCollectionDate(), TicketDateUtils.SOURCE_FORMAT, TicketDateUtils.DISPLAY_FORMAT);

        mCollectionDate.setText(formattedDate);
    }

    @Override
    public void onClick(View v) {
        router.close();
    }
}
