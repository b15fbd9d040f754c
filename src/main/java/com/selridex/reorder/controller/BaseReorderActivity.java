/*
 * Shared base for screens that show a reorderable list and store each move. onCreate inflates the
 * layout and passes it to the ReorderView field. It then calls the subclass hooks in order:
 * loadItems, showItems, showTitle. The presenter must already be injected at that point. Each
 * onPlaceMoved passes its from and to positions straight to reorderItems for the subclass to
 * persist. Closing, whether by the close button or by back, always finishes with RESULT_OK.
 */
package com.selridex.reorder.controller;

import android.app.Activity;
import android.os.Bundle;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SecureStorageManager;

import java.util.List;

import app.ui.BaseActivity;

import app.ui.binding3.ActivityReorderBinding;

import com.selridex.reorder.ui.ReorderView;

import reorder.ReorderPresenter;

public abstract class BaseReorderActivity extends BaseActivity implements ReorderPresenter {

    ReorderView presenter;
    PreferencesManager preferencesManager;
    SecureStorageManager secureStorageManager;
    private ActivityReorderBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReorderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter.onViewCreated(binding.getRoot(), savedInstanceState);
        List data = loadItems();
        showItems(data);
        showTitle();
    }

    protected abstract List<SavedPlace> loadItems();

    public abstract void showItems(List data);

    @Override
    public void onPlaceMoved(int from, int to) {
        reorderItems(from, to);
    }

    @Override
    public void onCloseClicked() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        onCloseClicked();
    }

    protected abstract void showTitle();

    protected abstract void reorderItems(int from, int to);
}
