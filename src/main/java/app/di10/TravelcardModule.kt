/*
 * Dagger module for the travelcard reservation screen. It supplies the activity as the
 * BasketOptionsView and binds each other interface to a concrete class that Dagger builds:
 * BasketView to TravelcardSelectionView, AdditionalOptionsPresenter to
 * AdditionalOptionsPresenterImpl and TravelcardAnalytics to TravelcardAnalyticsImpl. These
 * bindings carry no scope annotation.
 */
package app.di10

import app.basket2.BasketOptionsView
import app.options.AdditionalOptionsPresenter
import app.options.AdditionalOptionsPresenterImpl
import app.travelcard.analytics.TravelcardAnalytics
import app.travelcard.analytics.TravelcardAnalyticsImpl
import app.travelcard.selection.BasketView
import app.travelcard.selection.TravelcardSelectionView
import com.selridex.main.tabs.tickets.rail.screens.travelcard.controller.TravelcardReservationActivity
import dagger.Module
import dagger.Provides

@Module
class TravelcardModule(private val activity: TravelcardReservationActivity) {

    @Provides
    fun provideView(): BasketOptionsView = activity

    @Provides
    fun providePresentation(presentation: TravelcardSelectionView): BasketView = presentation

    @Provides
    fun provideNetworkManager(networkManager: AdditionalOptionsPresenterImpl): AdditionalOptionsPresenter = networkManager

    @Provides
    fun provideAnalytics(travelcardAnalytics: TravelcardAnalyticsImpl): TravelcardAnalytics = travelcardAnalytics
}
