package app.passengers

import com.selridex.app.model.braroza.Garvoria

/**
 * The callbacks of the step that asks how many adults and children a railcard covers. Each
 * defaults to a no-op.
 */
data class PassengersCountDialogActions(
    val onBack: () -> Unit = {},
    val updateChildrenCount: (Int) -> Unit = {},
    val updateAdultsCount: (Int) -> Unit = {},
    val onPassengersCountSpecied: (Garvoria) -> Unit = {},
)
