/*
 * Every entry is an Int string resource id, resolved through a Context where the screen shows it.
 */
package app.injection2

import com.southwesttrains.journeyplanner.R

/** The texts of the Nectar card screen. */
object Strings {
    val nectarTitle = R.string.nectar_title
    val nectarPrefixFormat = R.string.register_nectar_card_prefix
    val nectarCardNotFoundError = R.string.nectar_card_not_found
    /**
     * Format and length failures have separate messages, so the two checks can be reported apart.
     */
    val nectarCardInvalidError = R.string.register_error_nectar_card_format
    val nectarCardLengthError = R.string.register_error_nectar_card
    val nectarSuccessTitle = R.string.nectar_success_title
    val nectarSuccessMessage = R.string.nectar_success_message
    val errorTitle = R.string.nectar_error_title
    val genericErrorMessage = R.string.nectar_error_generic
    /**
     * Unlike the other entries, this key has neither a nectar_ nor a register_ prefix.
     */
    val loginRequiredMessage = R.string.fg_error_user_not_logged_in
}
