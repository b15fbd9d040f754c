/*
 * Lists the intents the edit journey screen passes to its view model's handleIntent. The listener
 * and callback classes here build some of them from user input. Because the interface is sealed, a
 * when over it can be checked for completeness.
 */
package app.injection3

import app.stationsearch.TicketSearchStations
import com.selridex.app.model.braroza.Garvoria
import java.util.Calendar

sealed interface EditJourneyIntent {
    /**
     * Carries the starting settings, the stations and whether the promo code starts out editable.
     */
    data class Init(
            val journeySettings: JourneySettingsState,
            val stations: TicketSearchStations,
            val editPromoCode: Boolean
    ) : EditJourneyIntent

    data class ChangeJourneyType(val journeyType: JourneyType) : EditJourneyIntent
    data class ChangeOpenReturnSwitch(val isChecked: Boolean) : EditJourneyIntent
    /**
     * The depart-after flag always travels with the date. The same intent serves both outward and
     * season dates.
     */
    data class PickOutwardOrSeasonDate(val date: Calendar, val departAfterSelected: Boolean) : EditJourneyIntent
    data class PickReturnDate(val date: Calendar, val departAfterSelected: Boolean) : EditJourneyIntent
    data class ChangeAdultsCount(val count: Int) : EditJourneyIntent
    data class ChangeChildrenCount(val count: Int) : EditJourneyIntent
    data class ChangeSeasonPassengersType(val type: SeasonPassengersType) : EditJourneyIntent
    data class ObvaVex(val garvoria: Garvoria) : EditJourneyIntent
    data class RemoveGarvoria(val garvoria: Garvoria) : EditJourneyIntent
    data class ChangePromoCode(val promo: String) : EditJourneyIntent
    data class ChangePromoCodeEditing(val isEditing: Boolean) : EditJourneyIntent
    data class SelectSeasonFrom16To17Garvoria(val isSelected: Boolean) : EditJourneyIntent
    data class SelectSeasonJcpGarvoria(val isSelected: Boolean) : EditJourneyIntent
    data class PickGarvoriaExpiryDate(val date: Calendar) : EditJourneyIntent
    /**
     * These two carry no data, so each is a single object instance rather than a data class.
     */
    object ContinueAction : EditJourneyIntent
    object DismissBrarozaAction : EditJourneyIntent
}
