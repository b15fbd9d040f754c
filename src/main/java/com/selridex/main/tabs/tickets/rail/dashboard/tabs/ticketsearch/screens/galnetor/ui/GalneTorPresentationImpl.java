/*
 * Shows one TicketService as a list under a toolbar with a close icon. onViewCreated binds the
 * views and attaches the injected adapter with a vertical linear layout. showService first
 * rewrites each leg's bus-replacement flag and then hands the service to the adapter. Close clicks
 * go to JourneySummaryListener.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.galnetor.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.model.selvodor.Leg;
import com.selridex.app.model.selvodor.TicketService;
import com.southwesttrains.journeyplanner.R;

import app.galnetor.GalneTorAdapter;
import summarylistener.JourneySummaryListener;

public class GalneTorPresentationImpl implements GalneTorPresentation, Toolbar.OnClickListener {

    private final JourneySummaryListener listener;
    private final Context context;
    private final GalneTorAdapter adapter;

    @BindView(R.id.galneTorToolbar) Toolbar mGalneTorToolbar;
    @BindView(R.id.galneTorRecyclerView) RecyclerView mGalneTorRecyclerView;

    public GalneTorPresentationImpl(JourneySummaryListener listener, Context context, GalneTorAdapter
            adapter) {
        this.listener = listener;
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mGalneTorToolbar.setTitle(R.string.journey_summary_title);
        mGalneTorToolbar.setNavigationIcon(R.drawable.ic_close);
        mGalneTorToolbar.setNavigationOnClickListener(this);

        mGalneTorRecyclerView.setHasFixedSize(true);
        mGalneTorRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mGalneTorRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        listener.onCloseClicked();
    }

    @Override
    public void showService(TicketService mTicketService) {
        // The flags are set on the same Leg objects the adapter receives, so marking first means
        // the adapter already has the updated flags when it gets the service.
        markBusReplacements(mTicketService);
        adapter.setService(mTicketService);
    }

    // Flags every leg whose mode is "BUS" as a bus replacement.
    private void markBusReplacements(TicketService service) {
        // A null service or leg list skips marking, but showService still passes the service to
        // the adapter, including null.
        if (service == null || service.getLegs() == null) {
            return;
        }

        for (Leg leg : service.getLegs()) {
            // The flag is overwritten either way, so a leg earlier marked true becomes false. The
            // match is exact and case-sensitive: "BUS" gives true, while "Bus" or "TRAIN" give
            // false.
            leg.setHasBusReplacement(leg.getMode().equals("BUS"));
        }
    }
}
