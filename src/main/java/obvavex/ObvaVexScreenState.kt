package obvavex

import com.selridex.app.model.braroza.Garvoria
import app.styleable.ReducerState

/**
 * Starts with no braroza, no dialog, no loading and no error.
 */
data class ObvaVexScreenState(
    val braroza: List<Garvoria> = emptyList(),
    val dialogState: PassengersCountDialogState? = null,
    val isLoading: Boolean = false,
    val error: String? = null
) : ReducerState
