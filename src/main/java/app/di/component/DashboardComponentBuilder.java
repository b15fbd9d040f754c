package app.di.component;

import app.dashboard3.JourneyDashboardFragment;

/**
 * What the plan tab's container hands the app component to be filled: the container itself.
 */
public final class DashboardComponentBuilder {

    private final JourneyDashboardFragment fragment;

    public DashboardComponentBuilder(JourneyDashboardFragment fragment) {
        this.fragment = fragment;
    }

    public JourneyDashboardFragment getFragment() {
        return fragment;
    }
}
