/*
 * Presents the season ticket types that configuration enables. On each attach it rebuilds the list
 * from the config strings and hands it to the view, and a selection is passed straight back to the
 * attached view. The list keeps the config order, and a type listed twice appears twice.
 */
package app.season.ticket

import app.styleable.BasePresenter
import config.ConfigManager
import seasonticket.SeasonTicketTypeView
import com.selridex.app.SeasonTicketType

class SeasonTicketTypePresenter(
    private val configManager: ConfigManager,
) : BasePresenter<SeasonTicketTypeView>() {

    /**
     * This list is cleared before each load, so each attachView shows the enabled types once.
     */
    private val ticketTypes = mutableListOf<SeasonTicketType>()

    private fun loadTicketTypes() {
        ticketTypes.clear()
        configManager.enabledTicketSeasonTypes.forEach {

            // Strings that match no known type map to null and are skipped below, so an unmatched
            // config entry shows nothing rather than failing.
            val seasonTicketType = when(it) {
                "SEASON_ANNUAL" -> SeasonTicketType.SEASON_ANNUAL
                "SEASON_MONTHLY" -> SeasonTicketType.SEASON_MONTHLY
                "SEASON_WEEKLY" -> SeasonTicketType.SEASON_WEEKLY
                "SEASON_FLEXI" -> SeasonTicketType.SEASON_FLEXI
                "SEASON_CUSTOM" -> SeasonTicketType.SEASON_CUSTOM
                else -> null
            }

            seasonTicketType?.let {
                ticketTypes.add(it)
            }
        }
    }

    fun onTicketTypeSelected(ticketType: SeasonTicketType) {
        attachedView()?.returnSelectedTicketType(ticketType)
    }

    override fun attachView(view: SeasonTicketTypeView) {
        super.attachView(view)

        loadTicketTypes()

        // The presenter's own list is passed, and the next load clears and refills that same list.
        view.showTicketTypes(ticketTypes)
    }
}
