/*
 * Fills a smartcard ticket screen through a view binding and forwards the toolbar close tap to a
 * SmartcardListener. bindView must run before showTicket, because showTicket writes into the
 * binding that bindView creates.
 */
package tickets.smartcard;

import android.os.Bundle;
import android.view.View;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.SmartcardTicket;
import com.southwesttrains.journeyplanner.R;

import app.ui.binding3.SmartcardTicketActivityBinding;

import app.util2.DateUtils;

import app.model.smartcard.SmartcardListener;

public class SmartcardTicketPresenter implements SmartcardTicketView, View.OnClickListener {

    private SmartcardTicketActivityBinding binding;
    private SmartcardListener navigator;

    public SmartcardTicketPresenter(SmartcardListener listener) {
        navigator = listener;
    }

    @Override
    public void showTicket(SmartcardTicket ticket) {

        binding.bookingReference.setText(ticket.getBookingReference());
        binding.ticketType.setText(ticket.getJourneyType());
        binding.ticketDate.setTicket(ticket);
        // Mask every character except the last four
        String smartcardNumber = ticket.getSmartcardNumber().replaceAll("\\w(?=\\w{4})", "*");
        binding.smartcardNumber.setText(smartcardNumber);
        // Parses the collection date with DateUtils.utcDateTimeParser and rewrites it in
        // dayMonthYearWeekdayFormat through reformatWithLondonOffset.
        String formattedCollectionDate = DateUtils.reformatWithLondonOffset(ticket.getCollectionDate(), DateUtils.utcDateTimeParser, DateUtils.dayMonthYearWeekdayFormat);
        binding.collectionDate.setText(formattedCollectionDate);
    }

    @Override
    public void bindView(View view, Bundle bundle) {
        binding = SmartcardTicketActivityBinding.bind(view);
        binding.toolbar.setTitle(R.string.tod_ticket_info_title);
        binding.toolbar.setNavigationIcon(R.drawable.ic_close);
        // This presenter handles the navigation icon tap in onClick.
        binding.toolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A close tap asks the listener to refresh.
        navigator.refresh();
    }
}
