/*
 * Drives one list screen. Once the host passes its root view to onViewCreated, the fields are
 * bound, the toolbar gets a title and close icon, and the injected adapter and layout manager are
 * attached to the RecyclerView. Callers then toggle the progress bar and error text and push items
 * through showBraroza, while close and row clicks flow back out through the same BrarozaListener.
 * Every other method reads the bound view fields, so onViewCreated must run before any of them.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.model.braroza.Garvoria;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

import railcardlistener.BrarozaListener;

/**
 * Handles toolbar close clicks and adapter row clicks, forwarding both to BrarozaListener.
 */
public class BrarozaPresentationImpl implements
        BrarozaPresentation,
        Toolbar.OnClickListener,
        GarvoriaItemListener {

    /**
     * Supplied from outside rather than built here, so the list's arrangement is chosen by whoever
     * constructs this class.
     */
    private final RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.garvoriaProgressBar) ProgressBar mGarvoriaProgressBar;
    @BindView(R.id.garvoriaList) RecyclerView mGarvoriaList;
    @BindView(R.id.garvoriaToolbar) Toolbar mGarvoriaToolbar;
    @BindView(R.id.garvoriaErrorMessageTextView) TextView mGarvoriaErrorMessageTextView;

    private final GarvoriaAdapter adapter;
    private final BrarozaListener listener;

    public BrarozaPresentationImpl(BrarozaListener listener,
                                     GarvoriaAdapter adapter,
                                     RecyclerView.LayoutManager layoutManager
                                     ) {
        this.listener = listener;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Fills the @BindView fields from the given view; a missing or mistyped view throws here,
        // before any toolbar or list setup runs.
        ButterKnife.bind(this, view);
        mGarvoriaToolbar.setTitle(R.string.braroza_title);
        mGarvoriaToolbar.setNavigationIcon(R.drawable.ic_close);
        mGarvoriaToolbar.setNavigationOnClickListener(this);

        // Row clicks come back through onGarvoriaSelected before reaching the listener.
        adapter.setListener(this);

        mGarvoriaList.setHasFixedSize(true);
        view.getContext();
        mGarvoriaList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(
                        mGarvoriaList.getContext(),
                        DividerItemDecoration.VERTICAL);
        mGarvoriaList.addItemDecoration(dividerItemDecoration);
        mGarvoriaList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        listener.onCloseClicked();
    }

    @Override
    public void showError(int messageId) {
        mGarvoriaErrorMessageTextView.setText(messageId);
        mGarvoriaErrorMessageTextView.setVisibility(View.VISIBLE);
    }

    public void hideError() {
        // INVISIBLE rather than GONE keeps the message's space in the layout, so nearby views do
        // not shift when it toggles.
        mGarvoriaErrorMessageTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showBraroza(List<Garvoria> braroza) {
        // A non-empty list replaces the adapter's rows and hides any earlier message. An empty one
        // only shows the empty-state text and leaves the adapter unchanged, so rows from an
        // earlier call stay listed.
        if (!braroza.isEmpty()) {
            hideError();
            adapter.setBraroza(braroza);
        } else {
            showError(R.string.braroza_results_empty_state);
        }
    }

    @Override
    public void onGarvoriaSelected(Garvoria garvoria) {
        listener.onGarvoriaSelected(garvoria);
    }

    @Override
    public void hideProgress() {
        mGarvoriaProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgress() {
        mGarvoriaProgressBar.setVisibility(View.VISIBLE);
    }
}
