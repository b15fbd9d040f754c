/*
 * Fills a ticket-details screen for an action-list ticket. onViewCreated binds the annotated views
 * from the inflated layout and sets up the toolbar. showTicket then writes the booking reference,
 * date, collection station and ticket type into those views, and fades and trims the layout when
 * the ticket has expired. The close icon reaches the navigator through onClick. onViewCreated must
 * run before showTicket, because every view field stays null until binding.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.ui;

import static androidx.core.content.ContextCompat.getColor;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.ViewCollections;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

import kd.ActionListTicketNavigator;

public class ActionListTicketPresentationImpl implements ActionListTicketPresentation, View.OnClickListener {

    @BindView(R.id.toolbar) Toolbar mToolbar;

    @BindView(R.id.booking_reference) TextView mBookingReference;
    @BindView(R.id.ticketType) TextView mTicketType;
    @BindView(R.id.ticketDate) ActionListTicketDateView mTicketDate;
    @BindView(R.id.itsoPromptContainer) LinearLayout itsoPromptContainer;
    @BindView(R.id.ticketInfo) TextView mTicketInfo;
    @BindView(R.id.itsoPromptBottomSpace) View itsoPromptBottomSpace;
    @BindView(R.id.collectionLocation) TextView mCollectionLocation;

    /**
     * Views dimmed together when the ticket has expired; booking_reference, ticketType and
     * ticketDate are also bound singly above, so the same view objects appear in both places.
     */
    @BindViews({
            R.id.bookingReferenceLabel,
            R.id.booking_reference,
            R.id.bookingReferenceInfo,
            R.id.ticketTypeLabel,
            R.id.ticketType,
            R.id.ticketDate
    }) List<View> viewsForOpacity;

    private ActionListTicketNavigator navigator;

    public ActionListTicketPresentationImpl(ActionListTicketNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first: every @BindView field is null until this call, and the toolbar
        // setup below dereferences mToolbar.
        ButterKnife.bind(this, view);
        mToolbar.setTitle(R.string.load_ticket_info_title);
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        // The instance itself is the listener, so tapping the close icon lands in onClick.
        mToolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void showTicket(ActionListTicket ticket) {
        mBookingReference.setText(ticket.getBookingReference());
        mTicketDate.setTicket(ticket);
        mCollectionLocation.setText(ticket.getLoadAtStation());
        if (ticket.isFlexiType()) {
            mTicketType.setText(R.string.ticket_details_ticket_type_season_flexi);
        } else {
            mTicketType.setText(ticket.getJourneyType());
        }

        // Only expired tickets change the layout; nothing here restores the faded or hidden views
        // if showTicket later receives a ticket that is not expired.
        if (ticket.isExpired()) {
            showExpiredState();
        }
    }

    @Override
    public void onClick(View v) {
        navigator.close();
    }

    private void showExpiredState() {
        ViewCollections.run(viewsForOpacity, ActionListTicketPresentationImpl::setFaded);
        itsoPromptContainer.setVisibility(View.GONE);
        itsoPromptBottomSpace.setVisibility(View.GONE);
        mTicketInfo.setText(R.string.ticket_status_expired);
        // The colour is resolved through the booking-reference view's context because this class
        // keeps no Context of its own.
        mTicketInfo.setTextColor(getColor(mBookingReference.getContext(), R.color.charcoal_grey));
    }

    /**
     * The (view, index) signature matches the per-view action that ViewCollections.run calls for
     * each view in the list; an alpha of 0.5 halves the opacity.
     */
    private static void setFaded(View view, int index) {
        view.setAlpha(0.5f);
    }
}
