package app.account.models

import hy.c_2

/**
 * One custom field answer, keyed by its numeric field id.
 */
data class CustomFieldRequest(
    @c_2("field-id")
    val fieldId: Int,
    @c_2("field-value")
    val fieldValue: String
)
