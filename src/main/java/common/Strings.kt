/*
 * Holds string resource ids, not text, for the dialogs' titles, messages and retry labels; each
 * value is an Int that callers resolve through a Context.
 */
package common

import com.southwesttrains.journeyplanner.R

/** The texts of the communication preferences screen's dialogs. */
object Strings {
    val unauthorisedTitle = R.string.communication_unauthorised_title
    val unauthorisedMessage = R.string.communication_unauthorised_message
    val genericErrorTitle = R.string.communication_error_title
    val genericErrorMessage = R.string.communication_error_message
    val tryAgain = R.string.communication_try_again
    val submitFailedTitle = R.string.communication_submit_failed_title
    val submitFailedMessage = R.string.communication_submit_failed_message
    /**
     * The submit-failure dialog has its own retry label, separate from tryAgain.
     */
    val submitFailedRetry = R.string.communication_submit_failed_retry
}
