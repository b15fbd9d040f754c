/*
 * Shows departures and arrivals as two swipeable tabs: it builds two TrainRealTimeViewFlipper
 * pages, marks the second as an arrival board, and hands both to a ViewPager linked to a
 * TabLayout. Each RealTimeContentView call is routed to the page it concerns, while showLoading
 * and the listener setter reach both pages.
 */
package com.selridex.main.tabs.plan.realtime.rail.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.selridex.app.model.train.TrainDepartures;

import java.util.ArrayList;
import java.util.List;

import app.realtime.rail.DepartureListener;
import app.realtime.rail.RealTimeContentView;
import app.realtime.rail.TabPagerAdapter;

import app.ui.binding3.TrainRealTimeTabsBinding;

/**
 * A {@link RealTimeContentView} to show departures and arrivals.
 */
public class TrainRealTimeTabbedView extends FrameLayout implements RealTimeContentView {

    /**
     * Package-private, unlike the other fields, so code in this package can reach the pager and
     * tabs directly.
     */
    TrainRealTimeTabsBinding binding;
    private TabPagerAdapter pagerAdapter;
    private TrainRealTimeViewFlipper departuresView;
    private TrainRealTimeViewFlipper arrivalsView;

    public TrainRealTimeTabbedView(Context context) {
        super(context);
        initViews(context);
    }

    public TrainRealTimeTabbedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Page order sets tab order: departures are added first and arrivals second, giving pager
     * positions 0 and 1.
     */
    private void initViews(Context context) {
        binding = TrainRealTimeTabsBinding.inflate(LayoutInflater.from(context), this, true);

        // set up Tabs
        pagerAdapter = new TabPagerAdapter();
        departuresView = new TrainRealTimeViewFlipper(getContext());
        arrivalsView = new TrainRealTimeViewFlipper(getContext());
        // Must happen before any error or data arrives, because the flipper reads this flag to
        // pick its error text and passes it to its adapter.
        arrivalsView.setIsArrivalBoard(true);
        List<View> pages = new ArrayList<>();
        pages.add(departuresView);
        pages.add(arrivalsView);
        pagerAdapter.setPages(pages);
        binding.viewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter so the TabLayout can build its tabs from the adapter's pages.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void showLoading() {
        // Both pages return to loading; data and errors then arrive per board through separate
        // calls.
        departuresView.showLoading();
        arrivalsView.showLoading();
    }

    @Override
    public void showDeparturesError() {
        departuresView.showError();
    }

    @Override
    public void showDeparturesNetworkError() {
        departuresView.showNetworkError();
    }

    @Override
    public void setDeparturesData(TrainDepartures data) {
        departuresView.setData(data);
    }

    @Override
    public void setArrivalsData(TrainDepartures data) {
        arrivalsView.setData(data);
    }

    @Override
    public void showArrivalsNetworkError() {
        arrivalsView.showNetworkError();
    }

    @Override
    public void showArrivalsError() {
        arrivalsView.showError();
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // addOnPageChangeListener adds rather than replaces, so each call leaves earlier listeners
        // active too.
        binding.viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void setTrainRealTimeDecoratorAdapterCallback(DepartureListener departureListener) {
        departuresView.setTrainRealTimeDecoratorAdapterCallback(departureListener);
        arrivalsView.setTrainRealTimeDecoratorAdapterCallback(departureListener);
    }
}
