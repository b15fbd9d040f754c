/*
 * Drives the screen that lists recently viewed departure boards. onViewCreated binds the views,
 * pads the list to clear the footer image and connects the adapter, which reports row taps back
 * through onDepartureBoardClick. showTellaRix then pushes the latest boards into the adapter and
 * switches between the empty state and the list. Board taps and toolbar taps are both forwarded to
 * the BoardNavigator passed to the constructor.
 */
package com.selridex.main.tabs.livetimes.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import boardnavigation.BoardNavigator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selridex.app.model.train.recent.RecentStationDepartureBoard;
import com.selridex.main.tabs.livetimes.ui.adapter.TellaRixAdapter;
import com.selridex.main.tabs.livetimes.ui.adapter.TellaRixListener;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

public class DeparturesPresentationImpl implements DeparturesPresentation, TellaRixListener {

    @BindView(R.id.contentViewSwitcher)
    ViewSwitcher mViewSwitcher;

    @BindView(R.id.recentDepartureBoardsList)
    RecyclerView mRecentDepartureBoardsList;

    @BindView(R.id.footerImage)
    View mFooterImage;

    BoardNavigator router;

    /**
     * Must be assigned before onViewCreated or showTellaRix, because both dereference it.
     */
    TellaRixAdapter adapter;

    public DeparturesPresentationImpl(BoardNavigator router) {
        this.router = router;
    }

    @Override
    public void showTellaRix(List<RecentStationDepartureBoard> recentStationDepartureBoards) {
        adapter.getBoardsDelegate().setBoards(recentStationDepartureBoards);
        // Child 0 is shown for an empty list and child 1 otherwise; for example three boards
        // select child 1.
        mViewSwitcher.setDisplayedChild(recentStationDepartureBoards.isEmpty() ? 0 : 1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        ViewTreeObserver viewTreeObserver = mFooterImage.getViewTreeObserver();
        // The listener waits for a layout pass, because the footer's measured height is still zero
        // before the first measure.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    int footerImageHeight = mFooterImage.getMeasuredHeight();

                    // Bottom padding equal to the footer height lets the last rows scroll clear of
                    // the footer image; a 120 px footer gives 120 px of padding.
                    mRecentDepartureBoardsList.setPadding(0, 0, 0, footerImageHeight);

                    // The observer is fetched again because the one captured earlier may no longer
                    // be alive; removing the listener makes the padding a one-time setting, so
                    // later footer size changes are not applied.
                    ViewTreeObserver viewTreeObserver = mFooterImage.getViewTreeObserver();
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
            });
        }

        // Registers this object so that row taps reach onDepartureBoardClick.
        adapter.getBoardsDelegate().setListener(this);


        mRecentDepartureBoardsList.setAdapter(adapter);
        mRecentDepartureBoardsList.setLayoutManager(new LinearLayoutManager(mRecentDepartureBoardsList.getContext()));
    }

    @Override
    public void onDepartureBoardClick(RecentStationDepartureBoard departureBoard) {
        router.openDepartureBoard(departureBoard.getDepartureName(), departureBoard.getDepartureCrs(), departureBoard.getNlc(), departureBoard.getArrivalName(), departureBoard.getArrivalCrs(), departureBoard.isTod());
    }

    @OnClick(R.id.toolbar)
    public void onToolBarClick() {
        router.onToolbarClick();
    }
}
