/*
 * Exposes wallet items filtered to SeniorFare validity status, sorted by the TicketSorter, and
 * refreshed on a timer. A replay-1 shared flow serves as a tick: if fttConfig.isActive at
 * construction, one tick is emitted and a loop emits another every fttConfig.startTime.
 * observeWalletItems combines the wallet flow with this tick, so it emits nothing until the first
 * tick arrives.
 */
package app.wallet

import app.config.DispatcherProvider
import app.order.FareCategory.Discount.SeniorFare
import app.order.FttTicketsResponse
import app.state.SessionState
import app.ticket.ordering.TicketSorter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import wallet.WalletApi
import wallet.WalletItemsSource

class FttTicketsRepositoryImpl(
    private val walletRepository: WalletApi,
    private val kmmFttTicketMapper: TicketSorter,
    private val fttConfig: SessionState,
    dispatcher: DispatcherProvider,
) : WalletItemsSource {
    private val scope: CoroutineScope = CoroutineScope(Job() + dispatcher.dispatcher)

    // Each emission re-runs the combine in getFttTickets
    private val ticketsFlow = MutableSharedFlow<Unit>(replay = 1)
    private var refreshJob: Job? = null

    init {
        // When this is false, no tick is ever emitted, so observeWalletItems never emits, because
        // combine waits for a value from both flows.
        if (fttConfig.isActive) {
            scope.launch { ticketsFlow.emit(Unit) }
            startRefreshJob()
        }
    }

    private fun startRefreshJob() {
        refreshJob =
            scope.launch {
                while (isActive) {
                    // The delay comes before the emit, so the first timed refresh follows the init
                    // tick by one startTime interval.
                    delay(fttConfig.startTime)
                    if (isActive) ticketsFlow.emit(Unit)
                }
            }
    }

    override fun observeWalletItems(): Flow<FttTicketsResponse> =
        combine(walletRepository.wallet, ticketsFlow) { resultData, _ ->
            resultData.data
                .filter { it.validityStatus == SeniorFare }
                .let { filtered ->
                    kmmFttTicketMapper
                        .sortTickets(filtered)
                        .let { data ->
                            FttTicketsResponse(data, resultData.isLoading, resultData.throwable)
                        }
                }
        }
}
