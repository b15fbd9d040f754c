/*
 * Fills one recent-departure row from a RecentStationDepartureBoard. bind switches between a
 * one-station and a two-station layout depending on the arrival name, and getClickableView exposes
 * the content area for the adapter's click handler.
 */
package tellarix;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.train.recent.RecentStationDepartureBoard;
import com.southwesttrains.journeyplanner.R;

import app.ui.binding3.RecentDepartureBinding;

public class BoardViewHolder extends RecyclerView.ViewHolder {
    private RecentDepartureBinding binding;

    public BoardViewHolder(RecentDepartureBinding recentDepartureBinding) {
        super(recentDepartureBinding.getRoot());
        this.binding = recentDepartureBinding;
    }

    public void bind(RecentStationDepartureBoard recentStationDepartureBoard, boolean z11) {
        this.binding.departureStationName.setText(recentStationDepartureBoard.getDepartureName());
        // TextUtils.isEmpty treats null and an empty string alike; in either case only the
        // departure station is shown.
        if (!TextUtils.isEmpty(recentStationDepartureBoard.getArrivalName())) {
            this.binding.departureIconView.setImageResource(R.drawable.ic_two_station);
            this.binding.arrivalStationName.setText(recentStationDepartureBoard.getArrivalName());
            this.binding.arrivalStationName.setVisibility(View.VISIBLE);
        } else {
            this.binding.departureIconView.setImageResource(R.drawable.ic_one_station);
            // The text is cleared as well as hidden, so a recycled row keeps no arrival name from
            // an earlier board.
            this.binding.arrivalStationName.setText("");
            this.binding.arrivalStationName.setVisibility(View.GONE);
        }
        // RecentDepartureBoardsAdapter passes true for every row except the last, so the final row
        // has no separator.
        this.binding.separator.setVisibility(z11 ? View.VISIBLE : View.GONE);
    }

    public View getClickableView() {
        return this.binding.contentLayout;
    }
}
