/*
 * Presents saved places as one RecyclerView list: rows from an inner item adapter followed by a
 * single footer row with its own view type. View type, creation and binding all split on the same
 * position test, and a footer tap is reported through OnFooterClickListener with false.
 */
package app.dashboard2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.NewLocationItemBinding;

import com.selridex.app.persistence.SavedPlace;

import java.util.List;

/**
 * Wraps SavedPlaceItemsAdapter and appends one footer row after its items. Positions below the item
 * count go to the inner adapter; the last position is the footer.
 */
public class SavedPlacesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Number of rows added after the items; getItemCount, getItemViewType and onBindViewHolder all
     * use it, so they stay in step.
     */
    private static int footerCount = 1;
    private SavedPlaceItemsAdapter itemAdapter;
    private OnFooterClickListener footerListener;

    public SavedPlacesAdapter(SavedPlaceItemsAdapter itemAdapter) {
        this.itemAdapter = itemAdapter;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 places the count is 4: positions 0 to 2 go to the inner adapter and position 3
        // gets footer type 101.
        if (position < getItemCount() - footerCount)
            return itemAdapter.getItemViewType(position);

        // View type of the footer item
        return 101;
    }

    public void setFooterListener(OnFooterClickListener listener) {
        // The same listener is also handed to the inner adapter as its preset listener.
        itemAdapter.setPresetListener(listener);
        this.footerListener = listener;
    }

    public void setSavedPlaces(List<SavedPlace> newSavedPlace) {
        this.itemAdapter.setPlaces(newSavedPlace);
        // A full data change is announced, so every row including the footer is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getItemCount() - footerCount)
            itemAdapter.onBindViewHolder(holder, position);
        else {
            ((FooterViewHolder) holder).binding.layout.setOnClickListener(this::onFooterClick);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 101 goes to the inner adapter, so that adapter must not use 101
        // itself.
        if (viewType != 101)
            return itemAdapter.onCreateViewHolder(parent, viewType);

        NewLocationItemBinding binding = NewLocationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FooterViewHolder(binding);
    }

    private void onFooterClick(View v) {
        if (footerListener != null) {
            // Always reports false, whatever the current state.
            footerListener.onFooterStateChanged(false);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the footer.
        return itemAdapter.getItemCount() + footerCount;
    }

    public void setItemListener(SavedPlaceItemsAdapter.OnSavedPlaceActionListener listener) {
        this.itemAdapter.setPlaceListener(listener);
    }

    public interface OnFooterClickListener {
        void onFooterStateChanged(boolean isExpanded);
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        NewLocationItemBinding binding;

        FooterViewHolder(NewLocationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
