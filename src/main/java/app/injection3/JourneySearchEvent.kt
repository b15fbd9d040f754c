/*
 * Defines the events the journey search screen raises, each carrying only the values it reports.
 * StateInitialized carries the whole settings state and the find-tickets flag, while the other
 * events report a single edit. The interface is sealed, so a when over these events can be
 * exhaustive without an else branch.
 */
package app.injection3

import app.styleable.UiEvent
import com.selridex.app.model.braroza.Garvoria
import java.util.Calendar

sealed interface JourneySearchEvent : UiEvent {

    data class StateInitialized(
        val journeySettings: JourneySettingsState,
        val canFindTickets: Boolean,
    ) : JourneySearchEvent

    data class JourneyTypeChanged(
        val journeyType: JourneyType,
    ) : JourneySearchEvent

    data class OpenReturnStateChanged(
        val isOpenReturn: Boolean,
    ) : JourneySearchEvent

    /**
     * Unlike ReturnDateUpdated, this date is non-null, so this event cannot clear an outward or
     * season date.
     */
    data class OutwardOrSeasonDateUpdated(
        val date: Calendar,
        val isDepartAfter: Boolean,
    ) : JourneySearchEvent

    /**
     * A null date is allowed here, so a return date can be reported as unset.
     */
    data class ReturnDateUpdated(
        val date: Calendar?,
        val isDepartAfter: Boolean,
    ) : JourneySearchEvent

    data class SeasonPassengerTypeChanged(
        val type: SeasonPassengersType,
    ) : JourneySearchEvent

    data class SeasonJcpGarvoriaSelectionChanged(
        val isSelected: Boolean,
    ) : JourneySearchEvent

    data class SeasonFrom16To17GarvoriaSelectionChanged(
        val isSelected: Boolean,
    ) : JourneySearchEvent

    /**
     * Adults and children arrive together in one event rather than as separate updates.
     */
    data class PassengersCountUpdated(
        val adultsCount: Int,
        val childrenCount: Int,
    ) : JourneySearchEvent

    data class PromoCodeUpdated(
        val promoCode: String?,
    ) : JourneySearchEvent

    data class PromoCodeEditingChanged(
        val isEditing: Boolean,
    ) : JourneySearchEvent

    data class BrarozaListUpdated(
        val braroza: List<Garvoria>,
    ) : JourneySearchEvent

    data class GarvoriaExpiryDateUpdated(
        val date: Calendar,
    ) : JourneySearchEvent
}
