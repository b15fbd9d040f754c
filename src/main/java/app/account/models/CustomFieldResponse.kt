package app.account.models

import hy.c_2

/**
 * All fields are nullable with null defaults, so partially filled entries still deserialize.
 */
data class CustomFieldResponse (
    @c_2("field-id") val fieldId: Int? = null,
    @c_2("sort-order") val sortOrder: Int? = null,
    @c_2("value-id") val valueId: Int? = null,
    @c_2("is-default") val isDefault: Boolean? = null,
    @c_2("label") val label: String? = null,
    @c_2("value") val value: String? = null
)
