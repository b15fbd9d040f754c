/*
 * Shows a single departures board: it inflates one layout through view binding and forwards the
 * departures calls of RealTimeContentView, plus the listener, to the departuresView inside it.
 * Calls about arrivals and page changes are accepted and ignored, so one caller can drive this
 * view and TrainRealTimeTabbedView through the same interface.
 */
package com.selridex.main.tabs.plan.realtime.rail.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.selridex.app.model.train.TrainDepartures;

import app.realtime.rail.DepartureListener;
import app.realtime.rail.RealTimeContentView;

import app.ui.binding3.TrainDeparturesBinding;

/**
 * A {@link app.realtime.rail.RealTimeContentView} to show train departures.
 */
public class TrainRealTimeDeparturesView extends FrameLayout implements RealTimeContentView {
    private TrainDeparturesBinding binding;

    public TrainRealTimeDeparturesView(Context context) {
        super(context);
        inflateLayout();
    }

    public TrainRealTimeDeparturesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }

    /**
     * attachToParent is true, so the inflated layout becomes a child of this FrameLayout; both
     * constructors call this first, which keeps binding non-null for every interface method.
     */
    private void inflateLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = TrainDeparturesBinding.inflate(layoutInflater, this, true);
    }

    @Override
    public void showDeparturesError() {
        binding.departuresView.showError();
    }

    @Override
    public void showDeparturesNetworkError() {
        binding.departuresView.showNetworkError();
    }

    @Override
    public void showLoading() {
        binding.departuresView.showLoading();
    }

    @Override
    public void setDeparturesData(TrainDepartures data) {
        binding.departuresView.setData(data);
    }

    /**
     * Arrivals data is dropped, so only setDeparturesData changes the list this board shows.
     */
    @Override
    public void setArrivalsData(TrainDepartures data) {
        // do nothing
    }

    @Override
    public void showArrivalsNetworkError() {
        // do nothing
    }

    @Override
    public void showArrivalsError() {
        // do nothing
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        // do nothing
    }

    /**
     * The listener goes straight to the departures list; this view keeps no reference of its own.
     */
    @Override
    public void setTrainRealTimeDecoratorAdapterCallback(DepartureListener departureListener) {
        binding.departuresView.setTrainRealTimeDecoratorAdapterCallback(departureListener);
    }
}
