/*
 * Binds values drawn from one JourneySearchFragment: its getActivity() result as the Context, the
 * fragment itself as the JourneyFieldListener, and unchanged upcasts for the presenter and the
 * analytics provider. The factories in this package call these protected methods, and the Context
 * is looked up on each call rather than stored.
 */
package app.di11;

import android.content.Context;
import app.journey.stations.StationsPresenter;
import app.journey.stations.StationsView;
import app.ui.JourneyFieldListener;
import app.ui.JourneySearchFragment;
import searchanalytics.SearchAnalytics;
import searchanalytics.SearchAnalyticsProvider;

public class JourneySearchFragmentModule
{
    private JourneySearchFragment activity;

    public JourneySearchFragmentModule(JourneySearchFragment activity)
    {
        this.activity = activity;
    }

    protected Context provideContext()
    {
        return activity.getActivity();
    }

    protected JourneyFieldListener provideNavigator()
    {
        return activity;
    }

    protected StationsView bindFeature(StationsPresenter presenter)
    {
        return presenter;
    }

    protected SearchAnalytics bindListener(SearchAnalyticsProvider listener)
    {
        return listener;
    }
}
