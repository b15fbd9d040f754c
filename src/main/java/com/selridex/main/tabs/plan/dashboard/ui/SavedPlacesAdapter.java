/*
 * A RecyclerView adapter for saved places that shows each place's name and category icon and sends
 * taps to listeners. A tap on a preset place goes to the decorated listener with true, and a tap
 * on any other place goes to the place listener. A more-options tap always goes to the place
 * listener with the tapped view. updatePlaces only replaces the list, so
 * DecoratedSavedPlacesAdapter, which wraps this adapter, triggers the redraw.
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

import com.selridex.app.persistence.SavedPlace;
import com.selridex.app.persistence.SavedPlaceCategory;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

public class SavedPlacesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SavedPlace> places;
    private SavedPlaceListener listener;
    /**
     * Set through DecoratedSavedPlacesAdapter.setListener; it is used only for taps on preset
     * places.
     */
    private DecoratedSavedPlacesAdapter.DecoratedPlaceListener decoratedListener;

    public interface SavedPlaceListener {
        void onPlaceClick(SavedPlace item);

        void onPlaceMoreOptionsClick(View view, SavedPlace item);
    }

    class DataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.savedPlaceIcon)
        ImageView savedPlaceIcon;
        @BindView(R.id.savedPlaceName)
        TextView savedPlaceName;
        @BindView(R.id.moreOptions)
        View moreOptionsButton;
        @BindView(R.id.savedPlaceContainer)
        View savedPlaceContainer;

        public DataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bindCategory(SavedPlaceCategory category) {
            // The icon resource comes from SavedPlaceCategory.getIconId for the place's category.
            savedPlaceIcon.setImageResource(SavedPlaceCategory.getIconId(category));
        }
    }

    public SavedPlacesAdapter() {
        places = new ArrayList<>();
    }

    private void onPlaceItemClick(SavedPlace item, View view) {
        // A preset place never reaches onPlaceClick; it only signals the decorated listener, and
        // nothing happens if that listener is null.
        if (item.isPreset()) {
            if (decoratedListener != null) {
                decoratedListener.onPlaceOptionSelected(true);
            }
        }
        else if (listener != null) {
            listener.onPlaceClick(item);
        }
    }

    private void onPlaceOptionsClick(SavedPlace item, View view) {
        if (listener != null) {
            listener.onPlaceMoreOptionsClick(view, item);
        }
    }

    @Override
    public int getItemCount() {
        return places != null ? places.size() : 0;
    }

    public void setDecoratedListener(DecoratedSavedPlacesAdapter.DecoratedPlaceListener listener) {
        this.decoratedListener = listener;
    }

    public void setListener(SavedPlaceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final SavedPlace savedPlace = places.get(position);
        // The cast holds because onCreateViewHolder returns only DataViewHolder.
        final DataViewHolder holder = (DataViewHolder) viewHolder;

        // The label is shown when it is non-empty, otherwise the address title; a place with an
        // empty label needs a non-null address.
        final String savedPlaceName = !TextUtils.isEmpty(savedPlace.getLabel()) ?
                savedPlace.getLabel() : savedPlace.getAddress().getTitle();

        holder.savedPlaceName.setText(savedPlaceName);
        holder.bindCategory(savedPlace.getCategory());
        holder.savedPlaceContainer.setOnClickListener(view -> onPlaceItemClick(savedPlace, view));
        holder.moreOptionsButton.setOnClickListener(view -> onPlaceOptionsClick(savedPlace, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_place, parent, false);
        return new DataViewHolder(view);
    }

    public void updatePlaces(List<SavedPlace> items) {
        // Clears and copies without notifying; callers must notify afterwards, as
        // DecoratedSavedPlacesAdapter.updateSavedPlaces does.
        places.clear();
        places.addAll(items);
    }
}
