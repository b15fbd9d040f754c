/*
 * Builds a StationSearchViewModel by passing nine dependencies, in the same order, to
 * JourneyPlanModule.providePresenter, and turns a null result into NullPointerException. Unlike
 * the other providers here it holds no module and is no Factory, so the caller must resolve and
 * pass every dependency itself.
 */
package app.di.providers;

import app.helpers.NetworkChecker;
import app.stationsearch.StationSearchReducer;
import app.stationsearch.StationSearchViewModel;
import api.AppApi;
import app.config2.ResourceProvider;
import app.obteza.GarvoriaPassengerGroupsView;
import com.selridex.app.persistence.PreferencesManager;
import dagger.internal.Preconditions;
import searchanalytics.SearchAnalytics;
import searchstation.mapper.FirstGroupLocationMapper;
import app.schedulers.SchedulerProvider;

public final class ReviewScreenProvider {
    public static StationSearchViewModel provideReviewScreen(JourneyPlanModule instance, StationSearchReducer reducer, NetworkChecker networkChecker, AppApi api, FirstGroupLocationMapper navigationDrawer, ResourceProvider resourceProvider, SearchAnalytics session, GarvoriaPassengerGroupsView payment, PreferencesManager preferencesManager, SchedulerProvider threadProvider) {
        return Preconditions.checkNotNull(instance.providePresenter(reducer, networkChecker, api, navigationDrawer, resourceProvider, session, payment, preferencesManager, threadProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
