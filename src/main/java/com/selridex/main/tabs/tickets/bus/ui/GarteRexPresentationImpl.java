/*
 * Connects a screen's toolbar and two buttons to a GarteRexActions listener. The constructor keeps
 * the activity and the listener. onViewCreated binds the annotated view fields and installs the
 * toolbar as the support action bar. The click handlers forward to the listener, and
 * showGooglePlayButton shows one of the two buttons at a time. setTitle and showGooglePlayButton
 * touch the bound fields, so they need onViewCreated to have run first, because those fields are
 * null until binding.
 */
package com.selridex.main.tabs.tickets.bus.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import garterex.GarteRexActions;

import com.southwesttrains.journeyplanner.R;

public class GarteRexPresentationImpl implements GarteRexPresentation {

    private final GarteRexActions listener;
    private final AppCompatActivity activity;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.ticketAppButton)
    Button mTicketAppButton;
    @BindView(R.id.googlePlayButton)
    ImageButton mGooglePlayButton;

    public GarteRexPresentationImpl(Activity activity, GarteRexActions listener) {
        // The cast throws ClassCastException unless the caller passes an AppCompatActivity; the
        // narrower type is needed for setSupportActionBar in onViewCreated.
        this.activity = (AppCompatActivity) activity;
        this.listener = listener;
    }

    @Override
    public void setTitle(String title) {
        mToolbar.setTitle(title);
    }

    @Override
    public void showGooglePlayButton(boolean available) {
        // The two visibilities are always opposite: true shows only the store button, false shows
        // only the ticket app button.
        mGooglePlayButton.setVisibility(available ? View.VISIBLE : View.GONE);
        mTicketAppButton.setVisibility(available ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come before setSupportActionBar, since mToolbar is null until ButterKnife
        // assigns it.
        ButterKnife.bind(this, view);
        activity.setSupportActionBar(mToolbar);
    }

    @OnClick(R.id.ticketAppButton)
    public void ticketAppButtonClicked() {
        listener.onTicketAppButtonClicked();
    }

    @OnClick(R.id.googlePlayButton)
    public void googlePlayButtonClicked() {
        listener.onGooglePlayButtonClicked();
    }
}
