/*
 * Provides the shared screen behaviour for realtime information views. In onViewCreated it finds
 * the toolbar, leaving-time row, favourite indicator and title, then sends user actions to the
 * presenter. Subclasses must set activity and presenter before onViewCreated runs, because that
 * method installs the toolbar as the action bar and the later methods call the presenter.
 */
package com.selridex.main.tabs.plan.realtime.common.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.southwesttrains.journeyplanner.R;

import datetime.DateTimeUtils;
import datetime.TimePickerListener;
import app.favourites.FavouriteStateView;
import app.favourites2.ScheduleView;
import app.timepicker.TimePickerDialog;

import java.util.Calendar;

public abstract class RealTimeInfoBase implements ScheduleView {
    protected AppCompatActivity activity;

    protected FavouriteStateView presenter;

    Toolbar toolbar;
    protected View leavingOptionContainer;
    TextView leavingOptionText;
    FavouriteView favouriteIndicator;
    TextView titleView;
    /**
     * Set through FavouriteListenerBinder. It reaches the indicator only once, in onViewCreated,
     * so a change after that does not reach the view.
     */
    FavouriteView.FavouriteClickListener favouriteClickListener;

    @Override
    public void showErrorMessage(String message) {
        if (toolbar != null) {
            toolbar.setTitle(message);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        toolbar = view.findViewById(R.id.realTimeInformationToolbar);
        leavingOptionContainer = view.findViewById(R.id.leavingOptionContainer);
        leavingOptionText = view.findViewById(R.id.leavingOptionTextView);
        favouriteIndicator = view.findViewById(R.id.favouriteIndicator);
        titleView = view.findViewById(R.id.realTimeTitle);

        // getSupportActionBar reads the bar installed by setSupportActionBar, so the two display
        // flags must be set after that call.
        AppCompatActivity compatActivity = activity;
        compatActivity.setSupportActionBar(toolbar);
        compatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        compatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Fills the leaving-time label at start with a null calendar, leaving
        // DateTimeUtils.formatLeavingTime to choose the text for that case.
        updateLeavingOptionText(null, true);

        favouriteIndicator.setFavouriteClickListener(favouriteClickListener);
        leavingOptionContainer.setOnClickListener(this::onLeavingOptionClicked);
    }

    @Override
    public void setDateTime(Calendar calendar, boolean now, String tag) {
        // The presenter must also implement TimePickerListener; otherwise this cast throws
        // ClassCastException when the picker opens.
        new TimePickerDialog.Builder(activity.getSupportFragmentManager())
                .setFilterCalendar(calendar)
                .setMinDate(DateTimeUtils.getMinimumDate())
                .setHeaderMode("leave_at_only", now, true)
                .setCalledFrom(tag)
                .setListener((TimePickerListener) presenter).show();
    }

    @Override
    public void showWarning(String message) {
        // A null or empty message is ignored and leaves the title as it was, whether hidden or
        // showing.
        if (!TextUtils.isEmpty(message)) {
            titleView.setText(message);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    private void onLeavingOptionClicked(View view) {
        openLeavingOptions();
    }

    private void updateLeavingOptionText(Calendar calendar, boolean optionsEnabled) {
        leavingOptionText.setText(DateTimeUtils.formatLeavingTime(calendar));
    }

    /**
     * Reached from taps on the leaving-time row, and passed on to the presenter's
     * onFavouritesCleared.
     */
    public void openLeavingOptions() {
        presenter.onFavouritesCleared();
    }

    @Override
    public void setFavouriteIndicatorEnabled(boolean enabled) {
        favouriteIndicator.setFavouriteIndicatorEnabled(enabled);
    }

    @Override
    public void setDate(Calendar calendar, boolean now) {
        // Refreshes the leaving-time label from the chosen calendar.
        updateLeavingOptionText(calendar, now);
    }
}
