/*
 * Response body describing one value of a custom field, with its ids, label, text, sort order and
 * default flag.
 */
package app.account.models

import com.google.gson.annotations.SerializedName

data class CustomFieldResponse (
    @SerializedName("field-id") val fieldId: Int? = null,
    @SerializedName("sort-order") val sortOrder: Int? = null,
    @SerializedName("value-id") val valueId: Int? = null,
    @SerializedName("is-default") val isDefault: Boolean? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("value") val value: String? = null
)
