/*
 * Turns a GarriDor departures result into a flat RecyclerView list: a live header and the live
 * departures, then a timetable header and the timetable departures. setDepartures and
 * clearDepartures replace the whole list and refresh everything. RecyclerView then asks each
 * position's view type, creates the matching holder and binds the row payload into it. Clicks on
 * departure rows are mapped back to their ListItem and reported to the one registered
 * OnItemClickListener.
 */
package app.realtime.bus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.bus.GarriDor;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding3.RealTimeBusHeaderBinding;
import app.ui.binding3.RealTimeBusLiveBinding;
import app.ui.binding3.RealTimeBusTimetableBinding;

public class GarriDorAdapter extends RecyclerView.Adapter<BusRowViewHolder> {

    /**
     * Flag from the latest setDepartures; each live row is bound with it as its showClockTime.
     */
    private boolean showAll;

    public interface OnItemClickListener {
        void onItemClicked(ListItem item);
    }

    private OnItemClickListener listener;

    /**
     * Only ever reassigned, never changed in place, so positions always match the last
     * notifyDataSetChanged.
     */
    private List<ListItem> items = new ArrayList<>();

    // View types: 1 = section header, 2 = live departure, 3 = timetable departure
    @Override
    public BusRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            RealTimeBusHeaderBinding binding = RealTimeBusHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewHolder(binding);
        } else if (viewType == 2) {
            RealTimeBusLiveBinding binding = RealTimeBusLiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // showAll is given again at each bind, so recycled holders follow the latest
            // setDepartures.
            return new LiveBusViewHolder(binding, showAll);
        } else if (viewType == 3) {
            RealTimeBusTimetableBinding binding = RealTimeBusTimetableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TimetableViewHolder(binding);
        }

        RealTimeBusHeaderBinding binding = RealTimeBusHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HeaderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BusRowViewHolder holder, int position) {
        // The payload goes unchecked into the raw-typed bind, so each view type must carry its
        // holder's class: an Integer string resource for headers, live or timetable data
        // otherwise.
        Object data = items.get(position).getData();
        if (holder instanceof LiveBusViewHolder) {
            ((LiveBusViewHolder) holder).setShowClockTime(showAll);
        }
        holder.bind(data);
        int viewType = getItemViewType(position);
        // Only view types 2 and 3 create LiveBusViewHolder and TimetableViewHolder, both
        // ClickableRow, so this cast holds; a new lambda is attached on each bind.
        if (listener != null && (viewType == 2 || viewType == 3)) {
            ((ClickableRow) holder).setClickListener(view -> onRowClicked(holder, view));
        }
    }

    public void clearDepartures() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Example: two live departures and no timetable ones give [live header, live, live], three
     * rows; both lists empty give zero rows and no headers.
     */
    public void setDepartures(GarriDor departures, boolean showAll) {
        this.showAll = showAll;
        List<ListItem> departuresItems = new ArrayList<>();
        if (!departures.getLiveDepartures().isEmpty()) {
            departuresItems.add(new ListItem(1, R.string.real_time_bus_header_live));
        }
        for (int i = 0; i < departures.getLiveDepartures().size(); i++) {
            departuresItems.add(new ListItem(2, departures.getLiveDepartures().get(i)));
        }
        if (!departures.getTimetableDepartures().isEmpty()) {
            departuresItems.add(new ListItem(1, R.string.real_time_header_timetables));
        }
        for (int i = 0; i < departures.getTimetableDepartures().size(); i++) {
            departuresItems.add(new ListItem(3, departures.getTimetableDepartures().get(i)));
        }
        items = departuresItems;
        notifyDataSetChanged();
    }

    private void onRowClicked(BusRowViewHolder holder, View view) {
        // The position is read when the click happens, not kept from bind, so after a list change
        // the current item is reported; NO_POSITION means the holder left the adapter and the
        // click is dropped.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        listener.onItemClicked(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);
        return item.getViewType();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
