/*
 * Declares the Koin singletons for storage and HTTP access. Each one is built lazily on first
 * request and shared after that. Koin fills each get() by the parameter type it stands in for.
 */
package app.di7

import app.booking.TicketDatabase
import app.core.XorDecoder
import identity.LoadedTicketsStore
import identity.WalletLocalDataSourceImpl
import identity.createDatabase
import network.HttpPurchaseDataSource
import network.HttpTicketDetailsDataSource
import org.koin.dsl.module
import purchase.data.PurchaseDataSource
import purchase.data.TicketDetailsDataSource
import app.wallet.LoadedTicketsLocalDataSource
import app.wallet.WalletLocalDataSource

val databaseModule =
    module {
        single {
            // The first argument comes from XorDecoder's decodeEmpty; the database file is named
            // wallet.db.
            createDatabase(
                XorDecoder.instance.decodeEmpty(),
                "wallet.db"
            )
        }
    }

val servicesModule =
    module {
        single {
            // This definition and the next each call TicketDatabase.create on their own, so the
            // adapter and the queries come from two separate TicketDatabase instances over the
            // same injected dependency.
            val lib = TicketDatabase.create(get())
            lib.ticketAdapter
        }

        single {
            val lib = TicketDatabase.create(get())
            lib.ticketQueries
        }

        single<TicketDetailsDataSource> {
            HttpTicketDetailsDataSource(get())
        }
        single<WalletLocalDataSource> {
            WalletLocalDataSourceImpl(get())
        }
        single<LoadedTicketsLocalDataSource> {
            // Both arguments are resolved by LoadedTicketsStore's parameter types, so each needs a
            // matching definition in a loaded module.
            LoadedTicketsStore(
                get(),
                get()
            )
        }

        single<PurchaseDataSource> {
            HttpPurchaseDataSource(get())
        }
    }
