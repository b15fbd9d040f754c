/*
 * Shows recent departure boards, one BoardViewHolder per entry. setBoards replaces the list and
 * refreshes every row. onBindViewHolder fills a row and wires its content view to onItemClicked,
 * which forwards the board at that position to the listener if one is set. A null list counts as
 * empty.
 */
package tellarix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.train.recent.RecentStationDepartureBoard;

import java.util.List;

import app.log.Logger2;
import app.ui.binding3.RecentDepartureBinding;

public class RecentDepartureBoardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RecentStationDepartureBoard> boards;
    private OnBoardClickListener listener;

    public RecentDepartureBoardsAdapter() {
        Logger2.tag("RecentDepartureBoardsAdapter").verbose("RecentDepartureBoardsAdapter: ");
    }

    /**
     * With no listener set, a tap does nothing, so rows can be bound before
     * setOnBoardClickListener is called.
     */
    private void onItemClicked(int i11, View view) {
        OnBoardClickListener onBoardClickListener = this.listener;
        if (onBoardClickListener != null) {
            onBoardClickListener.onBoardClick(this.boards.get(i11));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        List<RecentStationDepartureBoard> list = this.boards;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i11) {
        BoardViewHolder boardViewHolder = (BoardViewHolder) viewHolder;
        // The separator flag is true for every row but the last: with 3 boards, rows 0 and 1 show
        // a separator and row 2 does not.
        boardViewHolder.bind(this.boards.get(i11), i11 != this.boards.size() - 1);
        // The lambda captures the position at bind time, so if the list changes without a rebind,
        // a tap reports whatever board now sits at that index.
        boardViewHolder.getClickableView().setOnClickListener(view -> onItemClicked(i11, view));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i11) {
        // The view type is ignored: every row uses the same binding, including rows created
        // through the header adapter.
        return new BoardViewHolder(RecentDepartureBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    public void setBoards(List<RecentStationDepartureBoard> list) {
        this.boards = list;
        notifyDataSetChanged();
    }

    public void setOnBoardClickListener(OnBoardClickListener onBoardClickListener) {
        this.listener = onBoardClickListener;
    }
}
