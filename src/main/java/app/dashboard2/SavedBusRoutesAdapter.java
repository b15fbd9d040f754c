/*
 * Lists saved bus routes, each row showing a name and offering two actions: tapping the row and
 * tapping its more-options control. setRoutes copies the given routes into the adapter's own list
 * and redraws all rows. onBindViewHolder labels each row and wires both click targets to private
 * helpers, which call the listener only when one is set. The menu callback also passes the tapped
 * view as its anchor argument.
 */
package app.dashboard2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.persistence.FavouriteBusRoute;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding3.ItemSavedBusRouteBinding;
import app.log.Logger2;

public class SavedBusRoutesAdapter extends RecyclerView.Adapter<SavedBusRoutesAdapter.SavedBusRouteViewHolder> {
    private List<FavouriteBusRoute> routes = new ArrayList<>();

    private OnBusRouteActionListener listener;

    public SavedBusRoutesAdapter() {
        Logger2.tag("SavedBusRoutesAdapter").verbose("SavedBusRoutesAdapter: ");
    }

    private void onRouteItemClick(FavouriteBusRoute route, View view){
        if(listener != null){
            listener.onRouteClick(route);
        }
    }

    private void onRouteMenuClick(FavouriteBusRoute route, View view){
        if(listener != null){
            listener.onRouteMenuClick(view, route);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SavedBusRouteViewHolder holder, int position) {
        FavouriteBusRoute route = routes.get(position);

        // A custom name wins when present. A null or empty custom name falls back to the line:
        // custom "" with line "12" shows "12".
        holder.binding.savedBusRouteName.setText(TextUtils.isEmpty(route.getCustomName()) ? route.getLine() : route.getCustomName());
        holder.binding.container.setOnClickListener(view ->{
            onRouteItemClick(route, view);
        });

        // The view passed on is the more-options control itself, not the row container.
        holder.binding.moreOptions.setOnClickListener(view ->{
            onRouteMenuClick(route, view);
        });
    }

    @NonNull
    @Override
    public SavedBusRouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSavedBusRouteBinding binding = ItemSavedBusRouteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SavedBusRouteViewHolder(binding);
    }

    public void setRoutes(List<FavouriteBusRoute> routes) {
        this.routes.clear();
        // A null argument would make addAll throw. Copying keeps the adapter's list independent of
        // the caller's.
        this.routes.addAll(routes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    public void setListener(OnBusRouteActionListener listener) {
        this.listener = listener;
    }

    public class SavedBusRouteViewHolder extends RecyclerView.ViewHolder {
        ItemSavedBusRouteBinding binding;

        public SavedBusRouteViewHolder(ItemSavedBusRouteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnBusRouteActionListener{
        void onRouteClick(FavouriteBusRoute route);
        void onRouteMenuClick(View anchor, FavouriteBusRoute route);
    }
}
