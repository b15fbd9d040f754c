/*
 * Drives the disruption screen. Once the layout exists, onViewCreated binds the toolbar and list,
 * makes the toolbar the activity's action bar and attaches the injected adapter to the list. After
 * that, showDisruptions hands each new list straight to that adapter. onViewCreated must run
 * before showDisruptions, so that the list is already showing the adapter.
 */
package com.selridex.main.tabs.plan.disruption.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.model.route.Disruption;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

public class DisruptionPresentationImpl implements DisruptionView {

    @BindView(R.id.disruptionList)
    RecyclerView disruptionList;

    @BindView(R.id.disruptionToolbar)
    Toolbar disruptionToolbar;

    private AppCompatActivity activity;
    private DisruptionAdapter adapter;

    public DisruptionPresentationImpl(Activity activity, DisruptionAdapter adapter) {
        // The cast throws ClassCastException unless the activity passed in is an
        // AppCompatActivity.
        this.activity = (AppCompatActivity) activity;
        this.adapter = adapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first, since the toolbar and list fields stay null until bound.
        ButterKnife.bind(this, view);

        activity.setSupportActionBar(disruptionToolbar);
        // These action-bar calls run only if setSupportActionBar produced an action bar. Otherwise
        // the screen keeps its toolbar without them.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().t(true);
            activity.getSupportActionBar().D(R.string.disruption_title);
            activity.getSupportActionBar().v(true);
        }

        // Declares that the list's own size does not change with its adapter contents, so the
        // RecyclerView can skip relayout when items change.
        disruptionList.setHasFixedSize(true);
        disruptionList.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
        disruptionList.setAdapter(adapter);
    }

    @Override
    public void showDisruptions(List<Disruption> disruptions) {
        adapter.setDisruptions(disruptions);
    }
}
