/*
 * Shows the user's saved stops as RecyclerView rows. setFavourites copies a list into the
 * adapter's own list and redraws. onBindViewHolder fills each row from that list by position,
 * choosing a display name and an icon. Row and more-options taps go through private handlers to an
 * optional SavedStopActionListener, which may be set or replaced at any time.
 */
package com.selridex.main.tabs.plan.dashboard.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.persistence.Favourite;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

public class SavedStopsAdapter extends RecyclerView.Adapter<SavedStopsAdapter.DataViewHolder> {

    /**
     * Owned by the adapter and never replaced; setFavourites only clears and refills it, so the
     * caller's list is not kept.
     */
    private List<Favourite> favourites;
    private SavedStopActionListener listener;

    public SavedStopsAdapter() {
        this.favourites = new ArrayList<>();
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_saved_station, parent, false);
        return new DataViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DataViewHolder holder, int position) {
        Favourite favourite = favourites.get(position);
        // The custom name is preferred. When it is null or "", the favourite's id is shown
        // instead.
        holder.savedStopName.setText(!TextUtils.isEmpty(favourite.getCustomName())
                                     ? favourite.getCustomName()
                                     : favourite.getId());
        // Only the exact type string "favourite_type_bus" gets the bus icon. Every other type,
        // including unknown ones, shows the train icon.
        holder.setTypeIcon(favourite.getType().equals("favourite_type_bus")
                           ? R.drawable.ic_bus_icon
                           : R.drawable.ic_train_icon);

        // Both listeners are set again on every bind, so a recycled holder always reports the
        // favourite it currently shows and not one it showed earlier.
        holder.savedStopContainer.setOnClickListener(v -> onContainerClick(favourite, v));
        holder.moreOptionsButton.setOnClickListener(v -> onMoreOptionsClick(favourite, v));
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    public void setListener(SavedStopActionListener listener) {
        this.listener = listener;
    }

    /**
     * The list is cleared before copying, so the new list fully replaces the old one.
     * notifyDataSetChanged then redraws every row, because no item-level diff is computed.
     */
    public void setFavourites(List<Favourite> favourites) {
        this.favourites.clear();
        this.favourites.addAll(favourites);
        notifyDataSetChanged();
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.savedStopTypeIcon)
        ImageView savedStopTypeIcon;

        @BindView(R.id.savedStopName)
        TextView savedStopName;

        @BindView(R.id.savedStopContainer)
        View savedStopContainer;

        @BindView(R.id.moreOptions)
        View moreOptionsButton;

        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setTypeIcon(int imageResId) {
            savedStopTypeIcon.setImageResource(imageResId);
        }
    }

    /**
     * With no listener set, taps are silently dropped. The tapped view is passed on so the
     * listener can anchor a menu to it.
     */
    private void onMoreOptionsClick(Favourite favourite, View anchorView) {
        if (listener != null) {
            listener.onMoreOptionsClicked(anchorView, favourite);
        }
    }

    private void onContainerClick(Favourite favourite, View v) {
        if (listener != null) {
            listener.onSavedStopClicked(favourite);
        }
    }

    /**
     * Callbacks the hosting screen implements to react to row taps and more-options taps.
     */
    public interface SavedStopActionListener {
        void onMoreOptionsClicked(View v, Favourite favourite);

        void onSavedStopClicked(Favourite favourite);
    }
}
