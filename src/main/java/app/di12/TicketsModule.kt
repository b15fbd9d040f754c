/*
 * Supplies the dependencies of the wallet ticket list screen from the fragment it wraps: its
 * context, its parent fragment as the tickets controller, and the fragment itself as the ticket
 * listener. The other provide methods take a ready-made implementation and return it as its
 * interface, except two that build a RefreshTimeFormatter and a ChildProvider from their
 * arguments.
 */
package app.di12

import android.content.Context
import app.addon.filter.RefreshTimeFormatter
import app.addon.filter.TicketSortProvider
import app.analytics.rail.RailTicketTracker
import app.analytics.rail.RailTicketTrackerImpl
import app.config2.FlavourProvider
import app.session.CustomerSession
import app.tickets.list.TicketsView
import app.tickets.list.TicketsViewImpl
import app.tickets.tracking.TicketsTracker
import app.tickets.tracking.TicketsTrackerImpl
import app.wallet4.WalletTicketListener
import app.wallet5.ChildProvider
import app.wallet5.WorldlineWalletFragment
import search.tabs.TicketsFragment

class TicketsModule(
        private val fragment: WorldlineWalletFragment
) {
    fun provideContext(): Context {
        // requireContext throws IllegalStateException when the fragment is not attached, so
        // resolve this only while it is attached.
        return fragment.requireContext()
    }

    fun provideTicketsController(): TicketsFragment {
        // Fails with a ClassCastException when the parent fragment is null or of any other type.
        return fragment.parentFragment as TicketsFragment
    }

    /**
     * The wrapped fragment itself is the listener, so it must implement WalletTicketListener.
     */
    fun provideView(): WalletTicketListener {
        return fragment
    }

    /**
     * Binds the implementation to the interface so consumers depend only on TicketsView.
     */
    fun providePresentation(presentation: TicketsViewImpl): TicketsView {
        return presentation
    }

    fun provideFlavouredStorage(context: Context, flavourProvider: FlavourProvider): TicketSortProvider {
        // A new RefreshTimeFormatter, built from the context and flavour, serves as the sort
        // provider.
        return RefreshTimeFormatter(context, flavourProvider)
    }

    fun provideAuthStore(authDao: CustomerSession): ChildProvider {
        return ChildProvider(authDao)
    }

    fun provideWalletApptentiveTracking(walletApptentiveTracking: TicketsTrackerImpl): TicketsTracker {
        return walletApptentiveTracking
    }

    fun provideWalletAnalytics(walletAnalytics: RailTicketTrackerImpl): RailTicketTracker {
        return walletAnalytics
    }
}
