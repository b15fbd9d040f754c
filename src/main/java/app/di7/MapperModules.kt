/*
 * Declares a Koin module in which every mapper, checker, calculator and sorter is a factory, built
 * anew on each get(). Only WalletUpdatedTimeStore and ExpiredPurchaseStore are singles, each one
 * instance shared by all who ask. Each get() inside a constructor resolves from this module or
 * from the others listed beside it.
 */
package app.di7

import app.config.TimeWindowChecker
import app.mapper.AddonEntityMapper
import app.mapper.DomainModelMapper
import app.mapper.PortionMapper
import app.mapper.TicketDtoMapper
import app.mapper.TicketLegDtoMapper
import app.mapper.TicketEntityMapper
import app.mapper.TicketMapper
import app.state.DeliveryDateCalculator
import app.state.ExpiredPurchaseStore
import app.state.RemoteConfigAdapter
import app.state.SessionHandle
import app.state.SessionState
import app.state.WalletUpdatedTimeStore
import app.ticket.ordering.TicketSorter
import org.koin.dsl.module

/**
 * The wallet repository's mappers (wallet response to ticket, ticket to row and back), its date
 * rules, and the small stores it keeps its times in.
 */
val mapperModule =
    module {
        factory { PortionMapper() }
        factory { TicketLegDtoMapper() }
        factory { TicketDtoMapper(get(), get()) }
        factory { AddonEntityMapper() }
        factory { DomainModelMapper(get()) }
        factory { TicketEntityMapper(get()) }
        factory { TicketMapper(get(), get(), get()) }
        factory { TimeWindowChecker(get()) }
        factory { DeliveryDateCalculator(get(), get(), get()) }
        factory { TicketSorter(get(), get()) }
        // RemoteConfigAdapter is registered only as SessionState, and WalletUpdatedTimeStore below
        // only as SessionHandle, so a get() asking for either concrete class finds no definition
        // here.
        factory<SessionState> { RemoteConfigAdapter(get()) }
        single<SessionHandle> { WalletUpdatedTimeStore(get(), get()) }
        single { ExpiredPurchaseStore() }
    }
