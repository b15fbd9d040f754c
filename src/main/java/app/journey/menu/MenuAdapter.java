/*
 * Shows a list of Android MenuItem rows, each with an icon and a title, and turns taps into
 * MenuListener callbacks. Each holder gets one click listener that calls handleClick, which finds
 * the tapped item by its current adapter position and dispatches on its item id. setItems swaps
 * the list and redraws every row. The listener comes from setPresenter; while it is unset, taps
 * are ignored.
 */
package app.journey.menu;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

import app.realtime.bus.ClickableRow;
import app.ui.binding3.MoreSectionBinding;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    private MenuAdapter.MenuListener presenter;
    /**
     * Starts empty, so getItemCount returns 0 until setItems is called. It must not become null,
     * because getItemCount calls size() on it.
     */
    private List<MenuItem> items = new ArrayList<>();

    private void handleClick(MenuViewHolder vh, View view) {
        if (presenter != null) {
            // If the holder is no longer bound its position is NO_POSITION (-1), and the tap is
            // dropped.
            int position = vh.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The position is read at tap time rather than captured at bind time, so the lookup
            // uses whatever list setItems last installed.
            int itemId = items.get(position).getItemId();
            switch (itemId) {
                case R.id.menu_car_parking:
                    presenter.onCarParkingClicked();
                    break;
                case R.id.menu_settings:
                    presenter.onSettingsClicked();
                    break;
                case R.id.menu_info:
                    presenter.onInfoClicked();
                    break;
                // Items with any other id still display but ignore taps.
                default: // do nothing
            }
        }
    }

    @NonNull
    @Override public MenuAdapter.MenuViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        MoreSectionBinding binding = MoreSectionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        MenuAdapter.MenuViewHolder vh = new MenuAdapter.MenuViewHolder(binding);
        // Attached once per holder and reused across rebinds, which works because handleClick
        // resolves the item anew on each tap.
        vh.setClickListener(v -> handleClick(vh, v));
        return vh;
    }

    @Override public void onBindViewHolder(@NonNull MenuAdapter.MenuViewHolder viewHolder, int i) {
        viewHolder.bind(items.get(i));
    }

    /**
     * Update all item in the {@link RecyclerView}.
     *
     * @param items {@link RecyclerView} item
     */
    public void setItems(List<MenuItem> items) {
        // Keeps a reference to the caller's list, not a copy. The whole list is redrawn because no
        // per-item change is computed.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override public int getItemCount() {
        return items.size();
    }

    public void setPresenter(MenuAdapter.MenuListener presenter) {
        this.presenter = presenter;
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder implements ClickableRow {
        MoreSectionBinding binding;

        MenuViewHolder(MoreSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(MenuItem item) {
            binding.icon.setImageDrawable(item.getIcon());
            binding.title.setText(item.getTitle());
        }

        @Override public void setClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }
    }

    public interface MenuListener {
        void onSettingsClicked();
        void onCarParkingClicked();
        void onInfoClicked();
    }
}
