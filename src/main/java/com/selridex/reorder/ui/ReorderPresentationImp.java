/*
 * Runs the reorder screen. onViewCreated binds the toolbar and list, attaches the adapter and
 * layout manager, registers itself as the adapter's move listener and attaches an ItemTouchHelper
 * built on ReorderTouchCallback for drag and drop. Each swap the adapter makes reaches the
 * presenter through onItemMoved, and the close icon calls onCloseClicked. onViewCreated must run
 * before showTitle, which uses the bound toolbar.
 */
package com.selridex.reorder.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.persistence.BasePlace;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

import reorder.ReorderPresenter;

public class ReorderPresentationImp implements ReorderView, View.OnClickListener, ReorderAdapter.ItemMoveListener {

    @BindView(R.id.orderToolbar) Toolbar mOrderToolbar;
    @BindView(R.id.reorderList) RecyclerView mRecyclerView;

    private ReorderPresenter presenter;
    private ItemTouchHelper itemTouchHelper;

    private final RecyclerView.LayoutManager layoutManager;
    private final ReorderAdapter adapter;

    public ReorderPresentationImp(ReorderPresenter presenter, RecyclerView.LayoutManager layoutManager, ReorderAdapter adapter) {
        this.presenter = presenter;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public void showPlaces(List<BasePlace> basePlaces) {
        // An empty list leaves the adapter's current places unchanged, and replacePlaces itself
        // sends no change notification.
        if (!basePlaces.isEmpty()) {
            adapter.replacePlaces(basePlaces);
        }
    }

    @Override
    public void showTitle(String title) {
        mOrderToolbar.setTitle(title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mOrderToolbar.setNavigationIcon(R.drawable.ic_close);
        mOrderToolbar.setNavigationOnClickListener(this);
        // The move listener is set before the touch helper is attached, so the first drag already
        // finds a listener.
        adapter.setMoveListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // Add drag and drop feature to RecyclerView
        ItemTouchHelper.Callback callback =
                new ReorderTouchCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        presenter.onPlaceMoved(fromPosition, toPosition);
    }

    @Override
    public void onClick(View view) {
        presenter.onCloseClicked();
    }
}
