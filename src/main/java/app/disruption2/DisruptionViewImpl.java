/*
 * Sets up the disruption screen once its layout exists: binds the view, installs the toolbar as
 * the action bar with an up button and title, and attaches the injected adapter to a vertical
 * list. Lists passed to showDisruptions go straight to that adapter, which sorts and redraws them.
 */
package app.disruption2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding3.DisruptionBinding;

import com.selridex.app.model.route.Disruption;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

public class DisruptionViewImpl implements DisruptionView {

    private AppCompatActivity activity;
    private DisruptionBinding binding;
    private DisruptionAdapter adapter;

    public DisruptionViewImpl(Activity activity, DisruptionAdapter adapter) {
        // The cast throws ClassCastException unless the host is an AppCompatActivity, which
        // setSupportActionBar in onViewCreated needs.
        this.activity = (AppCompatActivity) activity;
        this.adapter = adapter;
    }

    @Override
    public void onViewCreated(View view, Bundle args) {
        this.binding = DisruptionBinding.bind(view);

        activity.setSupportActionBar(binding.toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setTitle(R.string.disruption_title);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        binding.disruptionList.setHasFixedSize(true);
        binding.disruptionList.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
        binding.disruptionList.setAdapter(adapter);

    }

    @Override
    public void showDisruptions(List<Disruption> disruptions) {
        adapter.setDisruptions(disruptions);
    }
}
