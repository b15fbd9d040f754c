/*
 * Drives the region selection screen. onViewCreated binds the toolbar, list, progress bar and
 * error text, sets the title and close icon, and registers itself as the adapter's selection
 * listener. showRegions, showProgress, hideProgress and showError switch which of the list,
 * spinner and message is visible. Close taps and picked regions are forwarded to the presenter.
 * onViewCreated must run before any show or hide call, because those calls use the bound views.
 */
package com.selridex.regions.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.model.regions.Region;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

import regions.RegionPresenter;

public class RegionPresentationImpl implements RegionView, View.OnClickListener, RegionSelectionListener {

    private final RegionPresenter presenter;
    private final RegionAdapter adapter;
    private final RecyclerView.LayoutManager layoutManager;

    @BindView(R.id.selectRegionToolbar) Toolbar mSelectRegionToolbar;
    @BindView(R.id.regionList) RecyclerView mRegionList;
    @BindView(R.id.regionProgressBar) ProgressBar mRegionProgressBar;
    @BindView(R.id.selectRegionErrorMessageTextView) TextView mRegionErrorMessageTextView;

    public RegionPresentationImpl(RegionPresenter presenter, RegionAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        this.presenter = presenter;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void showRegions(List<Region> regions, int region) {
        // An empty list hides the recycler and shows the empty-state message instead of a blank
        // list.
        if (!regions.isEmpty()) {
            hideError();
            mRegionList.setVisibility(View.VISIBLE);
            adapter.replaceRegions(regions);
            // replaceRegions sends no notification, so this full refresh is what makes the new
            // rows appear.
            adapter.notifyDataSetChanged();
            mRegionList.scrollToPosition(region);
        } else {
            mRegionList.setVisibility(View.GONE);
            showError(R.string.regions_results_empty_state);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this,view);
        mSelectRegionToolbar.setTitle(R.string.choose_region_title);
        mSelectRegionToolbar.setNavigationIcon(R.drawable.ic_close);
        mSelectRegionToolbar.setNavigationOnClickListener(this);
        // The listener is set before the adapter is attached, so no row can be tapped while the
        // adapter has no listener.
        adapter.setListener(this);
        mRegionList.setAdapter(adapter);
        mRegionList.setLayoutManager(layoutManager);
    }

    @Override
    public void showError(int errorMessageId) {
        mRegionErrorMessageTextView.setText(errorMessageId);
        mRegionErrorMessageTextView.setVisibility(View.VISIBLE);

    }

    public void hideError() {
        // INVISIBLE keeps the message's layout space, unlike the GONE used on the list.
        mRegionErrorMessageTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideProgress() {
        mRegionProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgress() {
        // The list stays gone until showRegions gets a non-empty list, because hideProgress alone
        // does not make it visible again.
        mRegionList.setVisibility(View.GONE);
        mRegionProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        presenter.onCloseClicked();
    }

    @Override
    public void onRegionSelected(Region region) {
        presenter.onRegionSelected(region);
    }

}
