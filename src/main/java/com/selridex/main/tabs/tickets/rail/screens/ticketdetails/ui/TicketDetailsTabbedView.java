/*
 * Two-page pager layout with an outward flipper on page 0 and a return flipper on page 1, plus a
 * TabLayout linked to the pager. Both flippers are created and handed to the pager adapter in
 * initView. Outward data and showLoading go to page 0, while return data and hideLoading go to
 * page 1. Each flipper keeps its own list and error state, so the two pages change independently.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResult;

import app.ui.binding3.TorlaLixTabsBinding;
import ticketdetails.TicketDetailsChildView;
import ticketdetails.TicketDetailsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TicketDetailsTabbedView extends FrameLayout implements TicketDetailsChildView {
    private TorlaLixTabsBinding binding;

    private TicketDetailsViewFlipper outwardView;
    private TicketDetailsViewFlipper returnView;
    private TicketDetailsPagerAdapter pagerAdapter;

    public TicketDetailsTabbedView(Context context) {
        super(context);
        initView();
    }

    public TicketDetailsTabbedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = TorlaLixTabsBinding.inflate(LayoutInflater.from(getContext()), this, true);

        pagerAdapter = new TicketDetailsPagerAdapter();

        outwardView = new TicketDetailsViewFlipper(getContext());
        returnView = new TicketDetailsViewFlipper(getContext());

        // The order of this list sets the page indices: 0 is outward, 1 is return.
        List<View> pages = new ArrayList<>();
        pages.add(outwardView);
        pages.add(returnView);
        pagerAdapter.setPages(pages);

        binding.viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the TabLayout can build its tabs from the adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void showOutwardTicket(TicketDetailsResult data) {
        outwardView.setData(data);
    }

    @Override
    public void showReturnTicket(TicketDetailsResult data) {
        returnView.setData(data);
    }

    @Override
    public void showLoading() {
        // Shows the error page of the outward flipper only.
        outwardView.showError();
    }

    @Override
    public void hideLoading() {
        // Shows the error page of the return flipper only.
        returnView.showError();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Adds the listener rather than replacing one, so repeated calls build up several
        // listeners.
        binding.viewPager.addOnPageChangeListener(listener);
    }
}
