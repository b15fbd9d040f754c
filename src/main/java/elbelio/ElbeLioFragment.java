/*
 * Shows a list of recent station departure boards, switching to an empty view when there are none,
 * and forwards taps on a board or on the toolbar to the DepartureBoardView presenter. The adapter
 * must be injected before onViewCreated, which binds the layout and wires the list;
 * onTellaRixLoaded then relies on that binding existing.
 */
package elbelio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.departures.DepartureBoardView;
import app.ui.binding3.DeparturesBinding;

import com.selridex.app.model.train.recent.RecentStationDepartureBoard;

import tellarix.OnBoardClickListener;
import tellarix.RecentDepartureBoardsHeaderAdapter;

import java.util.List;

public class ElbeLioFragment implements ElbeLioView, OnBoardClickListener {

    public ElbeLioFragment(DepartureBoardView presenter) {
        this.presenter = presenter;
    }

    DepartureBoardView presenter;

    RecentDepartureBoardsHeaderAdapter adapter;
    /**
     * Child positions inside contentSwitcher: 0 shows the empty state, 1 shows the list.
     */
    private final int emptyChildIndex = 0, contentChildIndex = 1;

    private DeparturesBinding binding;

    @Override
    public void onBoardClick(RecentStationDepartureBoard board) {
        presenter.onStationSelected(
                board.getDepartureName(),
                board.getDepartureCrs(), board.getNlc(),
                board.getArrivalName(), board.getArrivalCrs(),
                board.isTod());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = DeparturesBinding.bind(view);

        final ViewTreeObserver viewTreeObserver = binding.footerImage.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            // The footer's height is only known after layout, so the list's bottom padding is set
            // during the first global layout pass; with a 120 px footer the last row can scroll
            // 120 px clear of it.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int imageHeights = binding.footerImage.getMeasuredHeight();
                    binding.departuresList.setPadding(0, 0, 0, imageHeights);
                    // Removing the listener makes the padding update run once instead of on every
                    // layout pass.
                    binding.footerImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        adapter.getAdapter().setOnBoardClickListener(this);
        binding.departuresList.setAdapter(adapter);
        binding.departuresList.setLayoutManager(new LinearLayoutManager(binding.departuresList.getContext()));
        binding.toolbar.setOnClickListener(this::onPlanJourneyClicked);

    }

    @Override
    public void onTellaRixLoaded(List<RecentStationDepartureBoard> items) {
        adapter.getAdapter().setBoards(items);
        binding.contentSwitcher.setDisplayedChild(items.isEmpty() ? emptyChildIndex : contentChildIndex);
    }

    private void onPlanJourneyClicked(View view) {
        planJourney();
    }

    private void planJourney() {
        presenter.openStationSearch();
    }

}
