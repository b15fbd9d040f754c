/*
 * Drives the menu screen. Once the view exists, it binds the layout, installs the toolbar as the
 * activity's action bar and attaches the shared MenuAdapter to a vertical list with dividers,
 * registering itself as the adapter's listener. Menu items and the title arrive through MenuView
 * calls. Each tapped entry is forwarded to the matching MoreTabView navigation method.
 */
package app.journey.menu;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import javax.inject.Inject;

import app.more.MoreTabView;
import app.ui.binding3.FragmentMoreBinding;

public class MenuPresenter implements MenuView, MenuAdapter.MenuListener {

    protected final MoreTabView navigator;
    protected final MenuAdapter adapter;
    protected final AppCompatActivity activity;
    private FragmentMoreBinding binding;

    @Inject MenuPresenter(MoreTabView navigator, MenuAdapter adapter, Activity activity) {
        this.navigator = navigator;
        this.adapter = adapter;
        // The injected Activity must be an AppCompatActivity, or this cast throws
        // ClassCastException; that type is needed for setSupportActionBar.
        this.activity = (AppCompatActivity) activity;
    }

    @Override public void onViewCreated(View view, Bundle bundle) {
        // Must run before setTitle, which dereferences binding and would throw if called first.
        binding = FragmentMoreBinding.bind(view);

        activity.setSupportActionBar(binding.toolbar.getRoot());

        // Registered before the adapter is attached to the list, so taps on the first displayed
        // rows already reach this presenter.
        adapter.setPresenter(this);
        binding.list.setLayoutManager(new LinearLayoutManager(activity));
        binding.list.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
        binding.list.setAdapter(adapter);
    }

    @Override public void onSettingsClicked() {
        navigator.openSettings();
    }

    @Override public void showMenuItems(List<MenuItem> menuItems) {
        adapter.setItems(menuItems);
    }

    @Override public void setTitle(String title) {
        binding.toolbar.getRoot().setTitle(title);
    }

    @Override public void onCarParkingClicked() {
        navigator.openCarParking();
    }

    @Override public void onInfoClicked() {
        navigator.openInfo();
    }
}
