/*
 * Builds the More tab screen. onViewCreated binds the toolbar and list, installs the toolbar as
 * the activity's support action bar, registers itself as the adapter's listener and sets up a
 * vertical list with dividers. showMenuItems replaces the list contents. The three click callbacks
 * from the adapter each open a screen through MoreNavigator. setTitle touches the bound toolbar,
 * so it depends on onViewCreated having run.
 */
package com.selridex.main.tabs.more.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.southwesttrains.journeyplanner.R;

import java.util.List;

import morenavigation.MoreNavigator;

public class MorePresentationImpl implements MorePresentation, MoreSectionsAdapter.Listener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.list)
    RecyclerView mList;

    protected final MoreNavigator navigator;

    protected final MoreSectionsAdapter adapter;

    protected final AppCompatActivity activity;

    MorePresentationImpl(MoreNavigator navigator, MoreSectionsAdapter adapter, Activity activity) {
        this.navigator = navigator;
        this.adapter = adapter;
        // The cast throws ClassCastException at construction if the activity is not an
        // AppCompatActivity.
        this.activity = (AppCompatActivity) activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        activity.setSupportActionBar(mToolbar);

        // Registering here routes adapter taps to onInfoClick, onCarParkClick and onSettingsClick
        // below.
        adapter.setListener(this);

        mList.setLayoutManager(new LinearLayoutManager(activity));
        mList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        mList.setAdapter(adapter);
    }

    @Override
    public void showMenuItems(List<MenuItem> menuItems) {
        // Only the adapter is touched, so items can be supplied before the view exists and appear
        // once the list is attached.
        adapter.setItems(menuItems);
    }

    @Override
    public void onInfoClick() {
        navigator.openInfo();
    }

    @Override
    public void setTitle(String title) {
        mToolbar.setTitle(title);
    }

    @Override
    public void onCarParkClick() {
        navigator.openCarParking();
    }

    @Override
    public void onSettingsClick() {
        navigator.openSettings();
    }

}
