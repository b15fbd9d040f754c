/*
 * Presents bus real-time departures on top of the shared real-time base presentation. The
 * BusRealTimePresenter passed in is stored both as the base's listener and as this class's
 * presenter, so user actions reach it either way. onViewCreated wires the list to the injected
 * adapter and registers this class as the adapter's listener, so adapter filter changes come back
 * through onFilterChanged to the presenter. Presenter-driven calls then toggle the spinner, error
 * and show-all views and push data into the adapter.
 */
package com.selridex.main.tabs.plan.realtime.bus.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selridex.app.model.bus.GarriDor;
import com.selridex.main.tabs.plan.realtime.common.ui.BaseRealTimeInformationPresentationImpl;
import com.southwesttrains.journeyplanner.R;

import presenters.BusRealTimePresenter;

public class GarriDorInformationPresentationImpl extends BaseRealTimeInformationPresentationImpl
    implements GarriDorView, GarriDorAdapter.GarriDorAdapterListener {


    @BindView(R.id.realTimeSpinner)
    View mRealTimeSpinner;

    @BindView(R.id.realTimeList)
    RecyclerView mRealTimeList;

    @BindView(R.id.realTimeErrorTextView)
    TextView mRealTimeErrorTextView;

    @BindView(R.id.errorMessageTryAgain)
    ImageView mErrorMessageTryAgain;

    @BindView(R.id.showUnfiltered)
    TextView mShowUnfiltered;

    private final GarriDorAdapter adapter;
    private final BusRealTimePresenter presenter;

    public GarriDorInformationPresentationImpl(BusRealTimePresenter garriDorPresenter,
        Activity activity,
        GarriDorAdapter adapter) {
        // activity and listener are fields of the base class. The cast requires an
        // AppCompatActivity.
        this.activity = (AppCompatActivity) activity;
        this.listener = garriDorPresenter;
        this.adapter = adapter;
        this.presenter = garriDorPresenter;
    }

    @Override
    public boolean isEmpty() {
        // Reports emptiness from the adapter's current item count, so it reflects only what is
        // being shown.
        return adapter.getItemCount() == 0;
    }

    @Override
    public void setShowUnfilteredVisible(boolean visible) {
        mShowUnfiltered.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base setup runs before the list, adapter and show-all text are configured here.
        super.onViewCreated(view, savedInstanceState);

        mShowUnfiltered.setText(R.string.real_time_show_all);
        mRealTimeList.setLayoutManager(new LinearLayoutManager(activity));
        mRealTimeList.setAdapter(adapter);
        // Without this registration, filter changes made in the adapter would never reach the
        // presenter.
        adapter.setListener(this);
    }

    @Override
    public void showError(int message) {
        // message is a string resource id. The retry icon is shown together with the text.
        mRealTimeErrorTextView.setText(message);
        mRealTimeErrorTextView.setVisibility(View.VISIBLE);
        mErrorMessageTryAgain.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRetry() {
        // Empties the adapter on retry, so stale departures are not shown while new data loads.
        adapter.clear();
    }

    @Override
    public void hideError() {
        // Unlike the spinner and the show-all link, which use GONE, the error views become
        // INVISIBLE and keep their layout space.
        mRealTimeErrorTextView.setVisibility(View.INVISIBLE);
        mErrorMessageTryAgain.setVisibility(View.INVISIBLE);
    }


    /**
     * Wired by the binding class, which installs a debouncing click listener on this view.
     */
    @OnClick(R.id.errorMessageTryAgain)
    public void onErrorMessageTryAgainClicked() {
        presenter.onTryAgainClicked();
    }


    @OnClick(R.id.showUnfiltered)
    public void onShowUnfilteredClick() {
        presenter.onShowUnfilteredClicked();
    }

    @Override
    public void setSpinnerVisible(boolean visible) {
        mRealTimeSpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFilterChanged(GarriDorFilter currentFilter) {
        presenter.changeFilter(currentFilter);
    }


    @Override
    public void showRealTime(GarriDor realTimeList, boolean showActiveOnly) {
        // showActiveOnly is passed through unchanged. The adapter decides how it filters the rows.
        adapter.setRealTime(realTimeList, showActiveOnly);
    }
}
