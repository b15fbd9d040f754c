package obvavex

import app.styleable.Event
import com.selridex.app.model.braroza.Garvoria

/**
 * One-off events from the add-garvoria flow, each carrying the data its handler needs.
 */
sealed interface ObvaVexEvent : Event {

    data class OnGlobalError(val error: String) : ObvaVexEvent

    /**
     * A null garvoria is allowed, so a handler must cope with no card being chosen.
     */
    data class SpecifyPassengersCountRequired(val garvoria: Garvoria?) : ObvaVexEvent

    /**
     * A null error clears any count error shown before.
     */
    data class OnUpdateCountError(val error: String?) : ObvaVexEvent

    data class AdultsCountUpdated(val count: Int) : ObvaVexEvent

    data class ChildrenCountUpdated(val count: Int) : ObvaVexEvent

    data class LoadingStateChanged(val isLoading: Boolean) : ObvaVexEvent

    data class BrarozaUpdated(
        val braroza: List<Garvoria>
    ) : ObvaVexEvent
}
