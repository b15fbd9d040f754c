/*
 * Static helpers that set a TrainInformationFragment's presenter, analytics and reducer fields
 * directly, one field per method. Each overwrites its field without checking for null or an
 * earlier value.
 */
package app.injection;

import app.capacity.CapacityReducer;
import app.capacity.PlannerView;
import app.analytics.train.JourneyActionsView;

public final class FragmentMembersInjector {

    public static void injectPresenter(TrainInformationFragment mockFragment, PlannerView plannerView) {
        mockFragment.presenter = plannerView;
    }

    public static void injectAnalytics(TrainInformationFragment mockFragment, JourneyActionsView analytics2) {
        mockFragment.mAnalytics = analytics2;
    }

    public static void injectReducer(TrainInformationFragment mockFragment, CapacityReducer capacityReducer) {
        mockFragment.reducer = capacityReducer;
    }

}
