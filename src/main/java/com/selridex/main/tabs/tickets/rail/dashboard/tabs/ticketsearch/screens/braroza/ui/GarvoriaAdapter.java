/*
 * Supplies rows to a RecyclerView from a private list of Garvoria items, each row showing the
 * item's name. setBraroza replaces the whole list and triggers a full rebind. Each new holder gets
 * a click handler that looks up its item at click time and hands it to whichever
 * GarvoriaItemListener was set last.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.model.braroza.Garvoria;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds its own list; setBraroza copies the given items in, so later changes to the caller's
 * list are not seen.
 */
public class GarvoriaAdapter extends RecyclerView.Adapter<GarvoriaAdapter.GarvoriaViewHolder> {

    /**
     * Final and only changed in place by setBraroza, so getItemCount, onBindViewHolder and
     * onItemClick always read this one list.
     */
    private final List<Garvoria> braroza = new ArrayList<>();

    private GarvoriaItemListener listener;

    @Override
    public int getItemCount() {
        return braroza.size();
    }

    @Override
    public void onBindViewHolder(GarvoriaViewHolder holder, int position) {
        Garvoria garvoria = braroza.get(position);
        holder.garvoriaTitle.setText(garvoria.getName());
    }

    @Override
    public GarvoriaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params come from it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_garvoria, parent, false);
        GarvoriaViewHolder holder = new GarvoriaViewHolder(itemView);
        // The handler is set once per holder, not on each bind, so it must find its item from the
        // holder's current position rather than a captured one.
        holder.garvoriaContainer.setOnClickListener(view -> onItemClick(holder, view));
        return holder;
    }

    private void onItemClick(GarvoriaViewHolder holder, View view) {
        // Clicks are ignored until setListener has been called, and on a holder no longer bound.
        int position = holder.getAdapterPosition();
        if (listener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        listener.onGarvoriaSelected(braroza.get(position));
    }

    public void setListener(GarvoriaItemListener listener) {
        this.listener = listener;
    }

    public void setBraroza(List<Garvoria> garvoriaList) {
        braroza.clear();
        this.braroza.addAll(garvoriaList);
        // Every row is treated as changed, so all visible rows rebind even when only one item
        // differs.
        notifyDataSetChanged();
    }

    public class GarvoriaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.garvoriaContainer) View garvoriaContainer;
        @BindView(R.id.garvoriaTitle) TextView garvoriaTitle;

        public GarvoriaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
