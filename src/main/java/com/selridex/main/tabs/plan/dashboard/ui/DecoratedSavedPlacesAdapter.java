/*
 * A RecyclerView adapter that shows every row of a wrapped SavedPlacesAdapter and then one extra
 * row for adding a new place. Positions below the inner count go to the inner adapter, and the
 * last position gets its own view type and holder. For example, with 3 saved places getItemCount
 * is 4, positions 0 to 2 use the inner adapter, and position 3 is the new-place row. The new-place
 * row reports false to the listener, and the same listener is passed to the inner adapter, which
 * reports true for preset places.
 */
package com.selridex.main.tabs.plan.dashboard.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.app.persistence.SavedPlace;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

public class DecoratedSavedPlacesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the trailing new-place row; it differs from the inner adapter's types, which
     * use the default getItemViewType.
     */
    private static final int VIEW_TYPE_LOCATION_NEW = 101;

    /**
     * Number of rows appended after the inner adapter's rows.
     */
    private static int extraItemCount = 1;

    private SavedPlacesAdapter savedPlacesAdapter;
    private DecoratedPlaceListener listener;

    public interface DecoratedPlaceListener {
        void onPlaceOptionSelected(boolean newPlaceSelected);
    }

    class NewLocationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.newSavedPlaceContainer)
        View container;

        NewLocationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public DecoratedSavedPlacesAdapter(SavedPlacesAdapter savedPlacesAdapter) {
        this.savedPlacesAdapter = savedPlacesAdapter;
    }

    private void onNewPlaceContainerClick(View view) {
        if (listener != null) {
            listener.onPlaceOptionSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return savedPlacesAdapter.getItemCount() + extraItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getItemCount() - extraItemCount ? savedPlacesAdapter.getItemViewType(position) : VIEW_TYPE_LOCATION_NEW;
    }

    public void setListener(DecoratedPlaceListener listener) {
        // The inner adapter gets the same listener so clicks on preset places reach it with true.
        this.savedPlacesAdapter.setDecoratedListener(listener);
        this.listener = listener;
    }

    public void setSavedPlacesListener(SavedPlacesAdapter.SavedPlaceListener listener) {
        this.savedPlacesAdapter.setListener(listener);
    }

    /**
     * The inner updatePlaces only replaces its list, so this adapter must notify for the change to
     * show.
     */
    public void updateSavedPlaces(List<SavedPlace> places) {
        savedPlacesAdapter.updatePlaces(places);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getItemCount() - extraItemCount) {
            savedPlacesAdapter.onBindViewHolder(holder, position);
        } else {
            // The cast holds because onCreateViewHolder builds a NewLocationViewHolder for this
            // position's view type.
            final NewLocationViewHolder newLocationViewHolder = (NewLocationViewHolder) holder;
            newLocationViewHolder.container.setOnClickListener(view -> onNewPlaceContainerClick(view));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOCATION_NEW) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_location, parent, false);
            return new NewLocationViewHolder(view);
        } else {
            return savedPlacesAdapter.onCreateViewHolder(parent, viewType);
        }
    }
}
