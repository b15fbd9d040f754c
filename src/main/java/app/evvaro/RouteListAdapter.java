/*
 * RecyclerView adapter that lists routes. setRoutes copies a list into the adapter's own.
 * onBindViewHolder binds each route to a RouteItemBinding and turns taps on the row or its summary
 * into RouteClickListener calls. When bus replacement is enabled, a route with a step whose
 * replacement type is "bus" shows the replacement message.
 */
package app.evvaro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.route.Route;
import com.selridex.app.model.route.Step;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding3.RouteItemBinding;

public class RouteListAdapter extends RecyclerView.Adapter<RouteListAdapter.RouteViewHolder> {
    /**
     * Owned list, cleared and refilled by setRoutes, so later edits to the caller's list are not
     * seen here.
     */
    private final List<Route> routes = new ArrayList<>();
    private RouteClickListener clickListener;
    private boolean busReplacementEnabled;

    /**
     * Taps that arrive before a listener is set are ignored.
     */
    private void notifyRouteClicked(Route route, View view) {
        if (clickListener != null) {
            clickListener.onRouteClicked(route);
        }
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        final Route route = routes.get(position);
        // The lambda captures this position's route, so a recycled holder's two listeners are
        // replaced on each rebind.
        View.OnClickListener listener = view -> notifyRouteClicked(route, view);

        holder.binding.container.setOnClickListener(listener);
        holder.binding.routeSummary.setOnClickListener(listener);

        if (busReplacementEnabled) {
            // Steps are scanned in order: the first bus replacement shows the message and stops
            // the loop, and each step before it hides the message. For example, steps [plain, bus]
            // go hidden, then visible; steps [bus, plain] go visible and stop.
            for (Step step : route.getAttributes().getSteps()) {
                if (step.hasReplacement() && step.getReplacement().getType().equals("bus")) {
                    holder.binding.busReplacementMessageContainer.setVisibility(View.VISIBLE);
                    break;
                } else {
                    holder.binding.busReplacementMessageContainer.setVisibility(View.GONE);
                }
            }
        }

        holder.binding.routeSummary.setBusReplacementEnabled(busReplacementEnabled);
        holder.binding.routeSummary.setRoute(route);
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RouteItemBinding binding = RouteItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RouteViewHolder(binding);
    }

    public void setRoutes(List<Route> routes) {
        this.routes.clear();
        this.routes.addAll(routes);
        // Rebinds every row; no per-item diff is computed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    public void setBusReplacementEnabled(boolean busReplacementEnabled) {
        this.busReplacementEnabled = busReplacementEnabled;
    }

    public void setClickListener(RouteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Implemented by EvvaRoScreen, which forwards the route to its presenter.
     */
    public interface RouteClickListener {
        void onRouteClicked(Route route);
    }

    public class RouteViewHolder extends RecyclerView.ViewHolder {

        RouteItemBinding binding;

        public RouteViewHolder(RouteItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
