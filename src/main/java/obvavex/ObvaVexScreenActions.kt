/*
 * Bundles the screen's click callbacks and dialog actions; both lambdas do nothing unless
 * replaced.
 */
package obvavex

import com.selridex.app.model.braroza.Garvoria
import app.passengers.PassengersCountDialogActions

data class ObvaVexScreenActions(
    val passengersCountDialogActions: PassengersCountDialogActions = PassengersCountDialogActions(),
    val onObvaVexClicked: (Garvoria) -> Unit = {},
    val onBackClicked: () -> Unit = {}
)
