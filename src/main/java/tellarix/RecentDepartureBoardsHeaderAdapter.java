/*
 * Wraps RecentDepartureBoardsAdapter and adds one header row at position 0. It repeats the inner
 * adapter's change notifications with positions shifted by one. It reports no rows at all when the
 * inner list is empty. Creating and binding every non-header row is handed to the inner adapter.
 */
package tellarix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.southwesttrains.journeyplanner.R;

public class RecentDepartureBoardsHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int defaultViewType = 101;
    private final int firstItemPosition = 0;
    private final int headerViewType = 0;
    private RecentDepartureBoardsAdapter adapter;
    private final int itemViewType = 1;

    public RecentDepartureBoardsHeaderAdapter(RecentDepartureBoardsAdapter recentDepartureBoardsAdapter) {
        this.adapter = recentDepartureBoardsAdapter;
        recentDepartureBoardsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
            public void onChanged() {
                RecentDepartureBoardsHeaderAdapter.this.notifyDataSetChanged();
            }

            @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
            public void onItemRangeChanged(int i11, int i12) {
                RecentDepartureBoardsHeaderAdapter recentDepartureBoardsHeaderAdapter = RecentDepartureBoardsHeaderAdapter.this;
                // Inner position 2 becomes outer position 3 because the header occupies position
                // 0; the item count passes through unchanged.
                recentDepartureBoardsHeaderAdapter.notifyItemRangeChanged(recentDepartureBoardsHeaderAdapter.toAdapterPosition(i11), i12);
            }
        });
    }

    private int toAdapterPosition(int i11) {
        return i11 + 1;
    }

    private int toItemPosition(int i11) {
        return i11 - 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // An empty inner list gives 0, so the header disappears too; 3 boards give 4 rows.
        return this.adapter.getItemCount() > 0 ? this.adapter.getItemCount() + 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i11) {
        // Position 0 is the header, with type 0; every other position, negative ones included,
        // gets type 101.
        return (i11 < 0 || i11 > this.firstItemPosition) ? 101 : 0;
    }

    public RecentDepartureBoardsAdapter getAdapter() {
        return this.adapter;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i11) {
        // The header needs no binding; item rows are bound at the position minus one, so outer row
        // 1 binds board 0.
        if (getItemViewType(i11) != 0) {
            this.adapter.onBindViewHolder(viewHolder, toItemPosition(i11));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i11) {
        // Any type other than 0 goes to the inner adapter, which builds a BoardViewHolder whatever
        // the value.
        if (i11 != 0) {
            return this.adapter.onCreateViewHolder(viewGroup, i11);
        }
        return new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recent_departure_board_header, viewGroup, false));
    }
}
