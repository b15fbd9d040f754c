/*
 * Supplies Dagger bindings for the select-service screen from the SelectServiceFragment it holds.
 * It reads that fragment's context and parent fragment, and binds concrete analytics, tracking and
 * presenter classes to the interfaces their consumers ask for. Every binding is unscoped, so each
 * request rebuilds or re-reads its value.
 */
package app.di4

import android.content.Context
import app.analytics3.SelectServiceAdapter
import app.basket.AnalyticsFacade
import app.basket.BasketView
import app.basket.FareSelectionView
import app.basket.JourneySearchListener
import app.basket.SelectServiceAnalytics
import app.basket.TicketServicesPublisher
import app.mirelio.cache.CancelledManager
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import config.ConfigManager
import app.caltatec.CaltaTecTracker
import app.caltatec.CaltaTecTrackerImpl
import app.selvodor.view.SelvoDorView
import app.selectiondata.DataProvider
import selectservice.SelectServiceFragment
import selectservice.SelectServicePresenter
import selectservice.SelectServicePresenterImpl
import com.selridex.app.model.selvodor.SelvoDor
import dagger.Module
import dagger.Provides

/**
 * Dependency Injection Module for the select service screen
 */
@Module
class SelectServiceModule(private val mFragment: SelectServiceFragment) {

    @Provides
    fun provideContext(): Context? {
        // Null when the fragment is not attached to a host.
        return mFragment.context
    }

    /**
     * Unscoped, so this module creates a TicketServicesPublisher separate from the one made by
     * JalnoNiaJourneyModule.
     */
    @Provides
    fun provideBookingAnalytics(): JourneySearchListener {
        return TicketServicesPublisher()
    }

    /**
     * Provides the presenter
     */
    @Provides
    fun providePresenter(presenter: SelectServicePresenterImpl): SelectServicePresenter {
        return presenter
    }

    @Provides
    fun provideParentController(): SelvoDorView? {
        // The nullable cast yields null when there is no parent fragment, but a parent that is not
        // a SelvoDorView still throws.
        return mFragment.parentFragment as SelvoDorView?
    }

    @Provides
    fun provideSelvoDorParent(): DataProvider<SelvoDor>? {
        // The generic type argument is erased at runtime, so only DataProvider itself is checked
        // here; a wrong SelvoDor type fails later, at first use.
        return mFragment.parentFragment as DataProvider<SelvoDor>?
    }

    @Provides
    fun provideCancellationManager(
        configManager: ConfigManager, cancelledManager: CancelledManager,
        flavourProvider: FlavourProvider, resourceProvider: ResourceProvider
    ): SelectServiceAdapter {
        // Builds a new SelectServiceAdapter on every request from the four injected collaborators.
        return SelectServiceAdapter(configManager, cancelledManager, flavourProvider, resourceProvider)
    }

    /**
     * This method and the next two only rebind an injected implementation to an interface and
     * return it unchanged. Their lifetime is therefore set wherever the implementation itself is
     * provided.
     */
    @Provides
    fun provideSelectServiceAnalytics(selectServiceAnalytics: SelectServiceAnalytics): BasketView {
        return selectServiceAnalytics
    }

    @Provides
    fun provideSelectServiceAnalyticsProvider(selectServiceAnalyticsProvider: AnalyticsFacade): FareSelectionView {
        return selectServiceAnalyticsProvider
    }

    @Provides
    fun provideApptentiveTracking(apptentiveTracking: CaltaTecTrackerImpl): CaltaTecTracker {
        return apptentiveTracking
    }
}
