/*
 * Callback that receives the board behind a tapped row of RecentDepartureBoardsAdapter.
 */
package tellarix;

import com.selridex.app.model.train.recent.RecentStationDepartureBoard;

public interface OnBoardClickListener {
    void onBoardClick(RecentStationDepartureBoard recentStationDepartureBoard);
}
