/*
 * Drives a journey-summary screen. onViewCreated binds the layout, sets up the toolbar and
 * attaches the injected adapter to a vertical list. showService flags bus-replacement legs before
 * handing the service to that adapter. Toolbar navigation clicks reach the ActionCallback once
 * onViewCreated has registered this presenter as the listener.
 */
package app.tickets.galnetor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.galnetor.GalneTorAdapter;

import com.selridex.app.model.selvodor.Leg;
import com.selridex.app.model.selvodor.TicketService;
import com.southwesttrains.journeyplanner.R;

import callbacks.ActionCallback;
import app.ui.binding3.ActivityGalneTorBinding;

public class GalneTorPresenter implements GalneTorView, View.OnClickListener {

    private final ActionCallback repository;
    private final Context context;
    private final GalneTorAdapter adapter;
    /**
     * Assigned only in onViewCreated; stays null before that call.
     */
    private ActivityGalneTorBinding binding;

    public GalneTorPresenter(final ActionCallback repository,
                                   final Context context,
                                   final GalneTorAdapter adapter) {
        this.repository = repository;
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = ActivityGalneTorBinding.bind(view);
        binding.galneTorToolbar.setTitle(R.string.journey_summary_title);
        binding.galneTorToolbar.setNavigationIcon(R.drawable.ic_close);
        binding.galneTorToolbar.setNavigationContentDescription(R.string.content_description_cancel_journey_summary);
        // Registers this presenter, so navigation taps land in onClick.
        binding.galneTorToolbar.setNavigationOnClickListener(this);

        binding.galneTorRecyclerView.setHasFixedSize(true);
        // A LinearLayoutManager with default settings lays items out vertically.
        binding.galneTorRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.galneTorRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showService(final TicketService session) {
        // Marking runs first so the adapter receives legs whose flag is already set; a null
        // session skips marking but still reaches setService.
        markBusReplacements(session);
        adapter.setService(session);
    }

    private void markBusReplacements(final TicketService session) {
        // A session without legs is passed on untouched rather than failing.
        if (session == null || session.getLegs() == null) {
            return;
        }
        for (final Leg leg : session.getLegs()) {
            // Example: mode "BUS" sets true, while "TRAIN" or "bus" sets false, since equals is
            // case-sensitive; the flag is always overwritten. A leg whose getMode() is null throws
            // NullPointerException here.
            leg.setHasBusReplacement(leg.getMode().equals("BUS"));
        }
    }

    @Override
    public void onClick(final View v) {
        // The clicked view is not inspected; any click on this listener triggers the callback.
        repository.onAction();
    }
}
