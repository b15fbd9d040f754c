/*
 * Puts a disruption header above the rail calling-point list. setService stores the service
 * result, forwards the route to the wrapped RailPelvoNorAdapter and refreshes, so hasHeader is
 * checked again against the new result. The header row shows that result's disruptions. When
 * tapped, it hands the same list to the registered DisruptionListener.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.model.route.Disruption;
import com.selridex.app.ui.alert.AlertView;
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

/**
 * Wraps RailPelvoNorAdapter and adds a disruption header only when the current service has
 * disruptions.
 */
public class HeaderPelvoNorAdapter extends adapters.HeaderRecyclerAdapter {

    /**
     * Null until setListener is called; header taps are ignored while it is null.
     */
    private DisruptionListener listener;

    private final RailPelvoNorAdapter railAdapter;

    /**
     * Null until setService is called; hasHeader reports no header while it is null.
     */
    private RailServiceResult serviceResult;

    public HeaderPelvoNorAdapter(RailPelvoNorAdapter listAdapter) {
        super(listAdapter, true);
        railAdapter = listAdapter;
    }

    private void onHeaderClicked(View v) {
        if (listener != null) {
            listener.onDisruptionsClicked(serviceResult.getData().getAttributes().getDisruptions());
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderStepViewHolder headerHolder = (HeaderStepViewHolder) holder;
        // serviceResult is not null-checked here, so this relies on the header being bound only
        // after setService has stored a result.
        List<Disruption> disruptions = serviceResult.getData().getAttributes().getDisruptions();
        headerHolder.alertView.setDisruptions(disruptions);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_step_header, parent, false);
        RecyclerView.ViewHolder holder = new HeaderStepViewHolder(view);
        // The click handler reads serviceResult at tap time, so a tap after a later setService
        // reports the newer disruptions.
        holder.itemView.setOnClickListener(this::onHeaderClicked);
        return holder;
    }

    @Override
    public boolean hasHeader() {
        if (serviceResult == null) {
            return false;
        }
        List<Disruption> disruptions = serviceResult.getData().getAttributes().getDisruptions();
        return disruptions != null && !disruptions.isEmpty();
    }

    public void setListener(DisruptionListener listener) {
        this.listener = listener;
    }

    public void setService(String origin, String destination, RailServiceResult serviceResult) {
        this.serviceResult = serviceResult;
        railAdapter.setRoute(origin, destination, serviceResult);
        // Refreshing this wrapper lets the header appear or vanish to match the new result's
        // disruptions.
        notifyDataSetChanged();
    }

    protected static class HeaderStepViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.alertView) AlertView alertView;
        @BindView(R.id.ctaTicketsRoute) Button ctaView;

        public HeaderStepViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The ticket button in the header layout is always hidden in this list.
            ctaView.setVisibility(View.GONE);
        }
    }
}
