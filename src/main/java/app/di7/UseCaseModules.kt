/*
 * Wires the wallet repositories and use cases into Koin. The three repositories are singletons
 * bound to their interfaces, so every consumer of WalletAccountApi, WalletApi or WalletItemsSource
 * shares one instance. The use cases are factories that take one repository each. Any get()
 * without a matching definition in the loaded modules fails when the object is first resolved, not
 * when the module is declared.
 */
package app.di7

import app.wallet.FttTicketsRepositoryImpl
import app.wallet.LoadedTicketsRepositoryImpl
import app.wallet.WalletRepositoryImpl
import org.koin.dsl.module
import wallet.WalletAccountApi
import wallet.WalletApi
import wallet.WalletItemsSource
import wallet.usecase.ClearDatabaseUseCase
import wallet.usecase.DeleteTicketUseCase
import wallet.usecase.GetTicketUseCase
import wallet.usecase.ObserveTicketUseCase
import wallet.usecase.ObserveWalletsUseCase
import wallet.usecase.RefreshWalletUseCase
import wallet.usecase.UpdateTicketStateUseCase

val useCaseModule =
    module {
        // The five positional get() calls are matched to the constructor's parameters by type.
        // Reordering is harmless only while those types stay distinct.
        single<WalletAccountApi> {
            LoadedTicketsRepositoryImpl(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }

        // Named arguments tie each dependency to its parameter, so their order here does not
        // matter. Each one still has to be provided by some loaded module.
        single<WalletApi> {
            WalletRepositoryImpl(
                walletRemoteDataSource = get(),
                walletLocalDataSource = get(),
                ticketDtoMapper = get(),
                ticketEntityMapper = get(),
                ticketDetailsMapper = get(),
                addonDtoMapper = get(),
                legEntityMapper = get(),
                crashLogger = get(),
                walletUpdatedTimeConfig = get(),
                kmmTicketUtils = get(),
                loadedTicketsRepository = get(),
                expiredTicketConfig = get(),
                authTokenProvider = get(),
                dispatcherProvider = get(),
                welviDexRepository = get(),
                welviDexConfig = get()
            )
        }

        // Like the two repositories above, this is created once on first use and then shared.
        single<WalletItemsSource> {
            FttTicketsRepositoryImpl(
                walletRepository = get(),
                kmmFttTicketMapper = get(),
                fttConfig = get(),
                dispatcher = get()
            )
        }

        // The wallet's use cases, each over the repository singletons above.
        factory { RefreshWalletUseCase(get()) }
        // Because these are factories, each injection creates a new use case object, while the
        // repository it wraps is still the shared single.
        factory { ClearDatabaseUseCase(get()) }
        factory { ObserveTicketUseCase(get()) }
        factory { ObserveWalletsUseCase(get()) }
        factory { GetTicketUseCase(get()) }
        factory { DeleteTicketUseCase(get()) }
        factory { UpdateTicketStateUseCase(get()) }
    }
