/*
 * Drives the journey planner screen: user intents arrive through handleIntent, edit the search
 * parameters and become reducer events, while one-off navigation and error events go out through a
 * channel exposed as the events flow. Data loads run as coroutines in viewModelScope. PIDD status,
 * wallet tickets and booking details each pass through a small Flow wrapper and collector class
 * that maps raw responses with this view model's mappers before dispatching. Those collector
 * classes reach into the view model's internal members, and journey settings are read back from
 * the reducer through currentSearchState.
 */
package app.plan

import searchanalytics.SearchAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.DataListener
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.model.search.SearchTicketsResult
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.net.models.UnsupportedLocationError
import com.microsoft.appcenter.analytics.Analytics
import app.constraint.AnalyticsHelper
import app.config.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.log.Logger2
import myaccount.dao.CustomerSessionApi
import app.order.DeliveryType
import app.order.TicketKey
import app.plan.TicketSearchEvent.JourneySettingsUpdated
import app.plan.TicketSearchEvent.LoadingStateChanged
import app.plan.TicketSearchEvent.OfferStateUpdated
import app.plan.TicketSearchEvent.RecentSearchListUpdated
import app.plan.TicketSearchEvent.RecentSearchSelected
import app.plan.TicketSearchEvent.ResetSearch
import app.plan.TicketSearchEvent.RetrySearch
import app.plan.TicketSearchEvent.JourneyDatesUpdated
import app.plan.TicketSearchEvent.StationsSelected
import app.plan.TicketNavigationEvent.NavigateToCaltaTec
import app.plan.TicketNavigationEvent.NoArgEvent
import app.plan.TicketNavigationEvent.SearchErrorEvent
import app.repository.FlowProvider
import app.repository.RefreshProvider
import app.injection3.JourneySettingsState
import app.state.SessionState
import journey.stations.FttTicket
import journey.stations.ViaAvoidState
import app.stationsearch.TicketSearchStations
import app.ticketsearch2.GetOfferUseCase
import app.ticketsearch2.TicketSearchInteractor
import app.ticketui.DepartureBoardMapper
import app.ticketui.TicketMapper
import app.ticketui.UnifiedTicketFinder
import datetime.DateTimeUtils
import app.timing.TimerControl
import pidd.tracking.ActionsStore
import wallet.usecase.ObserveTicketUseCase
import wallet.usecase.ObserveWalletsUseCase
import wallet.usecase.RefreshWalletUseCase
import app.order.BookingDetailsResponse
import app.order.FttTicketsResponse
import app.status.GetPiddResponse
import journey.stations.PiddState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The two config parameters are read only in init, to decide whether PIDD and FTT ticket loading
 * start; they are not kept as fields.
 */
