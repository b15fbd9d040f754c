/*
 * Fills a ticket detail screen from an ActionListTicket and switches it to an expired look when
 * the ticket has expired. onViewCreated binds the layout, records six views to dim later and wires
 * the toolbar close button to the ActionListener. bindTicket then writes reference, date,
 * collection station and type. bindTicket relies on the binding and view list set in
 * onViewCreated, so it must be called after it.
 */
package app.tickets.ticketinfo;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.southwesttrains.journeyplanner.R;

import java.util.Arrays;
import java.util.List;

import lorsarix.ActionListener;
import app.ui.binding3.ActivityActionListTicketBinding;

public class TicketInfoPresenter implements TicketInfoView, View.OnClickListener {

    /**
     * Null until onViewCreated; bindTicket and showExpiredState both dereference it.
     */
    private ActivityActionListTicketBinding binding;

    private ActionListener listener;

    /**
     * Arrays.asList gives a fixed-size list, so it can be read and replaced but not grown.
     */
    private List<View> ticketViews;

    public TicketInfoPresenter(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = ActivityActionListTicketBinding.bind(view);
        // collectionLocation and ticketInfo are not in this list, so they keep full opacity when
        // the ticket is expired.
        setTicketViews(Arrays.asList(
                binding.bookingReferenceLabel,
                binding.bookingReference,
                binding.bookingReferenceInfo,
                binding.ticketTypeLabel,
                binding.ticketType,
                binding.ticketDate
        ));
        binding.toolbar.setTitle(R.string.load_ticket_info_title);
        binding.toolbar.setNavigationIcon(R.drawable.ic_close);
        // Registers this presenter, so the close icon's clicks reach onClick.
        binding.toolbar.setNavigationOnClickListener(this);
    }

    private void setTicketViews(final List<View> ticketViews) {
        this.ticketViews = ticketViews;
    }

    @Override
    public void bindTicket(final ActionListTicket ticket) {
        // The date view receives the whole ticket and derives its own text from it.
        binding.bookingReference.setText(ticket.getBookingReference());
        binding.ticketDate.setTicket(ticket);
        binding.collectionLocation.setText(ticket.getLoadAtStation());
        // Example: a flexi ticket shows the fixed season-flexi string; any other ticket shows
        // getJourneyType() as given.
        if (ticket.isFlexiType()) {
            binding.ticketType.setText(R.string.ticket_details_ticket_type_season_flexi);
        } else {
            binding.ticketType.setText(ticket.getJourneyType());
        }
        // No else branch: nothing here resets opacity, prompt visibility or status text for a
        // ticket that is not expired.
        if (ticket.isExpired()) {
            showExpiredState();
        }
    }

    @Override
    public void onClick(final View v) {
        // The clicked view is ignored; the only listener registration is the toolbar navigation.
        listener.onAction();
    }

    // Greys out the ticket views, hides the ITSO prompt and shows the expired status.
    private void showExpiredState() {
        for (final View v : ticketViews) {
            // Alpha 0.5 draws each recorded view at half opacity; the views stay visible and keep
            // their text.
            v.setAlpha(0.5f);
        }
        binding.itsoPromptContainer.setVisibility(View.GONE);
        // GONE removes both prompt views from layout, so the space they took collapses.
        binding.itsoPromptBottomSpace.setVisibility(View.GONE);

        binding.ticketInfo.setText(R.string.ticket_status_expired);
        // The colour is resolved through a view's Context because the presenter holds no Context
        // of its own.
        binding.ticketInfo.setTextColor(ContextCompat.getColor(binding.bookingReference.getContext(), R.color.charcoal_grey));
    }
}
