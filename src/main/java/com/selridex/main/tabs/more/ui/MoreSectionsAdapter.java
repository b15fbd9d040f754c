/*
 * Lists Android MenuItems as rows, each showing the item's icon and title. A click handler is
 * attached once to each holder when it is created, and onItemClick maps the tapped item's id to
 * one of three Listener callbacks. setItems replaces the whole list and redraws every row. Until
 * setListener is called, taps are ignored.
 */
package com.selridex.main.tabs.more.ui;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.main.tabs.plan.realtime.bus.ui.ClickableViewHolder;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

public class MoreSectionsAdapter extends RecyclerView.Adapter<MoreSectionsAdapter.MenuItemViewHolder> {

    /**
     * One callback for each menu id handled in onItemClick.
     */
    public interface Listener {
        void onInfoClick();
        void onCarParkClick();
        void onSettingsClick();
    }

    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private List<MenuItem> items = new ArrayList<>();

    private Listener listener;

    private void onItemClick(MenuItemViewHolder viewHolder, View view) {
        if (listener == null) {
            return;
        }

        // The position is read at click time; a holder no longer bound (NO_POSITION) drops the
        // tap, and ids other than the three below are ignored.
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // For example an item at position 1 whose id is menu_info leads to onInfoClick.
        switch (items.get(position).getItemId()) {
            case R.id.menu_car_parking:
                listener.onCarParkClick();
                break;
            case R.id.menu_info:
                listener.onInfoClick();
                break;
            case R.id.menu_settings:
                listener.onSettingsClick();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_section, parent, false);
        MenuItemViewHolder viewHolder = new MenuItemViewHolder(view);
        // The click handler is attached once per holder, not on each bind; because the position is
        // read at tap time, a recycled holder still maps to its current item.
        viewHolder.setClickListener(clickedView -> onItemClick(viewHolder, clickedView));
        return viewHolder;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setItems(List<MenuItem> items) {
        // The caller's list is stored as given, not copied; a null list would make getItemCount
        // throw.
        this.items = items;
        // Every visible row is rebound without item animations, since the adapter does not report
        // which items changed.
        notifyDataSetChanged();
    }

    static class MenuItemViewHolder extends RecyclerView.ViewHolder implements ClickableViewHolder {

        @BindView(butterknife.R.id.icon)
        ImageView icon;

        @BindView(butterknife.R.id.title)
        TextView title;

        MenuItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void setClickListener(View.OnClickListener listener) {
            // The whole row view takes the tap, not just the icon or title.
            itemView.setOnClickListener(listener);
        }

        public void bind(MenuItem item) {
            // An item without an icon gives null here, which clears the image.
            icon.setImageDrawable(item.getIcon());
            title.setText(item.getTitle());
        }
    }
}
