/*
 * Connects the views and click handlers of a WalletPresentationImpl, and removes them again. The
 * constructor finds each required view in source and writes it to the target's fields. For the
 * three sign-in buttons it also installs click listeners that call into the target. The buttons
 * are kept here as well, so unbind can remove those listeners after it has set the target's fields
 * to null. unbind may run only once per binding.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class WalletPresentationImpl_ViewBinding implements Unbinder {
    private WalletPresentationImpl target;

    /**
     * Kept apart from the target's fields, because unbind sets those fields to null before it
     * clears the listeners.
     */
    private View signInButtonListener;
    private View signInRefreshWithTicketsListener;
    private View signInRefreshWithoutTicketsListener;

    public WalletPresentationImpl_ViewBinding(final WalletPresentationImpl target, View source) {
        this.target = target;

        View signInButton = Utils.findRequiredView(source, R.id.buttonSignIn, "field 'mSignInButton' and method 'onSignInClick'");
        target.mSignInButton = signInButton;
        signInButtonListener = signInButton;
        // DebouncingOnClickListener ignores clicks that arrive just after an accepted one, so a
        // fast double tap calls onSignInClick once.
        signInButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSignInClick();
            }
        });

        View signInRefreshWithTickets = Utils.findRequiredView(source, R.id.buttonSignInRefreshWithTickets, "field 'mSignInRefreshButtonWithTickets' and method 'onSignInRefreshClick'");
        target.mSignInRefreshButtonWithTickets = signInRefreshWithTickets;
        signInRefreshWithTicketsListener = signInRefreshWithTickets;
        // Both refresh sign-in buttons route to the same onSignInRefreshClick method, each through
        // its own listener instance.
        signInRefreshWithTickets.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSignInRefreshClick();
            }
        });

        View signInRefreshWithoutTickets = Utils.findRequiredView(source, R.id.buttonSignInRefreshWithoutTickets, "field 'mSignInRefreshButtonWithoutTickets' and method 'onSignInRefreshClick'");
        target.mSignInRefreshButtonWithoutTickets = signInRefreshWithoutTickets;
        signInRefreshWithoutTicketsListener = signInRefreshWithoutTickets;
        signInRefreshWithoutTickets.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSignInRefreshClick();
            }
        });

        // Views without click handling are only looked up and typed. A missing id or a wrong class
        // throws here.
        target.mSwipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'mSwipeContainer'", SwipeRefreshLayout.class);
        target.mTicketList = Utils.findRequiredViewAsType(source, R.id.ticketList, "field 'mTicketList'", RecyclerView.class);
        target.mViewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'mViewSwitcher'", ViewSwitcher.class);
    }

    @Override
    public void unbind() {
        WalletPresentationImpl target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so a repeat call fails at the null check above.
        this.target = null;

        target.mSignInButton = null;
        target.mSignInRefreshButtonWithTickets = null;
        target.mSignInRefreshButtonWithoutTickets = null;
        target.mSwipeContainer = null;
        target.mTicketList = null;
        target.mViewSwitcher = null;

        // Removing the listeners also drops the anonymous listeners' references to the target, so
        // the views no longer keep the presentation object alive.
        signInButtonListener.setOnClickListener(null);
        signInButtonListener = null;
        signInRefreshWithTicketsListener.setOnClickListener(null);
        signInRefreshWithTicketsListener = null;
        signInRefreshWithoutTicketsListener.setOnClickListener(null);
        signInRefreshWithoutTicketsListener = null;
    }
}
