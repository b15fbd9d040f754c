/*
 * Implements TicketDetailsView over an ActivityTicketDetailsOldBinding that is created in
 * onViewCreated, so onViewCreated must run before any other call. The toolbar gets a title and
 * close icon, and a close tap calls hideProgress on the injected presenter. That presenter is of
 * type app.ticketdetails.view.TicketDetailsView, not this package's interface. showTabbedView and
 * showSingleView empty the container and put a fresh child in it. The ticket and loading calls are
 * then forwarded to that child and ignored before either layout is chosen.
 */
package ticketdetails;

import android.os.Bundle;
import android.view.View;

import app.ui.binding3.ActivityTicketDetailsOldBinding;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResult;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui.TicketDetailsSingleView;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui.TicketDetailsTabbedView;
import com.southwesttrains.journeyplanner.R;

public class TicketDetailsViewImpl implements TicketDetailsView, View.OnClickListener {
    /**
     * Fully qualified because this class already implements the same-package TicketDetailsView, a
     * different type of the same simple name.
     */
    private final app.ticketdetails.view.TicketDetailsView presenter;

    /**
     * Null until a layout is chosen; replaced on each layout switch, which drops the previous
     * child's state.
     */
    private TicketDetailsChildView childView;
    private ActivityTicketDetailsOldBinding binding;

    public TicketDetailsViewImpl(app.ticketdetails.view.TicketDetailsView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // The only click source registered with this listener is the toolbar's navigation icon.
        presenter.hideProgress();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds to the already-inflated view rather than inflating a new one.
        binding = ActivityTicketDetailsOldBinding.bind(view);
        binding.ticketDetailsToolbar.setTitle(R.string.ticket_details_title);
        binding.ticketDetailsToolbar.setNavigationIcon(R.drawable.ic_close);
        binding.ticketDetailsToolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void showTabbedView() {
        // Clearing first keeps only one child in the container when the layout is switched more
        // than once.
        binding.ticketDetailsContainer.removeAllViews();
        childView = new TicketDetailsTabbedView(binding.ticketDetailsContainer.getContext());
        // The field is typed as TicketDetailsChildView, so a cast to the concrete class is needed
        // to pass it to addView as a View.
        binding.ticketDetailsContainer.addView((TicketDetailsTabbedView) childView);
    }

    @Override
    public void showSingleView() {
        binding.ticketDetailsContainer.removeAllViews();
        childView = new TicketDetailsSingleView(binding.ticketDetailsContainer.getContext());
        binding.ticketDetailsContainer.addView((TicketDetailsSingleView) childView);
    }

    @Override
    public void showOutwardTicket(TicketDetailsResult outward) {
        // Calls made before a layout is chosen are dropped, not queued, so the presenter must
        // choose a layout first.
        if (childView != null) {
            childView.showOutwardTicket(outward);
        }
    }

    @Override
    public void showLoading() {
        if (childView != null) {
            childView.showLoading();
        }
    }

    @Override
    public void showReturnTicket(TicketDetailsResult returnJourney) {
        if (childView != null) {
            childView.showReturnTicket(returnJourney);
        }
    }

    @Override
    public void hideLoading() {
        if (childView != null) {
            childView.hideLoading();
        }
    }
}
