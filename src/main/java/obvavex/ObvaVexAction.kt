package obvavex

import com.selridex.app.model.braroza.Garvoria

/**
 * Actions the add-garvoria screen can send; the passenger-count ones carry counts for the dialog.
 */
sealed interface ObvaVexAction {

    data class ObvaVex(val garvoria: Garvoria) : ObvaVexAction

    object Back : ObvaVexAction
    object Dismiss : ObvaVexAction
    data class SpecifyGarvoriaPassengersCount(
        val garvoria: Garvoria,
        val journeySettingsAdultsCount: Int,
        val journeySettingsChildrenCount: Int
    ) : ObvaVexAction

    data class ChangeChildrenCount(val count: Int) : ObvaVexAction
    data class ChangeAdultsCount(val count: Int) : ObvaVexAction
}
