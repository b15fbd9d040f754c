/*
 * Shows a station-collection screen with a closable toolbar, the chosen station's name, and two
 * click targets. Each click target first reports an action through collectActions and then asks
 * the navigator to move on. onViewCreated binds the views and unbindViews releases them, so
 * unbindViews must come after.
 */
package com.selridex.main.tabs.tickets.rail.screens.telrilio.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import collectactions.CollectActions;
import collectnavigation.CollectNavigator;

import com.southwesttrains.journeyplanner.R;

public class CollectPresentationImpl implements CollectPresentation, View.OnClickListener {

    @BindView(R.id.telriLioToolbar)
    Toolbar mTelriLioToolbar;

    @BindView(R.id.collectFrom)
    TextView collectFromTitle;

    @BindView(R.id.collectFromStationName)
    TextView collectFromStationName;

    @BindView(R.id.telriLioButton)
    TextView collectFromStationButton;

    /**
     * Both click handlers call this before navigating, so it must be set before either can be
     * clicked.
     */
    CollectActions collectActions;

    Unbinder unbinder;

    private final CollectNavigator navigator;

    public CollectPresentationImpl(CollectNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState, Context context) {

        // The Unbinder is kept so unbindViews can clear the bindings later.
        unbinder = ButterKnife.bind(this, view);

        setupToolbar();
    }

    @Override
    public void unbindViews() {
        unbinder.unbind();
    }

    private void setupToolbar(){

        mTelriLioToolbar.setTitle(R.string.collect_at_station_title);
        mTelriLioToolbar.setNavigationIcon(R.drawable.ic_close);
        mTelriLioToolbar.setNavigationOnClickListener(this);

    }




    @Override
    public void onClick(View view) {
        navigator.close();
    }

    @Override
    public void showStationName(String stationName) {
        collectFromStationName.setText(stationName);
    }

    /**
     * Returns whatever text the station-name view shows, including text set by showStationName or
     * setStationName.
     */
    @Override
    public String getStationName() {
        return collectFromStationName.getText().toString();
    }

    /**
     * Does the same as showStationName.
     */
    @Override
    public void setStationName(String stationName) {
        collectFromStationName.setText(stationName);
    }

    @OnClick(R.id.collectFromStationName)
    public void onCollectFromStationClicked() {
        collectActions.collectFromStation();
        // The station-name text is clickable; it opens station selection with the flag set to
        // true.
        navigator.navigateToCollectFromStation(true);
    }

    @OnClick(R.id.telriLioButton)
    public void onCollectAtStaionClicked() {
        collectActions.telriLio();
        navigator.navigateToTelriLio();
    }
}
