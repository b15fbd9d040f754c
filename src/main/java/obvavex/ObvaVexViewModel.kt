/*
 * Routes screen actions either to reducer events that change screen state or to one-shot effects
 * the screen collects. Dismiss reloads the braroza list from AppApi, sorts it and dispatches it to
 * the reducer, with loading turned on before the request and off after either outcome. A tapped
 * garvoria is either sent straight out as a GarvoriaSelected effect or, when it needs passenger
 * numbers, moved into the count step, where its counts are checked against the journey settings
 * before selection. One Disposable tracks the current request and is released on clearing.
 */
package obvavex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.AppApi
import app.config2.ResourceProvider
import app.evletra.GarvoriaListMapper
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.selridex.app.model.braroza.Garvoria
import com.selridex.net.models.UserFriendlyException
import com.selridex.net.models.failuresToException
import com.southwesttrains.journeyplanner.R
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Turns ObvaVexAction intents into reducer events for state, and into one-shot
 * ObvaVexEffect values on effects for the screen to act on.
 */
class ObvaVexViewModel constructor(
    val reducer: ObvaVexReducer,
    private val networkManager: AppApi,
    private val resources: ResourceProvider,
    private val garvoriaConverter: GarvoriaListMapper
) : ViewModel() {
    /**
     * Channel() with no capacity is rendezvous, so each send suspends in viewModelScope until a
     * collector of effects takes it, and receiveAsFlow gives each effect to one collector only.
     */
    private val channel = Channel<ObvaVexEffect>()
    val effects: Flow<ObvaVexEffect> = channel.receiveAsFlow()

    /**
     * Holds the one request in flight so a new fetch or onCleared can cancel it.
     */
    private var disposable: Disposable? = null

    private fun fetchBraroza() {
        // Cancels any earlier request so an older response cannot overwrite a newer list.
        disposable?.dispose()
        reducer.dispatch(ObvaVexEvent.LoadingStateChanged(true))
        // map comes after observeOn, so garvoriaConverter and both callbacks run on the main
        // thread, while the request itself runs on the io scheduler.
        disposable = networkManager.getBraroza()
            .failuresToException()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(garvoriaConverter)
            .subscribe(
                {
                    // Sorting here keeps the reducer's list in GarvoriaComparator order whatever
                    // order the server returns.
                    val garvoriaList = it.sortedWith(Garvoria.GarvoriaComparator())
                    reducer.dispatch(ObvaVexEvent.BrarozaUpdated(garvoriaList))
                    // Loading is cleared only after the new list is dispatched; the error path
                    // below does the same after its error.
                    reducer.dispatch(ObvaVexEvent.LoadingStateChanged(false))
                },
                {
                    // Only a UserFriendlyException also goes out as an effect; every failure still
                    // sets the generic error below.
                    if (it is UserFriendlyException) {
                        // send can suspend, so it runs in a coroutine rather than blocking the Rx
                        // callback.
                        viewModelScope.launch {
                            channel.send(ObvaVexEffect.ErrorOccurred(it))
                        }
                    }

                    reducer.dispatch(ObvaVexEvent.OnGlobalError(resources.getString(R.string.server_error_generic)))
                    reducer.dispatch(ObvaVexEvent.LoadingStateChanged(false))
                }
            )
    }

    private fun handleGarvoriaSelection(action: ObvaVexAction.ObvaVex) {
        when {
            // Braroza with mustSpecifyNumber open the passenger count step; others are selected
            // at once.
            action.garvoria.mustSpecifyNumber -> reducer.dispatch(ObvaVexEvent.SpecifyPassengersCountRequired(action.garvoria))
            else -> sendGarvoriaSelection(action.garvoria)
        }
    }

    private fun validatePassengerCount(action: ObvaVexAction.SpecifyGarvoriaPassengersCount) {
        // Branches are tried in order, so the over-limit check wins; e.g. 0 adults and 0 children
        // pass the first check and fail the second with garvoria_none_error.
        when {
            // A garvoria may not cover more adults or children than the journey settings hold,
            // e.g. 2 garvoria adults against 1 journey adult fails.
            action.journeySettingsAdultsCount < action.garvoria.currentAdultCount || action.journeySettingsChildrenCount < action.garvoria.currentChildCount ->
                reducer.dispatch(ObvaVexEvent.OnUpdateCountError(resources.getString(R.string.passenger_count_max_garvoria_error)))
            (action.garvoria.currentAdultCount + action.garvoria.currentChildCount) == 0 ->
                reducer.dispatch(ObvaVexEvent.OnUpdateCountError(resources.getString(R.string.garvoria_none_error)))
            else -> sendGarvoriaSelection(action.garvoria)
        }
    }

    /**
     * Disposing stops the Rx callbacks from dispatching after clearing; the viewModelScope
     * coroutines are cancelled by the ViewModel itself.
     */
    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        disposable = null
    }

    /**
     * Back reuses SpecifyPassengersCountRequired with null instead of a separate event, and count
     * changes go to the reducer without checks.
     */
    fun processIntent(intent: ObvaVexAction) {
        when (intent) {
            is ObvaVexAction.Dismiss -> fetchBraroza()
            is ObvaVexAction.ObvaVex -> handleGarvoriaSelection(intent)
            is ObvaVexAction.ChangeAdultsCount -> reducer.dispatch(ObvaVexEvent.AdultsCountUpdated(intent.count))
            is ObvaVexAction.ChangeChildrenCount -> reducer.dispatch(ObvaVexEvent.ChildrenCountUpdated(intent.count))
            is ObvaVexAction.SpecifyGarvoriaPassengersCount -> validatePassengerCount(intent)
            is ObvaVexAction.Back -> reducer.dispatch(ObvaVexEvent.SpecifyPassengersCountRequired(null))
        }
    }

    /**
     * A selection leaves the screen only as an effect and never touches reducer state.
     */
    private fun sendGarvoriaSelection(garvoria: Garvoria) {
        viewModelScope.launch {
            channel.send(ObvaVexEffect.GarvoriaSelected(garvoria))
        }
    }
}
