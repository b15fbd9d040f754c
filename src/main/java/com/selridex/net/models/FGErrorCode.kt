/*
 * Maps each error-code string the backend may send to the title and description string resources
 * the app displays. Every entry's errorCode equals its own constant name. createOrNull turns a raw
 * string into an entry by exact, case-sensitive comparison and returns null for anything
 * unmatched. Several entries share one title, grouping account, registration, Nectar,
 * ticket-search and post-sale errors under a common heading.
 */
package com.selridex.net.models

import androidx.annotation.StringRes
import com.southwesttrains.journeyplanner.R

/**
 * The error codes the backend sends in an error's "error-code" field, each with the title and text
 * the app shows for it.
 */
enum class FGErrorCode(
    val errorCode: String,
    @StringRes val titleResource: Int,
    @StringRes val descriptionResource: Int
) {
    USER_NOT_LOGGED_IN("USER_NOT_LOGGED_IN", R.string.fg_error_title_account, R.string.fg_error_user_not_logged_in),
    LOCKOUT_ERROR("LOCKOUT_ERROR", R.string.fg_error_title_account, R.string.fg_error_lockout),
    INVALID_INPUT_ERROR("INVALID_INPUT_ERROR", R.string.fg_error_title_account, R.string.fg_error_invalid_input),
    EMAIL_TAKEN("EMAIL_TAKEN", R.string.register_error_dialog_title, R.string.fg_error_email_taken),
    SAME_AS_EMAIL("SAME_AS_EMAIL", R.string.register_error_dialog_title, R.string.fg_error_same_as_email),
    MOBILE_NOT_VALID("MOBILE_NOT_VALID", R.string.register_error_dialog_title, R.string.fg_error_mobile_not_valid),
    FIRST_NAME_NOT_VALID("FIRST_NAME_NOT_VALID", R.string.register_error_dialog_title, R.string.register_error_first_name),
    SURNAME_NOT_VALID("SURNAME_NOT_VALID", R.string.register_error_dialog_title, R.string.fg_error_surname_not_valid),
    REGISTERED_WITHOUT_MARKETING_PREFS("REGISTERED_WITHOUT_MARKETING_PREFS", R.string.register_error_dialog_title, R.string.fg_error_registered_without_marketing_prefs),
    REGISTERED_WITHOUT_LOGIN("REGISTERED_WITHOUT_LOGIN", R.string.register_error_dialog_title, R.string.fg_error_registered_without_login),
    /**
     * NECTAR_0001 and NECTAR_CARD_INVALID use the same title and text, so the two codes look
     * identical on screen.
     */
    NECTAR_0001("NECTAR_0001", R.string.nectar_error_title, R.string.register_error_nectar_card),
    NECTAR_CARD_INVALID("NECTAR_CARD_INVALID", R.string.nectar_error_title, R.string.register_error_nectar_card),
    INVALID_PROMO("INVALID_PROMO", R.string.ticket_search_error_invalid_promo_title, R.string.ticket_search_error_invalid_promo_body),
    LOGIN_REQUIRED_FOR_PROMO("LOGIN_REQUIRED_FOR_PROMO", R.string.ticket_search_error_promo_requires_login_title, R.string.ticket_search_error_promo_requires_login_body),
    NO_FARES_FOUND("NO_FARES_FOUND", R.string.ticket_search_error_no_fares_found_title, R.string.ticket_search_error_no_fares_found_body),
    /**
     * Shares the no-fares title with NO_FARES_FOUND but has its own body text.
     */
    NO_FLEXI_FARES_FOUND("NO_FLEXI_FARES_FOUND", R.string.ticket_search_error_no_fares_found_title, R.string.fg_error_no_flexi_fares_found),
    POST_SALE_NOT_POSSIBLE("POST_SALE_NOT_POSSIBLE", R.string.fg_error_title, R.string.fg_error_post_sale_not_possible),
    POST_SALE_REFUND_FAILED("POST_SALE_REFUND_FAILED", R.string.fg_error_title, R.string.fg_error_post_sale_refund_failed);

    /**
     * createOrNull scans values(), a fresh array on each call, in declaration order. All codes are
     * distinct, so at most one entry matches. For example, "EMAIL_TAKEN" yields EMAIL_TAKEN, while
     * "email_taken" or null yields null, because no entry's code is null.
     */
    companion object {
        /** The code with this value (case as sent), or null for a code the app does not know. */
        @JvmStatic
        fun createOrNull(errorCode: String?): FGErrorCode? = values().firstOrNull { it.errorCode == errorCode }
    }
}
