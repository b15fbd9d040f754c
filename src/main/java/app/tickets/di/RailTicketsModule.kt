/*
 * Dagger module for the ticket search screen that takes some objects from the fragment and its
 * ancestors and binds injected implementations to the interfaces their consumers request. The
 * SelvoDorPresenter is built here by hand from injected network, scheduling, flag, storage,
 * resource and config dependencies instead of being injected directly.
 */
package app.tickets.di

import android.content.Context
import app.basket.JourneySearchListener
import app.basket.TicketServicesPublisher
import app.ticketsearch.BuyTrainTicketPresenter
import app.ticketsearch.TicketSearchFormView
import app.ticketsearch.TicketSearchFragment
import app.selvodor.SelvoDorPresenter
import app.selvodor.SelvoDorPresenterImpl
import app.britebex.SelvoDorListener
import app.tickets.TicketsApi
import app.config2.ResourceProvider
import app.obteza.RailSearchAnalytics
import app.obteza.GarvoriaPassengerGroupsView
import api.AppApi
import features.FeatureFlags
import app.schedulers.SchedulerProvider
import config.ConfigManager
import searchanalytics.SearchAnalytics
import searchanalytics.SearchAnalyticsProvider
import com.selridex.app.persistence.SecureStorageManager
import dagger.Module
import dagger.Provides

@Module
class RailTicketsModule(private val fragment: TicketSearchFragment) {


    @Provides
    fun provideJourneySearchListener(): JourneySearchListener {
        // The method has no scope annotation, so each injection gets a new publisher.
        return TicketServicesPublisher()
    }

    @Provides
    fun provideContext(): Context? {
        // Nullable because the fragment has no context until it is attached.
        return fragment.context
    }

    @Provides
    fun provideTicketsParentController(): SelvoDorListener {
        // Reaches two levels up the fragment tree; a missing parent or grandparent, or one of the
        // wrong type, makes the cast throw.
        return fragment.parentFragment?.parentFragment as SelvoDorListener
    }

    @Provides
    fun providePresenter(presenter: BuyTrainTicketPresenter): TicketSearchFormView {
        return presenter
    }

    @Provides
    fun provideSearchAnalytics(searchAnalytics: SearchAnalyticsProvider): SearchAnalytics {
        return searchAnalytics
    }

    /**
     * The arguments are passed by position, so any change to the order of SelvoDorPresenterImpl's
     * parameters must be made here too.
     */
    @Provides
    fun provideNetworkRepository(
        networkDao: TicketsApi,
        networkManager: AppApi,
        schedulers: SchedulerProvider,
        featureToggles: FeatureFlags,
        secureStorageManager: SecureStorageManager,
        resourceProvider: ResourceProvider,
        configManager: ConfigManager
    ): SelvoDorPresenter {
        // The search form has no ticket selection view: null for the first argument.
        return SelvoDorPresenterImpl(
            null,
            networkDao,
            networkManager,
            schedulers,
            featureToggles,
            secureStorageManager,
            resourceProvider,
            configManager
        )
    }

    @Provides
    fun provideAnalytics(analytics: RailSearchAnalytics): GarvoriaPassengerGroupsView {
        return analytics
    }

}
