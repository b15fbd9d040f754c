/*
 * Drives the ticket list screen: it wires the views found in onViewCreated, hands ticket data to
 * TicketListAdapter, and flips a ViewSwitcher between the empty state (child 0) and the list
 * (child 1). Row clicks from the adapter arrive through TicketActionListener and are forwarded to
 * the WalletTicketListener. Swipe refresh and the reload callback call refreshWallet, and the
 * three sign-in buttons call onNewTicketClicked. Every method that touches a view needs
 * onViewCreated to have run first, since the view fields are only assigned there.
 */
package app.tickets.list;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.wallet4.WalletTicketListener;

import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BraroFen;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

public class TicketsViewImpl implements TicketsView, SwipeRefreshLayout.OnRefreshListener, TicketActionListener {

    private final TicketListAdapter adapter;
    private Context context;
    private WalletTicketListener actions;

    public TicketsViewImpl(Context context, WalletTicketListener actions, TicketListAdapter adapter) {
        this.context = context;
        this.actions = actions;
        this.adapter = adapter;
    }

    @Override
    public void showTickets(List<Ticket> railTickets,
                            List<Addon> garteRex,
                            List<TodTicket> todTickets,
                            List<BraroFen> googlePayTickets,
                            List<ActionListTicket> actionListTickets,
                            List<DirectFulfillmentTicket> directFulfillmentTickets,
                            long nowMillis) {
        // The adapter gets the lists and nowMillis unchanged; switching to child 1 afterwards is
        // what makes isTicketsShowing report true.
        adapter.setTickets(railTickets, garteRex, todTickets, googlePayTickets, actionListTickets, directFulfillmentTickets, nowMillis);
        viewSwitcher.setDisplayedChild(1);
    }

    /**
     * These view references stay null until onViewCreated assigns them, so any setter below that
     * is called earlier fails with a NullPointerException.
     */
    View signInButton;
    View signInWithTicketsButton;
    View signInWithoutTicketsButton;
    SwipeRefreshLayout refreshLayout;
    RecyclerView ticketList;
    ViewSwitcher viewSwitcher;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        signInButton = view.findViewById(R.id.buttonSignIn);
        signInWithTicketsButton = view.findViewById(R.id.buttonSignInRefreshWithTickets);
        signInWithoutTicketsButton = view.findViewById(R.id.buttonSignInRefreshWithoutTickets);
        refreshLayout = view.findViewById(R.id.swipeContainer);
        ticketList = view.findViewById(R.id.ticketList);
        viewSwitcher = view.findViewById(R.id.viewSwitcher);
        ticketList.setLayoutManager(new LinearLayoutManager(context));
        ticketList.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);

        // Registering this object lets the adapter's row clicks reach the forwarding methods
        // below.
        adapter.setListener(this);

        signInButton.setOnClickListener(this::onSignInButtonClick);
        signInWithTicketsButton.setOnClickListener(this::onRefreshWithTicketsClick);
        signInWithoutTicketsButton.setOnClickListener(this::onRefreshWithoutTicketsClick);
    }

    @Override
    public void setSignInRefreshVisible(boolean signInRefreshEnabled) {
        if (signInRefreshEnabled) {
            signInWithTicketsButton.setVisibility(View.VISIBLE);
            signInWithoutTicketsButton.setVisibility(View.VISIBLE);

            // While the buttons show, the list gets bottom padding equal to the
            // searchOverlayHeight dimension, converted to whole pixels by getDimensionPixelOffset;
            // hiding the buttons sets it back to zero.
            ticketList.setPadding(0, 0, 0, context.getResources().getDimensionPixelOffset(R.dimen.searchOverlayHeight));
        } else {
            // GONE frees the with-tickets button's layout space, while INVISIBLE keeps the
            // without-tickets button's space reserved.
            signInWithTicketsButton.setVisibility(View.GONE);
            signInWithoutTicketsButton.setVisibility(View.INVISIBLE);

            ticketList.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Both changes are posted to the layout's message queue and run later on the UI thread.
        // The show request is skipped when the spinner is already running, but the hide request is
        // always posted.
        if (refreshing) {
            if (!refreshLayout.isRefreshing()) {
                refreshLayout.post(this::showRefreshing);
            }
        } else {
            refreshLayout.post(this::hideRefreshing);
        }
    }

    private void onRefreshWithoutTicketsClick(View view) {
        requestRefresh();
    }

    private void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    private void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    private void onSignInButtonClick(View view) {
        requestRefresh();
    }

    private void onRefreshWithTicketsClick(View view) {
        requestRefresh();
    }

    /**
     * Each adapter callback below forwards its item unchanged to one WalletTicketListener method,
     * with no check of its own; addon clicks, for example, arrive at onBusTicketClicked.
     */
    @Override
    public void onGooglePayClicked(BraroFen braroFen) {
        actions.onBraroFenClicked(braroFen);
    }

    @Override
    public void onTicketClicked(Ticket ticket) {
        actions.onTicketClicked(ticket);
    }

    @Override
    public void onTodClicked(TodTicket ticket) {
        actions.onTodTicketClicked(ticket);
    }

    @Override
    public void onAddonClicked(Addon addon) {
        actions.onBusTicketClicked(addon);
    }

    @Override
    public void showServerError() {
        // Uses only the stored context and no view field, so this works even before onViewCreated.
        Toast.makeText(context, R.string.server_error_generic, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onReloadClick() {
        actions.refreshWallet();
    }

    @Override
    public void setSignInButtonVisible(boolean signInEnabled) {
        // Uses INVISIBLE rather than GONE, so the button keeps its space when hidden.
        signInButton.setVisibility(signInEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean isTicketsShowing() {
        // Child 1 holds the list, as set by showTickets; child 0 is the empty state set by
        // showEmptyState.
        return viewSwitcher.getDisplayedChild() == 1;
    }

    @Override
    public void onDirectFulfillmentClicked(DirectFulfillmentTicket directFulfillmentTicket) {
        actions.onDirectFulfillmentClicked(directFulfillmentTicket);
    }

    @Override
    public void showEmptyState() {
        viewSwitcher.setDisplayedChild(0);
    }

    @Override
    public void refreshTickets() {
        // Only the adapter's header is refreshed; the ticket lists stay as they were last passed
        // to showTickets.
        adapter.refreshHeader();
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // Disabling the layout blocks the swipe gesture, so onRefresh cannot fire until it is
        // enabled again.
        refreshLayout.setEnabled(enabled);
    }

    /**
     * Swipe refresh reloads the wallet; the sign-in button and both refresh buttons end up calling
     * onNewTicketClicked.
     */
    @Override
    public void onRefresh() {
        actions.refreshWallet();
    }

    void requestRefresh() {
        actions.onNewTicketClicked();
    }

    @Override
    public void onActionListClicked(ActionListTicket actionListTicket) {
        actions.onActionListTicketClicked(actionListTicket);
    }
}
