/*
 * Drives a station-picker screen: onIntent takes each user action, updates a private working set
 * of departure, arrival, via and avoid locations, and dispatches StationSearchEvent values to the
 * reducer. It also reads the reducer's journeyStations state back for focus, mode and field text.
 * Text edits feed searchStations, which keeps at most one cancellable network lookup running and
 * pushes its results or errors into the reducer. Picking a suggestion writes it into the focused
 * slot, stores it as recent or favourite, and moves focus on. One-off outcomes such as close,
 * dismiss, errors or the final station set go out through the effects flow, and Init is expected
 * first because it replaces the working stations and starting mode that later actions read.
 */
package app.stationsearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.AppApi
import searchanalytics.SearchAnalytics
import app.config2.ResourceProvider
import app.helpers.NetworkChecker
import app.log.Logger2
import app.obteza.GarvoriaPassengerGroupsView
import app.schedulers.SchedulerProvider
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.persistence.PreferencesManager
import com.selridex.net.models.UserFriendlyException
import com.selridex.net.models.failuresToException
import com.southwesttrains.journeyplanner.R
import journey.stations.JourneyPointType
import journey.stations.JourneyStationsWidgetState
import journey.stations.StationEntryMode
import journey.stations.StationType
import journey.stations.ViaAvoidState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitSingle
import java.util.concurrent.CancellationException
import searchstation.mapper.FirstGroupLocationMapper
import app.stationsearch.StationSearchAction.*
import app.stationsearch.StationSearchEffect.*

