/*
 * Hosts the ticket details screen. onViewCreated binds a toolbar and a container, and
 * showTabbedView or showSingleView fills the container with one content view, which then becomes
 * the presenter. Load, refresh and retry callbacks are passed on to that presenter, and the
 * toolbar's close icon closes the screen through the injected ScreenCloser.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResult;
import com.southwesttrains.journeyplanner.R;

import navigation.ScreenCloser;

public class TicketDetailsPresentationImpl implements TicketDetailsView, View.OnClickListener {

    /**
     * These fields are package-visible because the binding class in this package assigns them
     * directly.
     */
    @BindView(R.id.ticketDetailsToolbar)
    Toolbar mTicketDetailsToolbar;
    @BindView(R.id.ticketDetailsContainer)
    ViewGroup mTicketDetailsContainer;
    /**
     * Stays null until showTabbedView or showSingleView runs, so the forwarding methods drop any
     * call made before then.
     */
    private TicketDetailsPresenter presenter;

    private final ScreenCloser screenCloser;

    public TicketDetailsPresentationImpl(ScreenCloser screenCloser) {
        this.screenCloser = screenCloser;
    }

    @Override
    public void onDetailsLoaded(TicketDetailsResult result) {
        if (presenter != null) {
            presenter.onDetailsLoaded(result);
        }
    }

    @Override
    public void onLoadingStarted() {
        if (presenter != null) {
            presenter.onLoadingStarted();
        }
    }

    @Override
    public void onDetailsRefreshed(TicketDetailsResult result) {
        if (presenter != null) {
            presenter.onDetailsRefreshed(result);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before either show method, because those read mTicketDetailsContainer, which is
        // null until this binding.
        ButterKnife.bind(this, view);

        mTicketDetailsToolbar.setTitle(R.string.ticket_details_title);
        mTicketDetailsToolbar.setNavigationIcon(R.drawable.ic_close);
        mTicketDetailsToolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void showTabbedView() {
        // Removing the old child first leaves one content view in the container, and the new view
        // replaces the previous presenter.
        mTicketDetailsContainer.removeAllViews();
        TicketDetailsTabbedView tabbedView = new TicketDetailsTabbedView(mTicketDetailsContainer.getContext());
        presenter = tabbedView;
        mTicketDetailsContainer.addView(tabbedView);
    }

    @Override
    public void showSingleView() {
        mTicketDetailsContainer.removeAllViews();
        TicketDetailsSingleView singleView = new TicketDetailsSingleView(mTicketDetailsContainer.getContext());
        presenter = singleView;
        mTicketDetailsContainer.addView(singleView);
    }

    @Override
    public void onClick(View view) {
        screenCloser.close();
    }

    @Override
    public void onRetry() {
        if (presenter != null) {
            presenter.onRetry();
        }
    }
}
