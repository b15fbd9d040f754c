/*
 * A RecyclerView adapter for favourite bus routes that shows each route's name and sends taps to
 * an optional listener. A tap on the row reports the route, and a tap on the more-options button
 * reports the route together with the tapped view. updateBusRoutes replaces the list and redraws
 * it.
 */
package com.selridex.main.tabs.plan.dashboard.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.persistence.FavouriteBusRoute;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

public class SavedBusRoutesAdapter extends RecyclerView.Adapter<SavedBusRoutesAdapter.DataViewHolder> {

    private List<FavouriteBusRoute> routes;
    private BusRouteListener listener;

    /**
     * A tap on the row body and a tap on its more-options button each call their own method.
     */
    public interface BusRouteListener {
        void onBusRouteClick(FavouriteBusRoute item);

        void onBusRouteMoreOptionsClick(View view, FavouriteBusRoute item);
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.savedBusRouteName)
        TextView savedBusRouteName;
        @BindView(R.id.moreOptions)
        View moreOptionsButton;
        @BindView(R.id.savedBusRouteContainer)
        View savedBusRouteContainer;

        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public SavedBusRoutesAdapter() {
        routes = new ArrayList<>();
    }

    private void onBusRouteItemClick(FavouriteBusRoute item, View view) {
        if (listener != null) {
            listener.onBusRouteClick(item);
        }
    }

    private void onBusRouteOptionsClick(FavouriteBusRoute item, View view) {
        if (listener != null) {
            // The tapped button view is passed along, for example so the listener can place
            // something next to it.
            listener.onBusRouteMoreOptionsClick(view, item);
        }
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, final int position) {
        final FavouriteBusRoute busRoute = routes.get(position);

        // A custom name is shown when it is non-empty, otherwise the line: a route with custom
        // name "" and line "42" shows "42".
        final String busRouteName = !TextUtils.isEmpty(busRoute.getCustomName()) ?
                busRoute.getCustomName() : busRoute.getLine();

        holder.savedBusRouteName.setText(busRouteName);
        holder.savedBusRouteContainer.setOnClickListener(view -> onBusRouteItemClick(busRoute, view));
        // Both listeners are set on each bind, so a recycled holder always reports the route now
        // bound to it.
        holder.moreOptionsButton.setOnClickListener(view -> onBusRouteOptionsClick(busRoute, view));
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_bus_route, parent, false);
        return new SavedBusRoutesAdapter.DataViewHolder(view);
    }

    public void setListener(BusRouteListener listener) {
        this.listener = listener;
    }

    public void updateBusRoutes(List<FavouriteBusRoute> items) {
        // The list is cleared before copying, so passing null throws only after the old routes are
        // gone.
        routes.clear();
        routes.addAll(items);
        notifyDataSetChanged();
    }
}
