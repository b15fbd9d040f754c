/*
 * Pure checks of a smartcard read against the journey's passenger counts; ElviRiaOptionsBuilder
 * uses them to pick an error message.
 */
package app.obnovio

import app.jaltevex.ItsoReadSmartcardResult
import app.jaltevex.ItsoSmartcardInformation
import app.jaltevex.SmartcardError
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams

object SmartcardRules {

    /**
     * Valid only for a successful read that has card information, no card error, and no adult or
     * child mismatch.
     */
    @JvmStatic
    fun isValidResult(result: ItsoReadSmartcardResult, params: JourneyParams): Boolean {
        val info = result.cardInformation
        val hasData = result.isSuccess && info != null
        val criticalError = info?.error != null
        val adultError = isAdultJourneyError(info, params)
        val childError = isChildJourneyError(info, params)

        return hasData &&
            !criticalError &&
            !adultError &&
            !childError
    }

    /**
     * Any successful read with card information counts unless its error is GENERAL or
     * NOT_SUPPORTED_BY_RTD; for example, EXPIRED is still recoverable.
     */
    @JvmStatic
    fun isRecoverable(result: ItsoReadSmartcardResult): Boolean {
        val info = result.cardInformation

        val success = result.isSuccess && info != null

        val notError = info?.error == null

        val softError = info?.error != SmartcardError.SMARTCARD_ERROR_GENERAL &&
            info?.error != SmartcardError.SMARTCARD_ERROR_NOT_SUPPORTED_BY_RTD

        return success && (notError || softError)
    }

    /**
     * A child card on a journey of exactly one adult and no children; null card info never
     * matches.
     */
    @JvmStatic
    fun isAdultJourneyError(
        info: ItsoSmartcardInformation?,
        params: JourneyParams
    ): Boolean {
        return info?.isChild == true &&
            params.children == 0 &&
            params.adults == 1
    }

    /**
     * An adult card on a journey of exactly one child and no adults.
     */
    @JvmStatic
    fun isChildJourneyError(
        info: ItsoSmartcardInformation?,
        params: JourneyParams
    ): Boolean {
        return info?.isChild == false &&
            params.adults == 0 &&
            params.children == 1
    }
}
