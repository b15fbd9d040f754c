/*
 * Shows rail ticket details for either a single ticket or an outward/return pair, inside one
 * screen. setupActivityViews builds the injection component and fills the view and presenter
 * fields, which onCreate relies on. onCreate inflates the layout and picks a single or tabbed
 * layout from the intent extras, then asks the presenter to load data. The presenter reports back
 * through the TicketDetailsView callbacks below, and each callback forwards results or errors to
 * the injected view.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selridex.app.App;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResult;
import com.selridex.net.models.UserFriendlyException;

import app.ui.BaseActivity;
import app.ticketdetails.view.TicketDetailsView;
import app.ui.binding3.ActivityTicketDetailsOldBinding;
import app.ticketdetails.di.TicketDetailsGraph;
import app.ticketdetails.di.TicketDetailsModule;
import app.dialog.ErrorDialogs;
import app.ticketdetails.TicketDetailsPresenter;

import javax.inject.Inject;

public class TicketDetailsActivityOld extends BaseActivity implements TicketDetailsView {
    @Inject ticketdetails.TicketDetailsView view;
    @Inject TicketDetailsPresenter presenter;

    ActivityTicketDetailsOldBinding binding;

    @Override
    protected void setupActivityViews() {
        TicketDetailsGraph.of(App.getInstance()
                .getAppComponent())
                .createTicketDetailsComponent(new TicketDetailsModule(this))
                .inject(this);
    }

    /**
     * Pass null as returnTicketId to get the single layout. Any non-null value gets the tabbed
     * layout.
     */
    public static void start(Context context, String outwardTicketId, String returnTicketId) {
        Intent intent = new Intent(context, TicketDetailsActivityOld.class);
        intent.putExtra("ticket_details_outward", outwardTicketId);
        intent.putExtra("ticket_details_return", returnTicketId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTicketDetailsOldBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        view.onViewCreated(binding.getRoot(), savedInstanceState);
        final String outwardId = getIntent().getStringExtra("ticket_details_outward");
        final String returnId = getIntent().getStringExtra("ticket_details_return");
        System.out.println("apicalled");
        // Example: ids ("A", null) give loadDetails("A"); ("A", "B") give loadDetails("A") and
        // loadRefund("B"); ("A", "A") give only loadSummary("A").
        if (returnId == null) {
            view.showSingleView();
            presenter.loadDetails(outwardId);
        } else {
            view.showTabbedView();
            // When returnId is non-null, outwardId must be non-null too, because equals is called
            // on it.
            if (!outwardId.equals(returnId)) {
                presenter.loadDetails(outwardId);
                presenter.loadRefund(returnId);
            } else {
                presenter.loadSummary(outwardId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's pending work before the activity is torn down, so no further
        // callbacks arrive after this point.
        presenter.cancel();
        super.onDestroy();
    }

    @Override
    public void showTicketError(Throwable exception) {
        // Only a UserFriendlyException gets a dialog. Any other throwable goes straight to the
        // view calls below.
        if (exception instanceof UserFriendlyException)
            ErrorDialogs.showActivityError(this, (UserFriendlyException) exception);
        // In the tabbed layout these two calls switch the outward page and then the return page to
        // their error state. In the single layout only the first call has an effect.
        view.showLoading();
        view.hideLoading();
    }

    @Override
    public void showLoadError(Throwable exception) {
        view.showLoading();
    }

    @Override
    public void showRefreshError(Throwable exception) {
        if (exception instanceof UserFriendlyException)
            ErrorDialogs.showActivityError(this, (UserFriendlyException) exception);
        view.hideLoading();
    }

    @Override
    public void showTicketDetails(TicketDetailsResult data) {
        // The same result goes to both sides. The single layout ignores showReturnTicket.
        view.showOutwardTicket(data);
        view.showReturnTicket(data);
    }

    @Override
    public void showUpdatedDetails(TicketDetailsResult data) {
        view.showOutwardTicket(data);
    }

    @Override
    public void showRefreshedDetails(TicketDetailsResult returnData) {
        view.showReturnTicket(returnData);
    }

    @Override
    public void hideProgress() {
        // Ends the activity instead of changing any on-screen indicator.
        finish();
    }
}
