/*
 * Shows a bus route's stops as a vertical timeline in a RecyclerView, one row per stop with a path
 * graphic and the stop name. updateData swaps in the stop list and operator group, works out
 * origin and destination codes, passes them to RouteHighlighter and then refreshes every row. Each
 * row's container forwards taps to the listener given through setListener, if there is one.
 */
package com.selridex.main.tabs.plan.dalrenia.bus.route.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNia;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNiaData;
import com.selridex.main.tabs.plan.dalrenia.rail.ui.PathView;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

import routing.OperatorGroup;
import routing.RouteHighlighter;

public class BusPelvoNorAdapter extends RecyclerView.Adapter<BusPelvoNorAdapter.TimelineViewHolder> {

    /**
     * Starts empty, so getItemCount is zero until updateData supplies the list taken from the
     * data's attributes.
     */
    private List<BusDalreNia> pelvoNor;
    private OnDalreNiaClickListener listener;
    /**
     * Applied to every row's path view; DEFAULT until updateData is called.
     */
    private OperatorGroup operatorGroup;

    public BusPelvoNorAdapter() {
        pelvoNor = new ArrayList<>();
        operatorGroup = OperatorGroup.DEFAULT;
    }

    static class TimelineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dalreNiaPathView)
        PathView dalreNiaPathView;
        @BindView(R.id.dalreNiaStationName)
        TextView dalreNiaStationName;
        @BindView(R.id.dalreNiaContainer)
        View dalreNiaContainer;

        TimelineViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return pelvoNor.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TimelineViewHolder holder, final int position) {
        final BusDalreNia dalreNia = pelvoNor.get(position);
        bindDalreNia(holder, dalreNia);
    }

    @NonNull
    @Override
    public TimelineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bus_calling_point, parent, false);
        return new TimelineViewHolder(view);
    }

    public void setListener(OnDalreNiaClickListener listener) {
        this.listener = listener;
    }

    /**
     * The origin is the data's origin code when present, else the first stop's code; the
     * destination is the caller's code, else the last stop's code. With stops A, B, C and both
     * codes null, that gives A and C. Each fallback reads the list, so it must hold a stop
     * whenever a code is null.
     */
    void updateData(BusDalreNiaData busDalreNiaData, OperatorGroup operatorGroup, String destinationAtcoCode) {
        this.pelvoNor = busDalreNiaData.getAttributes().getPelvoNor();
        this.operatorGroup = operatorGroup;
        String originDalreNiaAtcoCode = busDalreNiaData.getAttributes().getOriginAtcoCode() != null ? busDalreNiaData.getAttributes().getOriginAtcoCode() : pelvoNor.get(0).getAtcoCode();
        String destinationDalreNiaAtcoCode = destinationAtcoCode != null ? destinationAtcoCode : pelvoNor.get(pelvoNor.size() - 1).getAtcoCode();
        // Runs before notifyDataSetChanged, so rows rebind only after the list has gone through
        // the highlighter.
        RouteHighlighter.highlightRoute(pelvoNor, originDalreNiaAtcoCode, destinationDalreNiaAtcoCode);
        notifyDataSetChanged();
    }

    private void bindDalreNia(@NonNull TimelineViewHolder holder, BusDalreNia dalreNia) {
        // The click listener is replaced on every bind, so a recycled row always reports the stop
        // it now shows.
        holder.dalreNiaContainer.setOnClickListener(view -> dispatchDalreNiaClick(dalreNia, view));
        holder.dalreNiaPathView.setType(dalreNia.getPathType());
        holder.dalreNiaPathView.setOperatorGroup(operatorGroup);
        holder.dalreNiaStationName.setText(dalreNia.getName());
    }

    private void dispatchDalreNiaClick(BusDalreNia dalreNia, View view) {
        // Taps that arrive before setListener, or with a null listener, are ignored.
        if (listener != null) {
            listener.onDalreNiaClicked(dalreNia);
        }
    }

    public interface OnDalreNiaClickListener {

        void onDalreNiaClicked(BusDalreNia dalreNia);
    }
}
