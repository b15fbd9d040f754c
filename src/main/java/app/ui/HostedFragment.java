package app.ui;

import app.analytics5.AnalyticsReadyListener;

/**
 * Tells its host that it is ready whenever it becomes visible.
 */
public abstract class HostedFragment extends BaseFragment {

    protected abstract AnalyticsReadyListener provideAnalyticsListener();

    /**
     * provideAnalyticsListener may return null, for example before a host is attached, so the call
     * is guarded.
     */
    protected void refreshHost() {
        if (provideAnalyticsListener() != null) {
            provideAnalyticsListener().onReady();
        }
    }

    @Override public void onResume() {
        super.onResume();
        refreshHost();
    }

    /**
     * Showing a hidden fragment does not call onResume, so a reveal triggers the refresh here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshHost();
        }
    }


}
