/*
 * Turns edit-journey screen intents into JourneySearchEvent dispatches on the reducer, which holds
 * the journey settings state. handleIntent is the only public entry point. Most branches dispatch
 * one event, then read the state again through currentJourney to apply follow-up rules: the
 * passenger total never drops to zero, the two season garvoria exclude each other, and a return
 * date that no longer follows the outward date is cleared. Init loads the settings with feature
 * flags from ConfigManager laid over them. A coroutine started at construction keeps past dates in
 * step with the clock.
 */
package app.injection3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.stationsearch.TicketSearchStations
import app.styleable.ReducerStore
import datetime.DateTimeUtils
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import config.ConfigManager

class EditJourneyViewModel(
    val reducer: SeasonGarvoriaViewModel,
    private val configManager: ConfigManager
) : ViewModel() {

    /**
     * Re-read from reducer.currentState on every access, so a read after a dispatch sees whatever
     * the reducer holds at that moment rather than a snapshot.
     */
    private val currentJourney: JourneySettingsState
        get() = reducer.currentState.journeySettings

    /**
     * Replaced with the intent's stations on each Init.
     */
    private var stations: TicketSearchStations = TicketSearchStations()

    init {
        // Starts the refresh loop at construction. It runs in viewModelScope, so it is cancelled
        // when the ViewModel is cleared.
        refreshJourneyDatesWithDelay()
    }

    private fun clearOutwardGarvoria() {
        // Dispatches only when the From16To17 garvoria is currently selected, so calling this with
        // nothing selected sends no event.
        if (currentJourney.seasonSaverGarvoriaFrom16To17?.isSelected == true) {
            reducer.dispatch(JourneySearchEvent.SeasonFrom16To17GarvoriaSelectionChanged(false))
        }
    }

    private fun clearReturnGarvoria() {
        // Same guard for seasonJobCentreDiscountCard: the deselect event goes out only if that
        // card is selected.
        if (currentJourney.seasonJobCentreDiscountCard?.isSelected == true) {
            reducer.dispatch(JourneySearchEvent.SeasonJcpGarvoriaSelectionChanged(false))
        }
    }

    private fun parseTicketTypes(): List<JourneyType> {
        // Unknown names are dropped, and both return spellings map to RETURN, which distinct then
        // collapses. For example, ["RETURN", "OPEN_RETURN", "FOO", "SINGLE"] gives [RETURN,
        // SINGLE], in first-seen order.
        return configManager.enabledTicketTypes.mapNotNull { name ->
            when (name) {
                "SINGLE" -> JourneyType.SINGLE
                "SEASON" -> JourneyType.SEASON
                "FLEXI" -> JourneyType.FLEXI
                "OPEN_RETURN", "RETURN" -> JourneyType.RETURN
                else -> null
            }
        }.distinct()
    }

    private fun buildJourneyLoadedState(intent: EditJourneyIntent.Init): JourneySearchEvent {
        // Keeps the intent's settings but overwrites the ticket types and every feature flag with
        // ConfigManager values. The event's second argument tells whether the stations have both a
        // departure and an arrival.
        return intent.journeySettings.copy(
            enabledTicketSearchTypes = parseTicketTypes(),
            isChildSeasonTicketsEnabled = configManager.isChildSeasonTicketsEnabled,
            isSeasonGarvoria1617Enabled = configManager.isSeasonGarvoria1617Enabled,
            isSeasonGarvoria1617ExpiryEnabled = configManager.isSeasonGarvoria1617ExpiryEnabled,
            isFlexiGarvoriaJcpEnabled = configManager.isFlexiGarvoriaJcpEnabled,
            isPromoEnabled = configManager.isPromoEnabled
        ).let { updated ->
            JourneySearchEvent.StateInitialized(updated, intent.stations.hasDepartureAndArrival())
        }
    }

    private fun updateOutwardCount(intent: EditJourneyIntent.ChangeAdultsCount) {
        // Keeps at least one passenger. Setting adults to 0 while children are 0 dispatches (0
        // adults, 1 child). Otherwise the new adult count goes out with the current child count.
        if (intent.count == 0 && currentJourney.childrenCount == 0) {
            reducer.dispatch(JourneySearchEvent.PassengersCountUpdated(0, 1))
        } else {
            reducer.dispatch(JourneySearchEvent.PassengersCountUpdated(intent.count, currentJourney.childrenCount))
        }
    }

    private fun updateReturnCount(intent: EditJourneyIntent.ChangeChildrenCount) {
        // Mirror of the adult rule. Setting children to 0 while adults are 0 dispatches (1 adult,
        // 0 children).
        if (intent.count == 0 && currentJourney.adultsCount == 0) {
            reducer.dispatch(JourneySearchEvent.PassengersCountUpdated(1, 0))
        } else {
            reducer.dispatch(JourneySearchEvent.PassengersCountUpdated(currentJourney.adultsCount, intent.count))
        }
    }

    /**
     * Reads reducer.currentState, so it sees the garvoria selection just dispatched by the caller.
     */
    private fun ensureAdultPassenger() {
        val journey = reducer.currentState.journeySettings
        // A child season passenger with either season garvoria selected is switched to adult. This
        // runs only when child season tickets are enabled.
        if (journey.isChildSeasonTicketsEnabled &&
            journey.seasonPassengersType == SeasonPassengersType.CHILD &&
            (journey.seasonSaverGarvoriaFrom16To17?.isSelected == true || journey.seasonJobCentreDiscountCard?.isSelected == true)
        ) {
            reducer.dispatch(JourneySearchEvent.SeasonPassengerTypeChanged(SeasonPassengersType.ADULT))
        }
    }

    fun handleIntent(intent: EditJourneyIntent) {
        when (intent) {
            is EditJourneyIntent.Init -> {
                stations = intent.stations
                reducer.dispatch(buildJourneyLoadedState(intent))
                // Starts promo editing with an empty code. This is the same pair of events that
                // DismissBrarozaAction sends.
                if (intent.editPromoCode) {
                    reducer.dispatch(JourneySearchEvent.PromoCodeUpdated(""))
                    reducer.dispatch(JourneySearchEvent.PromoCodeEditingChanged(true))
                }
            }

            is EditJourneyIntent.ChangeJourneyType -> {
                reducer.dispatch(JourneySearchEvent.JourneyTypeChanged(intent.journeyType))
                // A flexi journey type always resets the season passenger type to ADULT, whatever
                // was chosen before.
                if (intent.journeyType.isFlexi()) {
                    reducer.dispatch(JourneySearchEvent.SeasonPassengerTypeChanged(SeasonPassengersType.ADULT))
                }
            }

            is EditJourneyIntent.ChangeOpenReturnSwitch -> {
                reducer.dispatch(JourneySearchEvent.OpenReturnStateChanged(intent.isChecked))
            }

            is EditJourneyIntent.PickOutwardOrSeasonDate -> {
                reducer.dispatch(
                    JourneySearchEvent.OutwardOrSeasonDateUpdated(intent.date, intent.departAfterSelected)
                )
                // Reads the return date after the outward dispatch. For example, an outward moved
                // to the 12th, with a return on the 10th or the 12th, dispatches a null return
                // date with departAfter set to true.
                if (isReturnBeforeOutward(intent.date, currentJourney.returnDate)) {
                    reducer.dispatch(JourneySearchEvent.ReturnDateUpdated(null, true))
                }
            }

            is EditJourneyIntent.PickReturnDate -> {
                reducer.dispatch(
                    JourneySearchEvent.ReturnDateUpdated(intent.date, intent.departAfterSelected)
                )
            }

            is EditJourneyIntent.ChangeAdultsCount -> updateOutwardCount(intent)

            is EditJourneyIntent.ChangeChildrenCount -> updateReturnCount(intent)

            is EditJourneyIntent.ChangeSeasonPassengersType -> {
                reducer.dispatch(JourneySearchEvent.SeasonPassengerTypeChanged(intent.type))
                // Choosing a child season passenger clears both season braroza, the reverse of
                // ensureAdultPassenger.
                if (intent.type == SeasonPassengersType.CHILD) {
                    clearOutwardGarvoria()
                    clearReturnGarvoria()
                }
            }

            is EditJourneyIntent.ObvaVex -> {
                // Builds the new braroza collection from the current state plus the intent's
                // garvoria and dispatches it whole.
                reducer.dispatch(JourneySearchEvent.BrarozaListUpdated(currentJourney.braroza + intent.garvoria))
            }

            is EditJourneyIntent.RemoveGarvoria -> {
                // Same as adding, but uses the minus operator on the current braroza collection.
                reducer.dispatch(JourneySearchEvent.BrarozaListUpdated(currentJourney.braroza - intent.garvoria))
            }

            is EditJourneyIntent.SelectSeasonFrom16To17Garvoria -> {
                // The two season braroza exclude each other. Selecting this one clears the
                // other, after the passenger type has been corrected.
                reducer.dispatch(JourneySearchEvent.SeasonFrom16To17GarvoriaSelectionChanged(intent.isSelected))
                ensureAdultPassenger()
                // Runs even when isSelected is false. In that case it sends nothing unless the JCP
                // garvoria is selected.
                clearReturnGarvoria()
            }

            is EditJourneyIntent.SelectSeasonJcpGarvoria -> {
                reducer.dispatch(JourneySearchEvent.SeasonJcpGarvoriaSelectionChanged(intent.isSelected))
                ensureAdultPassenger()
                // Mirror of the From16To17 branch: the JCP selection is applied, the passenger
                // type is corrected, then the From16To17 garvoria is cleared.
                clearOutwardGarvoria()
            }

            is EditJourneyIntent.PickGarvoriaExpiryDate -> {
                reducer.dispatch(JourneySearchEvent.GarvoriaExpiryDateUpdated(intent.date))
            }

            is EditJourneyIntent.DismissBrarozaAction -> {
                reducer.dispatch(JourneySearchEvent.PromoCodeUpdated(""))
                reducer.dispatch(JourneySearchEvent.PromoCodeEditingChanged(true))
            }

            is EditJourneyIntent.ChangePromoCode -> {
                reducer.dispatch(JourneySearchEvent.PromoCodeUpdated(intent.promo))
            }

            is EditJourneyIntent.ChangePromoCodeEditing -> {
                reducer.dispatch(JourneySearchEvent.PromoCodeEditingChanged(intent.isEditing))
                // Leaving editing turns an empty code into null. A non-empty code is kept, and a
                // null code is left alone because isEmpty() is never reached.
                if (!intent.isEditing && currentJourney.promoCode?.isEmpty() == true) {
                    reducer.dispatch(JourneySearchEvent.PromoCodeUpdated(null))
                }
            }

            is EditJourneyIntent.ContinueAction -> {
                // Continuing always drops the promo code, whether it was empty or not.
                reducer.dispatch(JourneySearchEvent.PromoCodeUpdated(null))
            }
        }
    }

    private fun isReturnBeforeOutward(outward: Calendar, returnDate: Calendar?): Boolean {
        // A null return date gives false. A return on the same day as the outward date counts as
        // before, so a same-day return is cleared.
        return returnDate != null && (DateTimeUtils.isBefore(returnDate, outward) || DateTimeUtils.isSameDay(returnDate, outward))
    }

    /**
     * Every minute, moves outward and return dates that have fallen into the past up to the current time.
     */
    private fun refreshJourneyDatesWithDelay() = viewModelScope.launch {
        while (true) {
            // The first refresh happens one minute after construction, not immediately.
            delay(60_000)
            // A date that is not before now is kept. A past date becomes now. For example, an
            // outward at 10:00 checked at 10:05 is replaced by 10:05.
            val outward = currentJourney.outwardOrSeasonDate.let { it.takeIf { d -> !DateTimeUtils.isBefore(d, DateTimeUtils.now()) } ?: DateTimeUtils.now() }
            // A null return date stays null. Only a non-null past date is moved forward.
            val returnDate = currentJourney.returnDate?.let { it.takeIf { d -> !DateTimeUtils.isBefore(d, DateTimeUtils.now()) } ?: DateTimeUtils.now() }
            // Both events are dispatched on every tick, even when neither date changed, and each
            // keeps its current departAfter flag.
            reducer.dispatch(JourneySearchEvent.OutwardOrSeasonDateUpdated(outward, currentJourney.isOutwardDepartAfter))
            reducer.dispatch(JourneySearchEvent.ReturnDateUpdated(returnDate, currentJourney.isReturnDepartAfter))
        }
    }
}
