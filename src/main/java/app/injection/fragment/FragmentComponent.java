/*
 * Contract through which a DashboardFragment has its dependencies injected into it.
 */
package app.injection.fragment;

import app.dashboard.DashboardFragment;

public interface FragmentComponent {
    void inject(DashboardFragment fragment);
}
