/*
 * Holds the DepartureBoardFragment given at construction and supplies what its injection needs. It
 * returns that fragment as DepartureBoardView and the fragment's parent cast to DisruptionView. It
 * also creates new adapters, and hands a tracker and an ElbeLioFragment back typed as their
 * interfaces. Each factory class in this package calls one of these methods.
 */
package app.di.fragment;

import app.analytics.search.SearchAnalyticsTracker;
import app.analytics.search.SearchAnalyticsView;
import tellarix.RecentDepartureBoardsAdapter;
import tellarix.RecentDepartureBoardsHeaderAdapter;
import app.departures.DepartureBoardFragment;
import app.departures.DepartureBoardView;
import app.disruption.DisruptionView;
import elbelio.ElbeLioFragment;
import elbelio.ElbeLioView;

public class FragmentModule {
    private DepartureBoardFragment fragment;

    public FragmentModule(DepartureBoardFragment departureBoardFragment) {
        this.fragment = departureBoardFragment;
    }

    RecentDepartureBoardsHeaderAdapter providePresenter(RecentDepartureBoardsAdapter recentDepartureBoardsAdapter) {
        // Constructs a new header adapter on every call around whichever inner adapter it is
        // given.
        return new RecentDepartureBoardsHeaderAdapter(recentDepartureBoardsAdapter);
    }

    SearchAnalyticsView provideNavigator(SearchAnalyticsTracker searchAnalyticsTracker) {
        return searchAnalyticsTracker;
    }

    DepartureBoardView provideView() {
        return this.fragment;
    }

    DisruptionView provideParentListener() {
        // The parent is read at each call, not at construction. A parent that does not implement
        // DisruptionView throws ClassCastException. A null parent passes the cast and is then
        // rejected by ParentListenerFactory's null check.
        return (DisruptionView) this.fragment.getParentFragment();
    }

    ElbeLioView provideCallback(ElbeLioFragment elbeLioFragment) {
        return elbeLioFragment;
    }

    RecentDepartureBoardsAdapter provideStateHolder() {
        // Returns a new adapter on each call; this module keeps no shared instance.
        return new RecentDepartureBoardsAdapter();
    }
}