// Handles all incoming UI actions and produces updated station search state.
class StationSearchViewModel(
        val reducer: StationSearchReducer,
        private val networkHelper: NetworkChecker,
        private val networkManager: AppApi,
        private val firstGroupLocationMapper: FirstGroupLocationMapper,
        private val resourceProvider: ResourceProvider,
        private val searchAnalytics: SearchAnalytics,
        private val ticketSearchAnalytics: GarvoriaPassengerGroupsView,
        private val preferencesManager: PreferencesManager,
        private val schedulerProvider: SchedulerProvider
) : ViewModel() {

    // Whether via/avoid entry is enabled for this search.
    private var isViaRequested: Boolean = false
    // Rendezvous channel with no buffer: each send suspends in its own coroutine until a collector
    // of effects takes the value, so effects wait rather than being dropped while nothing
    // collects, and each one reaches a single collector.
    private val effectChannel: Channel<StationSearchEffect> = Channel()

    // Published one-off UI instructions such as closing or opening validation errors.
    val effects: Flow<StationSearchEffect> = effectChannel.receiveAsFlow()

    init {
        // Runs at construction, before any Init action, so saved favourites and filtered recents
        // reach the reducer at once; loadRecentSuggestions reads favourites again itself for its
        // filter.
        viewModelScope.launch {
            publishFavourites()
            loadRecentSuggestions()
        }
    }

    // Latest search coroutine, kept so a newer query or onCleared can cancel it; null until the
    // first network search.
    private var searchJob: Job? = null

    // Current working station selections shared across the stations screen.
    private var modifiedStations: TicketSearchStations =
            TicketSearchStations()
    // Initial screen mode, such as from/to or via/avoid.
    private var inputMode: StationEntryMode =
            StationEntryMode.ENTER_FROM_TO

    // Reads the current focused field, mode, and station labels from reducer state.
    private val currentState: JourneyStationsWidgetState
        get() = reducer.currentState.journeyStations

    // Writes the selected station into the correct slot and moves focus forward.
    private fun onLocationPicked(location: FirstGroupLocation) {
        // Storing first matters: the null checks below read the opposite slot, which this call
        // leaves unchanged, and focus is still the field the user picked into.
        setSelectedLocation(location)

        // Example: picking into FROM while arrival is null moves focus to TO so the user fills it
        // next; if arrival is already set, focus goes to NONE and suggestions are emptied.
        when (currentState.focus) {
            JourneyPointType.FROM -> {
                if (modifiedStations.arrivalStation == null) {
                    setActiveField(JourneyPointType.TO)
                } else {
                    clearSuggestions()
                }
            }
            JourneyPointType.TO -> {
                if (modifiedStations.departureStation == null) {
                    setActiveField(JourneyPointType.FROM)
                } else {
                    clearSuggestions()
                }
            }
            JourneyPointType.VIA_AVOID -> {
                // A via/avoid pick ends entry at once: handleSearchRequest either returns to
                // from/to mode or, when the starting mode allows via/avoid, validates the set;
                // other focus values do nothing.
                handleSearchRequest(inputMode.isEnterViaAvoid())
            }
            else -> {
            }
        }
    }

    // Swaps the from and to stations and refreshes the suggestions.
    private fun confirmSelection() {
        // The temporary keeps the arrival station before the slot is overwritten, completing a
        // three-step swap.
        val oldDeparture =
                modifiedStations.arrivalStation
        modifiedStations.arrivalStation =
                modifiedStations.departureStation
        modifiedStations.departureStation = oldDeparture
        // Only the working set is swapped here; the from and to text fields are not rewritten by
        // this method before the search below.
        reducer.dispatch(StationSearchEvent.Empty)

        searchAnalytics.trackStationsSwapped()
        // Re-runs the search for whichever field has focus, using its text from reducer state.
        searchCurrentField()
    }

    // Clears suggestions and moves focus away from the active field.
    private fun clearSuggestions() {
        // NONE makes hasActiveField false, so later SelectStation and SelectSavedStation actions
        // are ignored until focus is set again.
        setActiveField(JourneyPointType.NONE)
        reducer.dispatch(StationSearchEvent.SearchListUpdated(emptyList()))
    }

    // Stores the selected location into the active field's matching value.
    private fun setSelectedLocation(location: FirstGroupLocation?) {
        // A null location, as sent by restoreState, clears the focused slot and shows an empty
        // title.
        val title = location?.title ?: ""
        when (currentState.focus) {
            JourneyPointType.FROM -> {
                modifiedStations.departureStation =
                        location
                reducer.dispatch(StationSearchEvent.DepartureStationChanged(title))
            }
            JourneyPointType.TO -> {
                modifiedStations.arrivalStation =
                        location
                reducer.dispatch(StationSearchEvent.ArrivalStationChanged(title))
            }
            JourneyPointType.VIA_AVOID -> {
                // Via and avoid exclude each other: storing one clears the other, so at most one
                // is set after a pick.
                if (currentState.viaAvoid.type == StationType.VIA) {
                    modifiedStations.viaStation =
                            location
                    modifiedStations.avoidStation = null
                } else {
                    modifiedStations.avoidStation =
                            location
                    modifiedStations.viaStation = null
                }
                reducer.dispatch(StationSearchEvent.ViaAvoidStationChanged(title))
            }
            else -> {
            }
        }
    }

    // Loads local recents, removing anything already saved as a favourite.
    private fun loadRecentSuggestions() {
        val favourites = loadFavourites()
        val recent = loadRecentStations()
        // A recent entry is dropped when any favourite has a non-empty crs equal to its crs, or a
        // non-empty id equal to its title; a favourite with crs ABC removes a recent with crs ABC
        // even if titles differ. At most 10 survivors are kept, in stored order.
        val updatedRecent =
                recent.filter {
                    favourites.all { favourite ->
                        (favourite.crs.isNullOrEmpty() || favourite.crs != it.crs) &&
                                (favourite.id.isNullOrEmpty() || favourite.id != it.title)
                    }
                }.take(10)
        reducer.dispatch(StationSearchEvent.RecentSearchListUpdated(updatedRecent))
    }

    // Chooses which input should drive the next suggestion request.
    private fun searchCurrentField() {
        // Any focus other than FROM, TO or VIA_AVOID gives null, which empties the suggestion list
        // instead of searching.
        val searchString =
                when (currentState.focus) {
                    JourneyPointType.FROM -> currentState.from
                    JourneyPointType.TO -> currentState.to
                    JourneyPointType.VIA_AVOID -> currentState.viaAvoid.station
                    else -> null
                }
        // An empty but non-null string still goes to searchStations, which cancels the running
        // search and clears results.
        searchString?.let {
            searchStations(it)
        } ?: run {
            reducer.dispatch(StationSearchEvent.SearchListUpdated(emptyList()))
        }
    }

    // Keeps the via/avoid header display in sync with the selected station pair.
    private fun updateStationTitles() {
        // fromLocations derives one header text and one type from the two slots; both are
        // dispatched so text and type stay in step.
        val state =
                ViaAvoidState.fromLocations(
                        modifiedStations.viaStation,
                        modifiedStations.avoidStation
                )
        reducer.dispatch(StationSearchEvent.ViaAvoidStationChanged(state.station))
        reducer.dispatch(StationSearchEvent.ViaAvoidTypeChanged(state.type))
    }

    // Builds the correct validation error or success effect for the current station set.
    private fun buildValidationError(): StationSearchEffect {
        // Checks run in order and the first failure wins: departure/arrival first, then via or
        // avoid only for the type currently shown. Example: identical departure and arrival gives
        // the must-be-different error even if via is also invalid. The via and avoid errors also
        // carry a handler built with this view model; when all pass, the working set is returned.
        return when {
            !modifiedStations.isDepartureArrivalDistinct() -> {
                OnError(R.string.search_error_dialog_stations_not_valid_title,
                        R.string.search_error_dialog_stations_must_be_different_message)
            }
            currentState.viaAvoid.type == StationType.VIA &&
                    !modifiedStations.isViaStationDistinct() -> {
                OnError(R.string.search_error_dialog_via_not_valid_title,
                        R.string.search_error_dialog_via_not_valid_message,
                        ViaAvoidErrorHandler(this))
            }

            currentState.viaAvoid.type == StationType.AVOID &&
                    !modifiedStations.isAvoidStationDistinct() -> {
                OnError(R.string.search_error_dialog_avoid_not_valid_title,
                        R.string.search_error_dialog_avoid_not_valid_message,
                        ViaAvoidErrorRetryHandler(this))
            }
            else -> OnReturnBackWithResult(modifiedStations)
        }
    }

    // Switches the screen into via/avoid editing mode when the initial mode allows it.
    internal fun enterViaAvoid() {
        // Does nothing unless the starting mode allows via/avoid. Focus moves before the mode
        // change and the via/avoid text is reset to empty, while its type is left as it was.
        if (inputMode.isEnterViaAvoid()) {
            setActiveField(JourneyPointType.VIA_AVOID)
            reducer.dispatch(StationSearchEvent.InputModeChanged(StationEntryMode.ENTER_VIA_AVOID, isViaRequested))
            reducer.dispatch(StationSearchEvent.ViaAvoidStationChanged(""))
        }
    }

    // Cancels any in-flight search before starting the next suggestion request.
    private fun launchSearch(action: suspend () -> Unit) {
        // Cancelling before launching keeps at most one search alive, so a slower response for
        // older text cannot overwrite results for newer text; the action is wrapped in
        // WithDelayCoroutine and tied to viewModelScope.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(block = WithDelayCoroutine(action))
    }

    // Returns to from/to entry, emits the validation result or closes the screen.
    private fun handleSearchRequest(includeViaAvoid: Boolean) {
        clearSuggestions()

        // Example: in via/avoid mode with a from/to starting mode, the first branch only returns
        // to from/to entry and sends no effect; otherwise includeViaAvoid true validates the set,
        // and false sends OnClose.
        when {
            currentState.mode.isEnterViaAvoid() && inputMode.isEnterFromTo() -> setInputMode(StationEntryMode.ENTER_FROM_TO)
            includeViaAvoid -> sendUiEffect(buildValidationError())
            else -> sendUiEffect(OnClose)
        }
    }

    // Switches the stations screen into the given input mode.
    private fun setInputMode(mode: StationEntryMode) {
        when (mode) {
            // Leaving via/avoid mode rebuilds the header from the stored via/avoid slots,
            // replacing typed text that was never matched to a location.
            StationEntryMode.ENTER_FROM_TO -> updateStationTitles()
            StationEntryMode.ENTER_VIA_AVOID -> {
                // An empty via/avoid selection defaults the type to VIA; an existing one keeps its
                // type, but its text is cleared for fresh entry either way.
                if (currentState.viaAvoid.station == null) {
                    reducer.dispatch(StationSearchEvent.ViaAvoidTypeChanged(StationType.VIA))
                }
                reducer.dispatch(StationSearchEvent.ViaAvoidStationChanged(""))
            }
            else -> {
            }
        }
        // The mode event goes last, after text and type updates, and always carries the stored via
        // flag.
        reducer.dispatch(StationSearchEvent.InputModeChanged(mode, isViaRequested))
    }

    // Routes via/avoid text edits to either a clear action or a fresh suggestion search.
    private fun handleTextChange(result: ChangeViaAvoidStation) {
        // Outside via/avoid mode an empty edit stores null and starts no search; in via/avoid mode
        // even empty text goes to searchStations, which then clears results.
        if (!currentState.mode.isEnterViaAvoid() && result.station.isEmpty()) {
            reducer.dispatch(StationSearchEvent.ViaAvoidStationChanged(null))
        } else {
            reducer.dispatch(StationSearchEvent.ViaAvoidStationChanged(result.station))
            searchStations(result.station)
        }
    }

    // Swaps via and avoid slots when the via/avoid type changes.
    private fun swapStations(result: ChangeViaAvoidType) {
        // Slots trade places unconditionally, so the chosen location keeps its place in the header
        // while its meaning flips; a stored via station becomes the avoid station.
        val oldVia = modifiedStations.viaStation
        modifiedStations.viaStation =
                modifiedStations.avoidStation
        modifiedStations.avoidStation = oldVia
        reducer.dispatch(StationSearchEvent.ViaAvoidTypeChanged(result.type))
    }

    // Restores all incoming station state and active field from the previous screen.
    private fun restoreState(event: Init) {
        // Screen tracking fires on every Init, before any state is restored.
        ticketSearchAnalytics.trackScreen()

        // Replaces the working set with a copy of the incoming one; later actions edit only this
        // copy.
        modifiedStations =
                event.stations.copy()
        inputMode = event.inputMode
        this.isViaRequested = event.isViaAvoidEnabled
        reducer.dispatch(StationSearchEvent.InputModeChanged(event.inputMode, isViaRequested))
        reducer.dispatch(StationSearchEvent.DepartureStationChanged(event.stations.departureStation?.title ?: ""))
        reducer.dispatch(StationSearchEvent.ArrivalStationChanged(event.stations.arrivalStation?.title ?: ""))
        // The via/avoid header is filled only when the feature is enabled for this search.
        if (event.isViaAvoidEnabled) {
            updateStationTitles()
        }
        // Focus is set before setSelectedLocation(null), so the null lands in the newly focused
        // slot: focusOn FROM clears the departure just copied in and blanks its title.
        setActiveField(event.focusOn)
        setSelectedLocation(null)
    }

    // Routes each action to its handler; direct reducer updates happen before this returns, while
    // preference writes, network searches and effects run in launched coroutines.
    fun onIntent(intent: StationSearchAction) {
        when (intent) {
            is Init -> restoreState(intent)
            is ChangeInputMode -> setInputMode(intent.mode)
            is ChangeDepartureStation -> {
                // Typing drops the chosen location, so the slot stays null until a suggestion is
                // picked and validation sees that null.
                modifiedStations.departureStation = null
                reducer.dispatch(StationSearchEvent.DepartureStationChanged(intent.from))
                searchStations(intent.from)
            }
            is ChangeArrivalStation -> {
                modifiedStations.arrivalStation = null
                reducer.dispatch(StationSearchEvent.ArrivalStationChanged(intent.to))
                searchStations(intent.to)
            }
            is ChangeViaAvoidStation -> {
                // One text field serves both via and avoid, so an edit clears both slots.
                modifiedStations.viaStation = null
                modifiedStations.avoidStation = null
                handleTextChange(intent)
            }
            is ChangeViaAvoidType -> {
                swapStations(intent)
            }
            is ClearSearch -> confirmSelection()
            is ChangeStationFocus -> {
                // Focus changes first, so searchCurrentField reads the newly focused field's text.
                setActiveField(intent.focusedStation)
                searchCurrentField()
            }
            is SelectStation -> {
                // Picks are ignored when no field is focused, such as after both from and to were
                // filled and focus went to NONE.
                if (hasActiveField()) {
                    onLocationPicked(intent.station)
                    // The recent list is reloaded after the write so the new entry appears, unless
                    // a favourite matches it.
                    viewModelScope.launch {
                        preferencesManager.addRecentStationSearch(intent.station)
                        loadRecentSuggestions()
                    }
                }
            }
            is SelectSavedStation -> {
                if (hasActiveField()) {
                    // Rebuilds a FirstGroupLocation from the saved entry's fields so it takes the
                    // same pick path as a search result.
                    val station = intent.station.run { FirstGroupLocation(id, title, value, crs, nlc, type, isTod) }
                    onLocationPicked(station)
                    viewModelScope.launch {
                        // The saved station is re-added as a favourite and recorded as recent, but
                        // only favourites are republished here, so the recents list is not
                        // reloaded by this branch.
                        preferencesManager
                                .addFavourite(firstGroupLocationMapper.toFavourite(intent.station))
                        preferencesManager.addRecentStationSearch(station)
                        publishFavourites()
                    }
                }
            }
            is ClearViaStations -> {
                // Ends entry without validation: returns to from/to mode or closes.
                handleSearchRequest(false)
            }
            is ClearDepartureStation -> {
                // Validates the station set and, when valid, returns it through an effect.
                handleSearchRequest(true)
            }
        }
    }

    // Searches stations for the given text; empty text clears the results.
    fun searchStations(station: String) {
        // Loading is set before the empty check, so the empty path turns it on and straight off
        // again.
        reducer.dispatch(StationSearchEvent.LoadingStateChanged(true))

        if (station.isEmpty()) {
            // Cancelling stops a pending search for older text from refilling the list after it is
            // cleared.
            searchJob?.cancel()
            reducer.dispatch(StationSearchEvent.SearchListUpdated(emptyList()))
            reducer.dispatch(StationSearchEvent.LoadingStateChanged(false))
            return
        }

        // Connectivity is checked once, when the search is requested.
        if (networkHelper.isNetworkAvailable()) {
            launchSearch {
                // A cancelled job returns without clearing loading, so the newest job sets it
                // again and decides when it goes off.
                reducer.dispatch(StationSearchEvent.LoadingStateChanged(true))

                try {
                    // Load from server

                    val toLocations = FromLocationSearchResultRef(firstGroupLocationMapper)
                    // Server failures become exceptions, each response is mapped through
                    // toLocations with subscription on the io scheduler, results are observed on
                    // the ui scheduler, and awaitSingle suspends until a value or error arrives.
                    val results: List<FirstGroupLocation> =
                            networkManager.searchLocations(station)
                                    .failuresToException()
                                    .map { toLocations(it) }
                                    .subscribeOn(schedulerProvider.io())
                                    .observeOn(schedulerProvider.ui())
                                    .awaitSingle()

                    reducer.dispatch(StationSearchEvent.SearchListUpdated(results))
                    reducer.dispatch(StationSearchEvent.LoadingStateChanged(false))
                } catch (throwable: Throwable) {
                    // Cancellation from a newer search or onCleared is only logged; loading and
                    // results are left to whatever replaced the job.
                    if (throwable is CancellationException) {
                        Logger2.verbose("Ignore error: $throwable")
                        return@launchSearch
                    }

                    reducer.dispatch(StationSearchEvent.LoadingStateChanged(false))

                    // A UserFriendlyException goes out as an effect carrying the exception; other
                    // failures become a generic message in reducer state.
                    if (throwable is UserFriendlyException) {
                        sendUiEffect(OnUserFriendlyError(throwable))
                    } else {
                        // The generic error is dispatched for every other non-cancellation failure.
                        reducer.dispatch(StationSearchEvent.OnGlobalError(resourceProvider.getString(R.string.server_error_generic)))
                    }
                }
            }
        } else { // otherwise hint user NO_INTERNET
            // With no network no request is made: loading is cleared, OnDismiss is emitted, and
            // earlier results stay in the list.
            reducer.dispatch(StationSearchEvent.LoadingStateChanged(false))

            sendUiEffect(OnDismiss)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled on clear as well; nulling the field also drops the reference
        // to the finished job.
        searchJob?.cancel()
        searchJob = null
    }

    // Emits a one-off screen instruction without putting it into reducer state.
    private fun sendUiEffect(effect: StationSearchEffect) {
        // Each effect gets its own coroutine because send suspends until a collector takes it, so
        // callers never wait.
        viewModelScope.launch {
            effectChannel.send(effect)
        }
    }

    // Records which station field the user is currently editing.
    private fun setActiveField(focus: JourneyPointType?) {
        // Both null and NONE leave no active field, which hasActiveField treats the same.
        reducer.dispatch(StationSearchEvent.CurrentStationChanged(focus))
    }

    // Refreshes pinned favourites using the latest saved preferences.
    private fun publishFavourites() {
        val favourites = loadFavourites()
        reducer.dispatch(StationSearchEvent.SavedSearchListUpdated(favourites))
    }

    // Returns true when there is an active journey-point field to fill.
    private fun hasActiveField(): Boolean {
            return currentState.focus != null &&
                    currentState.focus != JourneyPointType.NONE
    }

    // Reads recent stations from preferences and maps them for display.
    private fun loadRecentStations(): List<FirstGroupLocation> {
        // getSectionLocations is applied to the stored recent list on every call.
        return preferencesManager.recentStationSearched
                .let(firstGroupLocationMapper::getSectionLocations)
    }

    // Reads favourites from preferences and maps them for display.
    private fun loadFavourites(): List<FirstGroupLocation> {
        // publishFavourites and loadRecentSuggestions both call this, so each reads favourites
        // from preferences separately.
        return preferencesManager.favourites
                .let(firstGroupLocationMapper::mapFavourites)
    }
}
