/*
 * Drives the wallet screen's ticket list. It shows either a loading child or the list in a
 * ViewSwitcher, controls the pull-to-refresh spinner, toggles the sign-in buttons, and forwards a
 * selected ticket of any kind to a WalletListener. onViewCreated must run first, because it binds
 * the view fields that the other view methods use. It also connects the RecyclerView, the refresh
 * listener and the adapter's presenter to this object. Pull-to-refresh requests go to the
 * listener; showTickets, setRefreshing and showServerError put results on the screen.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bd.WalletListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BraroFen;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

public class WalletPresentationImpl implements WalletPresentation, SwipeRefreshLayout.OnRefreshListener, ViewLifecycle {

    /**
     * Supplied by the caller and kept for the object's whole life. It receives the ticket lists in
     * showTickets and is given this object as its presenter in onViewCreated.
     */
    private final WalletAdapter mAdapter;
    private WalletListener mListener;
    private Context mContext;

    @BindView(R.id.buttonSignIn)
    View mSignInButton;
    @BindView(R.id.buttonSignInRefreshWithTickets)
    View mSignInRefreshButtonWithTickets;
    @BindView(R.id.buttonSignInRefreshWithoutTickets)
    View mSignInRefreshButtonWithoutTickets;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout mSwipeContainer;
    @BindView(R.id.ticketList)
    RecyclerView mTicketList;
    @BindView(R.id.viewSwitcher)
    ViewSwitcher mViewSwitcher;

    public WalletPresentationImpl(Context context, WalletListener listener, WalletAdapter adapter) {
        mContext = context;
        mListener = listener;
        mAdapter = adapter;
    }

    /**
     * Called through post from setRefreshing, so the spinner change runs from the view's message
     * queue rather than inside the caller's current frame.
     */
    private void startRefreshing() {
        mSwipeContainer.setRefreshing(true);
    }

    private void stopRefreshing() {
        mSwipeContainer.setRefreshing(false);
    }

    @Override
    public void setSwipeEnabled(boolean isEnabled) {
        mSwipeContainer.setEnabled(isEnabled);
    }

    @Override
    public void showTodTicket(final TodTicket ticket) {
        mListener.showTodTicket(ticket);
    }

    @Override
    public void showTicket(final Ticket ticket) {
        mListener.showTicket(ticket);
    }

    @Override
    public void clearTickets() {
        mAdapter.clear();
    }

    /**
     * Child 1 is the list that showTickets shows; child 0 is the loading view that showLoading
     * shows.
     */
    @Override
    public boolean isTicketListShown() {
        return mViewSwitcher.getDisplayedChild() == 1;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        ButterKnife.bind(this, v);
        mTicketList.setLayoutManager(new LinearLayoutManager(mContext));
        mTicketList.setAdapter(mAdapter);
        mSwipeContainer.setOnRefreshListener(this);
        // Hands this object to the adapter as its presenter.
        mAdapter.setPresenter(this);
    }

    @Override
    public void showServerError() {
        Toast.makeText(mContext, R.string.server_error_generic, Toast.LENGTH_SHORT).show();
    }

    /**
     * A start is posted only when i() returns false, while a stop is always posted. Both go
     * through post, so a start followed by a stop run in that same order on the view's queue.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!mSwipeContainer.i()) {
                mSwipeContainer.post(this::startRefreshing);
            }
        } else {
            mSwipeContainer.post(this::stopRefreshing);
        }
    }

    /**
     * SwipeRefreshLayout calls this when the user pulls down the list. This method only forwards
     * the request, and the spinner stays on until setRefreshing(false) is called.
     */
    @Override
    public void onRefresh() {
        mListener.onRefreshRequested();
    }

    /**
     * While the refresh sign-in buttons are visible, the list gets bottom padding of
     * searchOverlayHeight; hiding them resets the padding to zero. When hidden, the
     * without-tickets button becomes INVISIBLE and keeps its space, while the with-tickets button
     * becomes GONE.
     */
    @Override
    public void setSignInRefreshVisible(boolean visible) {
        if (visible) {
            mSignInRefreshButtonWithTickets.setVisibility(View.VISIBLE);
            mSignInRefreshButtonWithoutTickets.setVisibility(View.VISIBLE);
            mTicketList.setPadding(0, 0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.searchOverlayHeight));
        } else {
            mSignInRefreshButtonWithTickets.setVisibility(View.GONE);
            mSignInRefreshButtonWithoutTickets.setVisibility(View.INVISIBLE);
            mTicketList.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void showDirectFulfillmentTicket(DirectFulfillmentTicket ticket) {
        mListener.showDirectFulfillmentTicket(ticket);
    }

    @Override
    public void showLoading() {
        mViewSwitcher.setDisplayedChild(0);
    }

    @Override
    public void showAddon(Addon addon) {
        mListener.showAddon(addon);
    }

    @OnClick(R.id.buttonSignIn)
    public void onSignInClick() {
        mListener.onSignIn();
    }

    /**
     * Both refresh sign-in buttons lead to the same listener call as the main sign-in button.
     */
    @OnClick({R.id.buttonSignInRefreshWithTickets, R.id.buttonSignInRefreshWithoutTickets})
    void onSignInRefreshClick() {
        mListener.onSignIn();
    }

    @Override
    public void setSignInVisible(boolean visible) {
        // INVISIBLE keeps the button's space in the layout while it is hidden.
        mSignInButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showActionListTicket(ActionListTicket actionListTicket) {
        mListener.showActionListTicket(actionListTicket);
    }

    /**
     * Replaces the adapter's data with all seven inputs in one call, then switches to the list
     * child, so isTicketListShown returns true afterwards.
     */
    @Override
    public void showTickets(
            List<Ticket> ticketList,
            List<Addon> addonList,
            List<TodTicket> todTicketList,
            List<BraroFen> braroFenList,
            List<ActionListTicket> actionListTicketList,
            List<DirectFulfillmentTicket> directFulfillmentTicketList,
            long expiredTicketCount
    ) {
        mAdapter.setTickets(ticketList, addonList, todTicketList, braroFenList, actionListTicketList, directFulfillmentTicketList, expiredTicketCount);
        mViewSwitcher.setDisplayedChild(1);
    }


    @Override
    public void showBraroFen(BraroFen braroFen) {
        mListener.showBraroFen(braroFen);
    }


}
