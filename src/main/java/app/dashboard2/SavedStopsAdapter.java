/*
 * RecyclerView adapter that lists saved favourites, each under its custom name, or under its id
 * when no custom name is set, with a bus or train icon. It owns its list, which setFavourites
 * replaces wholesale. Taps are reported to one optional Listener.
 */
package app.dashboard2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger2;
import com.selridex.app.persistence.Favourite;
import app.ui.binding3.SavedStationBinding;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

public class SavedStopsAdapter extends RecyclerView.Adapter<SavedStopsAdapter.FavouriteViewHolder> {
    /**
     * setFavourites copies elements into this list, so later changes to the caller's list are not
     * seen.
     */
    private List<Favourite> favourites = new ArrayList<>();
    /**
     * May stay null; both click handlers check it before calling.
     */
    private Listener listener;

    public SavedStopsAdapter() {
        Logger2.tag("SavedStopsAdapter")
                .verbose("SavedStopsAdapter: ");
    }

    @Override public int getItemCount() {
        return favourites.size();
    }

    @Override public FavouriteViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final SavedStationBinding binding = SavedStationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FavouriteViewHolder(binding);
    }

    /**
     * Clears, refills and redraws every row. A null argument throws from addAll after the list has
     * already been cleared.
     */
    public void setFavourites(final List<Favourite> newFavourites) {
        favourites.clear();
        favourites.addAll(newFavourites);
        notifyDataSetChanged();
    }

    @Override public void onBindViewHolder(final FavouriteViewHolder holder, final int position) {
        final Favourite favourite = favourites.get(position);
        // TextUtils.isEmpty treats null and empty alike, so either one falls back to the id.
        final String name = TextUtils.isEmpty(favourite.getCustomName()) ? favourite.getId() : favourite.getCustomName();
        holder.binding.savedStopName.setText(name);
        // Any type other than the bus type string gets the train icon, and a null type throws
        // here.
        holder.setIcon(favourite.getType()
                .equals("favourite_type_bus") ? R.drawable.ic_bus_icon : R.drawable.ic_train_icon);

        // Listeners are reset on every bind, so a recycled holder reports the favourite now at its
        // position rather than the one it showed before.
        holder.binding.container.setOnClickListener(view -> handleRemoveClick(favourite, view));
        holder.binding.moreOptions.setOnClickListener(view -> handleItemClick(favourite, view));
    }

    private void handleRemoveClick(final Favourite favourite, final View view) {
        // Does nothing when no listener has been set.
        if (null != listener) listener.onRemove(favourite);
    }

    private void handleItemClick(final Favourite favourite, final View view) {
        if (null != listener) listener.onItemClick(view, favourite);
    }

    public void setListener(final Listener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the row's views directly.
     */
    public static class FavouriteViewHolder extends RecyclerView.ViewHolder {
        SavedStationBinding binding;

        public FavouriteViewHolder(final SavedStationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setIcon(final int iconId) {
            binding.savedStopTypeIcon.setImageResource(iconId);

        }
    }

    /**
     * Row callbacks; each receives the favourite bound to the tapped row.
     */
    public interface Listener {
        void onRemove(Favourite bus);

        void onItemClick(View view, Favourite item);
    }
}
