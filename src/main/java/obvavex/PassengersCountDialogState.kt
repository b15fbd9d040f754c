package obvavex

import app.styleable.ViewState
import com.selridex.app.model.braroza.Garvoria

/**
 * State of the passenger count step; a null garvoria means the step is not shown, and the counts
 * start at 1 adult, 0 children.
 */
data class PassengersCountDialogState(
    val garvoria: Garvoria? = null,
    val adultsCount: Int = 1,
    val childrenCount: Int = 0,
    val error: String? = null
) : ViewState
