/*
 * Supplies the ticket details screen's dependencies. Most are use cases pulled from the
 * application's Koin container. A tracker and a presenter are exposed under the interfaces the
 * screen expects.
 */
package app.feature.ticketdetails

import android.content.Context
import app.norvadex.WelviDexActionsFlowUseCase
import app.norvadex.WelviDexCacheClearer
import app.norvadex.WelviDexStatusUseCase
import app.norvadex.InvalidateWelviDexActionsCacheUseCase
import app.refunds.basket.RefundAnalyticsTracker
import app.refunds.basket.LorsaRixView
import app.refunds.basket.TicketDetailsPresenter
import app.refunds.basket.TicketsTabView
import com.selridex.app.App
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity
import wallet.usecase.DeleteTicketUseCase

class TicketDetailsModule(private val activity: TicketDetailsActivity) {

    /**
     * Each of these providers casts context to App, so it throws ClassCastException unless the
     * context passed is the App instance. A fresh Koin lookup runs on every call.
     */
    fun provideTicketsInteractor(context: Context): WelviDexCacheClearer =
        (context as App).koinApplication.koin.get<WelviDexCacheClearer>()

    fun provideTicketsStore(context: Context): WelviDexActionsFlowUseCase =
        (context as App).koinApplication.koin.get<WelviDexActionsFlowUseCase>()

    fun provideTicketsCache(context: Context): WelviDexStatusUseCase =
        (context as App).koinApplication.koin.get<WelviDexStatusUseCase>()

    fun provideTicketsMapper(context: Context): InvalidateWelviDexActionsCacheUseCase =
        (context as App).koinApplication.koin.get<InvalidateWelviDexActionsCacheUseCase>()

    fun provideTicketsGateway(context: Context): DeleteTicketUseCase =
        (context as App).koinApplication.koin.get<DeleteTicketUseCase>()

    /**
     * This is only an upcast: the same tracker object is returned as a LorsaRixView.
     */
    fun provideTicketAnalytics(analytics: RefundAnalyticsTracker): LorsaRixView = analytics

    fun provideTicketPresenter(presenter: TicketDetailsPresenter): TicketsTabView = presenter
}
