/*
 * Models ticket search failures as a closed set: a wrapped UserFriendlyException or a network
 * error, each with optional action labels and a RequiredAction.
 */
package com.selridex.app.model.search

import com.selridex.net.models.UserFriendlyException

sealed interface SearchTicketsError {
    data class UserFriendly(
        val userFriendlyException: UserFriendlyException,
        val positiveAction: String? = null,
        val negativeAction: String? = null,
        val requiredAction: RequiredAction? = null
    ) : SearchTicketsError

    /**
     * Every Network field defaults to null, so Network() with no arguments is valid.
     */
    data class Network(
        val title: String? = null,
        val message: String? = null,
        val positiveAction: String? = null,
        val negativeAction: String? = null,
        val requiredAction: RequiredAction? = null
        ) : SearchTicketsError
}
