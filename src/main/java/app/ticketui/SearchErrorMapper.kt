/*
 * Turns failed ticket-search results into SearchTicketsError values with localized dialog text.
 * fromRefreshResponse reads error codes from a response and builds Network errors.
 * fromUserFriendlyException builds UserFriendly errors that keep the exception. Promo and login
 * errors also get positive and negative button labels and a RequiredAction, so the caller can send
 * the user to enter a promo code or to sign in.
 */
package app.ticketui

import com.selridex.app.model.search.RequiredAction
import com.selridex.app.model.search.SearchTicketsError
import com.selridex.net.models.BaseRefreshResponse
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import com.southwesttrains.journeyplanner.R
import app.config2.ResourceProvider

class SearchErrorMapper(private val resources: ResourceProvider) {

    fun fromRefreshResponse(response: BaseRefreshResponse): SearchTicketsError {
        val errorsCodes = response.getErrorsCodes()

        // Branches are checked in order, so when several codes are present the first one listed
        // wins. For example, a response with both NO_FARES_FOUND and INVALID_PROMO gives the plain
        // no-fares message with no promo action. An empty code list falls through to the generic
        // error.
        return when {
            errorsCodes.contains(FGErrorCode.NO_FARES_FOUND) -> {
                SearchTicketsError.Network(
                    title = resources.getString(R.string.ticket_search_error_no_fares_found_title),
                    message = resources.getString(R.string.ticket_search_error_no_fares_found_body)
                )
            }

            errorsCodes.contains(FGErrorCode.INVALID_PROMO) -> {
                SearchTicketsError.Network(
                    title = resources.getString(R.string.ticket_search_error_invalid_promo_title),
                    message = resources.getString(R.string.ticket_search_error_invalid_promo_body),
                    positiveAction = resources.getString(R.string.ticket_search_error_invalid_promo_positive_button),
                    negativeAction = resources.getString(R.string.cancel),
                    requiredAction = RequiredAction.PromoCode.INSTANCE
                )
            }

            // Reuses the no-fares title but takes the body from the error code's own description
            // resource rather than a fixed string.
            errorsCodes.contains(FGErrorCode.NO_FLEXI_FARES_FOUND) -> {
                SearchTicketsError.Network(
                    title = resources.getString(R.string.ticket_search_error_no_fares_found_title),
                    message = resources.getString(FGErrorCode.NO_FLEXI_FARES_FOUND.descriptionResource)
                )
            }

            errorsCodes.contains(FGErrorCode.LOGIN_REQUIRED_FOR_PROMO) -> {
                SearchTicketsError.Network(
                    title = resources.getString(R.string.ticket_search_error_promo_requires_login_title),
                    message = resources.getString(R.string.ticket_search_error_promo_requires_login_body),
                    positiveAction = resources.getString(R.string.ticket_search_error_promo_requires_login_positive_button),
                    negativeAction = resources.getString(R.string.cancel),
                    requiredAction = RequiredAction.Login.INSTANCE
                )
            }

            else -> {
                SearchTicketsError.Network(
                    title = resources.getString(R.string.ticket_search_error_generic_error_title),
                    message = resources.getString(R.string.ticket_search_error_generic_error_body)
                )
            }
        }
    }

    fun fromUserFriendlyException(error: UserFriendlyException): SearchTicketsError {
        // Only the first error's code is read. A null list, an empty list, a missing code or a
        // code that createOrNull does not match all give null, which lands in the plain
        // UserFriendly branch.
        val errorCode = error.errors?.firstOrNull()?.userFriendlyError?.code?.let { FGErrorCode.createOrNull(it) }
        return when (errorCode) {
            FGErrorCode.INVALID_PROMO -> {
                SearchTicketsError.UserFriendly(
                    userFriendlyException = error,
                    positiveAction = resources.getString(R.string.ticket_search_error_invalid_promo_positive_button),
                    negativeAction = resources.getString(R.string.cancel),
                    requiredAction = RequiredAction.PromoCode.INSTANCE
                )
            }

            FGErrorCode.LOGIN_REQUIRED_FOR_PROMO -> {
                SearchTicketsError.UserFriendly(
                    userFriendlyException = error,
                    positiveAction = resources.getString(R.string.ticket_search_error_promo_requires_login_positive_button),
                    negativeAction = resources.getString(R.string.cancel),
                    requiredAction = RequiredAction.Login.INSTANCE
                )
            }

            else -> {
                // With no buttons and no RequiredAction, the result carries only the exception.
                SearchTicketsError.UserFriendly(userFriendlyException = error)
            }
        }
    }
}
