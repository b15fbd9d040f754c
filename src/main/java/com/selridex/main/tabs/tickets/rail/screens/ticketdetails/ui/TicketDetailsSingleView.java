/*
 * Single-ticket layout that wraps one departures view and implements the child-view contract. Only
 * outward data and showLoading reach the departures view. The return-ticket, hideLoading and
 * page-listener methods do nothing, because this layout has no second page.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResult;

import app.ui.binding3.TicketDetailsDeparturesBinding;
import ticketdetails.TicketDetailsChildView;

public class TicketDetailsSingleView extends FrameLayout implements TicketDetailsChildView {
    private TicketDetailsDeparturesBinding binding;

    public TicketDetailsSingleView(Context context) {
        super(context);
        initView();
    }

    public TicketDetailsSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // With attachToRoot true, the inflated layout becomes this FrameLayout's child.
        binding = TicketDetailsDeparturesBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void showOutwardTicket(TicketDetailsResult data) {
        binding.departuresView.setData(data);
    }

    /**
     * Left empty because there is no return section to fill.
     */
    @Override
    public void showReturnTicket(TicketDetailsResult data) {

    }

    @Override
    public void showLoading() {
        // Switches the departures view to its error state, not a progress indicator.
        binding.departuresView.showError();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * No-op because this layout has no pager.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {

    }
}
