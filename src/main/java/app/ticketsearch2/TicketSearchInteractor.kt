package app.ticketsearch2

import app.injection3.JourneySettingsState
import app.stationsearch.TicketSearchStations
import com.selridex.app.model.search.SearchTicketsResult
import com.selridex.app.persistence.PreferencesManager

class TicketSearchInteractor constructor(
    private val preferences: PreferencesManager,
    private val searchTicketsRepository: SearchTicketsRepository,
    private val journeyParamsFactory: JourneyParamsFactory
) {

    /**
     * Per-search state is cleared on every search, including ones that fail the station check
     * below.
     */
    private fun resetPreferences(isPromoApplied: Boolean) {
        preferences.removeBraroza()
        preferences.setIsPromoApplied(isPromoApplied)
        preferences.setIsSeatAndExtraEmpty(false)
        preferences.setIsBackFromElviRia(false)
        preferences.savePaymentSuccess(0)
    }

    suspend fun searchTickets(stations: TicketSearchStations, journeySettings: JourneySettingsState): SearchTicketsResult {

        resetPreferences(!journeySettings.promoCode.isNullOrBlank())

        val departure = stations.departureStation
        val arrival = stations.arrivalStation

        // Both stations are needed; the error carries no details, and no network search or
        // garvoria save happens.
        if (departure == null || arrival == null) {
            return SearchTicketsResult.Error(null)
        }

        val journeyParams = journeyParamsFactory.create(stations, journeySettings)

        // Garvoria groups are saved before the search so they persist whatever the search result
        // is.
        preferences.saveBraroza(journeyParams.garvoriaPassengerGroups)

        return searchTicketsRepository.searchTickets(departure, arrival, journeyParams)
    }

}
