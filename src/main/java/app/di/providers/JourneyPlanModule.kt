/*
 * Dagger module built around one StationSearchFragment that assembles the station search view
 * model. Dagger fills providePresenter's parameters from the other providers here: a new reducer
 * and location mapper, SearchAnalyticsProvider exposed as SearchAnalytics, and RailSearchAnalytics
 * exposed as GarvoriaPassengerGroupsView. The remaining parameters come from elsewhere in the
 * graph. The parent controller is read from the fragment's parentFragment when requested, so the
 * fragment must already sit inside its parent at that point.
 */
package app.di.providers

import api.AppApi
import app.config2.ResourceProvider
import app.helpers.NetworkChecker
import app.obteza.RailSearchAnalytics
import app.obteza.GarvoriaPassengerGroupsView
import app.stationsearch.StationSearchFragment
import app.stationsearch.StationSearchReducer
import app.stationsearch.StationSearchViewModel
import com.selridex.app.persistence.PreferencesManager
import app.dashboard3.JourneyPlannerView
import dagger.Module
import dagger.Provides
import searchanalytics.SearchAnalytics
import searchanalytics.SearchAnalyticsProvider
import searchstation.mapper.FirstGroupLocationMapper
import app.schedulers.SchedulerProvider

/**
 * Provides the station search screen's dependencies
 */
@Module
class JourneyPlanModule constructor(private val fragment: StationSearchFragment) {
    /**
     * This provider has no scope annotation, so each injection point gets a fresh mapper.
     */
    @Provides
    fun provideFirstGroupLocationMapper(): FirstGroupLocationMapper = FirstGroupLocationMapper()

    /**
     * Throws ClassCastException if the fragment's parent is null or not a
     * JourneyPlannerView.
     */
    @Provides
    fun provideParentController(): JourneyPlannerView {
        return fragment.parentFragment as JourneyPlannerView
    }

    @Provides
    fun provideSearchAnalytics(searchAnalytics: SearchAnalyticsProvider): SearchAnalytics {
        // Returns the same object unchanged and only narrows the type that consumers see.
        return searchAnalytics
    }

    /**
     * Arguments are passed positionally, so their order must match StationSearchViewModel's
     * constructor. ticketSearchAnalytics comes from provideTicketSearchAnalytics below.
     */
    @Provides
    fun providePresenter(reducer: StationSearchReducer, networkHelper: NetworkChecker, networkManager: AppApi, firstGroupLocationMapper: FirstGroupLocationMapper,
                         resourceProvider: ResourceProvider,
                         searchAnalytics: SearchAnalytics,
                         ticketSearchAnalytics: GarvoriaPassengerGroupsView,
                         preferencesManager: PreferencesManager,
                         schedulerProvider: SchedulerProvider)
            : StationSearchViewModel =
        StationSearchViewModel(reducer, networkHelper, networkManager, firstGroupLocationMapper, resourceProvider, searchAnalytics, ticketSearchAnalytics, preferencesManager, schedulerProvider)


    @Provides
    fun provideReducer() : StationSearchReducer {
        // A new reducer is built on every request, and this module keeps no instance between
        // injections.
        return StationSearchReducer()
    }

    /**
     * Binds GarvoriaPassengerGroupsView to the RailSearchAnalytics instance.
     */
    @Provides
    fun provideTicketSearchAnalytics(analytics: RailSearchAnalytics): GarvoriaPassengerGroupsView {
        return analytics
    }
}
