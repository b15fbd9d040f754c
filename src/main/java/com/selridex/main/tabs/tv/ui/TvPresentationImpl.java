/*
 * Shows a single action button for the TV tab and forwards its clicks to the TvNavigator.
 * onViewCreated must run first because it binds mButton; calling setButtonLabel before it would
 * hit a null field.
 */
package com.selridex.main.tabs.tv.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.southwesttrains.journeyplanner.R;

import tvnavigation.TvNavigator;

public class TvPresentationImpl implements TvView {

    /**
     * Receives every click on the action button. The context passed to the constructor is not
     * kept.
     */
    private final TvNavigator navigator;

    @BindView(R.id.action_button)
    Button mButton;

    public TvPresentationImpl(Context context, TvNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        // Binding fills mButton and also attaches the onClick handler to the same button.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void setButtonLabel() {
        mButton.setText(R.string.tv_info_button_launch);
    }

    @OnClick(R.id.action_button)
    public void onClick() {
        navigator.onLaunchClicked();
    }
}
