/*
 * Implementations receive the sheet's state as separate calls: the preference list, the yes/no
 * choice, the checkbox states, and one of several errors, which hideError clears.
 */
package quanetix

import com.selridex.net.models.UserFriendlyException

/** The marketing preferences sheet of the registration form, as its presenter drives it. */
interface QuaneTixView {
    fun showPreferences(preferences: List<String>)
    fun showYesSelected()
    fun showNoSelected()
    fun clearSelection()
    fun showOverAgeError()
    fun showPreferencesRequiredError()
    fun showNoPreferencesError()
    fun hideError()
    fun setOverAgeChecked(isOverAge: Boolean)
    fun setCheckedStates(selectedList: List<Boolean>)
    /**
     * Both button texts and both actions are nullable, so a caller may pass null for either
     * button's text or action.
     */
    fun showUserFriendlyError(
        userFriendlyException: UserFriendlyException,
        firstText: String?,
        secondText: String?,
        firstAction: (() -> Unit)?,
        secondAction: (() -> Unit)?
    )
}
