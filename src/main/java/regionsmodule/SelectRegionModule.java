/*
 * Each provide method builds a new object on every call. The stored activity is handed to both
 * presenters, and RegionsPresenter uses it as its Context and also as its Navigator.
 */
package regionsmodule;

import api.AppApi;

import app.analytics6.AnalyticsTracker;
import app.presenter.DataPresenter;
import app.presenter.DataPresenterImpl;

import com.selridex.regions.controller.SelectRegionActivity;

import regionsanalytics.RegionAnalytics;
import regionsnavigator.RegionNavigator;
import regionspresenter.RegionsPresenter;
import scheduling.Scheduler;

/**
 * What the region screen is built from; the screen itself is the navigator its presenters report
 * to.
 */
public class SelectRegionModule {

    private final SelectRegionActivity activity;

    public SelectRegionModule(SelectRegionActivity activity) {
        this.activity = activity;
    }

    /**
     * Package-private, so only callers in this package, such as SelectRegionComponent, can use
     * these methods.
     */
    RegionsPresenter providePresenter() {
        return new RegionsPresenter(activity, activity);
    }

    DataPresenter provideRegionsView(AppApi api) {
        // Scheduler is the Function given to the data presenter that turns the API's result into a
        // region list.
        return new DataPresenterImpl(activity, api, new Scheduler());
    }

    RegionNavigator provideNavigator(AnalyticsTracker tracker) {
        return new RegionNavigator(tracker);
    }

    RegionAnalytics provideAnalytics(AnalyticsTracker tracker) {
        return new RegionAnalytics(tracker);
    }
}