class PlanViewModel(
    val reducer: PlanScreenReducer,
    internal val preferencesManager: PreferencesManager,
    private val searchAnalytics: SearchAnalytics,
    internal val searchTicketsUseCase: TicketSearchInteractor,
    internal val getOfferUseCase: GetOfferUseCase,
    internal val piddResponseMapper: DepartureBoardMapper,
    internal val fetchPiddUseCase: FlowProvider,
    internal val refreshPiddUseCase: RefreshProvider,
    internal val piddAnalytics: ActionsStore,
    internal val getFttTicketsUseCase: ObserveWalletsUseCase,
    internal val refreshWalletUseCase: RefreshWalletUseCase,
    internal val fttTicketMapper: TicketMapper,
    private val getBookingDetailsUseCase: ObserveTicketUseCase,
    internal val unifiedTicketMapper: UnifiedTicketFinder,
    internal val dispatcherProvider: DispatcherProvider,
    private val fttTicketAnalytics: DataListener,
    internal val myAccountDaoContract: CustomerSessionApi,
    piddConfig: TimerControl,
    fttConfig: SessionState,
) : ViewModel() {

    /**
     * Only this class can replace the object, but handleIntent also edits its station fields in
     * place.
     */
    var searchParams: TicketSearchStations = TicketSearchStations()
        private set

    /**
     * Default rendezvous channel: send suspends until a collector of events receives, and
     * receiveAsFlow hands each event to a single collector.
     */
    internal val eventChannel = Channel<TicketNavigationEvent>()
    val events: Flow<TicketNavigationEvent> = eventChannel.receiveAsFlow()

    /**
     * Each call below launches its own coroutine in viewModelScope, so the loads run concurrently
     * and are cancelled when the view model is cleared.
     */
    init {
        updateRecentSearches()
        getOffers()
        if (piddConfig.isRunning()) {
            getPidd()
        }
        refreshWallet()
        if (fttConfig.isActive()) {
            getFttTickets()
        }
    }

    // Moves dates that lie in the past up to today
    internal fun updateSearchDates() {
        // Example: an outward date of yesterday becomes today, while today or a later date passes
        // through unchanged.
        val outwardDate = if (DateTimeUtils.isBefore(currentSearchState.outwardOrSeasonDate, DateTimeUtils.today())) {
            DateTimeUtils.today()
        } else {
            currentSearchState.outwardOrSeasonDate
        }

        // A missing return date stays null; a past one is moved to today like the outward date.
        val inwardDate = if (currentSearchState.returnDate == null) {
            null
        } else if (currentSearchState.returnDate?.let { DateTimeUtils.isBefore(it, DateTimeUtils.today()) } == true) {
            DateTimeUtils.today()
        } else {
            currentSearchState.returnDate
        }
        reducer.dispatch(JourneyDatesUpdated(outwardDate, inwardDate))
    }

    internal fun saveLastSearch(from: FirstGroupLocation, to: FirstGroupLocation) {
        Analytics.trackEvent("BuyTrainTicketFragment, Last search is saved - from: $from to: $to")
        preferencesManager.saveLastTicketSearch(from, to)
    }

    internal suspend fun getBookingDetails(orderId: String, key: TicketKey): UnifiedTicket? {
        val bookingDetails = getBookingDetailsUseCase.observeTicket(orderId)
        // Responses are narrowed to the ticket matching key on the IO dispatcher; firstOrNull
        // stops collecting after the first match and yields null if the source completes without
        // one.
        return UnifiedTicketFlow(bookingDetails, this, key)
            .flowOn(dispatcherProvider.io)
            .firstOrNull()
    }

    fun handleIntent(intent: PlanEvent) {
        when (intent) {
            is PlanEvent.ClearFttTicket -> {
                // Exchanges the departure and arrival stations through a temporary before
                // resetting the search.
                val temp = searchParams.arrivalStation
                searchParams.arrivalStation = searchParams.departureStation
                searchParams.departureStation = temp
                searchAnalytics.trackStationsSwapped()
                reducer.dispatch(ResetSearch)
            }

            is PlanEvent.SelectRecentSearch -> {
                searchParams.departureStation = intent.recentSearches.origin
                searchParams.arrivalStation = intent.recentSearches.destination
                // A recent search restores only origin and destination, so any via or avoid
                // station from the previous search is dropped.
                searchParams.viaStation = null
                searchParams.avoidStation = null
                reducer.dispatch(RecentSearchSelected(intent.recentSearches, searchParams.hasDepartureAndArrival()))
            }

            is PlanEvent.ShowPassengerOptions -> {
                updateRecentSearches()
            }

            is PlanEvent.ChangeJourneySettings -> {
                // Season and flexi searches take no via or avoid station, so both are cleared
                // before the new settings are dispatched.
                if (intent.journeySettings.journeyType.isSeasonOrFlexi()) {
                    searchParams.apply {
                        avoidStation = null
                        viaStation = null
                    }
                }
                reducer.dispatch(JourneySettingsUpdated(intent.journeySettings))
            }

            is PlanEvent.ClearRecentSearches -> {
                searchParams.apply {
                    avoidStation = null
                    viaStation = null
                }
                reducer.dispatch(RetrySearch)
            }

            is PlanEvent.SelectStations -> {
                // Stores a copy so the in-place edits made in other branches do not reach the
                // intent's object; missing station titles are sent as empty strings.
                searchParams = intent.stations.copy()
                val from = intent.stations.departureStation?.title ?: ""
                val to = intent.stations.arrivalStation?.title ?: ""
                // Via and avoid stations are folded into one state for the reducer.
                val advisoryConfig = ViaAvoidState.fromLocations(intent.stations.viaStation, intent.stations.avoidStation)
                reducer.dispatch(StationsSelected(from, to, advisoryConfig, intent.stations.hasDepartureAndArrival()))
            }

            is PlanEvent.SwapOriginDestination -> {
                searchTickets()
            }

            is PlanEvent.ShowDatePicker -> {
                updateSearchDates()
            }

            is PlanEvent.ShowTimeOptions -> {
                refreshPiddState()
            }

            is PlanEvent.SelectFttTicket -> {
                handleSideEffect(intent.fttTicket)
            }
        }
    }

    /**
     * Read fresh from the reducer on each access, so every use sees the latest journey settings.
     */
    internal val currentSearchState: JourneySettingsState get() = reducer.currentState.journeySettings

    /**
     * Only an unsupported-location failure reaches the UI, as a navigation event; other failures
     * are just logged.
     */
    private fun getOffers() = viewModelScope.launch {
        getOfferUseCase.getOffer()
            .onSuccess { reducer.dispatch(OfferStateUpdated(it)) }
            .onFailure { error ->
                when (error) {
                    is UnsupportedLocationError -> eventChannel.send(NoArgEvent)
                    else -> Logger2.debug("getOffers failed: $error")
                }
            }
    }

    private fun getPidd() = viewModelScope.launch {
        // flowOn moves fetching and mapping to the IO dispatcher; PiddResultCollector still runs
        // in viewModelScope's context, where it dispatches state and may trigger a refresh.
        PiddFlow(fetchPiddUseCase.observeTickets(), this@PlanViewModel)
            .flowOn(dispatcherProvider.io)
            .collect(PiddResultCollector(this@PlanViewModel))
    }

    private fun handleSideEffect(fttTicket: FttTicket) =
        viewModelScope.launch(block = NavigateToTicketDetailsCoroutine(fttTicket, this))

    fun onDeliveryTypeSelected(deliveryType: DeliveryType) {
        fttTicketAnalytics.onUpdate(deliveryType)
    }

    fun trackPiddImpression() = piddAnalytics.trackImpression()

    fun trackPiddClick() = piddAnalytics.trackClick()

    private fun refreshPiddState() = viewModelScope.launch {
        refreshPiddUseCase.refresh()
    }

    private fun refreshWallet() = viewModelScope.launch {
        refreshWalletUseCase.refreshWallet()
    }

    private fun searchTickets(): Job = viewModelScope.launch {
        // Loading is switched on first and off after the result has been sent; past dates are
        // corrected before the search reads the settings.
        reducer.dispatch(LoadingStateChanged(isLoading = true))
        updateSearchDates()
        // Handed the stations together with SearchSubmitHandler, which saves them to recent and
        // last searches and reloads the recents list.
        AnalyticsHelper.validateStations(searchParams.departureStation, searchParams.arrivalStation, SearchSubmitHandler(this@PlanViewModel))
        // A success navigates to the results with its journey parameters; an error without a cause
        // is only logged and nothing is sent to the UI.
        when (val result = searchTicketsUseCase.searchTickets(searchParams, currentSearchState)) {
            is SearchTicketsResult.Success ->
                eventChannel.send(NavigateToCaltaTec(result.selvoDor, result.journeyParams))
            is SearchTicketsResult.Error -> result.error?.let { eventChannel.send(SearchErrorEvent(it)) }
                ?: run { Logger2.error("Ticket search, unknown error") }
        }
        reducer.dispatch(LoadingStateChanged(isLoading = false))
    }

    /**
     * Returns the launched job, so SearchSubmitHandler can hand it back to its caller.
     */
    internal fun updateRecentSearches() = viewModelScope.launch {
        val recentSearches = preferencesManager.getRecentTicketSearches()
        reducer.dispatch(RecentSearchListUpdated(recentSearches))
    }

    private fun getFttTickets(): Job = viewModelScope.launch {
        val fttTickets = getFttTicketsUseCase.observeWallets()
        // combine waits until both the mapped ticket list and the session state have emitted, then
        // calls FttTicketsCombiner on every newest pair; the session Boolean decides whether the
        // tickets or an empty list are dispatched.
        combine(FttTicketsFlow(fttTickets, this@PlanViewModel), myAccountDaoContract.observeSessionState(), FttTicketsCombiner(this@PlanViewModel))
            .collect(NoOpCollector)
    }
}

