/*
 * Flips between the child pages of a flipper and turns one TicketDetails payload into
 * label/content rows for a TicketDetailsAdapter. setData switches to child 1 and rebuilds the
 * whole list each time it is called. showError switches to child 2. Until either method is called,
 * the flipper shows its default first child. Rows are added in a fixed order, and each labelled
 * field is included only when it has text.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selridex.app.model.ticketdetails.TicketDetails;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetail;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResult;
import com.southwesttrains.journeyplanner.R;

import app.ui.binding3.TicketDetailsFlipperBinding;

import java.util.ArrayList;
import java.util.List;

public class TicketDetailsViewFlipper extends FrameLayout {
    private TicketDetailsFlipperBinding binding;
    private TicketDetailsAdapter adapter;

    public TicketDetailsViewFlipper(Context context) {
        super(context);
        initView(context);
    }

    public TicketDetailsViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TicketDetailsViewFlipper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = TicketDetailsFlipperBinding.inflate(LayoutInflater.from(getContext()), this, true);

        adapter = new TicketDetailsAdapter();
        // The RecyclerView's own size does not depend on its content, so adding items does not
        // trigger a re-layout of the list's bounds.
        binding.ticketDetails.setHasFixedSize(true);
        binding.ticketDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.ticketDetails.setAdapter(adapter);
    }

    public void setData(TicketDetailsResult data) {
        // Moves to the list page before the rows are built, whatever the payload contains.
        binding.flipper.setDisplayedChild(1);
        // Both data and its payload must be non-null, because the field getters below are called
        // on the payload without any check.
        final TicketDetails details = data.getData();

        List<TicketDetail> items = new ArrayList<>();
        // This row is always added first: either the labelled name or an empty placeholder.
        // Because of that, the adapter's header slot at position 0 always holds the name row. The
        // header shows only content, so the name appears without its label, or blank when it is
        // missing.
        if (!TextUtils.isEmpty(details.getTicketName())) {
            items.add(new TicketDetail(getContext().getString(R.string.ticket_details_name), details.getTicketName()));
        }else {
            items.add(new TicketDetail("", ""));
        }

        // Each later field is skipped when TextUtils.isEmpty reports it as null or zero-length.
        // Example: a payload with only a name and a validity gives two rows, the name header and
        // one titled validity row.
        if (!TextUtils.isEmpty(details.getTicketDescription())) {
            items.add(new TicketDetail(getContext().getString(R.string.ticket_details_description), details.getTicketDescription()));
        }

        if (!TextUtils.isEmpty(details.getAvailability())) {
            items.add(new TicketDetail(getContext().getString(R.string.ticket_details_availability), details.getAvailability()));
        }

        if (!TextUtils.isEmpty(details.getBookingDeadline())) {
            items.add(new TicketDetail(getContext().getString(R.string.ticket_details_booking_deadline), details.getBookingDeadline()));
        }

        if (!TextUtils.isEmpty(details.getDiscounts())) {
            items.add(new TicketDetail(getContext().getString(R.string.ticket_details_discounts), details.getDiscounts()));
        }

        if (!TextUtils.isEmpty(details.getRefunds())) {
            items.add(new TicketDetail(getContext().getString(R.string.ticket_details_refunds), details.getRefunds()));
        }

        if (!TextUtils.isEmpty(details.getChanges())) {
            items.add(new TicketDetail(getContext().getString(R.string.ticket_details_changes), details.getChanges()));
        }

        if (!TextUtils.isEmpty(details.getSleepers())) {
            items.add(new TicketDetail(getContext().getString(R.string.ticket_details_sleepers), details.getSleepers()));
        }

        if (!TextUtils.isEmpty(details.getValidity())) {
            items.add(new TicketDetail(getContext().getString(R.string.ticket_details_validity), details.getValidity()));
        }

        if (!TextUtils.isEmpty(details.getConditions())) {
            items.add(new TicketDetail(getContext().getString(R.string.ticket_details_conditions), details.getConditions()));
        }

        if (!TextUtils.isEmpty(details.getTrainOperator())) {
            items.add(new TicketDetail(getContext().getString(R.string.ticket_details_train_operator), details.getTrainOperator()));
        }

        // setDetails keeps this list and already notifies the adapter. The call after it refreshes
        // the same rows again.
        adapter.setDetails(items);
        adapter.notifyDataSetChanged();
    }

    public void showError() {
        // Child index 2 is the error page, so it replaces whatever list was shown before.
        binding.flipper.setDisplayedChild(2);
    }
}
