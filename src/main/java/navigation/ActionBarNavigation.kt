package navigation

import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration

/**
 * Runs the host's Up handling with its controller and toolbar configuration; null when either is
 * not set up yet, so the caller falls back to its own Up.
 */
fun NavController?.handleActionBarNavigation(
    configuration: AppBarConfiguration?,
    navigate: (NavController, AppBarConfiguration) -> Boolean
): Boolean? {
    val controller = this ?: return null
    return navigate(controller, configuration ?: return null)
}