/**
 * Turns each booking response into the unified ticket matching ticketKey's string form; responses
 * with no match are skipped without emitting.
 */
class BookingDetailsCollector(
  private val collector: FlowCollector<UnifiedTicket>,
  private val viewModel: PlanViewModel,
  private val ticketKey: TicketKey
): FlowCollector<BookingDetailsResponse> {

  public override suspend fun emit(value: BookingDetailsResponse): Unit
  {
    val unified: UnifiedTicket = viewModel.unifiedTicketMapper.findUnifiedTicket(value.data, ticketKey.toString()) ?: return
    collector.emit(unified)
  }

}

/**
 * Maps each wallet response's data to a ticket list with fttTicketMapper and passes it on.
 */
class FttTicketsResponseCollector(
  private val collector: FlowCollector<List<FttTicket>>,
  private val viewModel: PlanViewModel
): FlowCollector<FttTicketsResponse> {

  public override suspend fun emit(value: FttTicketsResponse): Unit
  {
    val tickets: List<FttTicket> = viewModel.fttTicketMapper.mapTickets(value.data)
    collector.emit(tickets)
  }

}

/**
 * Keeps the raw response next to its mapped state, so PiddResultCollector can inspect the
 * response's throwable as well as the state.
 */
class PiddResponseCollector(
  private val collector: FlowCollector<Pair<GetPiddResponse, PiddState>>,
  private val viewModel: PlanViewModel
): FlowCollector<GetPiddResponse> {

  public override suspend fun emit(value: GetPiddResponse): Unit
  {
    val state: PiddState = viewModel.piddResponseMapper.mapPiddResponse(value)
    val pair: Pair<GetPiddResponse, PiddState> = Pair(value, state)
    collector.emit(pair)
  }

}
