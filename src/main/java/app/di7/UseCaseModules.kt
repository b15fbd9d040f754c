package app.di7

import app.wallet.FttTicketsRepository
import app.wallet.LoadedTicketsRepositoryImpl
import app.wallet.WalletRepositoryImpl
import org.koin.dsl.module
import wallet.FttTicketsProvider
import wallet.LoadedTicketsRepository
import wallet.WalletRepository

val useCaseModule =
    module {
        // Five positional get() calls resolve by parameter type; reordering the constructor
        // parameters needs no change here only while their types stay distinct.
        single<LoadedTicketsRepository> {
            LoadedTicketsRepositoryImpl(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        single<WalletRepository> {
            // Named arguments keep this binding correct if the constructor's parameter order
            // changes; every dependency must be registered in some module or resolution fails when
            // first requested.
            WalletRepositoryImpl(
                localDataSource = get(),
                idProvider = get(),
                ticketMapper = get(),
                domainModelMapper = get(),
                localMapper = get(),
                addonEntityMapper = get(),
                ticketEntityMapper = get(),
                kmmLogger = get(),
                sessionHandle = get(),
                calculator = get(),
                loadedTicketsRepository = get(),
                expiredPurchaseStore = get(),
                customerAuthStore = get(),
                dispatcherProvider = get(),
                journeyRepository = get(),
                timer = get()
            )
        }

        // Depends on the WalletRepository singleton above, so both share one repository instance.
        single<FttTicketsProvider> {
            FttTicketsRepository(
                walletRepository = get(),
                sorter = get(),
                sessionState = get(),
                dispatcherProvider = get()
            )
        }
    }
